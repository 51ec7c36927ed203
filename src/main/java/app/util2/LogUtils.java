package app.util2;

import android.util.Log;

public final class LogUtils {
    /**
     * While this is false, every log call returns before doing any work.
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
        // Index 2 skips logWithCaller and the public wrapper and lands on their caller. An extra
        // wrapper layer would report the wrong frame.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        String className = stackTraceElement.getClassName();
        String simpleName = className.substring(kotlin.text.StringsKt.I(className, ".", 0, false, 6, null) + 1);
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
        // E.g. 7000 characters print as 0–3000, 3000–6000 and 6000–7000. Every piece after the
        // first is prefixed with an arrow line to mark it as a continuation.
        int length = content.length();
        if (length <= 3000) {
            Log.println(level, tag, content);
            return;
        }
        int start = 0;
        int end = 3000;
        // Ends once end has reached the content length and start has caught up with it.
        while (end > start) {
            String substring = content.substring(start, end);
            Log.println(level, tag, (start == 0 ? "" : "\t↑↑↑↑\n") + substring);
            int next = Math.min(content.length(), end + 3000);
            start = end;
            end = next;
        }
    }

    public static final void logDebug(Object message) {
        // 3 and 6 are Log.DEBUG and Log.ERROR.
        INSTANCE.logWithCaller(3, "ZQZS_L", message);
    }

    public static final void logError(Object message) {
        INSTANCE.logWithCaller(6, "ZQZS_ERROR", message);
    }
}
