/*
 * Sends logging calls through logWithCaller, which adds the caller's location and splits long text
 * for Logcat. Because debugEnabled is false, every logging method returns without printing. The
 * parse and handle methods run a failure through an anonymous ErrorHandlingCallback: one captures
 * the NetworkError it produces, the other lets it show the error in its usual way.
 */
package app.util2;

import android.util.Log;

import app.model.NetworkError;
import app.network2.ErrorHandlingCallback;

public final class LogUtils {
    /**
     * This is a compile-time false, so the guard in logWithCaller returns on every call.
     */
    private static final boolean debugEnabled = false;
    public static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    // Prefixes the message with the simple class, method, file and line of the caller.
    private final void logWithCaller(int level, String tag, Object message) {
        if (!debugEnabled) {
            return;
        }
        // Frame 0 is logWithCaller and frame 1 is the public wrapper, so frame 2 is the wrapper's
        // caller. This holds only because every wrapper calls logWithCaller directly.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        String className = stackTraceElement.getClassName();
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        String methodName = stackTraceElement.getMethodName();
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        printChunked(level, tag, simpleName + '.' + methodName + '(' + fileName + ':' + lineNumber + ")\n\t" + formatMessage(message));
    }

    private final String formatMessage(Object message) {
        if (message == null) {
            return "[NULL]";
        }
        if (message instanceof Throwable) {
            return Log.getStackTraceString((Throwable) message);
        }
        return message.toString();
    }

    // Prints in pieces of at most 3000 characters.
    private final void printChunked(int level, String tag, String content) {
        int length = content.length();
        if (length <= 3000) {
            Log.println(level, tag, content);
            return;
        }
        // For 7000 characters, the loop prints [0, 3000), [3000, 6000) and [6000, 7000). It then
        // sets start to 7000 and end to 7000 and stops. Every piece after the first is prefixed
        // with an arrow line.
        int start = 0;
        int end = 3000;
        while (end > start) {
            String substring = content.substring(start, end);
            Log.println(level, tag, (start == 0 ? "" : "\t↑↑↑↑\n") + substring);
            int next = Math.min(content.length(), end + 3000);
            start = end;
            end = next;
        }
    }

    public static final void logDebug(Object message) {
        // Levels 3, 4, 5 and 6 are the Android Log.DEBUG, INFO, WARN and ERROR priorities.
        INSTANCE.logWithCaller(3, "ZQZS_L", message);
    }

    public static final void logError(Object message) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", message);
    }

    // The same log calls under the names other callers use.

    public static final void log(Object message) {
        INSTANCE.logWithCaller(3, "ZQZS_L", message);
    }

    public static final void debug(Object message) {
        INSTANCE.logWithCaller(3, "ZQZS_L", message);
    }

    public static final void i(Object message) {
        INSTANCE.logWithCaller(4, "ZQZS_L", message);
    }

    public static final void info(Object message) {
        INSTANCE.logWithCaller(4, "ZQZS_L", message);
    }

    public static final void logInfo(Object message) {
        INSTANCE.logWithCaller(4, "ZQZS_L", message);
    }

    public static final void logWarning(Object message) {
        INSTANCE.logWithCaller(5, "ZQZS_L", message);
    }

    public static final void e(Object message) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", message);
    }

    public static final void error(Object message) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", message);
    }

    public static final void error(String message, Throwable error) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", message + ": " + android.util.Log.getStackTraceString(error));
    }

    public static final void logThrowable(Throwable error) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", error);
    }

    public static final void logException(Throwable error) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", error);
    }

    /**
     * A request's failure as the NetworkError that ErrorHandlingCallback makes of it (the server's
     * {code, desc}, or the client codes for parse errors and timeouts).
     */
    public static final NetworkError parseError(Throwable error) {
        // A one-element array, so that the anonymous callback can store its result in a local that
        // the method can read.
        final NetworkError[] parsed = new NetworkError[1];
        try {
            new ErrorHandlingCallback<Object>() {
                @Override
                public void handleData(Object data) {
                }

                @Override
                public void showError(NetworkError networkError) {
                    parsed[0] = networkError;
                }
            }.accept(null, error);
        } catch (Exception e) {
            // An exception from accept itself becomes a NetworkError carrying the exception's
            // message.
            return new NetworkError(6666, String.valueOf(e.getMessage()), 0, null);
        }
        // Stays null if the callback never calls showError.
        return parsed[0];
    }

    public static final NetworkError parse(Throwable error) {
        return parseError(error);
    }

    public static final NetworkError toNetworkError(Throwable error) {
        return parseError(error);
    }

    public static final NetworkError getApiException(Throwable error) {
        return parseError(error);
    }

    /**
     * Shows a request's failure the way ErrorHandlingCallback does (a toast of its description).
     */
    public static final void handleError(Throwable error) {
        // Without a showError override, the callback's default handling shows the error.
        try {
            new ErrorHandlingCallback<Object>() {
                @Override
                public void handleData(Object data) {
                }
            }.accept(null, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void handle(Throwable error) {
        handleError(error);
    }

    public static final void showToast(Throwable error) {
        handleError(error);
    }

    public static final void printError(Throwable error) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", error);
    }

    public static final void log(String tag, Object message) {
        INSTANCE.logWithCaller(3, tag, message);
    }
}
