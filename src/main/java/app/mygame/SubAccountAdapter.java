/*
 * A RecyclerView adapter that shows one row per sub-account of a played game. Each row shows the
 * nickname, the real paid amount with two decimals, and the first two roles with their name, level
 * and zone. A question mark appears when there are more roles, and tapping it shows a toast.
 * setSubAccounts swaps the list without notifying the view, so the caller must trigger the redraw.
 */
package app.mygame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import java.text.DecimalFormat;
import java.util.List;

import app.binding.SubAccountItemBinding;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

final class SubAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setSubAccounts runs.
     */
    private List<MyGameSubAccount> subAccounts = CollectionsKt.emptyList();

    public SubAccountAdapter() {}

    /**
     * One static handler is shared by every row; it shows the same toast whichever account was
     * tapped.
     */
    private static final void onQuestionMarkClick(View it) {
        String message = CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_toast_show_sub_account_limit);
        ToastUtils.showToast(message);
    }

    /**
     * The given list is stored as it is, and no notify call is made here.
     */
    public final void setSubAccounts(List<MyGameSubAccount> subAccounts) {
        Intrinsics.checkNotNullParameter(subAccounts, "<set-?>");
        this.subAccounts = subAccounts;
    }

    @Override
    public int getItemCount() {
        return this.subAccounts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are ignored, and every partial update becomes a full rebind.
        this.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        SubAccountItemBinding binding = SubAccountItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new SubAccountAdapter.SubAccountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Holders of any other type are left unbound.
        if (viewHolder instanceof SubAccountAdapter.SubAccountViewHolder) {
            MyGameSubAccount item = this.subAccounts.get(position);
            SubAccountAdapter.SubAccountViewHolder holder = (SubAccountAdapter.SubAccountViewHolder) viewHolder;
            holder.getBinding().tvNickname.setText(item.getNickname());

            // Only two roles are listed; the question mark hints that there are more
            View questionMark = holder.getBinding().ivQuestionMark;
            Intrinsics.checkNotNullExpressionValue(questionMark, "holder.binding.ivQuestionMark");
            List<MyGameRole> roleList = item.getRoleList();
            int roleCount = roleList != null ? roleList.size() : 0;
            // For example, three roles show the mark, while two roles or a null list hide it.
            questionMark.setVisibility(roleCount > 2 ? View.VISIBLE : View.GONE);
            holder.getBinding().ivQuestionMark.setOnClickListener(SubAccountAdapter::onQuestionMarkClick);

            TextView totalPayAmount = holder.getBinding().tvTotalPayAmount;
            App.Companion app = App.Companion;
            Object[] payArgs = new Object[1];
            // The pattern "0.00" always prints two decimals, so 12.5 becomes "12.50".
            // DecimalFormat's default rounding mode is half-even.
            String amount = new DecimalFormat("0.00").format(item.getRealPayAmount());
            Intrinsics.checkNotNullExpressionValue(amount, "DecimalFormat(\"0.00\").format(item.realPayAmount)");
            payArgs[0] = amount;
            totalPayAmount.setText(CommonExtensionsKt.getFormattedString(app, R.string.fragment_me_label_total_pay_amount, payArgs));

            // role1
            List<MyGameRole> roles1 = item.getRoleList();
            MyGameRole role1 = null;
            if (roles1 != null) {
                // getOrNull returns null when the index is past the end, so an empty list hides
                // the first role's views.
                role1 = (MyGameRole) CollectionsKt.getOrNull(roles1, 0);
            }
            View roleNameView1 = holder.getBinding().tvRoleName1;
            Intrinsics.checkNotNullExpressionValue(roleNameView1, "holder.binding.tvRoleName1");
            roleNameView1.setVisibility(role1 != null ? View.VISIBLE : View.GONE);
            // -1 marks "no usable level", and only a parsed value above 0 is shown as a level.
            int level1 = -1;
            if (role1 != null) {
                String roleLevel = role1.getRoleLevel();
                if (roleLevel != null) {
                    // An empty level counts as missing; toIntOrNull also gives null for text such
                    // as "Lv5", and the level then stays -1.
                    String string = roleLevel.length() == 0 ? null : roleLevel;
                    if (string != null) {
                        Integer intOrNull = StringsKt.toIntOrNull(string);
                        if (intOrNull != null) {
                            level1 = intOrNull;
                        }
                    }
                }
            }
            String roleText1;
            // For example, level "30" and name "Mage" go into the name-and-level format, while
            // level "0" or "abc" shows only the name.
            if (level1 > 0) {
                Object[] args = new Object[2];
                String roleName = role1 != null ? role1.getRoleName() : null;
                if (roleName == null) {
                    roleName = "";
                }
                args[0] = roleName;
                args[1] = level1;
                roleText1 = CommonExtensionsKt.getFormattedString(app, R.string.fragment_me_label_user_and_level, args);
            } else if (role1 != null) {
                roleText1 = role1.getRoleName();
                if (roleText1 == null) {
                    roleText1 = "";
                }
            } else {
                // With no role the text is cleared, so a recycled row does not keep an old name;
                // the view is also hidden.
                roleText1 = "";
            }
            holder.getBinding().tvRoleName1.setText(roleText1);
            View zoneView1 = holder.getBinding().tvRoleZoneService1;
            Intrinsics.checkNotNullExpressionValue(zoneView1, "holder.binding.tvRoleZoneService1");
            zoneView1.setVisibility(role1 != null ? View.VISIBLE : View.GONE);
            String zone1 = role1 != null ? role1.getZoneService() : null;
            if (zone1 == null) {
                zone1 = "";
            }
            // Text is always set, even when the view is hidden, so a recycled row never shows
            // another account's zone.
            holder.getBinding().tvRoleZoneService1.setText(zone1);

            // role2
            List<MyGameRole> roles2 = item.getRoleList();
            MyGameRole role2 = null;
            if (roles2 != null) {
                role2 = (MyGameRole) CollectionsKt.getOrNull(roles2, 1);
            }
            View roleNameView2 = holder.getBinding().tvRoleName2;
            Intrinsics.checkNotNullExpressionValue(roleNameView2, "holder.binding.tvRoleName2");
            roleNameView2.setVisibility(role2 != null ? View.VISIBLE : View.GONE);
            int level2 = -1;
            if (role2 != null) {
                String roleLevel = role2.getRoleLevel();
                if (roleLevel != null) {
                    String string = roleLevel.length() == 0 ? null : roleLevel;
                    if (string != null) {
                        Integer intOrNull = StringsKt.toIntOrNull(string);
                        if (intOrNull != null) {
                            level2 = intOrNull;
                        }
                    }
                }
            }
            String roleText2;
            if (level2 > 0) {
                Object[] args = new Object[2];
                String roleName = role2 != null ? role2.getRoleName() : null;
                if (roleName == null) {
                    roleName = "";
                }
                args[0] = roleName;
                args[1] = level2;
                roleText2 = CommonExtensionsKt.getFormattedString(app, R.string.fragment_me_label_user_and_level, args);
            } else if (role2 != null) {
                roleText2 = role2.getRoleName();
                if (roleText2 == null) {
                    roleText2 = "";
                }
            } else {
                roleText2 = "";
            }
            holder.getBinding().tvRoleName2.setText(roleText2);
            View zoneView2 = holder.getBinding().tvRoleZoneService2;
            Intrinsics.checkNotNullExpressionValue(zoneView2, "holder.binding.tvRoleZoneService2");
            zoneView2.setVisibility(role2 != null ? View.VISIBLE : View.GONE);
            // Starts as "" and is replaced only by a non-null zone, which gives the same result as
            // the first role's zone.
            String zone2 = "";
            if (role2 != null) {
                String zoneService = role2.getZoneService();
                if (zoneService != null) {
                    zone2 = zoneService;
                }
            }
            holder.getBinding().tvRoleZoneService2.setText(zone2);
        }
    }

    /**
     * Holds the inflated row binding so that onBindViewHolder can reach the row's views.
     */
    private final class SubAccountViewHolder extends RecyclerView.ViewHolder {
        private SubAccountItemBinding binding;

        public SubAccountViewHolder(SubAccountItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final SubAccountItemBinding getBinding() {
            return this.binding;
        }
    }
}
