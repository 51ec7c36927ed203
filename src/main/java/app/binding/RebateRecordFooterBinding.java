/*
 * Inflates the footer row and returns a binding whose only view is the FrameLayout root, reachable
 * both through getRoot and the public rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of item_rebate_recharge_record_footer, the "show more orders" row under a rebate
 * application's recharge records.
 */
public final class RebateRecordFooterBinding {
  private final FrameLayout rootView;

  public final FrameLayout rootLayout;

  private RebateRecordFooterBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // rootLayout and rootView refer to the same FrameLayout.
    this.rootLayout = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RebateRecordFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent,
    // while attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rebate_recharge_record_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RebateRecordFooterBinding((FrameLayout) root);
  }
}
