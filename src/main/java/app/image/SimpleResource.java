/*
 * Wraps one non-null object as a Glide Resource that has nothing to release: recycle does nothing
 * and getSize reports 1 whatever the object is.
 */
package app.image;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(T data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public Class<T> getResourceClass() {
        // Returns the runtime class, which may be a subclass of T.
        return (Class<T>) data.getClass();
    }

    @Override
    public final T get() {
        return data;
    }

    @Override
    public void recycle() {
        // no-op
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
