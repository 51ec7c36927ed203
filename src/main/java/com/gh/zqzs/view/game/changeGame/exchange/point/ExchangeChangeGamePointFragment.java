/*
 * Lists the signed-in user's game sub-accounts, lets the user pick up to ten of them, and
 * exchanges their points after a confirm dialog and SMS verification. The base list fragment loads
 * pages through the shared ChangeGameListViewModel into the lazily built adapter. The adapter
 * calls back isSelected and setSelected, which keep selectedSubAccounts and the bottom summary bar
 * in step. The view model's LiveData then drives the exchange: a code-error signal goes to the SMS
 * dialog, and a result clears the selection, shows a result dialog and refreshes the list. The
 * binding is created in createLayoutView, which must run before onViewCreated touches any view.
 */
package com.gh.zqzs.view.game.changeGame.exchange.point;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import user.UserManager;
import app.comment.BadgeIconsKt;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.changegame.ChangeGameListViewModel;
import app.changegame.ChangeGameSubAccount;
import app.changegame.ChangeGameSubAccountAdapter;
import app.changegame.ChangeGameSubAccounts;
import app.changegame.ExchangeChangeGamePointResult;
import databinding.ExchangeChangeGamePointBinding;
import app.base.SpacingItemDecoration;
import ui.exchange.ExchangeConfirmDialog;
import ui.exchange.ExchangeResultDialog;
import ui.exchange.SmsVerifyDialog;
import app.model.UserInfo;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.util2.AppIntents;
import app.util2.ContextUtils;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import util.ResourceUtils;
import app.util2.ToastUtils;
import app.webview.HtmlLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Both list type parameters are ChangeGameSubAccounts, so each adapter item is a group whose
 * getSubAccounts may be null. The fragment also serves as the adapter's SubAccountListener and is
 * passed to the adapter when it is built.
 */
@Route(
        path = "intent_exchange_change_game_point",
        needLogin = true,
        container = "toolbar_container"
)
public final class ExchangeChangeGamePointFragment extends BaseListFragment<ChangeGameSubAccounts, ChangeGameSubAccounts> implements ChangeGameSubAccountAdapter.SubAccountListener {
    /**
     * Assigned in createLayoutView; every method that reads it assumes the layout has already been
     * inflated.
     */
    private ExchangeChangeGamePointBinding binding;

    /**
     * Built on first use with this fragment as listener; createListAdapter hands out this same
     * instance, so onEmptyData reads exactly the items the list shows.
     */
    private final Lazy<ChangeGameSubAccountAdapter> adapter = LazyKt.lazy(() -> new ChangeGameSubAccountAdapter(this));

