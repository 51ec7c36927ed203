/*
 * Declares the logging calls used across the app, by level from verbose to error. Most levels come
 * in variants that add a list of prefixes, a stack depth for the tag, a throwable, or a mix of
 * these. debug has only the plain form, and error always takes a throwable. Every form ends with
 * the format string and its varargs.
 */
package app.log;

import java.util.List;

/**
 * A leveled logger: each message is a format with its arguments, optionally with prefixes shown
 * before it, a throwable, and how many stack frames above the caller name the tag.
 */
public interface Logger {
    void verbose(String str, Object... obj);

    void verboseWithList(List<String> list, String str, Object... obj);

    void verboseIndexed(int adjacentDeeps, String str, Object... obj);

    /**
     * The At forms take both the depth and the prefix list, while the WithList and Indexed forms
     * each take only one of them.
     */
    void verboseAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj);

    void debug(String str, Object... obj);

    void info(String str, Object... obj);

    void infoWithList(List<String> list, String str, Object... obj);

    void infoIndexed(int adjacentDeeps, String str, Object... obj);

    void infoAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj);

    void warn(String str, Object... obj);

    void warnWithList(List<String> list, String str, Object... obj);

    void warnIndexed(int adjacentDeeps, String str, Object... obj);

    void warnWithThrowable(String str, Throwable throwable, Object... obj);

    void warnWithListAndThrowable(List<String> list, String str, Throwable throwable, Object... obj);

    void warnIndexedWithThrowable(int adjacentDeeps, String str, Throwable throwable, Object... obj);

    void warnAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj);

    void warnAtWithThrowable(int adjacentDeeps, List<String> prefixes, String str, Throwable throwable, Object... obj);

    void error(String str, Throwable throwable, Object... obj);
}
