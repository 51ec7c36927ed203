/*
 * A bottom-anchored dialog that shows one game from a SplashDownload and turns a single progress
 * button into download, resume, update, install or launch. Companion.show2 creates and shows it,
 * then logs a visible event. onCreate binds the game's icon, name and tags, wires the clicks, and
 * builds one DownloadStateListener whose status callbacks feed updateActionButton and whose
 * progress and speed callbacks write into the same button. popupEnabled decides whether the hint
 * animation, the three-second auto close and the automatic download run. Every close, manual or
 * timed, logs a closed event using the autoClosed flag and hands off to SplashDownloadHelper. All
 * tracking goes through Companion.trackEvent, which also stores per-game ids in shared
 * preferences.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beieryouxi.zqyxh.mcff4.R;

import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Tag;

import com.google.android.material.shape.ShapeAppearanceModel;

import app.download.DownloadStateListener;
import app.download.DownloadStatus;
import app.download2.ApkInstaller;
import app.download2.ApkOpener;
import app.download2.DownloadManager;
import app.floatview.SplashDownloadHelper;
import app.model.AppInfo;
import app.model.Game;
import app.model.SplashDownload;
import app.binding.SplashDownloadDialogBinding;

import app.util2.AppIntents;
import app.util2.Analytics;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.PackageUtils;
import app.util2.PermissionChecker;
import app.util2.RouteDispatcher;
import app.util2.SpHelper;
import app.util2.ToastUtils;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tracking.TrackingPages;

import app.storage.StorageHelper;
import app.storage.StorageUnit;
import app.storage.StorageChecker;

public final class SplashDownloadDialog extends Dialog {

    /**
     * Single shared instance through which the dialog and outside callers reach the static
     * helpers. Its marker constructor simply delegates to the private one.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Gives the dialog its context at construction. The dismiss listener passes it to
     * SplashDownloadHelper.show.
     */
    private final Fragment fragment;
    private final SplashDownload splashDownload;
    /**
     * Gates four behaviours: the hint animation, the auto-close countdown, the automatic download
     * in onCreate, and the trigger label that show2 logs.
     */
    private final boolean popupEnabled;
    /**
     * Passed to every downloadGame call in this class. The guide route receives an appended copy,
     * while openGameDetail builds a fresh PageTrack with the same label instead.
     */
    private final PageTrack pageTrack = new PageTrack("引导下载弹窗");
    /**
     * Cached once from splashDownload.getGame() in the constructor. Everything below reads this
     * reference, so a later change to the SplashDownload's game is not picked up.
     */
    private final Game gameData;
    /**
     * Set to true only in the countdown's onFinish. The dismiss listener reads it to choose
     * between the two trigger labels.
     */
    private boolean autoClosed;
    /**
     * The layout is inflated lazily on first access, with no parent and without attaching.
     * setContentView later attaches its root.
     */
    private final Lazy binding = LazyKt.lazy(new Function0<SplashDownloadDialogBinding>() {
        @Override
        public final SplashDownloadDialogBinding invoke() {
            return SplashDownloadDialogBinding.inflate(LayoutInflater.from(
                    SplashDownloadDialog.this.getContext()), null, false);
        }
    });
    /**
     * Stays null unless startCountdown creates a timer, which is why the dismiss listener
     * null-checks it before cancelling.
     */
    private CountDownTimer countDownTimer;

    /**
     * requireContext throws if the fragment is not attached, so the dialog can only be built from
     * an attached fragment.
     */
    public SplashDownloadDialog(Fragment fragment, SplashDownload splashDownload,
                                boolean popupEnabled) {
        super(fragment.requireContext(), R.style.SplashDownloadDialog);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(splashDownload, "splashDownload");
        this.fragment = fragment;
        this.splashDownload = splashDownload;
        this.popupEnabled = popupEnabled;
        this.gameData = splashDownload.getGame();
    }

    /**
     * Every call returns the same lazily created binding. Views and listeners set in onCreate and
     * in updateActionButton therefore all act on one view tree.
     */
    private final SplashDownloadDialogBinding getBinding() {
        return (SplashDownloadDialogBinding) binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rounds all four corners of the game icon to 18dp, keeping the rest of its existing shape
        // model.
        ShapeAppearanceModel borderModel =
                getBinding().gameIcon.getShapeAppearanceModel().toBuilder().setAllCornerSizes(
                        CommonExtensionsKt.dpToPx(18f)).build();
        Intrinsics.checkNotNullExpressionValue(borderModel, "binding.gameIcon\n       " +
                "\u2026t())\n            .build()");
        getBinding().gameIcon.setShapeAppearanceModel(borderModel);
        ImageLoader.loadImageIfNotEmpty(getContext(), gameData.getIcon(),
                getBinding().gameIcon);
        getBinding().gameName.setText(gameData.getShowName());

        // The suffix view is hidden when the suffix is null or empty. The text is still set either
        // way, so a hidden view may hold an empty or null value.
        getBinding().gameNameSuffix.setVisibility(
                gameData.getVersionSuffix() != null &&
                        !gameData.getVersionSuffix().isEmpty() ? View.VISIBLE : View.GONE);

        getBinding().gameNameSuffix.setText(gameData.getVersionSuffix());
        // Tags, the hint animation and the countdown are set up before the window is configured.
        // The countdown's first tick therefore starts counting from this point, not from when the
        // dialog becomes visible.
        bindGameTags();
        startHintAnimation();
        startCountdown();
        // dismiss runs first, so its listener logs the closed event (with autoClosed still false)
        // before the click event is sent.
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SplashDownloadDialog.this.dismiss();
                SplashDownloadDialog.this.trackClick("\u5173\u95ed");
            }
        });

        // The guide entry is visible and clickable only when the SplashDownload asks for it.
        // Otherwise it is hidden and has no click listener.
        if (splashDownload.isGuideEnterShown()) {
            getBinding().guideHint.setVisibility(View.VISIBLE);
            getBinding().guideHint.setText(splashDownload.getGuideContent());
            getBinding().guideHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    RouteDispatcher routeDispatcher = RouteDispatcher.INSTANCE;
                    Context context = SplashDownloadDialog.this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Default-argument call; the mask 512 leaves the last parameter at its default.
                    RouteDispatcher.routeWithDefaults(routeDispatcher, context,
                            splashDownload.getGuideHref().getType(),
                            splashDownload.getGuideHref().getLink(),
                            null, null,
                            splashDownload.getGuideHref().getLink(),
                            null, pageTrack.append("引导入口"),
                            splashDownload.getGuideHref().getLink(),
                            null, 512, null);
                    // The click is tracked after routing, and the guide route does not dismiss the
                    // dialog.
                    SplashDownloadDialog.this.trackClick("引导入口");
                }
            });
        } else {
            getBinding().guideHint.setVisibility(View.GONE);
        }

        // The detail button and the game icon share one action.
        getBinding().detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SplashDownloadDialog.openGameDetail(SplashDownloadDialog.this);
            }
        });

        getBinding().gameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SplashDownloadDialog.openGameDetail(SplashDownloadDialog.this);
            }
        });

        // One listener instance serves both registrations: the one by AppInfo below and the one by
        // game id in the dismiss listener.
        final DownloadStateListener downloadStateChangedListener =
                new DownloadStateListener() {
                    @Override
                    public void onLastModifiedChanged(long lastModified) {
                    }

                    @Override
                    public void onStatusChanged(DownloadStatus status) {
                        Intrinsics.checkNotNullParameter(status, "status");
                        SplashDownloadDialog.this.updateActionButton(status);
                    }

                    @Override
                    public void onProgressChanged(float percent) {
                        // The percentage is scaled by ten and truncated. For example, 42.57
                        // becomes 425.7, which is passed as 425.
                        SplashDownloadDialog.this.getBinding().progressView
                                .setProgress((int) (percent * 10));
                    }

                    @Override
                    public void onSpeedChanged(float speed) {
                        // The cast applies to speed before the multiplication. For example, 2.7
                        // becomes 2 and then 2000, which is formatted into the downloading text;
                        // this overwrites whatever label updateActionButton set.
                        SplashDownloadDialog.this.getBinding().progressView.setText(
                                CommonExtensionsKt.getFormattedString(App.Companion,
                                        R.string.splash_download_status_downloading,
                                        CommonExtensionsKt.formatFileSize((long) speed * 1000)));
                    }
                };

        // requestWindowFeature has to come before setContentView below, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // This 300dp width only holds until onStart, which resets the layout to full width.
            window.setLayout(DensityUtils.dpToPx(300f), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(getBinding().getRoot());
        // With both cancel paths disabled, back presses and taps outside do nothing. The dialog
        // closes only through the close button, the countdown finishing, or a dismiss call from
        // elsewhere.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Dismissing always hands off to the floating view: it sets the shared flag, unregisters
        // this dialog's listener by game id and shows the helper, on every close path, manual or
        // timed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface it) {
                SpHelper.putBoolean("sp_splash_download_show_float", true);

                DownloadManager.INSTANCE.addGameListener(SplashDownloadDialog.this.gameData.getId(),
                        downloadStateChangedListener);

                SplashDownloadHelper.INSTANCE.show(
                        SplashDownloadDialog.this.fragment,
                        SplashDownloadDialog.this.splashDownload);

                // Cancelling stops a pending onFinish after a manual close. Without this, a later
                // onFinish would still set autoClosed and call dismiss again.
                if (SplashDownloadDialog.this.countDownTimer != null) {
                    SplashDownloadDialog.this.countDownTimer.cancel();
                }

                // Event values are passed as alternating key and value arguments. The trigger
                // label depends on whether the countdown finished.
                SplashDownloadDialog.companion.trackEvent("guide_to_download_pop_ups_closed",
                        "pop_ups_id", SplashDownloadDialog.this.splashDownload.getId(),
                        "game_id", SplashDownloadDialog.this.splashDownload.getGame().getId(),
                        "game_name", SplashDownloadDialog.this.splashDownload.getGame().getName(),
                        "trigger_type", SplashDownloadDialog.this.autoClosed ?
                                                "\u81ea\u52a8\u5173\u95ed" :
                                                "\u624b\u52a8\u5173\u95ed");
            }
        });

        // Status callbacks are requested only when the game has an APK. The AppInfo is built from
        // the game id, version, package name and update status, and a game without an APK gets no
        // listener registration here.
        final Apk apk = gameData.getApk();
        if (apk != null) {
            DownloadManager.INSTANCE.addAppListener(new AppInfo(
                            gameData.getId(), gameData.getVersion(),
                            apk.getPackageName(),
                            gameData.getUpdateStatus(), null, false,
                            null, 112, null),
                    downloadStateChangedListener);
        }

        // The automatic download needs both the SplashDownload flag and popupEnabled, and it is
        // skipped when PackageUtils reports the package as launchable. Passing true keeps the
        // download from being logged as a click.
        if (splashDownload.isAutoDownload() && popupEnabled) {
            Apk apk_ = gameData.getApk();
            boolean hasMatchPackage = PackageUtils.canLaunchPackage(
                    apk_ != null ? apk_.getPackageName() : null);
            if (!hasMatchPackage) {
                startDownload(true);
            }
        }
    }

    @Override
    protected void onStart() {
        // onStart runs after onCreate every time the dialog is shown. It re-applies full screen
        // and zero decor padding, anchors the window to the bottom and replaces the earlier 300dp
        // width with full width.
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setGravity(Gravity.BOTTOM);
        }

        Window window3 = getWindow();
        if (window3 != null) {
            View decorView = window3.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        Window window4 = getWindow();
        if (window4 != null) {
            window4.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rebuilds the welfare tag row from the game's tags. The row is hidden for a null or empty
     * list; for a null list the method returns before touching any child views.
     */
    private final void bindGameTags() {
        View view = getBinding().gameTags;
        Intrinsics.checkNotNullExpressionValue(view, "binding.gameTags");
        view.setVisibility(
                gameData.getWelfareTags() != null &&
                        !gameData.getWelfareTags().isEmpty() ? View.VISIBLE : View.GONE);
        Iterable<Tag> iterable = gameData.getWelfareTags();
        if (iterable == null) {
            return;
        }
        // Old children are removed first, so calling this again does not stack duplicate tags.
        getBinding().gameTags.removeAllViews();
        int index = 0;
        for (Object item2 : iterable) {
            int index2 = index + 1;
            // Guards against a negative index, which could only appear after the counter overflows
            // int.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Tag tag = (Tag) item2;
            // Only the first three tags are shown, each in its own color.
            if (index >= 3) {
                return;
            }
            // The nested ternary maps index 0 to "#FF4455", index 1 to "#FF8050" and index 2 to
            // "#FFC733". Index 3 and above never reach this line because of the return above.
            String color = index != 0 ? index != 1 ? "#FFC733" : "#FF8050" : "#FF4455";
            int colorInt = Color.parseColor(color);
            int borderWidth = CommonExtensionsKt.dpToPx(0.5f);
            // The two zero colours give a transparent fill, so only the 0.5dp stroke in the tag
            // colour draws the outline.
            GradientDrawable bg = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0});
            // setCornerRadius takes pixels, so this radius is 8px, not 8dp like the other sizes
            // here.
            bg.setCornerRadius(8f);
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setStroke(borderWidth, colorInt);
            TextView textView = new TextView(getContext());
            textView.setText(tag.getName());
            textView.setBackground(bg);
            textView.setTextColor(colorInt);
            textView.setTextSize(13f);
            int padding = CommonExtensionsKt.dpToPx(3f);
            int padding2 = CommonExtensionsKt.dpToPx(2f);
            textView.setPadding(padding, padding2, padding, padding2);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = CommonExtensionsKt.dpToPx(1.5f);
            layoutParams.rightMargin = CommonExtensionsKt.dpToPx(1.5f);
            getBinding().gameTags.addView(textView, layoutParams);
            index = index2;
        }
    }

    /**
     * The popup hint is shown and nudged only when popupEnabled is set. Otherwise it is hidden and
     * no animation is created.
     */
    private final void startHintAnimation() {
        View view = getBinding().popupHint;
        Intrinsics.checkNotNullExpressionValue(view, "binding.popupHint");
        view.setVisibility(this.popupEnabled ? View.VISIBLE : View.GONE);
        if (!this.popupEnabled) {
            return;
        }
        // Both pivot types are 1, which is Animation.RELATIVE_TO_SELF. The rotation therefore
        // pivots at the view's horizontal centre and bottom edge, swinging up to 15 degrees
        // counter-clockwise.
        Animation animation = new RotateAnimation(0.0f, -15.0f, 1, 0.5f,
                1, 1.0f);
        // A CycleInterpolator with one cycle follows a full sine wave over the 1500ms duration.
        // The view tilts one way, then the other, and returns to zero.
        animation.setInterpolator(new CycleInterpolator(1.0f));
        animation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation2) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation2) {
                        // Cancelling on the first repeat stops the animation after a single cycle,
                        // even though the repeat count asks for one more.
                        animation.cancel();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation2) {
                    }
                });
        animation.setRepeatCount(1);
        animation.setDuration(1500L);
        // Posting to the view defers the start until the view's queued work runs, after it has
        // been attached.
        getBinding().popupHint.post(new Runnable() {
            @Override
            public final void run() {
                SplashDownloadDialog.this.getBinding().popupHint.startAnimation(animation);
            }
        });
    }

    /**
     * Opens the game's detail page with its own PageTrack, then logs the click. The dialog stays
     * open.
     */
    private static final void openGameDetail(SplashDownloadDialog splashDownloadDialog) {
        AppIntents.startGameDetail(splashDownloadDialog.getContext(),
                splashDownloadDialog.gameData.getId(), new PageTrack("引导下载弹窗"));
        splashDownloadDialog.trackClick("游戏详情");
    }

    /**
     * Every click event carries the popup id, game id and name, plus the hotspot label passed in.
     */
    private final void trackClick(String element) {
        companion.trackEvent("guide_to_download_pop_ups_click",
                "pop_ups_id", splashDownload.getId(),
                "game_id", gameData.getId(), "game_name", gameData.getName(),
                "hotspot_name", element);
    }

    /**
     * Requests permission and then downloads whatever the result is, handing the listener's
     * boolean to downloadGame. Only non-automatic calls log the download click.
     */
    private final void startDownload(final boolean auto) {
        PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        permissionChecker.requestPermission(context,
                new PermissionChecker.PermissionResultListener() {
                    @Override
                    public void onResult(boolean aBoolean) {
                        DownloadManager.INSTANCE.downloadGame(
                                SplashDownloadDialog.this.gameData,
                                SplashDownloadDialog.this.pageTrack,
                                aBoolean);

                        if (!auto) {
                            SplashDownloadDialog.this.trackClick("立即下载");
                        }
                    }
                });
    }

    /**
     * Runs only when popupEnabled is set and the SplashDownload asks for auto close. Otherwise the
     * countdown view is hidden and countDownTimer stays null.
     */
    private final void startCountdown() {
        if (popupEnabled && splashDownload.isAutoCloseAfter3s()) {
            getBinding().countdown.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(3000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Float division followed by rounding turns the remaining milliseconds into
                    // whole seconds. For example, 2990ms becomes 2.99, which rounds to 3, and
                    // 1002ms becomes 1.
                    SplashDownloadDialog.this.getBinding().countdown.setText(
                            CommonExtensionsKt.getFormattedString(
                                    App.Companion,
                                    R.string.splash_download_dialog_countdown,
                                    String.valueOf(
                                            Math.round((float) millisUntilFinished / 1000))));
                }

                @Override
                public void onFinish() {
                    // The flag is set before dismiss, so the dismiss listener sees true and logs
                    // the automatic-close label.
                    autoClosed = true;
                    SplashDownloadDialog.this.dismiss();
                }
            }.start();
        } else {
            getBinding().countdown.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the button's text, visibility and click action from the status reported by the
     * listener. Each call replaces the previous click listener on the progress view.
     */
    private final void updateActionButton(final DownloadStatus status) {
        final String appName;

        final SplashDownloadDialogBinding binding = getBinding();

        // A blank show name falls back to the plain name. For example, a show name of "  " makes
        // appName equal getName().
        String showName = gameData.getShowName();
        if (StringsKt.isBlank(showName)) {
            showName = null;
        }
        appName = showName == null ? gameData.getName() : showName;
        final String action = gameData.getDownloadStatus();
        String tail = gameData.getNameSuffix();

        // The appended status is the display name in the quoted brackets followed by the name
        // suffix, for example 《Name》 plus the suffix.
        binding.progressView.setAppendStatus("《" + appName + "》" + tail);

        // Statuses with their own case match that case even though default is written earlier.
        // Default handles every other status, and it always returns, so it never falls into the
        // PAUSED case below.
        switch (status) {
            case INSTALLED:
                binding.statusText.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.VISIBLE);

                binding.progressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Clicking in the installed state launches the game and logs the launch
                        // hotspot.
                        ApkOpener.INSTANCE.launchGame(SplashDownloadDialog.this.gameData);

                        SplashDownloadDialog.this.trackClick("启动游戏");
                    }
                });

                binding.progressView.setText(CommonExtensionsKt.getAppString(
                        R.string.splash_download_status_launch));
                // Progress is reset to zero in the installed state.
                binding.progressView.setProgress(0);
                break;

            case DOWNLOADED:
                binding.statusText.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.VISIBLE);

                binding.progressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ApkInstaller installer = ApkInstaller.instance;
                        // Installation starts asynchronously, and the click is logged right after
                        // the call returns.
                        installer.installGameAsync(SplashDownloadDialog.this.gameData);
                        SplashDownloadDialog.this.trackClick("立即安装");
                    }
                });

                binding.progressView.setText(
                        CommonExtensionsKt.getFormattedString(
                                App.Companion,
                                R.string.splash_download_status_install, appName));
                break;

            case UPDATABLE:
                binding.statusText.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.VISIBLE);

                ProgressView progressView = binding.progressView;
                Object[] objArr = new Object[1];
                // Without an APK, the update text shows a formatted size of zero.
                Apk apk = gameData.getApk();
                objArr[0] = CommonExtensionsKt.formatFileSize(
                        apk != null ? apk.getSizeBytes() : 0L);

                progressView.setText(
                        CommonExtensionsKt.getFormattedString(
                                App.Companion, R.string.splash_download_status_update, objArr));

                binding.progressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Context context = binding.progressView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "progressView.context");
                        PermissionChecker.INSTANCE.requestPermission(context,
                                new PermissionChecker.PermissionResultListener() {
                                    @Override
                                    public void onResult(boolean aBoolean) {
                                        // The game is marked as an update before downloadGame is
                                        // called, and this happens after the permission callback,
                                        // whatever its result.
                                        gameData.setUpdate(true);
                                        DownloadManager.INSTANCE.downloadGame(
                                                gameData, pageTrack, aBoolean);
                                    }
                                });
                    }
                });
                break;

            default:
                // The game is treated as not downloadable when its download status is "off", it
                // has no APK, or the APK URL is empty. In that case the plain status text replaces
                // the progress button.
                if ("off".equals(action) || gameData.getApk() == null ||
                        gameData.getApk().getUrl().length() == 0 ? true : false) {
                    binding.progressView.setVisibility(View.GONE);
                    binding.statusText.setVisibility(View.VISIBLE);
                    binding.statusText.setTextColor(
                            ContextCompat.getColor(getContext(), R.color.colorCountDown));
                    binding.statusText.setBackgroundResource(
                            R.drawable.bg_border_gray_corner_style);
                    // Shows the name suffix when there is one, otherwise the generic no-download
                    // text.
                    binding.statusText.setText(
                            tail.length() == 0 ?
                                    CommonExtensionsKt.getAppString(
                                            R.string.splash_download_status_none) : tail);
                    return;
                }

                binding.statusText.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.VISIBLE);
                binding.progressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // A click while downloading calls downloadGame with false directly,
                        // without a permission request or storage check.
                        if (status == DownloadStatus.DOWNLOADING) {
                            DownloadManager.INSTANCE.downloadGame(
                                    gameData, pageTrack, false);
                        } else if (StorageChecker.hasEnoughSpace(
                                StorageHelper.getStorage(),
                                gameData.getApk().getSize(),
                                StorageUnit.MB)) {
                            Context context = binding.progressView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "progressView.context");
                            PermissionChecker.INSTANCE.requestPermission(context,
                                    new PermissionChecker.PermissionResultListener() {
                                        @Override
                                        public void onResult(boolean aBoolean) {
                                            DownloadManager.INSTANCE.downloadGame(
                                                    gameData, pageTrack, aBoolean);
                                        }
                                    });
                        } else {
                            ToastUtils.show(getContext().getString(
                                    R.string.common_toast_storage_space_full));
                        }
                    }
                });

                // Only UNKNOWN sets text here: a full progress value of 1000 with either the
                // suffix or a size-based download label. Other statuses landing in default keep
                // the text and progress last written, which the progress and speed callbacks
                // update.
                if (status == DownloadStatus.UNKNOWN) {
                    binding.progressView.setProgress(1000);
                    ProgressView progressView2 = binding.progressView;
                    String downloadText = tail;
                    if (downloadText.length() == 0) {
                        // A "demo_download" status picks the demo label; any other value uses the
                        // normal download label. Both include the formatted APK size.
                        if ("demo_download".equals(gameData.getDownloadStatus())) {
                            downloadText = CommonExtensionsKt.getFormattedString(
                                    App.Companion,
                                    R.string.splash_download_status_demo_download,
                                    CommonExtensionsKt.formatFileSize(
                                            gameData.getApk().getSizeBytes()));
                        } else {
                            final Game game = gameData;
                            downloadText =
                                    CommonExtensionsKt.getFormattedString(
                                            App.Companion,
                                            R.string.splash_download_status_download,
                                            CommonExtensionsKt.formatFileSize(
                                                    game.getApk().getSizeBytes()));
                        }
                    }
                    progressView2.setText(downloadText);
                    return;
                }
                // This return keeps the default branch from falling into the PAUSED and QUEUED
                // case that follows it.
                return;

            case PAUSED:
            case QUEUED:
                binding.statusText.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.VISIBLE);
                binding.progressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Resuming goes through startDownload(false), so it requests permission
                        // and logs the download click.
                        SplashDownloadDialog.this.startDownload(false);
                    }
                });
                binding.progressView.setText(
                        CommonExtensionsKt.getAppString(status == DownloadStatus.PAUSED ?
                                R.string.splash_download_status_resume :
                                R.string.splash_download_status_queue));
                return;

            case WAITINGWIFI:
                binding.statusText.setVisibility(View.GONE);
                binding.progressView.setVisibility(View.VISIBLE);

                binding.progressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        PermissionChecker.INSTANCE.requestPermission(
                                binding.progressView.getContext(),
                                new PermissionChecker.PermissionResultListener() {
                                    @Override
                                    public void onResult(boolean aBoolean) {
                                        // In the waiting-for-Wi-Fi state, a click calls
                                        // downloadGame only when the permission callback reports
                                        // false, and passes that false on.
                                        if (!aBoolean) {
                                            DownloadManager.INSTANCE.downloadGame(
                                                    SplashDownloadDialog.this.gameData,
                                                    SplashDownloadDialog.this.pageTrack,
                                                    aBoolean);
                                        }
                                    }
                                });
                    }
                });

                binding.progressView.setText(CommonExtensionsKt.getAppString(
                        R.string.splash_download_status_wait));
                return;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each sink receives its own copy of the key-value array, so neither can change what the
         * other sees.
         */
        public final void trackEvent(String action, String... kv) {
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(kv, "kv");
            Analytics.getInstance().trackEvent(action, Arrays.copyOf(kv, kv.length));
            TrackingPages.INSTANCE.trackAction(action, Arrays.copyOf(kv, kv.length));
        }

        /**
         * Builds and shows a dialog, then logs the visible event. The trigger label is the
         * first-launch one when popupEnabled is set, and the floating-icon one otherwise.
         */
        public final void show2(Fragment fragment, SplashDownload splashDownload,
                                boolean popupEnabled) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(splashDownload, "splashDownload");
            SplashDownloadDialog dialog = new SplashDownloadDialog(fragment, splashDownload,
                    popupEnabled);
            dialog.show();

            String triggerType = popupEnabled ? "首次启动" : "点击悬浮图标";
            trackEvent("guide_to_download_pop_ups_visible",
                    "pop_ups_id", splashDownload.getId(),
                    "game_id", splashDownload.getGame().getId(),
                    "game_name", splashDownload.getGame().getName(), "trigger_type", triggerType);
        }

        public final void saveSplashDownloadId(String gameId, String splashDownloadId) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(splashDownloadId, "splashDownloadId");
            // The stored key is the fixed prefix joined with the game id, so each game keeps one
            // id and a later save overwrites it. getSplashDownloadId must use the identical
            // prefix, spelling included, or it will read a different key.
            SpHelper.putString("splash_downlaod_id" + gameId, splashDownloadId);
        }

        public final String getSplashDownloadId(String gameId) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            String string = SpHelper.getString("splash_downlaod_id" + gameId);
            // The value from SpHelper is checked as non-null here, so a null result throws instead
            // of being returned.
            Intrinsics.checkNotNullExpressionValue(string, "getString(\"splash_downlaod_id\" + gameId)");
            return string;
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_defaults) {
            this();
        }
    }
}
