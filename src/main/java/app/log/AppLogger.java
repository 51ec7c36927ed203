/*
 * Maps each named logging call onto AbstractLogger's log method. Each call passes a depth value, a
 * numeric level, optional prefixes, an optional throwable, the message and its arguments. The
 * short forms chain into longer ones, filling in null for prefixes or throwable and 0 for
 * adjacentDeeps, so only verboseAt, debugAt, infoAt, warnAtWithThrowable and error call log
 * directly. getInstance returns the Logger from a static holder whose create method builds a
 * LoggerImpl, not an AppLogger.
 */
package app.log;

import java.util.List;

public class AppLogger extends AbstractLogger {
    private static final SingletonHolder<Logger> loggerHolder = new SingletonHolder<Logger>() {
        @Override
        protected Logger create(Object... args) {
            return new LoggerImpl();
        }
    };

    /**
     * Returns whatever the holder gives back; create is the only place a LoggerImpl is constructed
     * here, and it ignores its args.
     */
    public static Logger getInstance() {
        return AppLogger.loggerHolder.get();
    }

    @Override
    public void verbose(String str, Object... obj) {
        // Chain: verbose goes to verboseWithList with no prefixes, then to verboseAt with depth 0.
        this.verboseWithList(null, str, obj);

    }

    @Override
    public void verboseWithList(List<String> list, String str, Object... obj) {
        this.verboseAt(0, list, str, obj);
    }

    @Override
    public void verboseIndexed(int adjacentDeeps, String str, Object... obj) {
        this.verboseAt(adjacentDeeps, null, str, obj);
    }

    @Override
    public void debug(String str, Object... obj) {
        this.debugWithList(null, str, obj);

    }

    public void debugWithList(List<String> list, String str, Object... obj) {
        this.debugAt(0, list, str, obj);

    }

    @Override
    public void info(String str, Object... obj) {
        this.infoWithList(null, str, obj);
    }

    @Override
    public void infoWithList(List<String> list, String str, Object... obj) {
        this.infoAt(0, list, str, obj);
    }

    @Override
    public void infoIndexed(int adjacentDeeps, String str, Object... obj) {
        this.infoAt(adjacentDeeps, null, str, obj);
    }

    @Override
    public void warn(String str, Object... obj) {
        // warn passes through warnWithThrowable and warnWithListAndThrowable, ending in
        // warnAtWithThrowable with depth 0, no prefixes and no throwable.
        this.warnWithThrowable(str, null, obj);

    }

    @Override
    public void warnWithList(List<String> list, String str, Object... obj) {
        this.warnWithListAndThrowable(list, str, null, obj);

    }

    @Override
    public void warnIndexed(int adjacentDeeps, String str, Object... obj) {
        this.warnAt(adjacentDeeps, null, str, obj);

    }

    /**
     * error skips the chain and calls log itself, always at depth 0 with no prefixes.
     */
    @Override
    public void error(String str,
                      Throwable throwable, Object... obj) {
        // level: 1 verbose, 2 debug, 3 info, 4 warn, 5 error
        log(0, 5, null, throwable, str, obj);

    }

    @Override
    public void warnWithThrowable(String str,
                                  Throwable throwable, Object... obj) {
        this.warnWithListAndThrowable(null, str, throwable, obj);
    }

    @Override
    public void warnWithListAndThrowable(List<String> list, String str,
                                         Throwable throwable, Object... obj) {
        this.warnAtWithThrowable(0, list, str, throwable, obj);
    }

    @Override
    public void warnIndexedWithThrowable(int adjacentDeeps, String str, Throwable throwable, Object... obj) {
        this.warnAtWithThrowable(adjacentDeeps, null, str, throwable, obj);

    }

    @Override
    public void verboseAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj) {
        // Verbose, debug and info calls always pass a null throwable to log.
        log(adjacentDeeps, 1, prefixes, null, str, obj);

    }

    public void debugAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj) {
        log(adjacentDeeps, 2, prefixes, null, str, obj);

    }

    @Override
    public void infoAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj) {
        log(adjacentDeeps, 3, prefixes, null, str, obj);
    }

    @Override
    public void warnAt(int adjacentDeeps, List<String> prefixes, String str, Object... obj) {
        this.warnAtWithThrowable(adjacentDeeps, prefixes, str, null, obj);
    }

    @Override
    public void warnAtWithThrowable(int adjacentDeeps, List<String> prefixes, String str, Throwable throwable, Object... obj) {
        // log takes the throwable before the message, the reverse of this method's parameter
        // order; keep that order when editing calls.
        log(adjacentDeeps, 4, prefixes, throwable, str, obj);
    }

}
