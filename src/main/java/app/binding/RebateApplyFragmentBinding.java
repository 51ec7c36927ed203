/*
 * Binds the rebate application form inflated from fragment_rebate_apply. The form holds labels,
 * values, selectors and edit fields for the activity, sub-account, zone and server, role, recharge
 * time, contact QQ and remarks, plus a submit button and a warning. bind looks up each required
 * view by ID and either builds the binding with all of them or throws, naming the first one
 * missing. inflate wraps bind. A second set of public fields gives several of the same views other
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import views.ViewFinder;

public final class RebateApplyFragmentBinding {
  /**
   * The ScrollView root; bind casts the root it is given to this type.
   */
  private final ScrollView rootView;

  public final Button submitButton;

  public final EditText qqEdit;

  public final EditText remarkEdit;

  public final EditText roleIdEdit;

  public final ImageView qqEditIcon;

  public final TextView activityNameLabel;

  public final TextView activityNameValue;

  public final TextView qqLabel;

  public final TextView gameZoneServiceLabel;

  public final TextView gameZoneServiceSelect;

  public final TextView gameZoneServiceValue;

  public final TextView rechargeTimeLabel;

  public final TextView rechargeTimeSelect;

  public final TextView rechargeTimeValue;

  public final TextView remarkLabel;

  public final TextView roleIdLabel;

  public final TextView roleNameLabel;

  public final TextView roleNameSelect;

  public final TextView roleNameValue;

  public final TextView subAccountLabel;

  public final TextView subAccountValue;

  public final TextView submitWarning;

  /** The same views under the names RebateApplyFragment reads. */
  public final TextView tvActiviteNameLabel;
  public final TextView tvSubAccountLabel;
  public final TextView tvGameZoneServiceLabel;
  public final TextView tvRoleNameLabel;
  public final TextView tvContactQqLabel;
  public final TextView tvRechargeTimeLabel;
  public final EditText etContactQqValue;
  public final TextView tvGameZoneServiceSelect;
  public final TextView tvRoleNameSelect;
  public final TextView tvGameZoneServiceValue;
  public final TextView tvRoleNameValue;
  /**
   * The view found under et_role_id_value, the same object as roleIdEdit.
   */
  public final EditText extraInfoEdit;
  public final TextView tvRechargeTimeValue;

  /**
   * Private, so instances come only from bind after every view has been found. The second-name
   * fields are filled from the same arguments, so each pair refers to one view.
   */
  private RebateApplyFragmentBinding(ScrollView rootView, Button submitButton,
      EditText qqEdit, EditText remarkEdit, EditText roleIdEdit,
      ImageView qqEditIcon, TextView activityNameLabel,
      TextView activityNameValue, TextView qqLabel,
      TextView gameZoneServiceLabel, TextView gameZoneServiceSelect,
      TextView gameZoneServiceValue, TextView rechargeTimeLabel,
      TextView rechargeTimeSelect, TextView rechargeTimeValue,
      TextView remarkLabel, TextView roleIdLabel, TextView roleNameLabel,
      TextView roleNameSelect, TextView roleNameValue,
      TextView subAccountLabel, TextView subAccountValue,
      TextView submitWarning) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.qqEdit = qqEdit;
    this.remarkEdit = remarkEdit;
    this.roleIdEdit = roleIdEdit;
    this.qqEditIcon = qqEditIcon;
    this.activityNameLabel = activityNameLabel;
    this.activityNameValue = activityNameValue;
    this.qqLabel = qqLabel;
    this.gameZoneServiceLabel = gameZoneServiceLabel;
    this.gameZoneServiceSelect = gameZoneServiceSelect;
    this.gameZoneServiceValue = gameZoneServiceValue;
    this.rechargeTimeLabel = rechargeTimeLabel;
    this.rechargeTimeSelect = rechargeTimeSelect;
    this.rechargeTimeValue = rechargeTimeValue;
    this.remarkLabel = remarkLabel;
    this.roleIdLabel = roleIdLabel;
    this.roleNameLabel = roleNameLabel;
    this.roleNameSelect = roleNameSelect;
    this.roleNameValue = roleNameValue;
    this.subAccountLabel = subAccountLabel;
    this.subAccountValue = subAccountValue;
    this.submitWarning = submitWarning;
    this.tvActiviteNameLabel = activityNameLabel;
    this.tvSubAccountLabel = subAccountLabel;
    this.tvGameZoneServiceLabel = gameZoneServiceLabel;
    this.tvRoleNameLabel = roleNameLabel;
    this.tvContactQqLabel = qqLabel;
    this.tvRechargeTimeLabel = rechargeTimeLabel;
    this.etContactQqValue = qqEdit;
    this.tvGameZoneServiceSelect = gameZoneServiceSelect;
    this.tvRoleNameSelect = roleNameSelect;
    this.tvGameZoneServiceValue = gameZoneServiceValue;
    this.tvRoleNameValue = roleNameValue;
    this.extraInfoEdit = roleIdEdit;
    this.tvRechargeTimeValue = rechargeTimeValue;
  }

  /**
   * Returns the root view that was given to bind.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  public static RebateApplyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind receives the inflated
    // view, not the parent. A non-null parent still supplies layout parameters. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rebate_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 22 child views in a fixed order and stops at the first null result from
   * ViewFinder.findChildViewById. A returned binding therefore never holds a null view.
   */
  public static RebateApplyFragmentBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break;
    // finishing the block means it has already returned.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that was not
      // found.
      id = R.id.btn_submit;
      Button submitButton = ViewFinder.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Every remaining view follows the same pattern: assign id, look up, break on null. Adding a
      // view means adding a step here and a constructor argument in the same position.
      id = R.id.et_contact_qq_value;
      EditText qqEdit = ViewFinder.findChildViewById(rootView, id);
      if (qqEdit == null) {
        break missingId;
      }

      id = R.id.et_remark_value;
      EditText remarkEdit = ViewFinder.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.et_role_id_value;
      EditText roleIdEdit = ViewFinder.findChildViewById(rootView, id);
      if (roleIdEdit == null) {
        break missingId;
      }

      id = R.id.iv_contact_qq_edit;
      ImageView qqEditIcon = ViewFinder.findChildViewById(rootView, id);
      if (qqEditIcon == null) {
        break missingId;
      }

      id = R.id.tv_activite_name_label;
      TextView activityNameLabel = ViewFinder.findChildViewById(rootView, id);
      if (activityNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_activite_name_value;
      TextView activityNameValue = ViewFinder.findChildViewById(rootView, id);
      if (activityNameValue == null) {
        break missingId;
      }

      id = R.id.tv_contact_qq_label;
      TextView qqLabel = ViewFinder.findChildViewById(rootView, id);
      if (qqLabel == null) {
        break missingId;
      }

      id = R.id.tv_game_zone_service_label;
      TextView gameZoneServiceLabel = ViewFinder.findChildViewById(rootView, id);
      if (gameZoneServiceLabel == null) {
        break missingId;
      }

      id = R.id.tv_game_zone_service_select;
      TextView gameZoneServiceSelect = ViewFinder.findChildViewById(rootView, id);
      if (gameZoneServiceSelect == null) {
        break missingId;
      }

      id = R.id.tv_game_zone_service_value;
      TextView gameZoneServiceValue = ViewFinder.findChildViewById(rootView, id);
      if (gameZoneServiceValue == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time_label;
      TextView rechargeTimeLabel = ViewFinder.findChildViewById(rootView, id);
      if (rechargeTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time_select;
      TextView rechargeTimeSelect = ViewFinder.findChildViewById(rootView, id);
      if (rechargeTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time_value;
      TextView rechargeTimeValue = ViewFinder.findChildViewById(rootView, id);
      if (rechargeTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_remark_label;
      TextView remarkLabel = ViewFinder.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_role_id_label;
      TextView roleIdLabel = ViewFinder.findChildViewById(rootView, id);
      if (roleIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_role_name_label;
      TextView roleNameLabel = ViewFinder.findChildViewById(rootView, id);
      if (roleNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_role_name_select;
      TextView roleNameSelect = ViewFinder.findChildViewById(rootView, id);
      if (roleNameSelect == null) {
        break missingId;
      }

      id = R.id.tv_role_name_value;
      TextView roleNameValue = ViewFinder.findChildViewById(rootView, id);
      if (roleNameValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_label;
      TextView subAccountLabel = ViewFinder.findChildViewById(rootView, id);
      if (subAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_account_value;
      TextView subAccountValue = ViewFinder.findChildViewById(rootView, id);
      if (subAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_submit_warning;
      TextView submitWarning = ViewFinder.findChildViewById(rootView, id);
      if (submitWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ScrollView, even
      // when every child was found.
      return new RebateApplyFragmentBinding((ScrollView) rootView, submitButton, qqEdit, remarkEdit,
          roleIdEdit, qqEditIcon, activityNameLabel, activityNameValue, qqLabel,
          gameZoneServiceLabel, gameZoneServiceSelect, gameZoneServiceValue, rechargeTimeLabel,
          rechargeTimeSelect, rechargeTimeValue, remarkLabel, roleIdLabel, roleNameLabel,
          roleNameSelect, roleNameValue, subAccountLabel, subAccountValue, submitWarning);
    }
    // getResourceName gives the full package:type/entry form, so a missing submit button is
    // reported as package:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
