/*
 * A zero-argument factory that inflates the verify layout's binding from the stored context, with
 * the stored layout as parent. VerifyLayout wraps it in a lazy holder, so inflation happens on
 * first binding access.
 */
package com.gh.zqzs.common.widget.dialog.view;

import android.content.Context;
import android.view.LayoutInflater;

import app.binding.ViewVerifyLayoutBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BindingFactory extends Lambda<ViewVerifyLayoutBinding> implements Function0<ViewVerifyLayoutBinding> {
    final Context context;
    final VerifyLayout layout;

    @Override
    public final ViewVerifyLayoutBinding invoke() {
        ViewVerifyLayoutBinding binding = ViewVerifyLayoutBinding.inflate(LayoutInflater.from(context), layout);

        return binding;
    }

    BindingFactory(Context context, VerifyLayout layout) {
        super(0);

        this.context = context;
        this.layout = layout;
    }
}
