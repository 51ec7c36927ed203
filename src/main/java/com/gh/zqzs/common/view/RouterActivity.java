/*
 * Activity that hosts one LoadingFragment chosen by RouteManager from the "intent_type" extra and
 * placed in fragment_container under the "TOOLBAR_FRAGMENT_TAG" tag. That tag lets onCreate find
 * the restored fragment again after recreation. onNewIntent re-runs the routing, which replaces
 * the shown fragment. finish() calls refresh2 on the current fragment before closing.
 */
package com.gh.zqzs.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.LoadingFragment;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.sensors.BaseSensorsTrackActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util2.KeyboardHelper;
import util.ResourceUtils;
import app.util2.RouteManager;

public class RouterActivity extends BaseSensorsTrackActivity {

  public static final Companion Companion = new Companion(null);

  private LoadingFragment fragment;
  /**
   * Not null once handleIntent has run: a missing extra becomes the empty string, which also marks
   * a route that cannot be shown.
   */
  private String intentType = "";

  private final void handleIntent(Bundle extras) {
    intentType = extras != null ? extras.getString("intent_type") : null;
    if (intentType == null) {
      intentType = "";
    }
    final Boolean useKeyboard = extras != null ? extras.getBoolean("key_use_keyboard") : null;
    if (useKeyboard != null && useKeyboard) {
      new KeyboardHelper(this, getContentView()).show();
    }
    if (intentType.length() == 0) {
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
    this.fragment = fragment;
    // BaseActivity's back handling looks up fragment_container, and the restore path in onCreate
    // looks up this tag.
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "TOOLBAR_FRAGMENT_TAG").commit();
  }

  @Override
  protected View createContentView(ViewGroup container) {
    return inflateLayout(R.layout.activity_router);
  }

  public final String getIntentType() {
    return intentType;
  }

  protected final LoadingFragment getFragment() {
    return fragment;
  }

  @Override
  public void finish() {
    // Runs on every finish, including the ones handleIntent triggers; in those the field can still
    // hold a fragment from an earlier intent.
    if (fragment != null) {
      fragment.refresh2();
    }
    super.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      handleIntent(getIntent().getExtras());
      return;
    }
    // After recreation the fragment manager has already restored the fragment, so only the field
    // is re-linked.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
    if (fragment instanceof LoadingFragment) {
      this.fragment = (LoadingFragment) fragment;
    } else {
      ResourceUtils.logMessage("router fragment is not found", false, 2, null);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent != null ? intent.getExtras() : null);
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
