/*
 * Displays one account listed for trade and lets the viewer buy it, pay for it, or pause and
 * resume its sale. onViewCreated reads sell_id and game_id from the arguments, creates
 * SellAccountViewModel, observes its four LiveData streams and asks for the detail. Each detail
 * emission is rendered by bindSellingAccountDetail. That method fills platform, prices, times and
 * the screenshot banner, calls updateStatusView for the bottom action button, and requests other
 * listings of the same game, which showSellAccounts draws. Action messages and errors from the
 * view model go to handleAction and onNetworkStateChanged. binding must be set by createLayoutView
 * before anything else touches it, and mSellingAccountDetail exists only after the first detail
 * has arrived.
 */
package com.gh.zqzs.view.trade.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import tracking.TrackingBase;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;
import com.to.aboomy.pager2banner.Banner;
import com.zhiqu.sdk.util.TimeUtils;

import app.binding.GameDetailBinding;
import app.binding.ItemAccountScreenshotBinding;
import app.binding.ItemSelectBinding;

import bus.RxBus;
import rxbus.RxBusEvent;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.model.Game;
import app.model.SellingAccountDetail;
import app.model.SellingAccountEntity;

import app.base2.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

import account.trade.BuyAccountHintDialog;
import account.trade.SellAccountViewModel;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.ImageUrlUtils;
import app.util2.ToastUtils;

@Route(container = "router_container", path = "intent_goods_detail")
public final class GoodsDetailFragment extends TrackingBase {
    /**
     * Assigned in onViewCreated through setMViewModel. Reading it earlier through getMViewModel
     * throws UninitializedPropertyAccessException.
     */
    public SellAccountViewModel mViewModel;
    /**
     * Set once in createLayoutView. Every method reads it through a null check that throws
     * UninitializedPropertyAccessException, so no method may run before the view is created.
     */
    private GameDetailBinding binding;
    /**
     * Holds the last detail delivered by the sell-detail LiveData. handleAction and
     * postAccountListEvent read it and throw if no detail has been delivered yet.
     */
    private SellingAccountDetail mSellingAccountDetail;
    /**
     * Empty until onViewCreated copies the "sell_id" argument. Every reload (retry, resume,
     * reconnect, activity result) passes this value to loadSellDetail.
     */
    private String sellId = "";
    private String gameId = "";

    /**
     * Installed as the root view's click listener after a non-connectivity error. It hides the
     * error text, shows the loading view and reloads the detail. It then removes itself, so
     * further taps do nothing until the next error installs it again.
     */
    private static final void onRetryClick(final GameDetailBinding runBinding, final GoodsDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(runBinding, "$this_run");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        runBinding.tvNetworkError.setVisibility(View.GONE);
        GameDetailBinding gameDetailBinding = fragment.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        gameDetailBinding.loadingView.showLoading(true);
        fragment.getMViewModel().loadSellDetail(fragment.sellId);
        view.setOnClickListener(null);
    }

