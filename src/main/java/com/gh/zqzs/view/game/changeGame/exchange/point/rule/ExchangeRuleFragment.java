/*
 * Shows the change-game point exchange rule page. On view creation it fetches the "change-game"
 * copywriting list and picks the first entry typed CHANGE_GAME_FULL_RULE. It renders that entry's
 * content as HTML in the web view, or shows a no-content placeholder when the content is missing
 * or blank. The request is disposed along with the view lifecycle. createLayoutView must run
 * before showHtml or showNoData, because both read the binding it stores.
 */
package com.gh.zqzs.view.game.changeGame.exchange.point.rule;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import app.webview.HtmlLoader;

import app.base.HostFragment;

import java.util.Iterator;
import java.util.List;

import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;

import kotlin.text.StringsKt;

import io.reactivex.schedulers.Schedulers;

import app.model.CopyWritings;
import app.model.ReadTipType;

import io.reactivex.Single;

import app.binding.FragmentExchangeRuleBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

@Route(container = "toolbar_container", path = "intent_change_game_point_exchange_rule")
public final class ExchangeRuleFragment extends HostFragment {
    /**
     * Stays null until createLayoutView assigns it. Each read checks it and throws Kotlin's
     * uninitialized-property exception naming "binding" rather than failing with a bare
     * NullPointerException.
     */
    private FragmentExchangeRuleBinding binding;

    @Override
    protected View createLayoutView(ViewGroup container) {
        FragmentExchangeRuleBinding v = FragmentExchangeRuleBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(v, "inflate(layoutInflater)");
        binding = v;
        FrameLayout root = v.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Swaps the page to the empty state: hides the web view, then shows the shared load-error
     * piece with the no-content image and the no-data text. handleData calls it when the rule text
     * is absent or blank.
     */
    public final void showNoData() {
        FragmentExchangeRuleBinding binding2 = binding;
        FragmentExchangeRuleBinding binding3 = null;
        if (binding2 == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never takes effect; the same pattern repeats in every binding read below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        View webView = binding2.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        webView.setVisibility(View.GONE);
        FragmentExchangeRuleBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        View loadErrorContainer = binding4.pieceLoadError.loadErrorContainer;
        Intrinsics.checkNotNullExpressionValue(loadErrorContainer, "binding.pieceLoadError.loadErrorContainer");
        loadErrorContainer.setVisibility(View.VISIBLE);
        FragmentExchangeRuleBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.pieceLoadError.errorImage.setImageResource(R.drawable.ic_no_content);
        FragmentExchangeRuleBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding3 = binding6;
        }
        binding3.pieceLoadError.errorText.setText(R.string.fragment_change_game_exchange_rule_no_data);
    }

    /**
     * Mirrors showNoData: makes the web view visible, loads the HTML through HtmlLoader with this
     * fragment, then hides the error container so an earlier placeholder cannot stay over the
     * content.
     */
    public final void showHtml(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        FragmentExchangeRuleBinding binding2 = binding;
        FragmentExchangeRuleBinding binding3 = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        View webView = binding2.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        webView.setVisibility(View.VISIBLE);
        FragmentExchangeRuleBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        DWebView dWebView = binding4.webView;
        Intrinsics.checkNotNullExpressionValue(dWebView, "binding.webView");
        HtmlLoader.loadHtml(dWebView, html, this);
        FragmentExchangeRuleBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding3 = binding5;
        }
        View loadErrorContainer = binding3.pieceLoadError.loadErrorContainer;
        Intrinsics.checkNotNullExpressionValue(loadErrorContainer, "binding.pieceLoadError.loadErrorContainer");
        loadErrorContainer.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.fragment_change_game_exchange_rule_title);
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so handleData can touch views directly.
        Single<List<CopyWritings>> observable = RetrofitHelper.INSTANCE.getAppService().getCopywritings("change-game")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "RetrofitHelper.appServic…dSchedulers.mainThread())");

        // The single goes through withLoadingFragment with this fragment before subscribing. Only
        // the success path, handleData, is overridden here; failures are left to
        // ErrorHandlingCallback's own handling.
        Disposable disposable = RxJavaExtensionsKt.withLoadingFragment(observable, this).subscribeWith(new ErrorHandlingCallback<List<CopyWritings>>() {

            @Override
            public void handleData(List<CopyWritings> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // take the first entry holding the full change-game rule
                Iterator<CopyWritings> it = data.iterator();
                CopyWritings found = null;
                while (it.hasNext()) {
                    CopyWritings next = it.next();
                    // The loop stops at the first match, so later entries of the same type are
                    // ignored. For example, for [A of another type, B full rule, C full rule], B
                    // is chosen.
                    if (next.getType() == ReadTipType.CHANGE_GAME_FULL_RULE) {
                        found = next;
                        break;
                    }
                }
                String html;
                // A list with no matching entry and a matching entry with null content both
                // collapse to "", which sends them down the showNoData path.
                if (found == null || (html = found.getContent()) == null) {
                    html = "";
                }
                // isBlank also treats whitespace-only content, such as " \n", as empty, so such
                // content shows the placeholder instead of an empty web page.
                if (!StringsKt.isBlank(html)) {
                    showHtml(html);
                } else {
                    showNoData();
                }
            }
        });
        // The string is only the message used if the null check fails; it has no effect on
        // behaviour.
        Intrinsics.checkNotNullExpressionValue(disposable, "override fun onViewCreat\u2026viewLifecycleOwner)\n    }");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Disposal is tied to the view lifecycle owner rather than the fragment. When only the
        // view is destroyed, the subscription ends with it and cannot deliver into a stale
        // binding.
        RxJavaExtensionsKt.disposeOnDestroy(disposable, viewLifecycleOwner);
    }
}
