/*
 * A ViewDataBinding for the rebate application detail layout that carries no data. The constructor
 * looks up 18 children by id with ViewFinder.findChildView and casts each one to its widget type.
 * executeBindings and invalidateAll do nothing and hasPendingBindings always returns false, so the
 * data-binding framework never finds work here. inflate builds the binding directly through the
 * one-argument constructor, which passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

/**
 * View binding of fragment_rebate_apply_detail, one rebate application: its status, the activity, the account and role, the orders counted and the service feedback.
 */
public final class FragmentRebateApplyDetailBinding extends ViewDataBinding {
  private final FrameLayout rootView;

  public final View viewCover;
  public final ImageView ivApplyStatus;
  public final TextView tvApplyStatus;
  public final TextView tvApplyStatusLabel;
  public final TextView tvGameName;
  public final TextView tvGameVersionSuffix;
  public final TextView tvActiviteName;
  public final TextView tvAccountInfo;
  public final TextView tvApplyTime;
  public final TextView tvOrderTime;
  public final TextView tvRechargeMoney;
  public final TextView tvRoleId;
  public final TextView tvRemark;
  public final RecyclerView rvRechargeRecord;
  public final View clCustomServiceFeedback;
  public final TextView tvFeedbackMessage;
  public final TextView tvGotoFeedback;
  public final TextView txtMyRebateList;

  private FragmentRebateApplyDetailBinding(FrameLayout rootView) {
    // A null component is handed on to ViewDataBinding.
    this(null, rootView);
  }

  /** The data-binding mapper's form: the layout holds no variables, so there is nothing to bind. */
  public FragmentRebateApplyDetailBinding(DataBindingComponent bindingComponent, View root) {
    // A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);
    // The root must be a FrameLayout; any other type throws ClassCastException.
    this.rootView = (FrameLayout) root;
    // Every field is looked up by its id under the root, and the cast fixes the widget type the
    // layout must use for that id.
    this.viewCover = (View) ViewFinder.findChildView(rootView, R.id.view_cover);
    this.ivApplyStatus = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_apply_status);
    this.tvApplyStatus = (TextView) ViewFinder.findChildView(rootView, R.id.tv_apply_status);
    this.tvApplyStatusLabel = (TextView) ViewFinder.findChildView(rootView, R.id.tv_apply_status_label);
    this.tvGameName = (TextView) ViewFinder.findChildView(rootView, R.id.tv_game_name);
    this.tvGameVersionSuffix = (TextView) ViewFinder.findChildView(rootView, R.id.tv_game_version_suffix);
    this.tvActiviteName = (TextView) ViewFinder.findChildView(rootView, R.id.tv_activite_name);
    this.tvAccountInfo = (TextView) ViewFinder.findChildView(rootView, R.id.tv_account_info);
    this.tvApplyTime = (TextView) ViewFinder.findChildView(rootView, R.id.tv_apply_time);
    this.tvOrderTime = (TextView) ViewFinder.findChildView(rootView, R.id.tv_order_time);
    this.tvRechargeMoney = (TextView) ViewFinder.findChildView(rootView, R.id.tv_recharge_money);
    this.tvRoleId = (TextView) ViewFinder.findChildView(rootView, R.id.tv_role_id);
    this.tvRemark = (TextView) ViewFinder.findChildView(rootView, R.id.tv_remark);
    this.rvRechargeRecord = (RecyclerView) ViewFinder.findChildView(rootView, R.id.rv_recharge_record);
    this.clCustomServiceFeedback = (View) ViewFinder.findChildView(rootView, R.id.cl_custom_service_feedback);
    this.tvFeedbackMessage = (TextView) ViewFinder.findChildView(rootView, R.id.tv_feedback_message);
    this.tvGotoFeedback = (TextView) ViewFinder.findChildView(rootView, R.id.tv_goto_feedback);
    this.txtMyRebateList = (TextView) ViewFinder.findChildView(rootView, R.id.txt_my_rebate_list);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so a check for pending bindings never waits on this binding.
    return false;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRebateApplyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRebateApplyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so the root passed on is the FrameLayout
    // itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rebate_apply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Builds the binding directly rather than through DataBindingUtil.
    return new FragmentRebateApplyDetailBinding((FrameLayout) root);
  }
}
