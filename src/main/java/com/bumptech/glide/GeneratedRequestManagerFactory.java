/*
 * Called by Glide's request-manager retriever whenever it needs a manager for a lifecycle, this
 * factory always returns an AppRequestManager built from the same arguments.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.network2.AppRequestManager;

/**
 * The request-manager factory beside GeneratedAppGlideModuleImpl: request managers
 * are AppRequestManager, as GlideManager expects.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
