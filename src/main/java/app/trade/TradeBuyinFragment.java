/*
 * Shows the user's buy orders as a paged list with a status filter popup, and handles the per-row
 * actions that TradeAdapter reports through onAction. createViewModel creates the view model and
 * passes it the current filter. From onViewCreated the fragment observes the view model's status
 * LiveData, and onOrderStatusChanged applies each cancel or delete result to the adapter row at
 * the position that onAction stored. The filter popup is built the first time it opens and dims
 * the window, and its dismiss listener undoes the dimming. Picking a popup entry sets
 * filterStatus, updates the label and the view model filter, then refreshes the list.
 */
package app.trade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import databinding.SellOutBinding;
import app.dialog.MessageDialog;
import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.DialogHelper;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.MyTradeBuyin;

import download.DownloadExecutors;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class TradeBuyinFragment extends BaseListFragment<MyTradeBuyin, MyTradeBuyin> implements TradeAdapter.OnActionListener {
    /**
     * Set only in createListAdapter; every read checks for null and throws
     * UninitializedPropertyAccessException, so any use before the list adapter exists fails.
     */
    private TradeAdapter adapter;
    /**
     * Order last chosen for cancel, delete or detail; after a successful cancel,
     * onOrderStatusChanged writes it back into the adapter at position.
     */
    public MyTradeBuyin buyin;

    /**
     * Root of the popup layout, inflated once in showStatusPopup; onPopupDismissed casts it to
     * LinearLayout to reset each child's background.
     */
    public View contentView;
    /**
     * Takes the values "all", "success" or "cancel" and drives the label, the view model filter
     * and the highlighted popup entry; starting at "all" means createViewModel passes "all" first.
     */
    private String filterStatus = "all";

    public SellOutBinding binding;

    public PopupWindow popupWindow;
    /**
     * Built on first use and reused after that; it is dismissed whenever any status value arrives,
     * including the error value.
     */
    private Dialog processingDialog;
    public TradeBuyinViewModel viewModel;
    /**
     * Row index from the most recent onAction call; onOrderStatusChanged applies the request
     * result to this index.
     */
    private int position;
    /**
     * Starts true so that the first onResume skips refreshList; see onResume and onEmptyData.
     */
    private boolean needsRefresh = true;


    /**
     * Each of the three filter handlers works in the same order: field, label, view model filter,
     * refresh, then dismiss, and dismissing fires onPopupDismissed to clear the highlight.
     */
    private static final void onFilterAllClicked(TradeBuyinFragment tradeBuyinFragment, View view) {
        Intrinsics.checkNotNullParameter(tradeBuyinFragment, "this$0");
        tradeBuyinFragment.filterStatus = "all";
        tradeBuyinFragment.getBinding().statusText.setText("全部");
        tradeBuyinFragment.getViewModel().setStatusFilter("all");
        tradeBuyinFragment.refreshList();
        tradeBuyinFragment.getPopupWindow().dismiss();
    }

    // Restores the window dimming and the arrow, and clears the highlighted filter entry.
    private static final void onPopupDismissed(Ref.ObjectRef<WindowManager.LayoutParams> lp, TradeBuyinFragment tradeBuyinFragment) {
        Intrinsics.checkNotNullParameter(lp, "$lp");
        Intrinsics.checkNotNullParameter(tradeBuyinFragment, "this$0");
        ((WindowManager.LayoutParams) lp.element).alpha = 1.0f;
        // Writes back the same attributes object that showStatusPopup set to alpha 0.5, so the
        // window returns to full opacity.
        tradeBuyinFragment.requireActivity().getWindow().setAttributes((WindowManager.LayoutParams) lp.element);
        tradeBuyinFragment.getBinding().arrowIcon.setImageResource(R.drawable.ic_solid_arrow_down);
        // Resetting every child clears whichever entry showStatusPopup highlighted, because the
        // popup and its views are reused on each open.
        int childCount = ((LinearLayout) tradeBuyinFragment.getContentView()).getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((LinearLayout) tradeBuyinFragment.getContentView()).getChildAt(i).setBackgroundResource(R.drawable.shape_bg_white_coner);
        }
    }


    private static final void onStatusButtonClicked(TradeBuyinFragment tradeBuyinFragment, View view) {
        Intrinsics.checkNotNullParameter(tradeBuyinFragment, "this$0");
        tradeBuyinFragment.showStatusPopup();
    }

    private static final void onFilterSuccessClicked(TradeBuyinFragment tradeBuyinFragment, View view) {
        Intrinsics.checkNotNullParameter(tradeBuyinFragment, "this$0");
        tradeBuyinFragment.filterStatus = "success";
        tradeBuyinFragment.getBinding().statusText.setText("已购买");
        tradeBuyinFragment.getViewModel().setStatusFilter("success");
        tradeBuyinFragment.refreshList();
        tradeBuyinFragment.getPopupWindow().dismiss();
    }

    // Stops every countdown timer still running in the adapter.
    private static final void cancelTimers(TradeBuyinFragment tradeBuyinFragment) {
        Intrinsics.checkNotNullParameter(tradeBuyinFragment, "this$0");
        TradeAdapter timerAdapter = tradeBuyinFragment.adapter;
        if (timerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            timerAdapter = null;
        }
        // The size check only skips iteration; an empty timer list would cancel nothing either
        // way.
        if (timerAdapter.getTimers().size() > 0) {
            TradeAdapter runningAdapter = tradeBuyinFragment.adapter;
            if (runningAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                runningAdapter = null;
            }
            Iterator<CountDownTimer> iterator = runningAdapter.getTimers().iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel();
            }
        }
    }

    private static final void onFilterCancelClicked(TradeBuyinFragment tradeBuyinFragment, View view) {
        Intrinsics.checkNotNullParameter(tradeBuyinFragment, "this$0");
        tradeBuyinFragment.filterStatus = "cancel";
        tradeBuyinFragment.getBinding().statusText.setText("已取消");
        tradeBuyinFragment.getViewModel().setStatusFilter("cancel");
        tradeBuyinFragment.refreshList();
        tradeBuyinFragment.getPopupWindow().dismiss();
    }

    // Applies the result of a cancel or delete request to the list.
    private static final void onOrderStatusChanged(TradeBuyinFragment tradeBuyinFragment, String status) {
        Intrinsics.checkNotNullParameter(tradeBuyinFragment, "this$0");
        // The dialog is dismissed before the status is checked, so "change_status_error" closes it
        // too, matches neither branch and leaves the list unchanged.
        Dialog dialog = tradeBuyinFragment.processingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProcessingDialog");
            dialog = null;
        }
        dialog.dismiss();
        // On cancel the stored order is marked "cancel", put back at position, and only that row
        // is rebound.
        if (Intrinsics.areEqual(status, "cancel")) {
            ToastUtils.show("订单已取消");
            tradeBuyinFragment.getBuyin().setStatus("cancel");
            TradeAdapter itemsAdapter = tradeBuyinFragment.adapter;
            if (itemsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                itemsAdapter = null;
            }
            itemsAdapter.getItems().set(tradeBuyinFragment.position, tradeBuyinFragment.getBuyin());
            TradeAdapter changedAdapter = tradeBuyinFragment.adapter;
            if (changedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                changedAdapter = null;
            }
            changedAdapter.notifyItemChanged(tradeBuyinFragment.position);
        } else if (Intrinsics.areEqual(status, "delete")) {
            TradeAdapter resultAdapter = null;
            // When the deleted order is the only row (position 0, size 1), the list is not edited;
            // an empty list goes to the view model's result LiveData instead, and the method
            // returns.
            if (tradeBuyinFragment.position == 0) {
                TradeAdapter sizeAdapter = tradeBuyinFragment.adapter;
                if (sizeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    sizeAdapter = null;
                }
                if (sizeAdapter.getItems().size() == 1) {
                    tradeBuyinFragment.getViewModel().getResultList().setValue(CollectionsKt.emptyList());
                    return;
                }
            }
            TradeAdapter removeAdapter = tradeBuyinFragment.adapter;
            if (removeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                removeAdapter = null;
            }
            // Removes the row, announces the removal, then rebinds from the removed index onward.
            // For example, with 5 rows and position 2, the list drops to 4, row 2 is reported
            // removed, and the range call starts at 2 with count 4.
            removeAdapter.getItems().remove(tradeBuyinFragment.position);
            TradeAdapter removedAdapter = tradeBuyinFragment.adapter;
            if (removedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                removedAdapter = null;
            }
            removedAdapter.notifyItemRemoved(tradeBuyinFragment.position);
            TradeAdapter rangeAdapter = tradeBuyinFragment.adapter;
            if (rangeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                rangeAdapter = null;
            }
            int removedPosition = tradeBuyinFragment.position;
            TradeAdapter countAdapter = tradeBuyinFragment.adapter;
            if (countAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            } else {
                resultAdapter = countAdapter;
            }
            rangeAdapter.notifyItemRangeChanged(removedPosition, resultAdapter.getItems().size());
        }
    }


    /**
     * The first call builds the dialog through DialogHelper and keeps it; later calls show that
     * same instance again.
     */
    private void showProcessingDialog() {
        if (this.processingDialog == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            this.processingDialog = DialogHelper.showProcessingDialog(requireContext);
            return;
        }
        Dialog dialog = this.processingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProcessingDialog");
            dialog = null;
        }
        dialog.show();
    }

    /**
     * Turns the arrow up and dims the window to alpha 0.5, builds the popup once, highlights the
     * current filter, and shows the popup under statusButton.
     */
    private void showStatusPopup() {
        getBinding().arrowIcon.setImageResource(R.drawable.ic_solid_arrow_up);
        // The attributes are held in an ObjectRef so the dismiss lambda can reach them; that
        // listener is set only on the first build, so it keeps the attributes object captured
        // then.
        final Ref.ObjectRef<WindowManager.LayoutParams> lp = new Ref.ObjectRef<>();
        WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
        lp.element = attributes;
        ((WindowManager.LayoutParams) lp.element).alpha = 0.5f;
        requireActivity().getWindow().setAttributes((WindowManager.LayoutParams) lp.element);
        // Later opens reuse the existing popup and contentView, so the listeners and labels below
        // are set exactly once.
        if (this.popupWindow == null) {
            View inflate = getLayoutInflater().inflate(R.layout.dialog_show_sell_out_type, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…show_sell_out_type, null)");
            setContentView2(inflate);
            // The width is 120dp; height -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            setPopupWindow(new PopupWindow(getContentView(), DensityUtils.dpToPx(120.0f), -2));
            ((TextView) getContentView().findViewById(R.id.tv_all)).setOnClickListener(view -> onFilterAllClicked(this, view));
            // The shared layout's entries are given new roles: tv_review becomes the "success"
            // filter and tv_sale the "cancel" filter, while the last two entries are hidden.
            TextView textView = (TextView) getContentView().findViewById(R.id.tv_review);
            textView.setText("已购买");
            textView.setOnClickListener(view -> onFilterSuccessClicked(this, view));
            TextView textView2 = (TextView) getContentView().findViewById(R.id.tv_sale);
            textView2.setText("已取消");
            textView2.setOnClickListener(view -> onFilterCancelClicked(this, view));
            ((TextView) getContentView().findViewById(R.id.tv_unavailable)).setVisibility(View.GONE);
            ((TextView) getContentView().findViewById(R.id.tv_sell_out)).setVisibility(View.GONE);
            getPopupWindow().setContentView(getContentView());
            // Being outside-touchable and focusable lets a tap outside or the back key dismiss the
            // popup, which runs onPopupDismissed.
            getPopupWindow().setOutsideTouchable(true);
            getPopupWindow().setFocusable(true);
            getPopupWindow().setOnDismissListener(() -> onPopupDismissed(lp, this));
        }
        // Highlights the entry of the current filter.
        String status = this.filterStatus;
        // This is a string switch that compares hashCode and then confirms with equals; a value
        // other than the three filters highlights nothing. "all" gets the top-corner shape,
        // "cancel" the bottom-corner shape, and "success" a flat color.
        int hashCode = status.hashCode();
        if (hashCode != -1867169789) {
            if (hashCode != -1367724422) {
                if (hashCode == 96673 && status.equals("all")) {
                    ((TextView) getContentView().findViewById(R.id.tv_all)).setBackgroundResource(R.drawable.shape_bg_gray_top_coner);
                }
            } else if (status.equals("cancel")) {
                ((TextView) getContentView().findViewById(R.id.tv_sale)).setBackgroundResource(R.drawable.shape_bg_gray_bottom_coner);
            }
        } else if (status.equals("success")) {
            ((TextView) getContentView().findViewById(R.id.tv_review)).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite));
        }
        // The popup is offset 16dp to the right of the status button.
        getPopupWindow().showAsDropDown(getBinding().statusButton, DensityUtils.dpToPx(16.0f), 0);
    }

    @Override
    public boolean loadInitial() {
        // Countdown timers of the current rows are cancelled on the cached executor before the
        // base class starts its initial load.
        DownloadExecutors.getInstance().getCachedExecutor().execute(() -> cancelTimers(this));
        return super.loadInitial();
    }

    /**
     * This getter and the ones below throw UninitializedPropertyAccessException when the field is
     * unset, for example getBinding called before createLayoutView.
     */
    public final SellOutBinding getBinding() {
        SellOutBinding accountBinding = this.binding;
        if (accountBinding != null) {
            return accountBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final View getContentView() {
        View view = this.contentView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentView");
        return null;
    }

    public final MyTradeBuyin getBuyin() {
        MyTradeBuyin buyin = this.buyin;
        if (buyin != null) {
            return buyin;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mMyTradeBuyin");
        return null;
    }

    public final PopupWindow getPopupWindow() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            return popupWindow;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
        return null;
    }

    public final TradeBuyinViewModel getViewModel() {
        TradeBuyinViewModel tradeBuyinViewModel = this.viewModel;
        if (tradeBuyinViewModel != null) {
            return tradeBuyinViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setBinding(SellOutBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setContentView2(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.contentView = view;
    }

    public final void setBuyin(MyTradeBuyin myTradeBuyin) {
        Intrinsics.checkNotNullParameter(myTradeBuyin, "<set-?>");
        this.buyin = myTradeBuyin;
    }

    public final void setPopupWindow(PopupWindow popupWindow) {
        Intrinsics.checkNotNullParameter(popupWindow, "<set-?>");
        this.popupWindow = popupWindow;
    }

    public final void setViewModel(TradeBuyinViewModel tradeBuyinViewModel) {
        Intrinsics.checkNotNullParameter(tradeBuyinViewModel, "<set-?>");
        this.viewModel = tradeBuyinViewModel;
    }

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        // The inflated binding is stored so getBinding works from here on; its root becomes the
        // fragment's view.
        SellOutBinding inflate = SellOutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public FooterAdapter<MyTradeBuyin> createListAdapter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The fragment passes itself as the listener, so row events reach onAction, and it keeps
        // the adapter for the cancel, delete and timer code.
        TradeAdapter tradeAdapter = new TradeAdapter(requireContext, this);
        this.adapter = tradeAdapter;
        return tradeAdapter;
    }

    @Override
    public BaseListViewModel<MyTradeBuyin, MyTradeBuyin> createViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment; the current filter is
        // set before the view model is returned to the base class.
        ViewModel viewModel = new ViewModelProvider(this).get(TradeBuyinViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…yinViewModel::class.java)");
        setViewModel((TradeBuyinViewModel) viewModel);
        getViewModel().setStatusFilter(this.filterStatus);
        return getViewModel();
    }

    /**
     * action selects the action: 0 opens the purchase web page, 1 asks to cancel, 2 asks to delete,
     * 3 shows the sub-account login message, 4 opens the detail page; position is the row index.
     */
    @Override
    public void onAction(int action, Object item, int position) {
        // JSONObject.put declares the checked JSONException; the catch rethrows any throwable
        // unchanged through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(item, "obj");
            // The index is stored for every action, including those that never use it, such as 0
            // and 3.
            this.position = position;
            if (action == 0) {
                // Order id, account, role title and amount are serialized to one JSON string,
                // which is handed to the web page together with the URL.
                JSONObject jSONObject = new JSONObject();
                MyTradeBuyin buyin = ((MyTradeBuyin) item);
                jSONObject.put("orderId", buyin.getId());
                jSONObject.put("account", buyin.getAccount());
                jSONObject.put("goodsName", buyin.getRoleTitle());
                jSONObject.put("price", buyin.getAmount());
                Context requireContext = requireContext();
                AppIntents.openWebPage(requireContext, "https://app-static.shop.example/web/entrance/buy/account", true, jSONObject.toString());
            } else if (action == 1) {
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // The callback stores the order, sends the cancel request with type "cancel", and
                // shows the processing dialog; that type later comes back through the status
                // LiveData and selects the cancel branch in onOrderStatusChanged.
                DialogHelper.showAlertDialog(requireContext2, "提示", "取消支付后，商品可能会被其他人抢走，确定取消吗？", "暂不取消", "取消支付", null, () -> {
                    setBuyin((MyTradeBuyin) item);
                    getViewModel().cancelOrder(getBuyin().getId(), "cancel");
                    showProcessingDialog();
                    return Unit.INSTANCE;
                });
            } else if (action == 2) {
                Context requireContext3 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                // Same as the cancel flow, but it calls deleteOrder with type "delete", which
                // selects the delete branch when the result arrives.
                DialogHelper.showAlertDialog(requireContext3, "提示", "确定删除订单吗？", "暂不删除", "确定删除", null, () -> {
                    setBuyin((MyTradeBuyin) item);
                    getViewModel().deleteOrder(getBuyin().getId(), "delete");
                    showProcessingDialog();
                    return Unit.INSTANCE;
                });
            } else if (action == 3) {
                MessageDialog messageDialog = MessageDialog.setPositiveButton$default(MessageDialog.Companion.create().setTitle(R.string.dialog_sub_account_login_title).setMessage(R.string.dialog_sub_account_login_message).setIcon(8388611), R.string.dialog_sub_account_login_btn_i_known, null, 2, null).disableCancel();
                // The dialog is shown only while a context is attached; otherwise the action is
                // dropped.
                Context context = getContext();
                if (context == null) {
                    return;
                }
                messageDialog.show(context);
            } else if (action == 4) {
                // The order is stored before the detail page opens, as in the other order actions.
                setBuyin((MyTradeBuyin) item);
                AppIntents.openTradeDetail(getContext(), getBuyin());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onEmptyData() {
        // Clears the flag so the next onResume reloads the list.
        this.needsRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; every later resume calls refreshList.
        if (!this.needsRefresh) {
            refreshList();
        } else {
            this.needsRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setListeners();
        // The observer is tied to the view lifecycle, so status values are delivered only while
        // the view exists.
        getViewModel().getStatusLiveData().observe(getViewLifecycleOwner(), status -> onOrderStatusChanged(this, status));
    }

    public final void setListeners() {
        // Tapping the status button opens the filter popup.
        getBinding().statusButton.setOnClickListener(view -> onStatusButtonClicked(this, view));
    }

    // Rethrows a checked exception such as JSONException without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown without a throws
        // clause; callers write "throw sneakyThrow(...)" only to satisfy the compiler.
        throw (T) thrown;
    }
}