    /**
     * Scoped to this fragment and also returned from createViewModel, so the base list paging and
     * this screen's keyword, exchange and user-info calls share one instance.
     */
    private final Lazy<ChangeGameListViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(ChangeGameListViewModel.class));

    /**
     * Selection is matched by sub user id, not object identity, and setSelected caps it at 10
     * entries.
     */
    private final List<ChangeGameSubAccount> selectedSubAccounts = new ArrayList<>();

    /**
     * Stays true until the first onEmptyData callback, so onResume does not start a second load
     * while the first one is still running.
     */
    private boolean isFirstLoad = true;

    /**
     * Kept so the LiveData observers can reach the dialog that started the exchange; it is null
     * until an exchange first reaches SMS verification.
     */
    private SmsVerifyDialog smsVerifyDialog;

    private ChangeGameListViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Hides the bar when nothing is selected; otherwise builds label 1, the count, label 2, the
     * point total and label 3, with both numbers styled in the same color at 16dp.
     */
    private void updateBottomOperation() {
        View clBottomOperation = binding.clBottomOperation;
        clBottomOperation.setVisibility(!selectedSubAccounts.isEmpty() ? View.VISIBLE : View.GONE);
        if (selectedSubAccounts.isEmpty()) {
            return;
        }
        TextView tvCurrentSelected = binding.tvCurrentSelected;
        SpannableBuilder builder = SpannableBuilder.appendResource(SpannableBuilder.Companion.create(), R.string.item_exchange_change_game_point_sub_account_label_current_selected_1, null, null, 6, null);
        String selectedCount = String.valueOf(selectedSubAccounts.size());
        int countColor = ResourceUtils.getColor(R.color.color_009988);
        int countSize = DensityUtils.dp2px(16.0F);
        SpannableBuilder builderWithCount = SpannableBuilder.appendResource(SpannableBuilder.appendText(builder, selectedCount, new HtmlTextStyle(countColor, false, false, false, true, null, countSize, 46, null), null, 4, null),
                R.string.item_exchange_change_game_point_sub_account_label_current_selected_2, null, null, 6, null);
        // For example, two selected accounts holding 30 and 50 points give a count of "2" and a
        // total of "80".
        int totalChangeGamePoint = 0;
        for (ChangeGameSubAccount subAccount : selectedSubAccounts) {
            totalChangeGamePoint += subAccount.getChangeGamePoint();
        }
        String totalPoint = String.valueOf(totalChangeGamePoint);
        int pointColor = ResourceUtils.getColor(R.color.color_009988);
        int pointSize = DensityUtils.dp2px(16.0F);
        TextBinder.bind(tvCurrentSelected, SpannableBuilder.appendResource(SpannableBuilder.appendText(builderWithCount, totalPoint, new HtmlTextStyle(pointColor, false, false, false, true, null, pointSize, 46, null), null, 4, null),
                R.string.item_exchange_change_game_point_sub_account_label_current_selected_3, null, null, 6, null));
    }

    /**
     * Linear scan on sub user id with a null-tolerant equality check, so a freshly loaded copy of
     * an already selected account still shows as selected.
     */
    @Override
    public boolean isSelected(final ChangeGameSubAccount subAccount) {
        for (ChangeGameSubAccount changeGameSubAccount : selectedSubAccounts) {
            ChangeGameSubAccount changeGameSubAccount2 = changeGameSubAccount;
            if (Intrinsics.areEqual(changeGameSubAccount2.getSubUserId(), subAccount.getSubUserId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onEmptyData() {
        // After the base handling, marks the first load as done and reconciles the selection with
        // the loaded items.
        super.onEmptyData();
        isFirstLoad = false;
        // Flattens every group's sub-accounts into one list; a group with a null list adds
        // nothing.
        List<ChangeGameSubAccount> allSubAccounts = new ArrayList<>();
        for (ChangeGameSubAccounts subAccounts : adapter.getValue().getItems()) {
            List<ChangeGameSubAccount> list = subAccounts.getSubAccounts();
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(allSubAccounts, list);
        }
        // Swap each selected sub-account for its freshly loaded copy, keeping the old one if it is gone
        Collection<ChangeGameSubAccount> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedSubAccounts, 10));
        for (ChangeGameSubAccount selected : selectedSubAccounts) {
            ChangeGameSubAccount refreshed = null;
            for (ChangeGameSubAccount candidate : allSubAccounts) {
                if (Intrinsics.areEqual(candidate.getSubUserId(), selected.getSubUserId())) {
                    refreshed = candidate;
                    break;
                }
            }
            // Selection order is kept. An id missing from the current items, for example one
            // hidden by the search keyword, keeps its old object, so filtering never drops a
            // selection.
            collection.add(refreshed != null ? refreshed : selected);
        }
        // Replaced in place because the field is final and the same list object is handed to the
        // confirm dialog and the exchange call.
        selectedSubAccounts.clear();
        selectedSubAccounts.addAll(collection);
        updateBottomOperation();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Runs once per fragment instance, not again when only the view is recreated.
        getViewModel().loadChangeGameWriting();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the user returns, for example from binding a phone or from account
        // security, but only after the first load has finished.
        if (!isFirstLoad) {
            refreshList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setTitleRes(R.string.fragment_exchange_change_game_point_title);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(false, false, false, 0, 0, 0, DensityUtils.dip2px(getContext(), 12.0F), 63, null));
        UserManager userManager = UserManager.INSTANCE;
        binding.tvNickname.setText(userManager.getUser().getNickname());
        // Filled from cached user info; the getUserInfo observer below rewrites it after an
        // exchange.
        binding.tvCoinCount.setText(String.valueOf(userManager.getUserInfo().getChangeGamePoint()));
        binding.tvCoinCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppIntents.openWebPage(getContext(), getPageTrack());
            }
        });
        binding.tvAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppIntents.openAccountSecurity(getContext());
            }
        });
        binding.tvSelectLimitTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToastUtils.showToast(getString(R.string.fragment_exchange_change_game_point_toast_select_sub_account_limit));
            }
        });
        binding.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With nothing selected the button does nothing.
                if (selectedSubAccounts.isEmpty()) {
                    return;
                }
                final Context context = getContext();
                if (context != null) {
                    final Activity activity = ContextUtils.getActivity(context);
                    if (activity != null) {
                        new ExchangeConfirmDialog(selectedSubAccounts, () -> {
                            // An empty mobile number sends the user to bind a phone instead of
                            // opening SMS verification.
                            if (UserManager.INSTANCE.getUser().getMobile().length() == 0) {
                                ToastUtils.showToast(getString(R.string.item_exchange_change_game_point_sub_account_toast_please_bind_phone));
                                AppIntents.openBindPhone(getContext(), true);
                            } else {
                                // The callback reads selectedSubAccounts when the code is entered,
                                // so it uses the selection as it stands at that moment.
                                smsVerifyDialog = new SmsVerifyDialog(verifyCode -> {
                                    getViewModel().exchangeChangeGame(selectedSubAccounts, verifyCode);
                                    return Unit.INSTANCE;
                                });
                                final SmsVerifyDialog dialog = smsVerifyDialog;
                                if (dialog != null) {
                                    dialog.show(activity);
                                }
                            }
                            return Unit.INSTANCE;
                        }).show(activity);
                    }
                }
            }
        });
        ImageLoader.loadImageWithPlaceholder(getContext(), userManager.getUser().getIcon(), binding.ivAvatar, R.drawable.ic_pikaqiu);
        // Cleared first so no previous badge stays visible when the level is unknown.
        binding.ivWealthLevel.setImageResource(R.color.transparent);
        UserInfo.ZhiyueMember wealth = userManager.getUserInfo().getZhiyueMember();
        // -1 is passed when the user has no member info.
        int wealthLevel = wealth != null ? wealth.getLevel() : -1;
        BadgeIconsKt.setWealthLevelIcon(wealthLevel, binding.ivWealthLevel);
        binding.ivClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                binding.etGameName.setText("");
            }
        });
        // Waits 200 ms after the last edit and drops repeated text, so typing "abc" quickly
        // triggers a single reload with keyword "abc", and retyping the same text triggers none.
        Disposable disposable = RxJavaExtensionsKt.textChanges(binding.etGameName).debounce(200L, TimeUnit.MILLISECONDS).map(new Function<CharSequence, String>() {
            @Override
            public String apply(final CharSequence it) throws Exception {
                return it.toString();
            }
        }).distinctUntilChanged().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String keyword) throws Exception {
                // The clear button shows only for non-blank text, and each emitted keyword is
                // pushed to the view model before a reload.
                binding.ivClearInput.setVisibility(!StringsKt.isBlank(keyword) ? View.VISIBLE : View.GONE);
                getViewModel().setKeyword(keyword);
                getViewModel().reload();
            }
        });
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tied to the view lifecycle so the subscription ends when the view is destroyed.
        RxJavaExtensionsKt.autoDispose(disposable, viewLifecycleOwner);
        getViewModel().getChangeGameHtml().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(final String html) {
                View clExchangeRule = binding.clExchangeRule;
                // The rule section is hidden when the HTML is blank, but the web view is loaded
                // either way.
                clExchangeRule.setVisibility(!StringsKt.isBlank(html) ? View.VISIBLE : View.GONE);
                DWebView dWebView = binding.webviewExchangeSimpleRule;
                HtmlLoader.loadHtml(dWebView, html, ExchangeChangeGamePointFragment.this);
            }
        });
        getViewModel().getExchangeState().observe(getViewLifecycleOwner(), new Observer<Unit>() {
            @Override
            public final void onChanged(final Unit it) {
                // Each emission marks the entered code as wrong in the SMS dialog that started the
                // exchange.
                final SmsVerifyDialog dialog = smsVerifyDialog;
                if (dialog != null) {
                    dialog.showCodeError();
                }
            }
        });
        getViewModel().getExchangeResult().observe(getViewLifecycleOwner(), new Observer<ExchangeChangeGamePointResult>() {
            @Override
            public final void onChanged(final ExchangeChangeGamePointResult result) {
                // On a result, the dialog's pending requests are cancelled and the selection and
                // bottom bar are cleared before the result dialog opens.
                final SmsVerifyDialog dialog = smsVerifyDialog;
                if (dialog != null) {
                    dialog.cancelRequests();
                }
                selectedSubAccounts.clear();
                updateBottomOperation();
                Context context = getContext();
                if (context != null) {
                    Activity activity = ContextUtils.getActivity(context);
                    if (activity != null) {
                        new ExchangeResultDialog(result, () -> {
                            // Closing the result dialog reloads the list with the current keyword
                            // and refreshes user info, which updates the coin count through the
                            // observer below.
                            refreshList();
                            getViewModel().loadUserInfo();
                            return Unit.INSTANCE;
                        }).show(activity);
                    }
                }
            }
        });
        getViewModel().getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public final void onChanged(final UserInfo userInfo) {
                // Reads the point total from UserManager, not from the observed value.
                binding.tvCoinCount.setText(String.valueOf(UserManager.INSTANCE.getUserInfo().getChangeGamePoint()));
            }
        });
        // Sets the bar's initial state; it stays hidden while the selection is empty.
        updateBottomOperation();
    }

    @Override
    public void refreshList() {
        // Syncs the keyword with the field first, so a refresh uses the current text even if the
        // debounce has not fired yet.
        getViewModel().setKeyword(binding.etGameName.getText().toString());
        super.refreshList();
    }

    @Override
    public void setSelected(final ChangeGameSubAccount subAccount, final boolean selected) {
        // Adding is refused once 10 accounts are selected, even if the account is already among
        // them; removing is always allowed.
        if (selected && selectedSubAccounts.size() == 10) {
            ToastUtils.showToast(getString(R.string.item_exchange_change_game_point_sub_account_toast_max_select_sub_account));
            return;
        }
        // Removing by id first means re-selecting an account never adds a duplicate, and
        // deselecting works even when the adapter passes a different object with the same id.
        CollectionsKt.removeAll(selectedSubAccounts, new Function1<ChangeGameSubAccount, Boolean>() {
            @Override
            public final Boolean invoke(final ChangeGameSubAccount it) {
                return Intrinsics.areEqual(it.getSubUserId(), subAccount.getSubUserId());
            }
        });
        if (selected) {
            selectedSubAccounts.add(subAccount);
        }
        updateBottomOperation();
    }

    @Override
    protected View createLayoutView(ViewGroup parent) {
        // Inflated without a parent; the binding is stored here before any other method reads it.
        ExchangeChangeGamePointBinding inflate = ExchangeChangeGamePointBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public FooterAdapter<ChangeGameSubAccounts> createListAdapter() {
        // Returns the lazily created adapter so the base list and this fragment share one
        // instance.
        return this.adapter.getValue();
    }

    @Override
    public BaseListViewModel<ChangeGameSubAccounts, ChangeGameSubAccounts> createViewModel() {
        // Returns the same fragment-scoped view model the rest of the screen uses.
        return getViewModel();
    }
}
