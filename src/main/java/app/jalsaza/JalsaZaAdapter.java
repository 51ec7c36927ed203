/*
 * Renders a list of game accounts and their sub users, and lets the user pick one sub user to hand
 * back to the hosting activity. getItemType turns an item that has an account into a headline row.
 * Every other item becomes a sub-user row, and the sale flag decides which of two layouts it uses.
 * Each sub-user holder shows a sell-status label and recharge amounts. Its click handler finishes
 * the activity with the chosen sub user when the status is "on", and otherwise shows a toast
 * explaining the status. The context must be an Activity, because every branch of
 * createItemViewHolder casts it.
 */
package app.jalsaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.JalsaZa;

import java.text.DecimalFormat;
import java.util.Objects;

import app.base2.FooterAdapter;
import app.binding.BasePayMoneyBinding;
import app.binding.BaseJalsaZaItemBinding;
import app.binding.ItemJalsaZaInfoSellBinding;
import app.util2.CommonExtensionsKt;
import app.util2.ContextUtils;
import app.util2.ToastUtils;

public final class JalsaZaAdapter extends FooterAdapter<JalsaZaItem> {
    public static final Companion companion = new Companion();
    /**
     * Used to reach the layout inflater and to return a result, so it is cast to Activity; any
     * other Context fails with a ClassCastException as soon as a row is created.
     */
    private final Context context;
    /**
     * True means sale mode and false means recycle mode. It picks the sub-user view type and the
     * fallback "not allow sale" or "not allow recycle" wording in labels and toasts. setSale only
     * stores it, so rows already bound keep their layout and text until they are rebound.
     */
    private boolean sale;

    public JalsaZaAdapter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final boolean getSale() {
        return this.sale;
    }

    public final void setSale(boolean sale) {
        this.sale = sale;
    }

    /**
     * Holds a headline row; onBindItemViewHolder only hands it the account, and no click listener
     * is attached to it here.
     */
    public static final class HeadlineHolder extends RecyclerView.ViewHolder {
        private BaseJalsaZaItemBinding binding;

