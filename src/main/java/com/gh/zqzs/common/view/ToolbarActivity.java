/*
 * RouterActivity with a toolbar layout whose title, menu, status-bar color and download badges are
 * driven by the hosted fragment through ToolbarHost. The binding is created in createContentView
 * during BaseActivity.onCreate, so every toolbar access must come after that. setTitle,
 * setTitleRes and setRightIcon hand their work to ResourceUtils.runWhenCreated as small
 * RetryAction objects. When the inflated menu contains menu_download, the two red-dot views are
 * bound to DownloadManager counts and kept in step through an RxBus subscription that onDestroy
 * disposes. Menu clicks are handed to the fragment when it is a HostFragment.
 */
package com.gh.zqzs.common.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import app.base.HostFragment;
import app.base.LoadingFragment;
import app.base.ToolbarHost;

import bus.RxBus;
import rxbus.RxBusEvent;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ToolbarView;

import app.binding.ToolbarActivityBinding;

import io.reactivex.disposables.Disposable;

import app.download2.DownloadManager;

import functions.RetryAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import util.ResourceUtils;

public class ToolbarActivity extends RouterActivity implements ToolbarHost {

  public static final Companion Companion = new Companion(null);

  /**
   * Set once in createContentView; each accessor throws if it is read before that.
   */
  private ToolbarActivityBinding binding;
  private TextView downloadRedDot;
  private TextView downloadSmallRedDot;
  private Disposable downloadDisposable;

  /**
   * Null when the hosted fragment is missing or is not a HostFragment, in which case menu clicks
   * are ignored.
   */
  private final HostFragment getPresenter() {
    LoadingFragment loadingFragment = getFragment();
    return (loadingFragment instanceof HostFragment) ? (HostFragment) loadingFragment : null;
  }

