/*
 * Abstract data binding for a sub-user row with name, level, price and status views, two recharge
 * views, a SubUsers variable and a Boolean selected flag, plus inflate helpers that use the
 * item_mini_account_info_sell layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.JalsaZa;

public abstract class ItemJalsaZaInfoSellBinding extends ViewDataBinding {
   public final TextView tvName;
   public final TextView tvLevel;
   public final TextView tvPrice;
   public final TextView tvStatus;
   /** The total and real recharge views (tv_total_pay_money, tv_real_pay_money), under the names JalsaZaAdapter reads. */
   public final TextView tvTotalRecharge;
   public final TextView tvRealRecharge;
   protected JalsaZa.SubUsers subUser;
   protected Boolean selected;

   protected ItemJalsaZaInfoSellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvLevel, TextView tvPrice, TextView tvStatus) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvName = tvName;
      this.tvLevel = tvLevel;
      this.tvPrice = tvPrice;
      this.tvStatus = tvStatus;
      // Unlike the views passed in, these two are found by id under the root after super runs;
      // findViewById returns null when the layout lacks the id, so either field may be null.
      this.tvTotalRecharge = _root.findViewById(R.id.tv_total_pay_money);
      this.tvRealRecharge = _root.findViewById(R.id.tv_real_pay_money);
   }

   public abstract void setSubUser(JalsaZa.SubUsers subUser);

   public abstract void setSelected(Boolean selected);

   public static ItemJalsaZaInfoSellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component; the deprecated overload takes one explicitly.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemJalsaZaInfoSellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ItemJalsaZaInfoSellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mini_account_info_sell, root, attachToRoot, component);
   }

    public JalsaZa.SubUsers getSubUser() {
        return subUser;
    }

    /**
     * Returns the Boolean object itself, which may be null, so unboxing it directly can throw.
     */
    public Boolean getSelected() {
        return selected;
    }
}
