/*
 * Connects Glide to the app's GlideAppModule. Glide builds this class and asks it for builder
 * options, for component registrations and for whether to read manifest modules, and each answer
 * is forwarded to the wrapped module. It also supplies GeneratedRequestManagerFactory, so that
 * every request manager Glide creates is an AppRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.gh.zqzs.common.network.GlideAppModule;

import java.util.Collections;
import java.util.Set;

/**
 * The generated module for the app's GlideAppModule: Glide finds it by name, applies the module
 * and builds AppRequestManager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideAppModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The context is not used here; the app module is created once and serves every callback
        // below.
        appGlideModule = new GlideAppModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded, so any that Glide finds are applied alongside the app's
        // module.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