  private final void initNavigation() {
    ToolbarActivityBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      binding = null;
    }
    // The toolbar's back arrow behaves like the system back key, including BaseActivity's fragment
    // check.
    binding.toolbar.setNavigationIcon(R.drawable.ic_back);
    binding.toolbar.setNavigationOnClickListener(view ->
      onNavigateUp(ToolbarActivity.this, view));
  }

  private static final void onNavigateUp(ToolbarActivity this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.onBackPressed();
  }

  /**
   * Applies a parsed color string to the status bar and toolbar and turns the toolbar's title,
   * back icon and menu_text white. For example "#3F51B5" parses to an opaque color, while an
   * unparsable string makes parseColor throw IllegalArgumentException before anything changes, and
   * the exception is only printed.
   */
  private static final void applyStatusBarColor(String colorString, ToolbarActivity this$0) {
    Intrinsics.checkNotNullParameter(colorString, "$color");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    try {
      int color = Color.parseColor(colorString);
      if (Build.VERSION.SDK_INT >= 21) {
        this$0.getWindow().setStatusBarColor(color);
        // stable layout drawn behind the status bar
        this$0.getWindow().getDecorView().setSystemUiVisibility(1280);
      }
      ToolbarActivityBinding binding = this$0.binding;
      ToolbarActivityBinding binding2 = null;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        binding = null;
      }
      ToolbarView toolbar = binding.toolbar;
      ToolbarActivityBinding binding3 = this$0.binding;
      if (binding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      } else {
        binding2 = binding3;
      }
      // Hides the binding's view element, the same step refresh() takes.
      binding2.view.setVisibility(View.GONE);
      toolbar.setNavigationTitleColor(ContextCompat.getColor(toolbar.getContext(), cn.jzvd.R.color.colorWhite));
      toolbar.setNavigationIcon(R.drawable.ic_back_light_white);
      TextView textView = (TextView) toolbar.findMenuViewById(R.id.menu_text);
      if (textView != null) {
        // -1 is 0xFFFFFFFF, opaque white.
        textView.setTextColor(-1);
      }
      toolbar.setBackground(new ColorDrawable(color));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  protected View createContentView(ViewGroup container) {
    // Runs from BaseActivity.onCreate, so the binding exists before initNavigation and any later
    // toolbar access.
    ToolbarActivityBinding inflated = ToolbarActivityBinding.bind(inflateLayout(R.layout.activity_toolbar));
    Intrinsics.checkNotNullExpressionValue(inflated, "bind(inflate(R.layout.activity_toolbar))");
    this.binding = inflated;
    ToolbarActivityBinding toolbarActivityBinding = this.binding;
    if (toolbarActivityBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      toolbarActivityBinding = null;
    }
    View root = toolbarActivityBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
    return root;
  }

  public final void updateStatusBar(String color) {
    Intrinsics.checkNotNullParameter(color, "color");
    // Posted to the UI thread so callers on any thread may use it; the string is parsed only when
    // the posted task runs.
    runOnUiThread(() -> applyStatusBarColor(color, this));
  }

  @Override
  public void refresh() {
    ToolbarActivityBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      binding = null;
    }
    binding.view.setVisibility(View.GONE);
  }

  @Override
  public void setTitle(final String title) {
    // The title is applied by TitleTextUpdater when ResourceUtils.runWhenCreated invokes it.
    ResourceUtils.runWhenCreated(this, new TitleTextUpdater(title));
  }

  @Override
  public void setTitleRes(int res) {
    ResourceUtils.runWhenCreated(this, new TitleResUpdater(res));
  }

  @Override
  public String getToolbarTitle() {
    ToolbarView toolbar;
    ToolbarActivityBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      binding = null;
    }
    toolbar = binding.toolbar;
    // Reads the live toolbar title, so a title passed to setTitle shows up here only after its
    // updater has run.
    return toolbar.getTitle();
  }

  @Override
  public void setRightIcon(final int menuRes) {
    ResourceUtils.runWhenCreated(this, new MenuBinder(menuRes));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initNavigation();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Only set when the menu had menu_download; otherwise nothing was subscribed.
    Disposable disposable = downloadDisposable;
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @Override
  public <T extends View> T findView(int id) {
    View view = null;
    Lifecycle.State state = getLifecycle().getCurrentState();
    Intrinsics.checkNotNullExpressionValue(state, "this.lifecycle.currentState");
    // Before CREATED the binding may not exist yet, so null is returned instead of throwing; the
    // unchecked cast means a wrong T fails at the caller.
    if (state.isAtLeast(Lifecycle.State.CREATED)) {
      ToolbarActivityBinding toolbarActivityBinding = this.binding;
      if (toolbarActivityBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        toolbarActivityBinding = null;
      }
      view = toolbarActivityBinding.toolbar.findMenuViewById(id);
    }
    return (T) view;
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Shows the number badge with the count when downloads exist, otherwise the small dot if
     * DownloadManager.hasUpdatable is set, otherwise neither. Example: a count of 3 shows "3" and
     * hides the dot, while a count of 0 with updatable set shows only the dot. With register true
     * it also subscribes to ACTION_UPDATE_DOWNLOAD_SIZE events, and each event re-runs this method
     * with register false so no further subscriptions pile up. The caller owns the returned
     * Disposable.
     */
    public final Disposable bindDownloadBadges(TextView redDot, View smallRedDot, boolean register) {
      if (DownloadManager.getEntityCount() == 0) {
        if (DownloadManager.hasUpdatable) {
          if (redDot != null) {
            redDot.setVisibility(View.GONE);
          }
          if (smallRedDot != null) {
            smallRedDot.setVisibility(View.VISIBLE);
          }
        } else {
          if (smallRedDot != null) {
            smallRedDot.setVisibility(View.GONE);
          }
          if (redDot != null) {
            redDot.setVisibility(View.GONE);
          }
        }
      } else {
        if (smallRedDot != null) {
          smallRedDot.setVisibility(View.GONE);
        }
        if (redDot != null) {
          redDot.setVisibility(View.VISIBLE);
          redDot.setText(String.valueOf(DownloadManager.getEntityCount()));
        }
      }
      return register
        ? RxBus.instance.toObservable(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE, RxBusEvent.class).subscribe(event -> updateDownloadBadges(redDot, smallRedDot, event))
        : null;

    }

    /**
     * The event's content is ignored; the badges are recomputed from DownloadManager state.
     */
    private static final void updateDownloadBadges(TextView redDot, View smallRedDot, RxBusEvent event) {
      ToolbarActivity.Companion.bindDownloadBadges(redDot, smallRedDot, false);
    }
  }

  /**
   * Deferred title setter; holds the title until invoke runs, then writes it to the toolbar.
   */
  private final class TitleTextUpdater extends Lambda implements RetryAction {

    private final String title;

    TitleTextUpdater(String title) {
      super(0);
      this.title = title;
    }

    @Override
    public Object invoke() {
      applyTitleText();
      return Unit.INSTANCE;
    }

    public final void applyTitleText() {
      ToolbarActivityBinding binding = ToolbarActivity.this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        binding = null;
      }
      binding.toolbar.setTitle(title);
    }
  }

  /**
   * Same as TitleTextUpdater but with a string resource id.
   */
  private final class TitleResUpdater extends Lambda implements RetryAction {

    private final int res;

    TitleResUpdater(int res) {
      super(0);
      this.res = res;
    }

    @Override
    public Object invoke() {
      applyTitleRes();
      return Unit.INSTANCE;
    }

    public final void applyTitleRes() {
      ToolbarActivityBinding binding = ToolbarActivity.this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        binding = null;
      }
      binding.toolbar.setTitle(res);
    }
  }

  /**
   * Deferred menu setup run for setRightIcon.
   */
  private final class MenuBinder extends Lambda implements RetryAction {

    private final int menuRes;

    MenuBinder(int menuRes) {
      super(0);
      this.menuRes = menuRes;
    }

    @Override
    public Object invoke() {
      bindMenu();
      return Unit.INSTANCE;
    }

    public final void bindMenu() {
      ToolbarActivityBinding binding = ToolbarActivity.this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        binding = null;
      }
      binding.toolbar.inflateMenu(menuRes);
      binding = ToolbarActivity.this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        binding = null;
      }
      // Each menu item click goes to the hosted HostFragment's onViewClick with the clicked view.
      binding.toolbar.setOnMenuItemClickListener(
        it -> onMenuItemClick(ToolbarActivity.this, it));
      binding = ToolbarActivity.this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        binding = null;
      }
      // Badges are wired only when the inflated menu has a download entry; the badge views may
      // still be null, which bindDownloadBadges tolerates.
      if (binding.toolbar.findMenuViewById(R.id.menu_download) != null) {
        ToolbarActivity toolbarActivity = ToolbarActivity.this;
        binding = toolbarActivity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          binding = null;
        }
        toolbarActivity.downloadRedDot = (TextView) binding.toolbar.findMenuViewById(R.id.download_red_dot);
        ToolbarActivity toolbarActivity2 = ToolbarActivity.this;
        binding = toolbarActivity2.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          binding = null;
        }
        toolbarActivity2.downloadSmallRedDot = (TextView) binding.toolbar.findMenuViewById(R.id.download_small_red_dot);
        // Keeping the Disposable lets onDestroy end the RxBus subscription along with the
        // activity.
        ToolbarActivity.this.downloadDisposable = ToolbarActivity.Companion.bindDownloadBadges(ToolbarActivity.this.downloadRedDot, ToolbarActivity.this.downloadSmallRedDot, true);
      }
    }

    /**
     * The presenter is looked up on each click, so a fragment swapped in by a new intent receives
     * later clicks.
     */
    private static final void onMenuItemClick(ToolbarActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      HostFragment presenter = this$0.getPresenter();
      if (presenter != null) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        presenter.onViewClick(it);
      }
    }
  }
}
