/*
 * Shows the user's sell-out trade records in a filtered list and turns item actions into status,
 * price and delete requests. Filter entries in a popup set a comma-separated status keyword on
 * SellListViewModel and reload the list. Actions from SellCountAdapter arrive in onAction or
 * onModify, which save the record and its position, usually behind a confirm dialog, then call the
 * view model and show a processing dialog. When the view model posts the action name on its status
 * LiveData, handleItemAction closes that dialog and patches the adapter item in place.
 */
package app.sellout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

import com.beieryouxi.zqyxh.mcff4.R;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import databinding.SellOutBinding;
import app.dialog.ConfirmDialog;
import app.model.MyTradeSellout;
import app.util2.DensityUtils;
import app.util2.DialogHelper;
import util.GameNavigator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Acts as its own adapter's ActionListener, so the callbacks below run on rows of this fragment's
 * list.
 */
public final class SellOutFragment
  extends BaseListFragment<MyTradeSellout, MyTradeSellout>
  implements SellCountAdapter.ActionListener
{
  /**
   * Kept so handleItemAction can edit and notify the adapter's item list directly, without
   * reloading it.
   */
  private SellCountAdapter adapter;
  public SellOutBinding binding;
  public View contentView;
  /**
   * Current filter key. It picks which popup entry is highlighted and starts as "all", matching
   * the keyword set in createViewModel.
   */
  private String filterType = "all";
  /**
   * Makes the first onResume skip refreshList; onEmptyData clears it early.
   */
  private boolean initialLoad = true;
  /**
   * Created on first use and reused afterwards; handleItemAction dismisses it whenever a status
   * arrives.
   */
  private Dialog mProcessingDialog;
  public PopupWindow mPopupWindow;
  /**
   * Price dialog from action code 1. It stays open until the "changePrice" status comes back.
   */
  private PriceEditDialog mDialog;
  /**
   * Price sent in the last change-price request. It is written into the record only after the view
   * model reports success.
   */
  private int quotePriceToUse;
  /**
   * Record the last request was made for. handleItemAction writes it back at selectedPos, so it
   * must be set before each request.
   */
  private MyTradeSellout changeMyTradeSellout;
  /**
   * Adapter position from the latest onAction call. It is used as the list index when the result
   * comes back.
   */
  private int selectedPos;
  public SellListViewModel mViewModel;
  
  /**
   * Binding must already be set, so this runs after createLayoutView.
   */
  public final void configureViewListeners() {
    getBinding().filterLayout.setOnClickListener(view -> onFilterClick(this, view));
  }
  
  /**
   * Throws an uninitialized-property exception if createLayoutView has not set the binding yet;
   * the trailing return is never reached.
   */
  public final SellOutBinding getBinding() {
    SellOutBinding sellOutBinding = this.binding;
    if (sellOutBinding != null) {
      return sellOutBinding;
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
  
  public final PopupWindow getMPopupWindow() {
    PopupWindow popupWindow = this.mPopupWindow;
    if (popupWindow != null) {
      return popupWindow;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
    return null;
  }
  
  public final SellListViewModel getMViewModel() {
    SellListViewModel sellOutViewModel = this.mViewModel;
    if (sellOutViewModel != null) {
      return sellOutViewModel;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
    return null;
  }
  
  public final void setBinding(SellOutBinding sellOutBinding) {
    Intrinsics.checkNotNullParameter(sellOutBinding, "<set-?>");
    this.binding = sellOutBinding;
  }
  
  public final void setContentView(View view) {
    Intrinsics.checkNotNullParameter(view, "<set-?>");
    this.contentView = view;
  }
  
  public final void setMPopupWindow(PopupWindow popupWindow) {
    Intrinsics.checkNotNullParameter(popupWindow, "<set-?>");
    this.mPopupWindow = popupWindow;
  }
  
  @Override
  protected View createLayoutView(ViewGroup parent) {
    // Stores the binding before returning its root, because every later getBinding call depends on
    // it.
    SellOutBinding sellOutBinding = SellOutBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(sellOutBinding, "inflate(layoutInflater)");
    setBinding(sellOutBinding);
    
    RelativeLayout relativeLayout = getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
    return relativeLayout;
  }
  
  public final void setMViewModel(SellListViewModel sellOutViewModel) {
    Intrinsics.checkNotNullParameter(sellOutViewModel, "<set-?>");
    this.mViewModel = sellOutViewModel;
  }
  
  @Override
  public FooterAdapter<MyTradeSellout> createListAdapter() {
    Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    // Passing this as the listener routes row actions to onAction and onModify; the instance is
    // also kept in the adapter field.
    SellCountAdapter sellCountAdapter = new SellCountAdapter(requireContext, this);
    this.adapter = sellCountAdapter;
    return sellCountAdapter;
  }
  
  @Override
  public BaseListViewModel<MyTradeSellout, MyTradeSellout> createViewModel() {
    // The provider is scoped to this fragment, so it returns the same SellListViewModel for as
    // long as that scope lives. The field is set before getMViewModel is used.
    ViewModel viewModel = new ViewModelProvider(this).get(SellListViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026outViewModel::class.java)");
    setMViewModel((SellListViewModel)viewModel);
    
    // Starts on the unfiltered keyword so the first load matches filterType "all".
    getMViewModel().setKeyword("all");
    return getMViewModel();
  }
  
  // Dims the window while the filter popup is shown; the dismiss listener restores it
  private final void showFilterPopup() {
    // Flips the arrow up while the popup is open; restoreWindowAlpha flips it back down.
    getBinding().filterArrow.setImageResource(R.drawable.ic_solid_arrow_up);
    
    // Holder shared with the dismiss listener, so the same attributes object can be reset to full
    // opacity later.
    Ref.ObjectRef<WindowManager.LayoutParams> lp = new Ref.ObjectRef<>();
    WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
    lp.element = attributes;
    
    // Half opacity dims the whole activity window behind the popup.
    attributes.alpha = 0.5F;
    requireActivity().getWindow().setAttributes(lp.element);
    
    // The popup, its entry listeners and its dismiss listener are built only on the first call;
    // later calls reuse them.
    if (this.mPopupWindow == null) {
      
      View inflate = getLayoutInflater().inflate(R.layout.dialog_show_sell_out_type, null);
      Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026show_sell_out_type, null)");
      setContentView(inflate);
      
      // Width is 120dp converted to pixels; -2 is WRAP_CONTENT for the height.
      PopupWindow popupWindow = new PopupWindow(getContentView(), DensityUtils.dpToPx(120.0F), -2);
      setMPopupWindow(popupWindow);
      
      ((TextView)getContentView().findViewById(R.id.tv_all)).setOnClickListener(view -> selectAllFilter(this, view));
      ((TextView)getContentView().findViewById(R.id.tv_review)).setOnClickListener(view -> selectReviewFilter(this, view));
      ((TextView)getContentView().findViewById(R.id.tv_sale)).setOnClickListener(view -> selectSaleFilter(this, view));
      ((TextView)getContentView().findViewById(R.id.tv_unavailable)).setOnClickListener(view -> selectUnavailableFilter(this, view));
      ((TextView)getContentView().findViewById(R.id.tv_sell_out)).setOnClickListener(view -> selectSellOutFilter(this, view));
      
      getMPopupWindow().setContentView(getContentView());
      
      // Outside-touchable plus focusable lets a tap outside or Back dismiss the popup, which fires
      // restoreWindowAlpha.
      getMPopupWindow().setOutsideTouchable(true);
      getMPopupWindow().setFocusable(true);
      
      // The listener keeps the attributes holder captured on the first call for every later
      // dismiss.
      getMPopupWindow().setOnDismissListener(() -> restoreWindowAlpha(lp, this));
    } 
    
    // Highlight the currently selected filter entry
    switch (this.filterType) {
      case "all":
        ((TextView)getContentView().findViewById(R.id.tv_all)).setBackgroundResource(R.drawable.shape_bg_gray_top_coner);
        break;
      case "review":
        ((TextView)getContentView().findViewById(R.id.tv_review)).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite));
        break;
      case "sale":
        ((TextView)getContentView().findViewById(R.id.tv_sale)).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite));
        break;
      case "unavailable":
        ((TextView)getContentView().findViewById(R.id.tv_unavailable)).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite));
        break;
      case "sell_out":
        ((TextView)getContentView().findViewById(R.id.tv_sell_out)).setBackgroundResource(R.drawable.shape_bg_gray_bottom_coner);
        break;
    } 
    // Anchored under the filter bar, shifted 16dp to the right.
    getMPopupWindow().showAsDropDown(getBinding().filterLayout, DensityUtils.dpToPx(16.0F), 0);
  }
  
  @Override
  public void onAction(int code, Object responseData, int position) {
    Intrinsics.checkNotNullParameter(responseData, "obj");
    this.selectedPos = position;
    switch (code) {
      
      case 0:
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        DialogHelper.showMessageDialog(requireContext, "\u6682\u505c\u51fa\u552e", "\u6682\u505c\u540e\uff0c\u4f60\u7684\u5546\u54c1\u5c06\u4e0d\u4f1a\u88ab\u68c0\u7d22\u5230\uff08\u540e\u7eed\u53ef\u4ee5\u624b\u52a8\u6062\u590d\uff09\uff0c\u786e\u5b9a\u6682\u505c\u51fa\u552e\u5417\uff1f", "\u786e\u5b9a", "\u53d6\u6d88", new DialogHelper.OnConfirmListener() {
              @Override
              public void onConfirm() {
                // The record is saved only on confirm, so cancelling leaves the previous record
                // and position pairing untouched.
                SellOutFragment.access$setChangeMyTradeSellout(SellOutFragment.this, (MyTradeSellout)responseData);
                SellOutFragment.this.getMViewModel().updateStatus(SellOutFragment.access$getChangeMyTradeSellout(SellOutFragment.this).getRecordId(), "pause");
                SellOutFragment.access$showProcessingDialog(SellOutFragment.this);
              }
            },  null);
        return;
      case 1:
        // Saved straight away, since the price dialog reads its pay amount and current price
        // below.
        this.changeMyTradeSellout = (MyTradeSellout)responseData;
        PriceEditDialog priceEditDialog = new PriceEditDialog();
        Spanned description = Html.fromHtml("总充值：<font color='#ff4147'>" + this.changeMyTradeSellout.getPayAmount() + "元</font>");
        Intrinsics.checkNotNullExpressionValue(description, "fromHtml(\"总充值：<font colo\u2026out.pay_amount}元</font>\")");
        // The callback saves the entered price for handleItemAction, sends a "changePrice" request
        // for the saved record and shows the processing dialog.
        this.mDialog = priceEditDialog.setDescription(description).setPrice(this.changeMyTradeSellout.getPrice()).setOnChangePrice(value -> {
              int price = value.intValue();
              
              access$setQuotePriceToUse(this, price);
              
              getMViewModel().updatePrice(access$getChangeMyTradeSellout(this).getRecordId(), "changePrice", price);
              
              access$showProcessingDialog(this);
              
              return Unit.INSTANCE;
            });
        // With no attached context the dialog is built but never shown.
        Context context = getContext();
        if (context != null) {
          this.mDialog.show(context);
        }
        return;
      case 2:
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        DialogHelper.showMessageDialog(requireContext3, "下架取回", "下架后，商品不能恢复上架，小号将解除冻结状态，回到你的账号中", "确定下架", "暂不下架", new DialogHelper.OnConfirmListener() {
              @Override
              public void onConfirm() {
                SellOutFragment.access$setChangeMyTradeSellout(SellOutFragment.this, (MyTradeSellout)responseData);
                // Taking a record down sends status "unavailable"; the result sets the same status
                // on the local record.
                SellOutFragment.this.getMViewModel().updateStatus(SellOutFragment.access$getChangeMyTradeSellout(SellOutFragment.this).getRecordId(), "unavailable");
                SellOutFragment.access$showProcessingDialog(SellOutFragment.this);
              }
            },  null);
        return;
      case 3:
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        DialogHelper.showMessageDialog(requireContext2, "恢复出售", "恢复后，买家直接购买即可完成交易，确定恢复出售吗？", "确定", "取消", new DialogHelper.OnConfirmListener() {
              @Override
              public void onConfirm() {
                SellOutFragment.access$setChangeMyTradeSellout(SellOutFragment.this, (MyTradeSellout)responseData);
                // Resuming sale sends "sale", which handleItemAction also copies onto the record.
                SellOutFragment.this.getMViewModel().updateStatus(SellOutFragment.access$getChangeMyTradeSellout(SellOutFragment.this).getRecordId(), "sale");
                SellOutFragment.access$showProcessingDialog(SellOutFragment.this);
              }
            },  null);
        return;
      case 4:
        this.changeMyTradeSellout = (MyTradeSellout)responseData;
        // Only navigates to the record detail; no request is sent, so no status result follows.
        GameNavigator.openRecordDetail(getContext(), this.changeMyTradeSellout.getRecordId(), this.changeMyTradeSellout.getGameId());
        return;
      case 6:
        Context requireContext4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
        // Shows the object's text as the message with a single acknowledge button and no confirm
        // action.
        DialogHelper.showMessageDialog(requireContext4, "审核不通过", responseData.toString(), "知道了", "", null, null);
        return;
      case 7:
        Context requireContext5 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
        DialogHelper.showMessageDialog(requireContext5, "提示", "确定删除商品记录吗？", "确定删除", "暂不删除", new DialogHelper.OnConfirmListener() {
              @Override
              public void onConfirm() {
                SellOutFragment.access$setChangeMyTradeSellout(SellOutFragment.this, (MyTradeSellout)responseData);
                // Deletion goes through completeSale with "delete"; handleItemAction then removes
                // the row instead of replacing it.
                SellOutFragment.this.getMViewModel().completeSale(SellOutFragment.access$getChangeMyTradeSellout(SellOutFragment.this).getRecordId(), "delete");
                SellOutFragment.access$showProcessingDialog(SellOutFragment.this);
              }
            },  null);
        return;
    } 
  }
  
  @Override
  public void onEmptyData() {
    // With an empty result, the next onResume will refresh instead of being skipped.
    this.initialLoad = false;
  }
  
  @Override
  public void onModify(final MyTradeSellout obj, int position) {
    Intrinsics.checkNotNullParameter(obj, "obj");
    String title = getString(R.string.fragment_sell_out_label_cancel_review);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragm\u2026_out_label_cancel_review)");
    String message = getString(R.string.fragment_sell_out_label_cancel_review_message);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fragm\u2026el_cancel_review_message)");
    String cancelBtnStr = getString(R.string.fragment_sell_out_btn_not_cancel);
    Intrinsics.checkNotNullExpressionValue(cancelBtnStr, "getString(R.string.fragm\u2026_sell_out_btn_not_cancel)");
    String okBtnStr = getString(R.string.fragment_sell_out_btn_confirm);
    Intrinsics.checkNotNullExpressionValue(okBtnStr, "getString(R.string.fragment_sell_out_btn_confirm)");
    
    // The cancel button keeps its default click action
    ConfirmDialog.Builder.setCancelButton$default((new ConfirmDialog.Builder())
      .setTitle(title)
      .setMessage(message), cancelBtnStr, null, 2, null)
      .setConfirmButton(okBtnStr, () -> {
          access$setChangeMyTradeSellout(this, obj);
          // The view model reports the outcome on the same status LiveData as the other actions.
          this.getMViewModel().cancelReview(obj.getRecordId());
          access$showProcessingDialog(this);
          return Unit.INSTANCE;
        }).show(requireContext());
  }
  
  @Override
  public void onResume() {
    // The first resume only clears initialLoad; every later resume, for example after returning
    // from the detail screen opened by code 4, reloads the list with the current keyword.
    super.onResume();
    if (!this.initialLoad) {
      refreshList();
    } else {
      this.initialLoad = false;
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    configureViewListeners();
    
    // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
    getMViewModel().getStatusLiveData().observe(getViewLifecycleOwner(), s -> handleItemAction(this, s));
  }
  
  private static final void onFilterClick(SellOutFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.showFilterPopup();
  }
  
  /**
   * The response is the action name. For "changePrice" and the status names, it updates the saved
   * record, then replaces the item at selectedPos and rebinds that row.
   */
  private static final void handleItemAction(SellOutFragment this$0, String response) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Assumes showProcessingDialog ran before the request that produced this status.
    this$0.mProcessingDialog.dismiss();
    
    if (response != null) {
      switch (response) {
        case "changePrice":
          // Applies the saved price only now that the change succeeded, and closes the price
          // dialog.
          this$0.changeMyTradeSellout.setPrice(this$0.quotePriceToUse);
          this$0.mDialog.dismiss();
          break;
        case "delete":
          // Deleting the only remaining item resets the list to empty
          if (this$0.selectedPos == 0 && this$0.adapter.getItems().size() == 1) {
            // Clears the list by posting an empty result, then returns before the item replacement
            // below.
            this$0.getMViewModel().getResultList().setValue(CollectionsKt.emptyList());
            return;
          }
          // Example: deleting position 2 of 5 removes it, notifies removal at 2, then rebinds from
          // 2 on with count 4, so later rows refresh their positions.
          this$0.adapter.getItems().remove(this$0.selectedPos);
          this$0.adapter.notifyItemRemoved(this$0.selectedPos);
          this$0.adapter.notifyItemRangeChanged(this$0.selectedPos, this$0.adapter.getItems().size());
          return;
        case "unavailable":
          this$0.changeMyTradeSellout.setStatus("unavailable");
          break;
        case "sale":
          this$0.changeMyTradeSellout.setStatus("sale");
          break;
        case "pause":
          this$0.changeMyTradeSellout.setStatus("pause");
          break;
        // Unknown or null responses still fall through to rewrite the item at selectedPos.
        default:
          break;
      } 
    }
    
    // Writes the updated record back at the position taken from the latest onAction.
    this$0.adapter.getItems().set(this$0.selectedPos, this$0.changeMyTradeSellout);
    this$0.adapter.notifyItemChanged(this$0.selectedPos);
  }
  
  /**
   * The first call creates the dialog through DialogHelper; later calls show that same instance
   * again.
   */
  private final void showProcessingDialog() {
    Dialog dialog = this.mProcessingDialog;
    if (dialog == null) {
      Context requireContext = requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      this.mProcessingDialog = DialogHelper.showProcessingDialog(requireContext);
    } else {
      Dialog dialog1 = dialog;
      if (dialog1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mProcessingDialog");
        dialog1 = null;
      } 
      dialog1.show();
    } 
  }
  
  /**
   * Each filter handler sets the key, the bar label and the view model keyword, reloads, then
   * dismisses the popup, which restores the window alpha.
   */
  private static final void selectAllFilter(SellOutFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.filterType = "all";
    this$0.getBinding().filterText.setText("全部");
    
    this$0.getMViewModel().setKeyword("all");
    
    this$0.refreshList();
    
    this$0.getMPopupWindow().dismiss();
  }
  
  private static final void selectReviewFilter(SellOutFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.filterType = "review";
    this$0.getBinding().filterText.setText("审核中");
    
    // "Under review" covers three statuses: submit, review and not_pass.
    this$0.getMViewModel().setKeyword("submit,review,not_pass");
    
    this$0.refreshList();
    
    this$0.getMPopupWindow().dismiss();
  }
  
  private static final void selectSaleFilter(SellOutFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.filterType = "sale";
    this$0.getBinding().filterText.setText("已上架");
    
    // The on-sale filter also includes paused records.
    this$0.getMViewModel().setKeyword("sale,pause");
    
    this$0.refreshList();
    
    this$0.getMPopupWindow().dismiss();
  }
  
  private static final void selectUnavailableFilter(SellOutFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.filterType = "unavailable";
    this$0.getBinding().filterText.setText("已下架");
    
    // The unavailable filter groups three takedown statuses.
    this$0.getMViewModel().setKeyword("unavailable,customer_unavailable,auto_unavailable");
    
    this$0.refreshList();
    
    this$0.getMPopupWindow().dismiss();
  }
  
  private static final void selectSellOutFilter(SellOutFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.filterType = "sell_out";
    this$0.getBinding().filterText.setText("已出售");
    
    this$0.getMViewModel().setKeyword("sell_out");
    
    this$0.refreshList();
    
    this$0.getMPopupWindow().dismiss();
  }
  
  /**
   * Undoes what showFilterPopup changed: opacity back to 1, arrow down, and every entry reset to
   * the plain background. The popup layout's root must be a LinearLayout, or the cast throws.
   */
  private static final void restoreWindowAlpha(Ref.ObjectRef<WindowManager.LayoutParams> lp, SellOutFragment this$0) {
    Intrinsics.checkNotNullParameter(lp, "$lp");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    
    ((WindowManager.LayoutParams)lp.element).alpha = 1.0F;
    this$0.requireActivity().getWindow().setAttributes((WindowManager.LayoutParams)lp.element);
    
    this$0.getBinding().filterArrow.setImageResource(R.drawable.ic_solid_arrow_down);
    
    int childCount = ((LinearLayout)this$0.getContentView()).getChildCount();
    for (int i = 0; i < childCount; i++)
      ((LinearLayout)this$0.getContentView()).getChildAt(i).setBackgroundResource(R.drawable.shape_bg_white_coner); 
  }
  
  /**
   * Static accessors let the anonymous listeners and lambdas above read and write the private
   * state and call showProcessingDialog.
   */
  public static final MyTradeSellout access$getChangeMyTradeSellout(SellOutFragment $this) {
    return $this.changeMyTradeSellout;
  }
  
  public static final void access$setChangeMyTradeSellout(SellOutFragment $this, MyTradeSellout sellout) {
    $this.changeMyTradeSellout = sellout;
  }
  
  public static final void access$setQuotePriceToUse(SellOutFragment $this, int price) {
    $this.quotePriceToUse = price;
  }
  
  public static final void access$showProcessingDialog(SellOutFragment $this) {
    $this.showProcessingDialog();
  }
}