    /**
     * Renders one sell-detail emission. It runs again on every reload, so each step must tolerate
     * being repeated on the same views.
     */
    private static final void bindSellingAccountDetail(final GoodsDetailFragment fragment, SellingAccountDetail it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GameDetailBinding gameDetailBinding = fragment.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        // A detail has arrived, so the retry listener that onNetworkStateChanged may have put on
        // the root view is removed. Taps on the page then stop triggering reloads.
        gameDetailBinding.getRoot().setOnClickListener(null);
        TextView textView = gameDetailBinding.tvNetworkError;
        textView.setVisibility(View.GONE);
        gameDetailBinding.loadingView.showLoading(false);
        // The platform string picks the label and icons. "ios" shows the iOS icon, "android" shows
        // the Android icon, and any value containing a comma (for example "android,ios") shows
        // both. Any other value leaves the label and icons as they were. Icons are only ever made
        // visible here, never hidden.
        if (Intrinsics.areEqual(it.getPlatform(), "ios")) {
            GameDetailBinding gameDetailBinding2 = fragment.binding;
            if (gameDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding2 = null;
            }
            gameDetailBinding2.tvPlatform.setText("平台： 苹果适用");
            GameDetailBinding gameDetailBinding3 = fragment.binding;
            if (gameDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding3 = null;
            }
            gameDetailBinding3.ivIos.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(it.getPlatform(), "android")) {
            GameDetailBinding gameDetailBinding4 = fragment.binding;
            if (gameDetailBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding4 = null;
            }
            gameDetailBinding4.tvPlatform.setText("平台： 安卓适用");
            GameDetailBinding gameDetailBinding5 = fragment.binding;
            if (gameDetailBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding5 = null;
            }
            gameDetailBinding5.ivAndroid.setVisibility(View.VISIBLE);
        } else if (StringsKt.contains(it.getPlatform(), ",", false)) {
            GameDetailBinding gameDetailBinding6 = fragment.binding;
            if (gameDetailBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding6 = null;
            }
            gameDetailBinding6.tvPlatform.setText("平台： 双端通用");
            GameDetailBinding gameDetailBinding7 = fragment.binding;
            if (gameDetailBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding7 = null;
            }
            gameDetailBinding7.ivIos.setVisibility(View.VISIBLE);
            GameDetailBinding gameDetailBinding8 = fragment.binding;
            if (gameDetailBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding8 = null;
            }
            gameDetailBinding8.ivAndroid.setVisibility(View.VISIBLE);
        }
        // Stored before anything else reads it. handleAction and the account-list click depend on
        // this field being set.
        fragment.mSellingAccountDetail = it;
        List<String> images = it.getImages();
        // The image list must be non-null; a null list throws NullPointerException here, before
        // the banner is built.
        Intrinsics.checkNotNull(images);
        fragment.setupBanner(images);
        GameDetailBinding gameDetailBinding9 = fragment.binding;
        if (gameDetailBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding9 = null;
        }
        gameDetailBinding9.setEmpty(true);
        GameDetailBinding gameDetailBinding10 = fragment.binding;
        if (gameDetailBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding10 = null;
        }
        App.Companion companion = App.Companion;
        gameDetailBinding10.setLoading(companion.getFirstLaunch());
        // Runs before the detail is bound, so the bottom button's label and listener match this
        // emission's button action.
        fragment.updateStatusView(it);
        // 86400 is the number of seconds in a day, so the difference is taken in seconds and
        // truncated by integer division. For example 172800 gives 2 days, and 86399 gives 0.
        long days = (TimeUtils.getTime() - it.getSubUserCreatedTime())
                / 86400;
        GameDetailBinding gameDetailBinding11 = fragment.binding;
        if (gameDetailBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding11 = null;
        }
        gameDetailBinding11.tvCreatedDays.setText("（该小号已创建" + days + "天）");


        // A reviewed time of 0 means the listing has no review time. The label switches to
        // submission time, and the detail's reviewedTime is overwritten with createdTime, so the
        // layout bound later through setDetail shows the creation time in that field. The change
        // is made on the stored detail object itself.
        if (it.getReviewedTime() == 0) {
            GameDetailBinding gameDetailBinding12 = fragment.binding;
            if (gameDetailBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding12 = null;
            }
            gameDetailBinding12.tvTimeLabel.setText("提交时间：");
            it.setReviewedTime(it.getCreatedTime());
        }

        GameDetailBinding gameDetailBinding13 = fragment.binding;
        if (gameDetailBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding13 = null;
        }
        View tradingTimeView = gameDetailBinding13.llTradingTime;
        Intrinsics.checkNotNullExpressionValue(tradingTimeView, "binding.llTradingTime");
        // The trading-time row is shown only when finishTime is positive, so 0 or a negative value
        // hides it.
        tradingTimeView.setVisibility(it.getFinishTime() > 0 ? View.VISIBLE : View.GONE);

        GameDetailBinding gameDetailBinding15 = fragment.binding;
        if (gameDetailBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding15 = null;
        }
        // "0.00" always gives two decimals: 12.5 becomes "12.50" and 3 becomes "3.00". The same
        // pattern and string resource are used for the three price fields below.
        gameDetailBinding15.tvRealPayAmount.setText(CommonExtensionsKt.getFormattedString(companion,
                R.string.item_buy_account_real_pay_amount, new DecimalFormat("0.00").format(it.getRealPayAmount())));

        GameDetailBinding gameDetailBinding25 = fragment.binding;
        if (gameDetailBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding25 = null;
        }
        gameDetailBinding25.tvPayAmount.setText(CommonExtensionsKt.getFormattedString(companion,
                R.string.item_buy_account_real_pay_amount, new DecimalFormat("0.00").format(it.getPayAmount())));


        GameDetailBinding gameDetailBinding16 = fragment.binding;
        if (gameDetailBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding16 = null;
        }
        // The bottom price bar shows the real pay amount, the same value as tvRealPayAmount above.
        gameDetailBinding16.tvBottomPrice.setText(CommonExtensionsKt.getFormattedString(companion,
                R.string.item_buy_account_real_pay_amount, new DecimalFormat("0.00").format(it.getRealPayAmount())));
        GameDetailBinding gameDetailBinding26 = fragment.binding;
        if (gameDetailBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding26 = null;
        }

        // Bound after the manual view edits and the reviewedTime patch, so the layout's
        // expressions see the patched value.
        gameDetailBinding26.setDetail(it);
        // Requests listings for the same game id together with this detail's record id. The result
        // arrives through getSellListLiveData in showSellAccounts, so the list reloads whenever
        // the detail does.
        fragment.getMViewModel().loadSellList(fragment.gameId, it.getRecordId());
        Game game = it.getGame();
        // The game may be absent, in which case tracking receives a null screen name.
        fragment.startManualTrackFragmentAppViewScreen(game != null ? game.getName() : null);
    }

