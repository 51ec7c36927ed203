/*
 * Shows the user's recharge history as a paged list and lets the user narrow it to one calendar
 * month. The base list fragment loads data through the adapter and view model created here. The
 * toolbar's date icon opens a month-picker dialog, and the chosen month sets a start and end time
 * on the shared view model before the list reloads. The dialog is built in onCreate, so it exists
 * before any click or teardown reaches it.
 */
package com.gh.zqzs.view.me.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Recharge;
import app.recharge.RechargeAdapter;
import app.recharge.RechargeViewModel;
import app.base.SpacingItemDecoration;
import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.month.MonthPicker;

import user.UserManager;

@Route(container = "toolbar_container", path = "intent_recharge_history", needLogin = true)
public final class RechargeListFragment extends BaseListFragment<Recharge, Recharge> {
  /**
   * Kept as the concrete type so the month listener can set the time range. It is assigned in
   * createViewModel, which must run before any month is picked.
   */
  private RechargeViewModel mViewModel;

  private AlertDialog mMonthPickerDialog;

  private void initMonthPicker() {
    final View dialogContainer = LayoutInflater.from(getContext()).inflate(R.layout.dialog_month_picker, null);
    mMonthPickerDialog = new AlertDialog.Builder(requireContext()).setView(dialogContainer).create();
    final MonthPicker monthPicker = dialogContainer.findViewById(R.id.monthPicker);
    // Filter the list to the chosen month: [start of month, start of next month)
    monthPicker.setOnMonthSelectEventListener((String year, String month) -> {
      // The picker reports a 1-based month as text, so one is subtracted: month "3" passes index 2
      // to both bounds, and the end is the next month's start.
      mViewModel.setStartTime(TimeFormatter.INSTANCE.getMonthStart(
        Integer.parseInt(year),
        Integer.parseInt(month) - 1));
      mViewModel.setEndTime(TimeFormatter.INSTANCE.getNextMonthStart(Integer.parseInt(year),
        Integer.parseInt(month) - 1));
      mMonthPickerDialog.dismiss();
      refreshList();
    });
  }

  @Override
  public FooterAdapter<Recharge> createListAdapter() {
    return new RechargeAdapter();
  }

  @Override
  public BaseListViewModel<Recharge, Recharge> createViewModel() {
    mViewModel = new ViewModelProvider(this).get(RechargeViewModel.class);
    return mViewModel;
  }

  @Override
  public void onViewClick(View v) {
    if (v.getId() == R.id.menu_icon) {
      mMonthPickerDialog.show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing login only shows a toast and opens the login screen. The fragment carries on and
    // still builds the dialog.
    if (!UserManager.INSTANCE.isLoggedIn()) {
      ToastUtils.show(getString(R.string.need_login));
      AppIntents.toLogin(getContext());
    }

    initMonthPicker();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The dialog was created in onCreate, so it is non-null here. Dismissing it stops a dialog
    // that is still showing from outliving its fragment.
    if (mMonthPickerDialog.isShowing()) {
      mMonthPickerDialog.dismiss();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle("充值记录");
    setRightIcon(R.layout.layout_menu_icon);
    final ImageView iconImage = (ImageView) findViewInHost(R.id.menu_icon);
    if (iconImage != null) {
      iconImage.setImageResource(R.drawable.ic_date_selector);
    }
    getRecyclerView().addItemDecoration(new SpacingItemDecoration(false, true, false,
      0, DensityUtils.dp2px(getContext(), 0.5F), 0, 0, 109, null));
  }
}
