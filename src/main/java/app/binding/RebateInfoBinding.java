/*
 * Data-binding base for a rebate activity block: name, apply-time, feedback and rule text views
 * plus a divider, filled by a subclass from the RebateActiviteInfo passed to setRebateInfo.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

public abstract class RebateInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvActiviteName;

  @NonNull
  public final TextView tvApplyTime;
  /** tvApplyTime under the name its bindings read. */
  public final TextView activityNameText;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRule;

  /**
   * Returned by getRebateInfo. Nothing in this class assigns it, so it is null until a subclass
   * does.
   */
  protected RebateActiviteInfo mRebateInfo;

  protected RebateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvActiviteName, TextView tvApplyTime, TextView tvFeedback, TextView tvRule,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvActiviteName = tvActiviteName;
    this.tvApplyTime = tvApplyTime;
    this.activityNameText = tvApplyTime;
    this.tvFeedback = tvFeedback;
    this.tvRule = tvRule;
  }

  public abstract void setRebateInfo(@Nullable RebateActiviteInfo rebateInfo);

  @Nullable
  public RebateActiviteInfo getRebateInfo() {
    return mRebateInfo;
  }
}