    /**
     * Reacts to action strings from the view model. "placeOrder" opens the purchase web page with
     * the view model's order info, and "sale" and "pause" flip the button locally. "4000110" and
     * "4000417" show alert dialogs, and any other value, including null, does nothing.
     */
    private static final void handleAction(final GoodsDetailFragment fragment, String action) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // areEqual accepts null, so this check may come before the null guard.
        if (Intrinsics.areEqual(action, "placeOrder")) {
            AppIntents.startWebActivity(fragment.requireContext(),
                    "https://static.shop.example/web/entrance/buy/account",
                    true,
                    fragment.getMViewModel().getOrderInfo());
            return;
        }
        // A Java switch on a null String throws NullPointerException, so this return must stay
        // before the switch.
        if (action == null) {
            return;
        }
        switch (action) {
            case "sale":
                SellingAccountDetail sellingAccountDetail = fragment.mSellingAccountDetail;
                if (sellingAccountDetail == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSellingAccountDetail");
                    sellingAccountDetail = null;
                }
                // After a "sale" message the button action becomes "pause", which updateStatusView
                // renders as the pause-sale button wired to showPauseConfirm. The "pause" case
                // does the reverse and shows the resume button.
                sellingAccountDetail.setButtonAction("pause");
                SellingAccountDetail sellingAccountDetail2 = fragment.mSellingAccountDetail;
                if (sellingAccountDetail2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSellingAccountDetail");
                    sellingAccountDetail2 = null;
                }
                fragment.updateStatusView(sellingAccountDetail2);
                return;
            case "pause":
                SellingAccountDetail sellingAccountDetail3 = fragment.mSellingAccountDetail;
                if (sellingAccountDetail3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSellingAccountDetail");
                    sellingAccountDetail3 = null;
                }
                sellingAccountDetail3.setButtonAction("sale");
                SellingAccountDetail sellingAccountDetail4 = fragment.mSellingAccountDetail;
                if (sellingAccountDetail4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSellingAccountDetail");
                    sellingAccountDetail4 = null;
                }
                fragment.updateStatusView(sellingAccountDetail4);
                return;
            // Shows an alert that names the game, taken from the stored detail, and states that
            // its account count has reached the limit of 20. The empty negative text and null
            // callbacks leave only the acknowledge button, which does nothing beyond closing.
            case "4000110":
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("你在《");
                SellingAccountDetail sellingAccountDetail5 = fragment.mSellingAccountDetail;
                if (sellingAccountDetail5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSellingAccountDetail");
                    sellingAccountDetail5 = null;
                }
                sb2.append(sellingAccountDetail5.getGameName());
                sb2.append("》中的小号数量已到达20个的上限，不能继续创建或购买小号");
                DialogHelper.showAlertDialog(requireContext, "提示", sb2.toString(), "", "知道了", null, null);
                return;
            // Shows an unpaid-order alert. Only the positive button has a callback, which opens
            // the order list with the "buy" argument.
            case "4000417":
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                DialogHelper.showAlertDialog(requireContext2, "提示",
                        "你还有订单尚未支付，请先完成支付或取消订单再进行新的购买操作", "关闭", "前往查看", null,
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                AppIntents.startOrderList(fragment.getContext(), "buy");
                                return Unit.INSTANCE;
                            }
                        });
                return;
        }
    }

    /**
     * Forwards sell-list emissions to showSellAccounts.
     */
    private static final void onSellAccountsChanged(final GoodsDetailFragment fragment, List<SellingAccountEntity> list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showSellAccounts(list);
    }

    /**
     * A null list throws and an empty list changes nothing. A non-empty emission removes the
     * earlier rows from llAccountContainer and then appends its own rows.
     */
    private final void showSellAccounts(List<SellingAccountEntity> list) {
        Intrinsics.checkNotNull(list);
        if (!list.isEmpty()) {
            GameDetailBinding gameDetailBinding = this.binding;
            if (gameDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding = null;
            }
            gameDetailBinding.llOtherAccounts.setVisibility(View.VISIBLE);
            GameDetailBinding gameDetailBinding2 = this.binding;
            if (gameDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding2 = null;
            }
            // The listener is set again on every non-empty emission, replacing the previous one
            // with the same behavior.
            gameDetailBinding2.tvMoreAccounts.setOnClickListener((view) -> {
                onSellAccountListClick(this, view);
            });
            // The detail reloads on each resume and every detail emission requests the list again.
            // Without this clear, each reload would append a second copy of the rows.
            gameDetailBinding2.llAccountContainer.removeAllViews();
            for (SellingAccountEntity sellAccountEntity : list) {
                LayoutInflater layoutInflater = getLayoutInflater();
                GameDetailBinding gameDetailBinding3 = this.binding;
                if (gameDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding3 = null;
                }
                // Inflated with attachToRoot false, so the container only supplies layout
                // parameters. The row is added explicitly at the end of the loop.
                ItemSelectBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.item_buy_account,
                        gameDetailBinding3.llAccountContainer, false);
                inflate.setEntity(sellAccountEntity);

                // Same platform-to-icon mapping as the page header: "android", "ios", or both
                // icons for a comma-separated value. Any other value shows no icon.
                if (Intrinsics.areEqual(sellAccountEntity.getPlatform(), "android")) {
                    inflate.ivAndroid.setVisibility(View.VISIBLE);
                } else if (Intrinsics.areEqual(sellAccountEntity.getPlatform(), "ios")) {
                    inflate.ivIos.setVisibility(View.VISIBLE);
                } else if (StringsKt.contains(sellAccountEntity.getPlatform(), ",", false)) {
                    inflate.ivAndroid.setVisibility(View.VISIBLE);
                    inflate.ivIos.setVisibility(View.VISIBLE);
                }

                // Only the "sell_out" status gets the deal-time label. Every other status,
                // including null, gets the listing-time label.
                if (Intrinsics.areEqual(sellAccountEntity.getStatus(), "sell_out")) {
                    inflate.tvTimeLabel.setText("成交时间：");
                } else {
                    inflate.tvTimeLabel.setText("上架时间：");
                }
                TextView textView = inflate.tvPrice;
                App.Companion companion = App.Companion;
                textView.setText(CommonExtensionsKt.getFormattedString(companion,
                        R.string.item_buy_account_real_pay_amount, new DecimalFormat("0.00").format(sellAccountEntity.getRealPayAmount())));
                TextPaint paint = textView.getPaint();
                // setFlags replaces all paint flags, including anti-aliasing, so anti-aliasing has to
                // be turned back on after it.
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                paint.setAntiAlias(true);
                // Tapping a row opens another goods detail for that listing's account id and game
                // id. This is a new screen, not a reload of this one.
                inflate.getRoot().setOnClickListener((view) -> {
                    onSellAccountItemClick(this, sellAccountEntity, view);
                });
                GameDetailBinding gameDetailBinding4 = this.binding;
                if (gameDetailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding4 = null;
                }
                gameDetailBinding4.llAccountContainer.addView(inflate.getRoot());
            }
        }
    }

    /**
     * Starts the main activity, then posts the list-switch event 150 ms later on this fragment's
     * view. requireView is called at tap time and throws if the view no longer exists.
     */
    private static final void onSellAccountListClick(final GoodsDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppIntents.startMainActivity(fragment.getContext());
        fragment.requireView().postDelayed(() -> {
            postAccountListEvent(fragment);
        }, 150);
    }

    /**
     * Posts the game id and game name as a Pair under ACTION_SWITCH_TO_BUY_ACCOUNT_LIST. The name
     * comes from the stored detail, so this throws if no detail has been set.
     */
    private static final void postAccountListEvent(final GoodsDetailFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RxBus rxBus = RxBus.INSTANCE;
        RxBusEvent.Action ACTION_SWITCH_TO_BUY_ACCOUNT_LIST = RxBusEvent.Action.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST;
        String gameId = fragment.gameId;
        SellingAccountDetail sellingAccountDetail = fragment.mSellingAccountDetail;
        if (sellingAccountDetail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSellingAccountDetail");
            sellingAccountDetail = null;
        }
        rxBus.post(ACTION_SWITCH_TO_BUY_ACCOUNT_LIST, new Pair<>(gameId, sellingAccountDetail.getGameName()));
    }

    private static final void onSellAccountItemClick(final GoodsDetailFragment fragment, SellingAccountEntity sellAccountEntity, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(sellAccountEntity, "$sellAccountEntity");
        AppIntents.startGoodsDetail(fragment.getContext(),
                sellAccountEntity.getAccountId(), sellAccountEntity.getGameId());
    }

    /**
     * Closes the host activity. Nothing happens when the fragment is no longer attached.
     */
    private static final void onBackClick(GoodsDetailFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * Opens the game's detail page, extending this page's tracking path with a goods-detail
     * download label.
     */
    private static final void onDownloadGameClick(GoodsDetailFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppIntents.startGameDetail(fragment.getContext(), fragment.gameId,
                fragment.getPageTrack().append("商品详情-下载游戏"));
    }

    /**
     * Turns the detail's button action into the bottom button's text, background and click
     * behavior. The button is made visible first, and an unknown action returns right away,
     * keeping whatever text and listener it already had. The three unavailable states break out of
     * the switch to a shared label after it.
     */
    private final void updateStatusView(SellingAccountDetail sellingAccountDetail) {
        GameDetailBinding gameDetailBinding = this.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        gameDetailBinding.tvAction.setVisibility(View.VISIBLE);
        // A Java switch on a null String throws NullPointerException, so getButtonAction must
        // return a non-null value.
        switch (sellingAccountDetail.getButtonAction()) {
            case "customer_unavailable":
                break;
            // Trading in progress: text and a red background only, with no click listener set
            // here.
            case "buying": {
                GameDetailBinding gameDetailBinding4 = this.binding;
                if (gameDetailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding4 = null;
                }
                gameDetailBinding4.tvAction.setText("小号正在交易中");
                GameDetailBinding gameDetailBinding12 = this.binding;
                if (gameDetailBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding12 = null;
                }
                gameDetailBinding12.tvAction.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_red));
                return;
            }
            // Under review: only the text changes.
            case "review": {
                GameDetailBinding gameDetailBinding13 = this.binding;
                if (gameDetailBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding13 = null;
                }
                gameDetailBinding13.tvAction.setText("小号正在审核中");
                return;
            }
            case "unavailable":
                break;
            // Buy: the tap goes through onBuyClick, which checks login first.
            case "buy": {
                GameDetailBinding gameDetailBinding5 = this.binding;
                if (gameDetailBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding5 = null;
                }
                TextView textView4 = gameDetailBinding5.tvAction;
                textView4.setText("立即购买");
                textView4.setOnClickListener((view) -> {
                    onBuyClick(this, sellingAccountDetail, view);
                });
                return;
            }
            // Pay: red background, and the tap opens the payment web page built by
            // onPurchaseClick.
            case "pay": {
                GameDetailBinding gameDetailBinding8 = this.binding;
                if (gameDetailBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding8 = null;
                }
                gameDetailBinding8.tvAction.setText(getString(R.string.fragment_goods_detail_label_goto_pay));
                GameDetailBinding gameDetailBinding9 = this.binding;
                if (gameDetailBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding9 = null;
                }
                gameDetailBinding9.tvAction.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_red));
                GameDetailBinding gameDetailBinding10 = this.binding;
                if (gameDetailBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding10 = null;
                }
                gameDetailBinding10.tvAction.setOnClickListener((view) -> {
                    onPurchaseClick(sellingAccountDetail, this, view);
                });
                return;
            }
            case "auto_unavailable":
                break;
            // "sale" shows the resume-sale label. Tapping asks for confirmation before requesting
            // status "sale".
            case "sale": {
                GameDetailBinding gameDetailBinding6 = this.binding;
                if (gameDetailBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding6 = null;
                }
                TextView textView5 = gameDetailBinding6.tvAction;
                textView5.setText("恢复出售");
                textView5.setOnClickListener((view) -> {
                    showResumeConfirm(textView5, this, sellingAccountDetail, view);
                });
                return;
            }
            // "pause" shows the pause-sale label. Tapping asks for confirmation before requesting
            // status "pause".
            case "pause": {
                GameDetailBinding gameDetailBinding7 = this.binding;
                if (gameDetailBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding7 = null;
                }
                TextView textView6 = gameDetailBinding7.tvAction;
                textView6.setText("暂停出售");
                textView6.setOnClickListener((view) -> {
                    showPauseConfirm(textView6, this, sellingAccountDetail, view);
                });
                return;
            }
            // Sold out: orange text with an orange-bordered background, and no listener.
            case "sell_out": {
                GameDetailBinding gameDetailBinding3 = this.binding;
                if (gameDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding3 = null;
                }
                TextView textView2 = gameDetailBinding3.tvAction;
                textView2.setText("已售出");
                textView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange));
                textView2.setBackground(ContextCompat.getDrawable(textView2.getContext(), R.drawable.bg_border_orange_style));
                return;
            }
            // Review failed: gray background and no listener.
            case "not_pass": {
                GameDetailBinding gameDetailBinding2 = this.binding;
                if (gameDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gameDetailBinding2 = null;
                }
                TextView textView = gameDetailBinding2.tvAction;
                textView.setText("审核不通过");
                textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_gray_coner));
                return;
            }
            default:
                return;
        }
        // All unavailable states show the off-shelf label
        GameDetailBinding gameDetailBinding11 = this.binding;
        if (gameDetailBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding11 = null;
        }
        TextView textView7 = gameDetailBinding11.tvAction;
        textView7.setText("已下架");
        textView7.setBackground(ContextCompat.getDrawable(textView7.getContext(), R.drawable.bg_gray_coner));
    }

    /**
     * Builds the payment payload from the detail's orderId, title and price and the logged-in
     * user's username, then opens the purchase web page with it as a JSON string.
     */
    private static final void onPurchaseClick(final SellingAccountDetail sellingAccountDetail, final GoodsDetailFragment fragment, View view) {
        try {
            Intrinsics.checkNotNullParameter(sellingAccountDetail, "$sellingAccountDetail");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("orderId", sellingAccountDetail.getOrderId());
            // UserManager.getUser must return a user here, since getUsername is called on it
            // directly.
            jSONObject.put("account", UserManager.INSTANCE.getUser().getUsername());
            jSONObject.put("goodsName", sellingAccountDetail.getTitle());
            jSONObject.put("price", sellingAccountDetail.getPrice());
            AppIntents.startWebActivity(fragment.requireContext(),
                    "https://static.shop.example/web/entrance/buy/account",
                    true,
                    jSONObject.toString());
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw statement only gives the compiler a terminating
            // statement for this path.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original checked exception
        // propagates unchanged.
        throw (T) thrown;
    }

    /**
     * Asks for confirmation before pausing. On confirm, only the view model is asked to set the
     * record's status to "pause"; this method does not change the button itself.
     */
    private static final void showPauseConfirm(TextView actionView, final GoodsDetailFragment fragment,
                                               final SellingAccountDetail sellingAccountDetail, View view) {
        Intrinsics.checkNotNullParameter(actionView, "$this_run");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(sellingAccountDetail, "$sellingAccountDetail");
        Context context = actionView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        DialogHelper.showAlertDialog(context, "暂停出售", "暂停后，你的商品将不会被检索到（后续可以手动恢复），确定暂停出售吗？",
                "取消", "确定", null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                fragment.getMViewModel().updateOrderStatus(sellingAccountDetail.getRecordId(),
                        "pause");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Asks for confirmation before resuming. On confirm, only the view model is asked to set the
     * record's status to "sale"; this method does not change the button itself.
     */
    private static final void showResumeConfirm(TextView actionView, final GoodsDetailFragment fragment,
                                                final SellingAccountDetail sellingAccountDetail, View it) {
        Intrinsics.checkNotNullParameter(actionView, "$this_run");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(sellingAccountDetail, "$sellingAccountDetail");
        Context context = actionView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        DialogHelper.showAlertDialog(context, "恢复出售", "恢复后，买家直接购买即可完成交易，确定恢复出售吗？",
                "取消", "确定", null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                fragment.getMViewModel().updateOrderStatus(sellingAccountDetail.getRecordId(),
                        "sale");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A logged-in user sees the purchase hint dialog, and confirming creates an order for the
     * record id with the price passed as a string. Anyone else gets the need-login toast and is
     * sent to login, and no order is created.
     */
    private static final void onBuyClick(final GoodsDetailFragment fragment,
                                         final SellingAccountDetail sellingAccountDetail, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(sellingAccountDetail, "$sellingAccountDetail");
        if (UserManager.INSTANCE.isLogin()) {
            BuyAccountHintDialog.Companion.show(fragment, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    fragment.getMViewModel().createOrder(sellingAccountDetail.getRecordId(),
                            String.valueOf(sellingAccountDetail.getPrice()));
                    return Unit.INSTANCE;
                }
            });
        } else {
            ToastUtils.show(fragment.getString(R.string.need_login));
            AppIntents.startLogin(fragment);
        }
    }

    /**
     * Builds a new adapter and page listener on every detail emission. Both receive the same list,
     * so the counter's total and the page count always agree.
     */
    private final void setupBanner(List<String> list) {
        GameDetailBinding gameDetailBinding = this.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        // The counter starts at page 1 before any page-change callback fires. An empty list shows
        // "1/0".
        gameDetailBinding.tvBannerIndex.setText("1/" + list.size());
        gameDetailBinding.tvBannerIndex.setVisibility(View.VISIBLE);
        Banner banner = gameDetailBinding.banner;
        banner.setPageMargin(0, 0);
        // Pages advance automatically every 4000 ms. Turning is stopped in onPause and restarted
        // in onResume.
        banner.setAutoTurningTime(4000);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        banner.setAdapter(new BannerAdapter(requireContext, list));
        banner.setOuterPageChangeListener(new BannerPageChangeListener(gameDetailBinding, list));
    }

    /**
     * Shows an error state. For a missing connection it shows a hint whose tap opens airplane-mode
     * settings, hides the loading view and toasts the error message. Every other case, including a
     * null error, shows a timeout or retry text and makes the whole page a retry target.
     */
    private static final void onNetworkStateChanged(final GoodsDetailFragment fragment, ApiError error) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GameDetailBinding gameDetailBinding = null;
        if ((error != null ? error.getErrorType() : null) == ApiError.ErrorType.NO_INTERNET_CONNECTION) {
            GameDetailBinding gameDetailBinding2 = fragment.binding;
            if (gameDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding2 = null;
            }
            TextView textView = gameDetailBinding2.tvNetworkError;
            textView.setVisibility(View.VISIBLE);
            // Only the word "检查" is wrapped in a font tag, so only that part of the hint is shown
            // in the link color.
            textView.setText(Html.fromHtml(StringsKt.replace("网络异常，点击检查",
                    "检查", "<font color=\"#219bfd\">检查</font>", false)));
            textView.setOnClickListener((view) -> {
                openAirplaneSettings(fragment, view);
            });
            GameDetailBinding gameDetailBinding3 = fragment.binding;
            if (gameDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                gameDetailBinding = gameDetailBinding3;
            }
            gameDetailBinding.loadingView.showLoading(false);
            // error cannot be null in this branch, because its type matched
            // NO_INTERNET_CONNECTION.
            ToastUtils.show(error.getMessage());
        } else {
            GameDetailBinding gameDetailBinding4 = fragment.binding;
            if (gameDetailBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                gameDetailBinding4 = null;
            }
            TextView textView2 = gameDetailBinding4.tvNetworkError;
            textView2.setVisibility(View.VISIBLE);
            // CONNECT_TIMEOUT gets the timeout text. Any other type, or a null error, gets the
            // generic retry text.
            textView2.setText((error != null ? error.getErrorType() : null) == ApiError.ErrorType.CONNECT_TIMEOUT
                    ? fragment.getString(R.string.network_timeout_error) : fragment.getString(R.string.click_retry));
            gameDetailBinding4.loadingView.showLoading(false);
            final GameDetailBinding gameDetailBinding5 = gameDetailBinding4;
            // The root listener stays in place until onRetryClick removes it on a tap or
            // bindSellingAccountDetail clears it when a detail arrives.
            gameDetailBinding4.getRoot().setOnClickListener((view) -> {
                onRetryClick(gameDetailBinding5, fragment, view);
            });
        }
    }

    /**
     * Opens the system airplane-mode settings screen by its intent action string.
     */
    private static final void openAirplaneSettings(GoodsDetailFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"));
    }

    /**
     * Supplies one banner page per image URL. mContext must be an Activity, because
     * onCreateViewHolder casts it to get the layout inflater.
     */
    public static final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
        private Context mContext;
        private List<String> mDataList;

        public static final class BannerViewHolder extends RecyclerView.ViewHolder {
            private final ItemAccountScreenshotBinding binding;

            public BannerViewHolder(ItemAccountScreenshotBinding itemAccountScreenshotBinding) {
                super(itemAccountScreenshotBinding.getRoot());
                Intrinsics.checkNotNullParameter(itemAccountScreenshotBinding, "binding");
                this.binding = itemAccountScreenshotBinding;
            }

            public final ItemAccountScreenshotBinding getBinding() {
                return this.binding;
            }
        }

        public BannerAdapter(Context mContext, List<String> mDataList) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            Intrinsics.checkNotNullParameter(mDataList, "mDataList");
            this.mContext = mContext;
            this.mDataList = mDataList;
        }

        /**
         * Opens the image viewer at the tapped position with every URL in the list. The list is
         * passed through ImageUrlUtils.resizeAll together with the tapped page's ImageView.
         */
        private static final void onImageClick(final BannerAdapter adapter, final BannerViewHolder holder, int position, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Context context = adapter.mContext;
            List<String> list = adapter.mDataList;
            ImageView imageView = holder.getBinding().bannerIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.bannerIv");
            AppIntents.startImageViewer(context, ImageUrlUtils.resizeAll(list, imageView), position, "商品截图");
        }

        @Override
        public int getItemCount() {
            return this.mDataList.size();
        }

        @Override
        public void onBindViewHolder(BannerViewHolder bannerViewHolder, final int position) {
            Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
            final BannerViewHolder holder = bannerViewHolder;
            ItemAccountScreenshotBinding binding = holder.getBinding();
            // The layout variable accountName receives the image URL string for this page.
            binding.setAccountName(this.mDataList.get(position));
            binding.bannerIv.setOnClickListener((view) -> {
                onImageClick(this, holder, position, view);
            });
        }

        @Override
        public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            ItemAccountScreenshotBinding inflate = ItemAccountScreenshotBinding
                    .inflate(((Activity) this.mContext).getLayoutInflater(), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
            return new BannerViewHolder(inflate);
        }
    }

    public final void setMViewModel(SellAccountViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.mViewModel = viewModel;
    }

    /**
     * Called when connectivity returns. It shows loading and reloads the detail with the stored
     * sellId.
     */
    @Override
    public void onNetworkReconnected() {
        showLoading();
        getMViewModel().loadSellDetail(this.sellId);
    }

    /**
     * Inflates the page with no parent and without attaching it. The root view is returned to the
     * base class, and binding is set for every later method.
     */
    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_goods_detail,
                null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(layoutInflater, \u2026oods_detail, null, false)");
        this.binding = (GameDetailBinding) viewDataBinding;
        GameDetailBinding gameDetailBinding = this.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        View view = gameDetailBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * Wires the back button, which finishes the activity, and the download button, which opens the
     * game detail. Both listeners depend on binding, so this runs only after createLayoutView.
     */
    public final void bindClickListeners() {
        GameDetailBinding gameDetailBinding = this.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        gameDetailBinding.ivBack.setOnClickListener((view) -> {
            onBackClick(this, view);
        });
        GameDetailBinding gameDetailBinding2 = this.binding;
        if (gameDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding2 = null;
        }
        gameDetailBinding2.tvDownloadGame.setOnClickListener((view) -> {
            onDownloadGameClick(this, view);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result for request code 130 reloads the detail whatever the result code; other request
        // codes are ignored.
        if (requestCode == 130) {
            showLoading();
            getMViewModel().loadSellDetail(this.sellId);
        }
    }


    /**
     * Stops banner auto-turning while the page is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        GameDetailBinding gameDetailBinding = this.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        gameDetailBinding.banner.stopTurning();
    }

    /**
     * Restarts banner turning and reloads the detail on every resume. On first display this
     * follows the load already started in onViewCreated, so two loads are requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        GameDetailBinding gameDetailBinding = this.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        gameDetailBinding.banner.startTurning();
        showLoading();
        getMViewModel().loadSellDetail(this.sellId);
    }

    /**
     * The order matters here: listeners and view setup first, then the arguments, then the view
     * model. Observers are registered before the first load so no emission is missed.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);
        bindClickListeners();
        GameDetailBinding gameDetailBinding = this.binding;
        if (gameDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding = null;
        }
        // The download button is hidden when App reports a first launch.
        gameDetailBinding.tvDownloadGame.setVisibility(App.Companion
                .getFirstLaunch() ? View.GONE : View.VISIBLE);
        GameDetailBinding gameDetailBinding2 = this.binding;
        if (gameDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameDetailBinding2 = null;
        }
        // The strike-through is set once here, before any detail is bound, and setText calls later
        // keep the paint flags.
        TextPaint paint = gameDetailBinding2.tvRealPayAmount.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);

        // Both "sell_id" and "game_id" are required arguments. A missing value makes the not-null
        // check throw.
        String sellId = requireArguments().getString("sell_id");
        Intrinsics.checkNotNullExpressionValue(sellId, "requireArguments().getSt\u2026(IntentUtils.KEY_SELL_ID)");
        this.sellId = sellId;
        String gameId = requireArguments().getString("game_id");
        Intrinsics.checkNotNullExpressionValue(gameId, "requireArguments().getSt\u2026(IntentUtils.KEY_GAME_ID)");
        this.gameId = gameId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = getActivity();
            Window window = activity != null ? activity.getWindow() : null;
            if (window != null) {
                // A transparent color makes the status bar fully transparent. setStatusBarColor
                // exists only from API 21.
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so a configuration
        // change returns the same instance.
        ViewModel viewModel = new ViewModelProvider(this).get(SellAccountViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026ailViewModel::class.java)");
        setMViewModel((SellAccountViewModel) viewModel);
        // Observers are tied to the view lifecycle, so they stop delivering when the view is
        // destroyed and are registered again when a new view is created.
        getMViewModel().getSellDetailLiveData().observe(getViewLifecycleOwner(), (sellingAccountDetail) -> {
            bindSellingAccountDetail(this, sellingAccountDetail);
        });
        getMViewModel().getActionMessageLiveData().observe(getViewLifecycleOwner(), (action) -> {
            handleAction(this, action);
        });
        getMViewModel().getSellListLiveData().observe(getViewLifecycleOwner(), (list) -> {
            onSellAccountsChanged(this, list);
        });
        getMViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), (error) -> {
            onNetworkStateChanged(this, error);
        });
        getMViewModel().loadSellDetail(this.sellId);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onViewCreated has assigned
     * the view model, so the final return is never reached.
     */
    public final SellAccountViewModel getMViewModel() {
        SellAccountViewModel sellAccountViewModel = this.mViewModel;
        if (sellAccountViewModel != null) {
            return sellAccountViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }
}
