/*
 * Base activity that builds its layout from the subclass's createContentView, pins the font scale
 * to 1.0, forwards activity results to every fragment and routes back presses to the fragment in
 * fragment_container first. onCreate must run before getContentView is used, since contentView is
 * only set there. onCreate also colors the status bar on API 21 and above for every activity but
 * SplashActivity, and reads the PageTrack passed under "key_page_track". The floating view is
 * attached in onStart and detached in onStop.
 */
package com.gh.zqzs.common.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.base.BackPressHandler;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.arch.safely.SafelyActivity;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.SplashActivity;

import app.floatview.FloatViewManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tracking.ActivityTracker;

import java.util.List;

abstract public class BaseActivity extends SafelyActivity {

  public static final Companion Companion = new Companion(null);

  protected View contentView;
  private PageTrack pageTrack;

  /**
   * Called once from onCreate with android.R.id.content as container; the returned view becomes
   * the activity's content.
   */
  protected abstract View createContentView(ViewGroup container);

  protected final void setContentRoot(View contentView) {
    Intrinsics.checkNotNullParameter(contentView, "<set-?>");
    this.contentView = contentView;
  }

  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    Intrinsics.checkNotNullExpressionValue(res, "super.getResources()");
    // pin the font scale to 1.0 so the system font size does not affect layouts
    if (!(res.getConfiguration().fontScale == 1.0f)) {
      Configuration config = res.getConfiguration();
      config.fontScale = 1.0f;
      // updateConfiguration changes the configuration of this Resources object in place, so later
      // calls see 1.0 and skip this branch.
      res.updateConfiguration(config, res.getDisplayMetrics());
    }
    return res;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every attached fragment receives the result, not only the one that made the request, so each
    // fragment has to check requestCode itself.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
    for (Fragment fragment : fragments) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // If the fragment consumed the back press, the activity stays open and no back event is
    // tracked.
    if (handleFragmentBack()) {
      return;
    }
    ActivityTracker.onActivityBack(this);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = findViewById(android.R.id.content);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(android.R.id.content)");
    setContentRoot(createContentView((ViewGroup) view));
    setContentView(getContentView());
    if (Build.VERSION.SDK_INT >= 21) {
      if (!(this instanceof SplashActivity)) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, cn.jzvd.R.color.colorWhite));
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
          // light status bar icons with a stable layout
          decorView.setSystemUiVisibility(9216);
        }
      }
    }
    PageTrack extra = getIntent().getParcelableExtra("key_page_track");
    // Falls back to a PageTrack built from an empty string when the intent carries none, replacing
    // the constructor's "(unknown)" default.
    this.pageTrack = extra == null ? new PageTrack("") : extra;
  }

  @Override
  protected void onStart() {
    super.onStart();
    FloatViewManager.INSTANCE.attachFloat(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    FloatViewManager.INSTANCE.detachFloat(this);
  }

  protected final View getContentView() {
    View view = this.contentView;
    if (view != null) {
      return view;
    }
    // Throws if called before onCreate has set the content root; the return after it is never
    // reached.
    Intrinsics.throwUninitializedPropertyAccessException("mContentView");
    return null;
  }

  public final PageTrack getPageTrack() {
    return this.pageTrack;
  }

  public BaseActivity() {
    this.pageTrack = new PageTrack("(unknown)");
  }

  protected final boolean handleFragmentBack() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // True only when that fragment implements BackPressHandler and reports that it handled the
    // press.
    return (fragment instanceof BackPressHandler) && ((BackPressHandler) fragment).onBackPressed();
  }

  protected final View inflateLayout(int id) {
    // Inflating with a null parent means the root's XML layout params are not applied until the
    // view is attached.
    View view = getLayoutInflater().inflate(id, null);
    Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(id, null)");
    return view;
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