        public HeadlineHolder(BaseJalsaZaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final BaseJalsaZaItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Sub-user row for recycle mode: view type 2, and any type other than 0 and 1. It uses the
     * pay-money layout and shows status as coloured text. It is an inner class so that it can read
     * the adapter's sale flag and context.
     */
    private final class SubUserHolder extends RecyclerView.ViewHolder {
        private BasePayMoneyBinding binding;

        public SubUserHolder(BasePayMoneyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Maps a sell status to a coloured label. Statuses not listed, including the empty string
         * that bind passes for a missing status, fall back to a "not allowed" label chosen by sale.
         */
        public final void bindStatus(TextView textView, String status, boolean sale) {
            switch (status) {
                case "sub_user_frozen":
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setText(R.string.item_mini_account_info_label_sub_user_frozen);
                    return;
                case "on":
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), cn.jzvd.R.color.colorBlueTheme));
                    textView.setText("\u6b63\u5e38");
                    return;
                case "busy":
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setText(R.string.item_mini_account_info_label_trading_is_busy);
                    return;
                case "less_72":
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setText(R.string.item_mini_account_info_label_less_72);
                    return;
                case "pay_less_10":
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setText(R.string.item_mini_account_info_label_pay_less_10);
                    return;
                case "pay_less_50":
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setText(R.string.item_mini_account_info_label_pay_less_50);
                    return;
                case "selling":
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.recommendColor));
                    textView.setText(R.string.item_mini_account_info_label_be_in_sale);
                    return;
                default:
                    break;
            }
            // Reached for every status the switch did not match; the warning colour is used, and
            // the text depends on the mode, e.g. sale true gives the not-allow-sale label.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
            if (sale) {
                textView.setText(R.string.item_mini_account_info_label_not_allow_sale);
            } else {
                textView.setText(R.string.item_mini_account_info_label_not_allow_recycle);
            }
        }

        // Returns the selected sub user to the calling activity, or explains why it cannot be picked
        private static final void onItemClick(JalsaZaItem jalsaZaItem, JalsaZaAdapter jalsaZaAdapter, View view) {
            JalsaZa.SubUsers subUser = jalsaZaItem.getSubUser();
            String status = null;
            // Only a sub user whose sell status is exactly "on" can be chosen. Objects.equals lets
            // a null sub user or null status fall through to the toast path instead of throwing.
            if (Objects.equals(subUser != null ? subUser.getSellStatus() : null, "on")) {
                // Cast directly, so a context that is not an Activity throws here.
                Activity activity = (Activity) jalsaZaAdapter.getContext();
                Intent intent = new Intent();
                intent.putExtra("sub_user", jalsaZaItem.getSubUser());
                // The caller receives result code 1 with the sub user under the "sub_user" extra;
                // finish then closes this activity.
                activity.setResult(1, intent);
                activity.finish();
                return;
            }
            JalsaZa.SubUsers subUser2 = jalsaZaItem.getSubUser();
            if (subUser2 != null) {
                status = subUser2.getSellStatus();
            }
            int messageRes;
            // A null sub user or null status gets the same mode-based message as an unknown
            // status, e.g. with sale false both give the not-allow-recycle toast.
            if (status != null) {
                switch (status) {
                    case "sub_user_frozen":
                        messageRes = R.string.item_mini_account_info_toast_sub_user_frozen;
                        break;
                    case "busy":
                        messageRes = R.string.item_mini_account_info_toast_trading_is_busy;
                        break;
                    case "less_72":
                        messageRes = R.string.item_mini_account_info_toast_less_72;
                        break;
                    case "pay_less_10":
                        messageRes = R.string.item_mini_account_info_toast_pay_less_10;
                        break;
                    case "pay_less_50":
                        messageRes = R.string.item_mini_account_info_toast_pay_less_50;
                        break;
                    case "selling":
                        messageRes = R.string.item_mini_account_info_toast_be_in_sale;
                        break;
                    default:
                        messageRes = jalsaZaAdapter.getSale() ? R.string.item_mini_account_info_toast_not_allow_sale
                                : R.string.item_mini_account_info_toast_not_allow_recycle;
                        break;
                }
            } else {
                messageRes = jalsaZaAdapter.getSale() ? R.string.item_mini_account_info_toast_not_allow_sale
                        : R.string.item_mini_account_info_toast_not_allow_recycle;
            }
            // The message is resolved by resource id through the app-level helper, not through
            // this row's context.
            ToastUtils.show(CommonExtensionsKt.getAppString(messageRes));
        }

        public final void bind(JalsaZaItem jalsaZaItem) {
            // Runs on every bind, so a recycled holder gets the new sub user, status label and
            // click listener, and the previous listener is replaced.
            this.binding.setSubUser(jalsaZaItem.getSubUser());
            this.binding.setSelected(JalsaZaAdapter.this.getSale());
            TextView rechargeView = this.binding.tvRealRecharge;
            Context context = JalsaZaAdapter.this.getContext();
            Object[] formatArgs = new Object[1];
            JalsaZa.SubUsers subUser = jalsaZaItem.getSubUser();
            // A missing sub user shows "0". Otherwise the raw double becomes text without fixed
            // decimals, e.g. 12.5 gives "12.5" and 30.0 gives "30.0".
            formatArgs[0] = String.valueOf(subUser != null ? (Object) Double.valueOf(subUser.getPayAmount()) : Integer.valueOf(0));
            rechargeView.setText(context.getString(R.string.item_mini_account_info_label_real_recharge, formatArgs));
            TextView textView = this.binding.tvStatus;
            JalsaZa.SubUsers subUser2 = jalsaZaItem.getSubUser();
            String status;
            // The assignment inside the condition reads the status only when the sub user exists.
            // Either null becomes an empty string, because a switch on a null String would throw.
            if (subUser2 == null || (status = subUser2.getSellStatus()) == null) {
                status = "";
            }
            bindStatus(textView, status, JalsaZaAdapter.this.getSale());
            View root = this.binding.getRoot();
            JalsaZaAdapter jalsaZaAdapter = JalsaZaAdapter.this;
            // The lambda captures the item bound in this call, so a click acts on the data bound
            // most recently.
            root.setOnClickListener(view -> onItemClick(jalsaZaItem, jalsaZaAdapter, view));
        }
    }

    /**
     * Sub-user row for sale mode, view type 1. It uses the sell layout, shows status as a coloured
     * background and prints recharge amounts with two decimals.
     */
    private final class SubUserDetailHolder extends RecyclerView.ViewHolder {
        private ItemJalsaZaInfoSellBinding binding;

        public SubUserDetailHolder(ItemJalsaZaInfoSellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Returns the selected sub user to the calling activity, or explains why it cannot be picked
        private static final void onItemClick(JalsaZaItem jalsaZaItem, JalsaZaAdapter jalsaZaAdapter, View view) {
            JalsaZa.SubUsers subUser = jalsaZaItem.getSubUser();
            String status = null;
            // Same selection rule as SubUserHolder: only the status "on" returns a result.
            if (Objects.equals(subUser != null ? subUser.getSellStatus() : null, "on")) {
                // ContextUtils.getActivity resolves the activity from the context; if it yields
                // null, the click does nothing and shows no toast.
                Activity activity = ContextUtils.getActivity(jalsaZaAdapter.getContext());
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("sub_user", jalsaZaItem.getSubUser());
                    activity.setResult(1, intent);
                    activity.finish();
                }
            } else {
                JalsaZa.SubUsers subUser2 = jalsaZaItem.getSubUser();
                if (subUser2 != null) {
                    status = subUser2.getSellStatus();
                }
                int messageRes;
                if (status != null) {
                    switch (status) {
                        case "sub_user_frozen":
                            messageRes = R.string.item_mini_account_info_toast_sub_user_frozen;
                            break;
                        case "busy":
                            messageRes = R.string.item_mini_account_info_toast_trading_is_busy;
                            break;
                        case "less_72":
                            messageRes = R.string.item_mini_account_info_toast_less_72;
                            break;
                        case "pay_less_10":
                            messageRes = R.string.item_mini_account_info_toast_pay_less_10;
                            break;
                        case "pay_less_50":
                            messageRes = R.string.item_mini_account_info_toast_pay_less_50;
                            break;
                        case "selling":
                            messageRes = R.string.item_mini_account_info_toast_be_in_sale;
                            break;
                        default:
                            messageRes = jalsaZaAdapter.getSale() ? R.string.item_mini_account_info_toast_not_allow_sale
                                    : R.string.item_mini_account_info_toast_not_allow_recycle;
                            break;
                    }
                } else {
                    messageRes = jalsaZaAdapter.getSale() ? R.string.item_mini_account_info_toast_not_allow_sale
                            : R.string.item_mini_account_info_toast_not_allow_recycle;
                }
                ToastUtils.show(CommonExtensionsKt.getAppString(messageRes));
            }
        }

        /**
         * Covers the same statuses as SubUserHolder.bindStatus but styles them with background
         * drawables. It accepts null directly: the null check skips the switch and sends a missing
         * status to the fallback below.
         */
        private final void bindStatus(TextView view, String status, boolean sale) {
            if (status != null) {
                switch (status) {
                    case "sub_user_frozen":
                        view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp);
                        view.setText(R.string.item_mini_account_info_label_sub_user_frozen);
                        return;
                    case "on":
                        view.setBackgroundResource(R.drawable.bg_219bfd_corner_4dp);
                        view.setText(R.string.item_mini_account_info_label_normal);
                        return;
                    case "busy":
                        view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp);
                        view.setText(R.string.item_mini_account_info_label_trading_is_busy);
                        return;
                    case "less_72":
                        view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp);
                        view.setText(R.string.item_mini_account_info_label_less_72);
                        return;
                    case "pay_less_10":
                        view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp);
                        view.setText(R.string.item_mini_account_info_label_pay_less_10);
                        return;
                    case "pay_less_50":
                        view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp);
                        view.setText(R.string.item_mini_account_info_label_pay_less_50);
                        return;
                    case "selling":
                        view.setBackgroundResource(R.drawable.bg_ff4455_corner_4dp);
                        view.setText(R.string.item_mini_account_info_label_be_in_sale);
                        return;
                    default:
                        break;
                }
            }
            // Fallback for null or unmatched statuses; the label text follows the mode passed in.
            view.setBackgroundResource(R.drawable.bg_ff8050_corner_4dp);
            if (sale) {
                view.setText(R.string.item_mini_account_info_label_not_allow_sale);
            } else {
                view.setText(R.string.item_mini_account_info_label_not_allow_recycle);
            }
        }

        public final void bind(JalsaZaItem jalsaZaItem) {
            this.binding.setSubUser(jalsaZaItem.getSubUser());
            this.binding.setSelected(JalsaZaAdapter.this.getSale());
            TextView statusView = this.binding.tvStatus;
            JalsaZa.SubUsers subUser = jalsaZaItem.getSubUser();
            // Passes a missing status through as null, since this bindStatus handles it.
            bindStatus(statusView, subUser != null ? subUser.getSellStatus() : null, JalsaZaAdapter.this.getSale());
            TextView totalRechargeView = this.binding.tvTotalRecharge;
            App.Companion app = App.Companion;
            Object[] totalArgs = new Object[1];
            // "0.00" always prints two decimals, e.g. 12.5 gives "12.50", and a missing sub user
            // gives "0.00"; rounding uses DecimalFormat's default half-even mode.
            DecimalFormat format = new DecimalFormat("0.00");
            JalsaZa.SubUsers subUser2 = jalsaZaItem.getSubUser();
            String payAmount = format.format(subUser2 != null ? subUser2.getPayAmount() : 0.0);
            totalArgs[0] = payAmount;
            totalRechargeView.setText(CommonExtensionsKt.getFormattedString(app, R.string.item_mini_account_info_label_total_recharge, totalArgs));
            TextView realRechargeView = this.binding.tvRealRecharge;
            Object[] realArgs = new Object[1];
            DecimalFormat format2 = new DecimalFormat("0.00");
            JalsaZa.SubUsers subUser3 = jalsaZaItem.getSubUser();
            // The real amount comes from getRealPayAmount, while the total above comes from
            // getPayAmount; both fall back to 0.0.
            String realPayAmount = format2.format(subUser3 != null ? subUser3.getRealPayAmount() : 0.0);
            realArgs[0] = realPayAmount;
            realRechargeView.setText(CommonExtensionsKt.getFormattedString(app, R.string.item_mini_account_info_label_real_recharge, realArgs));
            View root = this.binding.getRoot();
            JalsaZaAdapter jalsaZaAdapter = JalsaZaAdapter.this;
            root.setOnClickListener(view -> onItemClick(jalsaZaItem, jalsaZaAdapter, view));
        }
    }

    // 0: account headline, 1: sub user in sale mode, 2: sub user in recycle mode
    @Override
    public int getItemType(JalsaZaItem jalsaZaItem) {
        // Any item with an account is type 0 whatever the mode. A sub-user item is type 1 when
        // sale is true and type 2 when it is false, so toggling sale changes only sub-user rows.
        return jalsaZaItem.getAccount() != null ? 0 : this.sale ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder subUserHolder;
        // Only type 1 gets the sell layout; type 2, and any unexpected value, falls through to the
        // pay-money layout.
        if (i == 0) {
            // The headline is inflated through DataBindingUtil and cast to its binding class,
            // while the sub-user layouts use their generated inflate methods. All three pass false
            // for attaching, because RecyclerView attaches the view itself.
            ViewDataBinding inflate = DataBindingUtil.inflate(((Activity) this.context).getLayoutInflater(), R.layout.piece_my_mini_account_headline, viewGroup, false);
            subUserHolder = new HeadlineHolder((BaseJalsaZaItemBinding) inflate);
        } else if (i != 1) {
            BasePayMoneyBinding inflate2 = BasePayMoneyBinding.inflate(((Activity) this.context).getLayoutInflater(), viewGroup, false);
            subUserHolder = new SubUserHolder(inflate2);
        } else {
            ItemJalsaZaInfoSellBinding inflate3 = ItemJalsaZaInfoSellBinding.inflate(((Activity) this.context).getLayoutInflater(), viewGroup, false);
            subUserHolder = new SubUserDetailHolder(inflate3);
        }
        return subUserHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, JalsaZaItem jalsaZaItem, int i) {
        // Dispatches on the holder's class rather than the view type; a holder of any other class
        // is left as it is.
        if (viewHolder instanceof HeadlineHolder) {
            ((HeadlineHolder) viewHolder).getBinding().setAccount(jalsaZaItem.getAccount());
        } else if (viewHolder instanceof SubUserDetailHolder) {
            ((SubUserDetailHolder) viewHolder).bind(jalsaZaItem);
        } else if (viewHolder instanceof SubUserHolder) {
            ((SubUserHolder) viewHolder).bind(jalsaZaItem);
        }
    }

    @Override
    public boolean areItemsTheSame(JalsaZaItem jalsaZaItem, JalsaZaItem jalsaZaItem2) {
        // Identity is the account name alone. A sub-user item has no account and yields null, so
        // any two sub-user items count as the same. A headline matches a sub-user item only when
        // its own name is null.
        JalsaZa account = jalsaZaItem.getAccount();
        Object otherName = null;
        String name = account != null ? account.getName() : null;
        JalsaZa account2 = jalsaZaItem2.getAccount();
        if (account2 != null) {
            otherName = account2.getName();
        }
        return Objects.equals(name, otherName);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
