/*
 * Glide request manager whose builders and options are the app's own subclasses. as() is the one
 * place here that creates AppRequestBuilder instances, and the asBitmap, asDrawable and load
 * helpers cast what the superclass returns, which depends on the superclass building through this
 * as(). Options handed to the manager are converted to AppRequestOptions before being stored.
 */
package app.network2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide,
        com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Each builder gets this manager as its owner, so its requests follow this manager's
     * lifecycle.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(
        Class<ResourceType> resourceClass) {
        // this.glide and this.context fill the glide and context arguments of the builder constructor.
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder)super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder)super.asDrawable();
    }

    /**
     * Each load helper starts a new Drawable builder and sets its model on it; repeated calls
     * never share a builder.
     */
    public AppRequestBuilder<Drawable> loadResourceId(
        Integer resourceId) {
        return (AppRequestBuilder)super.load(resourceId);
    }

    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder)super.load(string);
    }

    public AppRequestBuilder<Drawable> loadBytes(byte[] model) {
        return (AppRequestBuilder)super.load(model);
    }

    // Options that are not yet AppRequestOptions are wrapped before being applied
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        // Wrapping copies the given options into a new AppRequestOptions via apply, so the stored
        // options always have the App type and later casts on them hold.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions((new AppRequestOptions()).apply(toSet));
        }

    }
}
