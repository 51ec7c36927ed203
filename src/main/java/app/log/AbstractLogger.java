/*
 * Turns every level call into one log call, which builds the text, finds a tag and writes through
 * android.util.Log. The public methods differ only in the level, prefixes, throwable and frame
 * offset they pass on.
 */
package app.log;

import android.util.Log;

import java.util.List;

/**
 * Writes to the Android log: levels 1 verbose, 2 debug, 3 info, 4 warn, 5 error. The tag is the
 * simple name of the class that called the logger, or of the one adjacentDeeps frames above it;
 * the message is the format filled with its arguments, after the prefixes in brackets. Every
 * level method hands on to log.
 */
public abstract class AbstractLogger implements Logger {
    private static final int[] PRIORITIES = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};

    protected void log(int adjacentDeeps, int level, List<String> prefixes, Throwable throwable, String message, Object... args) {
        StringBuilder text = new StringBuilder();
        if (prefixes != null) {
            for (String prefix : prefixes) text.append('[').append(prefix).append(']');
            // The space goes only after at least one prefix, so an empty list adds nothing;
            // prefixes net and retry give "[net][retry] message".
            if (text.length() > 0) text.append(' ');
        }
        // With no arguments the message is written unformatted, so a literal % in it cannot make
        // String.format throw.
        text.append(args == null || args.length == 0 ? message : String.format(message, args));
        if (throwable != null) text.append('\n').append(Log.getStackTraceString(throwable));
        // Levels outside 1 to 5 are clamped first, so 0 logs as verbose and 9 as error.
        Log.println(PRIORITIES[Math.max(1, Math.min(5, level)) - 1], tag(adjacentDeeps), text.toString());
    }

    /** The first frame outside the loggers, moved up by adjacentDeeps. */
    private static String tag(int adjacentDeeps) {
        // A fresh Throwable captures the current stack; its frame 0 is this method, which sits in
        // the logger package and is skipped with the rest.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (int i = 0; i < stack.length; i++) {
            // Skips every class whose name starts with Logger's package and a dot, including
            // subclasses there and classes in its subpackages, so the first frame left is the
            // caller.
            if (!stack[i].getClassName().startsWith(Logger.class.getPackage().getName() + ".")) {
                // adjacentDeeps steps outward from the caller to the caller's own callers; a
                // negative value counts as 0, and the index stops at the outermost frame. The tag
                // keeps what follows the last dot, so a nested class shows as Outer$Inner.
                String name = stack[Math.min(stack.length - 1, i + Math.max(0, adjacentDeeps))].getClassName();
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        // Reached only when every frame belongs to the logger package.
        return "AppLogger";
    }

    @Override
    public void verbose(String str, Object... obj) {
        // The plain level methods pass offset 0, so the tag names the class that called them
        // directly.
        log(0, 1, null, null, str, obj);
    }

    @Override
    public void verboseWithList(List<String> list, String str, Object... obj) {
        log(0, 1, list, null, str, obj);
    }

    @Override
    public void verboseIndexed(int adjacentDeeps, String str, Object... obj) {
        log(adjacentDeeps, 1, null, null, str, obj);
    }

    @Override
    public void verboseAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj) {
        log(adjacentDeeps, 1, prefixes, null, str, obj);
    }

    @Override
    public void debug(String str, Object... obj) {
        log(0, 2, null, null, str, obj);
    }

    @Override
    public void info(String str, Object... obj) {
        log(0, 3, null, null, str, obj);
    }

    @Override
    public void infoWithList(List<String> list, String str, Object... obj) {
        log(0, 3, list, null, str, obj);
    }

    @Override
    public void infoIndexed(int adjacentDeeps, String str, Object... obj) {
        log(adjacentDeeps, 3, null, null, str, obj);
    }

    @Override
    public void infoAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj) {
        log(adjacentDeeps, 3, prefixes, null, str, obj);
    }

    @Override
    public void warn(String str, Object... obj) {
        log(0, 4, null, null, str, obj);
    }

    @Override
    public void warnWithList(List<String> list, String str, Object... obj) {
        log(0, 4, list, null, str, obj);
    }

    @Override
    public void warnIndexed(int adjacentDeeps, String str, Object... obj) {
        log(adjacentDeeps, 4, null, null, str, obj);
    }

    @Override
    public void warnWithThrowable(String str, Throwable throwable, Object... obj) {
        log(0, 4, null, throwable, str, obj);
    }

    @Override
    public void warnWithListAndThrowable(List<String> list, String str, Throwable throwable, Object... obj) {
        log(0, 4, list, throwable, str, obj);
    }

    @Override
    public void warnIndexedWithThrowable(int adjacentDeeps, String str, Throwable throwable, Object... obj) {
        log(adjacentDeeps, 4, null, throwable, str, obj);
    }

    @Override
    public void warnAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj) {
        log(adjacentDeeps, 4, prefixes, null, str, obj);
    }

    @Override
    public void warnAtWithThrowable(int adjacentDeeps, List<String> prefixes, String str, Throwable throwable, Object... obj) {
        log(adjacentDeeps, 4, prefixes, throwable, str, obj);
    }

    @Override
    public void error(String str, Throwable throwable, Object... obj) {
        log(0, 5, null, throwable, str, obj);
    }
}
