/*
 * Builds one shared value lazily with double-checked locking; args reach create only on the call
 * that builds it and are ignored afterwards.
 */
package app.log;

/** Makes its one value on the first get, with that call's arguments, and keeps it. */
public abstract class SingletonHolder<T> {
    /**
     * volatile, so a thread that skips the lock still sees a fully built value.
     */
    private volatile T instance;

    protected abstract T create(Object... args);

    public final T get(Object... args) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(args);
                }
            }
        }
        return instance;
    }
}
