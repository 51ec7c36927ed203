/*
 * Binds the item_mygame_played_sub_account row. bind looks up seven required views in order and
 * fails with the name of the first missing one. The constructor stores each required view under
 * two names and fetches two more views by id. inflate creates the row and hands it to bind, so
 * both entry points go through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class SubAccountItemBinding {
  private final ConstraintLayout rootView;

  /**
   * Each unprefixed field and its tv/iv-prefixed twin hold the same view object, because the
   * constructor assigns each view to both.
   */
  public final ImageView questionMark;

  public final TextView roleName1;

  public final TextView roleName2;

  public final TextView roleZoneService1;

  public final TextView roleZoneService2;

  public final SuperTextView subAccount;

  public final TextView totalPayAmount;

  public final ImageView ivQuestionMark;

  public final TextView tvRoleName1;

  public final TextView tvRoleName2;

  public final TextView tvRoleZoneService1;

  public final TextView tvRoleZoneService2;

  public final SuperTextView tvSubAccountName;

  public final TextView tvTotalPayAmount;

  /** The pick mark and the nickname the sub-account lists show, which the row holds by id. */
  public final ImageView checkIcon;

  public final TextView tvNickname;

  private SubAccountItemBinding(ConstraintLayout rootView,
      ImageView questionMark, TextView roleName1, TextView roleName2,
      TextView roleZoneService1, TextView roleZoneService2,
      SuperTextView subAccount, TextView totalPayAmount) {
    this.rootView = rootView;
    this.questionMark = questionMark;
    this.roleName1 = roleName1;
    this.roleName2 = roleName2;
    this.roleZoneService1 = roleZoneService1;
    this.roleZoneService2 = roleZoneService2;
    this.subAccount = subAccount;
    this.totalPayAmount = totalPayAmount;
    this.ivQuestionMark = questionMark;
    this.tvRoleName1 = roleName1;
    this.tvRoleName2 = roleName2;
    this.tvRoleZoneService1 = roleZoneService1;
    this.tvRoleZoneService2 = roleZoneService2;
    this.tvSubAccountName = subAccount;
    this.tvTotalPayAmount = totalPayAmount;
    // Found with findViewById rather than through the required-view checks, so each of these two
    // is null when the layout lacks its id, and nothing reports it.
    this.checkIcon = rootView.findViewById(R.id.check_icon);
    this.tvNickname = rootView.findViewById(R.id.tv_nickname);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubAccountItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mygame_played_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubAccountItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view. The order is
      // question mark, the two role names, the two zone services, sub-account, then total pay
      // amount.
      id = R.id.iv_question_mark;
      ImageView questionMark = ViewFinder.findRequiredView(rootView, R.id.iv_question_mark);
      if (questionMark == null) {
        break missingId;
      }

      id = R.id.tv_role_name_1;
      TextView roleName1 = ViewFinder.findRequiredView(rootView, R.id.tv_role_name_1);
      if (roleName1 == null) {
        break missingId;
      }

      id = R.id.tv_role_name_2;
      TextView roleName2 = ViewFinder.findRequiredView(rootView, R.id.tv_role_name_2);
      if (roleName2 == null) {
        break missingId;
      }

      id = R.id.tv_role_zone_service_1;
      TextView roleZoneService1 = ViewFinder.findRequiredView(rootView, R.id.tv_role_zone_service_1);
      if (roleZoneService1 == null) {
        break missingId;
      }

      id = R.id.tv_role_zone_service_2;
      TextView roleZoneService2 = ViewFinder.findRequiredView(rootView, R.id.tv_role_zone_service_2);
      if (roleZoneService2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_account;
      SuperTextView subAccount = ViewFinder.findRequiredView(rootView, R.id.tv_sub_account);
      if (subAccount == null) {
        break missingId;
      }

      id = R.id.tv_total_pay_amount;
      TextView totalPayAmount = ViewFinder.findRequiredView(rootView, R.id.tv_total_pay_amount);
      if (totalPayAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SubAccountItemBinding((ConstraintLayout) rootView, questionMark, roleName1,
          roleName2, roleZoneService1, roleZoneService2, subAccount, totalPayAmount);
    }
    // Example: a missing tv_role_name_2 stops the checks at the third lookup, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
