package app.network2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The casts to AppRequestBuilder below hold as long as the parent creates its builders through e.
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide,
        com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> e(
        Class<ResourceType> resourceClass) {
        // this.a and this.b fill the glide and context arguments of the builder constructor.
        return new AppRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public AppRequestBuilder<Bitmap> i() {
        return (AppRequestBuilder)super.i();
    }

    @Override
    public AppRequestBuilder<Drawable> n() {
        return (AppRequestBuilder)super.n();
    }

    public AppRequestBuilder<Drawable> loadResourceId(
        Integer resourceId) {
        return (AppRequestBuilder)super.s(resourceId);
    }

    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder)super.t(string);
    }

    public AppRequestBuilder<Drawable> loadBytes(byte[] model) {
        return (AppRequestBuilder)super.u(model);
    }

    // Options that are not yet AppRequestOptions are wrapped before being applied
    @Override
    protected void z(com.bumptech.glide.request.RequestOptions toSet) {
        // Options of this type are applied unchanged. Anything else is first passed through a new
        // AppRequestOptions.
        if (toSet instanceof AppRequestOptions) {
            super.z(toSet);
        } else {
            super.z((new AppRequestOptions()).a(toSet));
        }

    }
}
