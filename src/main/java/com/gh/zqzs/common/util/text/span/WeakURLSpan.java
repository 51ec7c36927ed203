/*
 * A URL span whose clicks go to the URL action held by the given SpannableBuilder instead of
 * opening the link itself. It also leaves the text paint untouched, so the link keeps the
 * surrounding text's look.
 */
package com.gh.zqzs.common.util.text.span;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import functions.ViewUrlAction;

import app.html.SpannableBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class WeakURLSpan extends URLSpan {

  private final SpannableBuilder htmlBuilder;

  public WeakURLSpan(SpannableBuilder htmlBuilder, String url) {
    super(url);
    Intrinsics.checkNotNullParameter(htmlBuilder, "htmlBuilder");
    Intrinsics.checkNotNullParameter(url, "url");
    this.htmlBuilder = htmlBuilder;
  }

  @Override
  public void onClick(View widget) {
    Intrinsics.checkNotNullParameter(widget, "widget");
    // The action is read at click time, so it may be set on the builder after the span is created;
    // if none is set, the click does nothing.
    ViewUrlAction<View, String, Unit> action = this.htmlBuilder.getUrlAction();
    if (action != null) {
      String url = getURL();
      Intrinsics.checkNotNullExpressionValue(url, "url");
      action.invoke(widget, url);
    }
  }

  /**
   * Overriding without calling super drops URLSpan's default underline and link color.
   */
  @Override
  public void updateDrawState(TextPaint ds) {
    Intrinsics.checkNotNullParameter(ds, "ds");
  }
}
