/*
 * Base fragment that shows a loading animation or an error hint over a subclass layout and runs a
 * one-time load when it first becomes visible. onCreateView stores the layout from
 * createLayoutView and finds the Lottie view and hint text in it; showLoading, hideLoading,
 * showError and showNoInternet switch between them. tapRefresh runs once, as soon as the view
 * exists and the user-visible hint is true, and when offline it waits for a connection before
 * calling onNetworkReconnected. Lifecycle callbacks call onResumeRefresh after each restart and
 * onFirstResumeHandled on the first pause, and onCreate resolves the PageTrack.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.arch.safely.SafelyFragment;
import com.gh.zqzs.data.PageTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import bus.RxBus;
import rxbus.RxBusEvent;

import app.util2.MacUtils;

import io.reactivex.disposables.Disposable;

abstract public class LoadingFragment extends SafelyFragment {
    /**
     * Set only when tapRefresh finds no connection; disposed in onDestroy.
     */
    private Disposable networkSubscription;
    /**
     * Once true, later connection events are ignored, so onNetworkReconnected runs at most once
     * per instance.
     */
    private boolean networkRetried;

    protected View layoutView;
    private View rootView;
    /**
     * Set by each onStop so that the next onStart calls onResumeRefresh; the first start after
     * creation does not.
     */
    private boolean pendingRefresh;
    /**
     * Keeps the first visible load to a single tapRefresh, whether onViewCreated or
     * setUserVisibleHint triggers it.
     */
    private boolean loadRequested;
    private boolean firstResumeHandled;
    private LottieAnimationView loadingAnimView;
    private TextView errorHintTextView;
    /**
     * Placeholder until onCreate replaces it.
     */
    private PageTrack pageTrack = new PageTrack("(unknown)");

    protected abstract View createLayoutView(ViewGroup container);


    public final PageTrack republish() {
        return pageTrack;
    }

    public void refresh2() {
    }

    /**
     * 此处为网络重连后操作
     */
    public void onNetworkReconnected() {
    }

    public void onResumeRefresh() {
    }

    /** Called once, when the fragment leaves its first resume; later resumes show it again. */
    public void onFirstResumeHandled() {
    }

    public boolean loadInitial() {
        return false;
    }

    /**
     * 无网络时监听网络状态，恢复后回调 onNetworkReconnected
     */
    public void tapRefresh() {

        if (!MacUtils.isNetworkConnected(getContext())) {
            // Nothing happens when already online. The handler rechecks connectivity on each wifi
            // status event and acts on the first one seen while connected.
            networkSubscription = RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_WIFI_STATUS, RxBusEvent.class).subscribe(rxBusEvent -> {
                if (MacUtils.isNetworkConnected(getContext()) && !networkRetried) {
                    networkRetried = true;
                    onNetworkReconnected();
                }

            });
        }

    }

    protected final void hideLoading() {
        if (loadingAnimView != null) {
            loadingAnimView.cancelAnimation();
            loadingAnimView.setVisibility(View.GONE);
        }
        if (errorHintTextView != null)
            errorHintTextView.setVisibility(View.GONE);
    }

    protected final View loadMore() {
        return layoutView;
    }

    /** The layout view, as some fragments name it. */
    protected final View getContainerView() {
        return loadMore();
    }

    /** Shows the error hint whose tap runs retry, as Kotlin fragments call it. */
    protected final void retry(Function0<Unit> retry) {
        showError(retry);
    }

    protected final View inflateLayout(int layoutResId) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        return getLayoutInflater().inflate(layoutResId, null);
    }

    public final LoadingFragment withArguments(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    protected final void setLayoutView(View view) {
        layoutView = view;
    }

    protected final void showError(Function0<Unit> retry) {
        if (loadingAnimView != null) {
            loadingAnimView.pauseAnimation();
            loadingAnimView.setVisibility(View.GONE);
        }
        TextView textView = errorHintTextView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            // A tap runs retry and then swaps the hint back for the loading animation; each
            // showError call replaces the previous listener.
            textView.setOnClickListener(view -> {
                retry.invoke();
                textView.setVisibility(View.GONE);
                showLoading();
            });
        }
    }

    protected final void showNoInternet() {
        if (loadingAnimView != null) {
            loadingAnimView.pauseAnimation();
            loadingAnimView.setVisibility(View.GONE);
        }
        if (errorHintTextView != null) {
            errorHintTextView.setVisibility(View.VISIBLE);
            errorHintTextView.setText(getString(R.string.no_internet));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        Intent intent;
        PageTrack pageTrack;
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // The PageTrack comes from the activity intent extra first, then the fragment arguments,
        // and otherwise falls back to one with an empty name.
        if (activity == null || (intent = activity.getIntent()) == null
                || (pageTrack = (PageTrack) intent.getParcelableExtra("key_page_track")) == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                pageTrack = arguments.getParcelable("key_page_track");
            } else {
                pageTrack = null;
            }
            if (pageTrack == null) {
                pageTrack = new PageTrack("");
            }
        }
        this.pageTrack = pageTrack;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayoutView(createLayoutView(container));
        // Either view may be missing from the layout, so every state method checks for null.
        loadingAnimView = loadMore().findViewById(R.id.lottieLoadingView);
        errorHintTextView = loadMore().findViewById(R.id.errorHintTv);
        return loadMore();
    }

    public void onDestroy() {
        Disposable disposable = networkSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();

    }

    public void onStart() {
        super.onStart();
        if (pendingRefresh) {
            onResumeRefresh();
        }
        pendingRefresh = false;
    }

    public void onPause() {
        super.onPause();
        if (!firstResumeHandled) {
            firstResumeHandled = true;
            onFirstResumeHandled();
        }
    }

    public void onStop() {
        super.onStop();
        pendingRefresh = true;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView keeps the first view only, so a recreated view does not start the initial load
        // again.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint() && !loadRequested) {
                tapRefresh();
                loadRequested = true;
            }
            return;
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are picked up by onViewCreated instead.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser && !loadRequested) {
            tapRefresh();
            loadRequested = true;
        }
    }

    protected final void showLoading() {
        LottieAnimationView lottieAnimationView = loadingAnimView;
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
            lottieAnimationView.setVisibility(View.VISIBLE);
        }
        TextView textView = errorHintTextView;
        if (textView != null)
            textView.setVisibility(View.GONE);
    }


    public PageTrack getPageTrack() {
        return pageTrack;
    }
}
