/*
 * Shows a remote page in a WebView inside a pull-to-refresh layout and manages its float entry and
 * popup ads. onCreate builds the adapter and view models, starts loading the float entry and
 * applies the status bar style. onViewCreated then wires the observers, the JS bridge and the page
 * and chrome clients, and starts the page load. The client callbacks share mBinding and switch the
 * loading, refreshing and error views between them. createLayoutView must run before
 * onViewCreated, because every view access goes through the binding it sets.
 */
package com.gh.zqzs.view.welfare;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.js.CommonWebViewClient;
import com.gh.zqzs.common.js.WebJsBridge;

import app.base.HostFragment;

import app.welfare.ExchangeAdapter;
import app.welfare.FloatEntryViewModel;
import app.welfare.WelfareCenterViewModel;

import app.util2.AppIntents;
import app.util2.DialogHelper;
import app.util2.RouteDispatcher;

import app.model.PopUp;

import binding.WelfareWebBinding;

import app.statusbar.StatusBarKt;

import rxbus.BusEvent;
import bus.RxBus;

@Route(container = "toolbar_container", path = "intent_welfare_center")
public final class WelfareWebFragment extends HostFragment {
    private WelfareWebBinding mBinding;
    private WelfareCenterViewModel mWelfareWebViewModel;
    private FloatEntryViewModel mFloatViewModel;
    private ExchangeAdapter mAdapter;

    /**
     * Built once per instance. onReceivedError compares it exactly against the failing request
     * URL.
     */
    private final String url = AppIntents.webUrl("https://app-static.96966.com/web/entrance/welfare-center");
    /**
     * The same type is used to load the float and to show it, so both calls refer to one entry.
     */
    private final FloatEntryViewModel.FloatType floatType = FloatEntryViewModel.FloatType.WELFARE;

    @Nullable
    @Override
    protected View createLayoutView(@NonNull ViewGroup container) {
        mBinding = WelfareWebBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new ExchangeAdapter();
        mWelfareWebViewModel = new ViewModelProvider(this).get(WelfareCenterViewModel.class);
        mFloatViewModel = new ViewModelProvider(this).get(FloatEntryViewModel.class);
        // Loading starts before any view exists. The result reaches the adapter through the
        // observer registered in onViewCreated.
        mFloatViewModel.loadFloatByType(floatType);
        StatusBarKt.withStatusBar(this, StatusBarStyle.instance);
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter.release(getActivity());
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        mFloatViewModel.getFloatData().observe(getViewLifecycleOwner(), it -> {
            if (mAdapter != null) {
                mAdapter.updateData(getActivity(), true, getPageTrack(), it);
            }
        });
        // PopupDialogAction receives the chosen popup and routes it. The fixed key names this
        // screen's popup slot.
        DialogHelper.showPopupAds(
                requireActivity(),
                null,
                new PopupDialogAction(),
                "welfare_center"
        );
        mBinding.webView.requestLayout();
        mWelfareWebViewModel.trackPageEnter();
        mBinding.refreshLayout.setOnRefreshListener(() -> mBinding.webView.reload());
        // The spinner is set before loading, so it stays visible until onPageFinished or
        // onReceivedError clears it.
        mBinding.refreshLayout.setRefreshing(true);
        mBinding.webView.loadUrl(url);
        mBinding.webView.addJavascriptObject(new WebJsBridge(this), null);
        mBinding.webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.loadingView.setVisibility(View.GONE);
                mBinding.refreshLayout.setRefreshing(false);
                updateTitleIfSet(view == null ? null : view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new load, including a reload from the error layout, hides that layout
                // again and restores the web view.
                mBinding.errorLayout.setVisibility(View.GONE);
                mBinding.webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A missing request or URI yields null, which never equals url. Here url is
                    // the fragment field, because this callback has no parameter of that name.
                    String errorUrl = request == null || request.getUrl() == null ? null : request.getUrl().toString();
                    // Only the welfare page itself failing switches to the error layout
                    if (url.equals(errorUrl)) {
                        mBinding.errorLayout.setVisibility(View.VISIBLE);
                        mBinding.webView.setVisibility(View.GONE);
                    }
                }
                // Any failed resource clears the spinners, whether or not the error layout was
                // shown.
                mBinding.loadingView.setVisibility(View.GONE);
                mBinding.refreshLayout.setRefreshing(false);
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Titles arrive both here and from onPageFinished, and both go through the same
                // null filter.
                updateTitleIfSet(title);
            }
        });
        mBinding.errorLayout.setOnClickListener(this::onRetryClick);
        // The subscription is stored in the float view model's disposables, so its lifetime
        // follows that view model rather than the view.
        mFloatViewModel.getDisposables().add(RxBus.INSTANCE.toObservable(BusEvent.FloatEntryLcnAnalytics.class).subscribe(this::onFloatEvent));
    }

    private void onRetryClick(View it) {
        mBinding.webView.reload();
    }

    private void onFloatEvent(BusEvent.FloatEntryLcnAnalytics floatLcnAnalytics) {
        if (mAdapter != null) {
            // Whether the float shows depends on the fragment's current user-visible hint.
            mAdapter.showFloat(getUserVisibleHint(), mFloatViewModel, floatType);
        }
    }

    private void updateTitleIfSet(String title) {
        // A null title keeps the current toolbar title.
        if (title != null) {
            setTitle(title);
        }
    }

    /**
     * Adapts the popup callback to the Kotlin function type that DialogHelper.showPopupAds takes.
     */
    private final class PopupDialogAction extends Lambda<Unit> implements Function1<PopUp, Unit> {

        PopupDialogAction() {
            super(1);
        }

        @Override
        public Unit invoke(PopUp popUp) {
            showPopup(popUp);
            return Unit.INSTANCE;
        }

        private void showPopup(PopUp popUp) {
            // The right button's type and href drive the route, and href and name are each passed
            // twice. requireContext throws if the fragment is detached when the popup is acted on.
            RouteDispatcher.route(
                    requireContext(),
                    popUp.getRightButtonType(),
                    popUp.getRightButtonHref(),
                    popUp.getName(),
                    popUp.getShowType(),
                    popUp.getRightButtonHref(),
                    popUp.getName(),
                    getPageTrack().append("-页面弹窗"),
                    null,
                    null
            );
        }

    }
}
