/*
 * Abstract data binding for a login history account entry with avatar, account, time, status and
 * arrow views. Each view is also exposed under a second name (icon, phone, lastGame, nickName,
 * zhiyueLevel) that points at the same object. Static bind helpers attach the binding to an
 * already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public abstract class PieceLoginHistoryAccountContentBinding extends ViewDataBinding {
   public final ImageView ivAvatar;
   public final TextView tvAccount;
   public final TextView tvTime;
   public final TextView tvStatus;
   public final ImageView ivArrow;

   public final ImageView icon;

   public final TextView phone;

   public final TextView lastGame;

   public final TextView nickName;

   public final ImageView zhiyueLevel;

   protected PieceLoginHistoryAccountContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvAccount, TextView tvTime, TextView tvStatus, ImageView ivArrow) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivAvatar = ivAvatar;
      this.tvAccount = tvAccount;
      this.tvTime = tvTime;
      this.tvStatus = tvStatus;
      this.ivArrow = ivArrow;
      // These are aliases, not extra views: setting text or images through one name changes the
      // paired view.
      this.icon = ivAvatar;
      this.phone = tvAccount;
      this.lastGame = tvTime;
      this.nickName = tvStatus;
      this.zhiyueLevel = ivArrow;
   }

   public static PieceLoginHistoryAccountContentBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PieceLoginHistoryAccountContentBinding bind(View view, Object component) {
      // Binds an existing view tree instead of inflating one; the view must come from
      // piece_login_history_account_content for the cast to hold.
      return (PieceLoginHistoryAccountContentBinding)ViewDataBinding.bind(component, view, R.layout.piece_login_history_account_content);
   }
}
