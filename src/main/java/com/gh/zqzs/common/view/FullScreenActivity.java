/*
 * Activity that hosts one LoadingFragment created by RouteManager from the "intent_type" extra and
 * placed in view_placeholder. The orientation comes from "key_landscape", and the
 * "key_use_keyboard" extra shows the keyboard. The route is handled only on a fresh create; after
 * a restore the fragment manager brings the fragment back, but the fragment field stays null. Back
 * presses first go to the fragment's loadInitial and fall back to BaseActivity otherwise.
 */
package com.gh.zqzs.common.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.base.LoadingFragment;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util2.KeyboardHelper;
import util.ResourceUtils;
import app.util2.RouteManager;

public final class FullScreenActivity extends BaseActivity {

  public static final Companion Companion = new Companion(null);

  /**
   * Static, so it reflects the most recently shown fragment across all instances of this activity.
   */
  private static boolean isGameDetail;

  private LoadingFragment fragment;

  private final void handleIntent(Bundle extras) {
    final String intentType = extras != null ? extras.getString("intent_type") : null;
    final Boolean useKeyboard = extras != null ? extras.getBoolean("key_use_keyboard") : null;
    final boolean isLandscape = Intrinsics.areEqual(extras != null ? Boolean.valueOf(extras.getBoolean("key_landscape")) : null, Boolean.TRUE);
    // Portrait unless the extra is true; a missing bundle or key counts as false.
    setRequestedOrientation(isLandscape ^ true ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    if (useKeyboard != null && useKeyboard) {
      new KeyboardHelper(this, getContentView()).show();
    }
    // An empty or missing type finishes the activity without showing any fragment.
    if (intentType == null || intentType.length() == 0) {
      ResourceUtils.logMessage("intent type must not be null", false, 2, null);
      finish();
      return;
    }
    LoadingFragment loadingFragment = RouteManager.instance.createFragment(intentType, extras);
    if (loadingFragment != null) {
      showFragment(loadingFragment);
    } else {
      ResourceUtils.logMessage("fragment not found, check please", false, 2, null);
      finish();
    }
  }

  private final void showFragment(LoadingFragment fragment) {
    isGameDetail = fragment instanceof GameDetailFragment;
    this.fragment = fragment;
    // replace removes any fragment already in the placeholder before adding this one.
    getSupportFragmentManager().beginTransaction().replace(R.id.view_placeholder, fragment).commit();
  }

  @Override
  protected View createContentView(ViewGroup container) {
    return inflateLayout(R.layout.activity_full_screen);
  }

  @Override
  public void onBackPressed() {
    if (this.fragment != null) {
      LoadingFragment loadingFragment = this.fragment;
      if (loadingFragment == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mFragment");
        loadingFragment = null;
      }
      // A true result from loadInitial keeps the activity open.
      if (!loadingFragment.loadInitial()) {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      handleIntent(getIntent().getExtras());
    }
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
