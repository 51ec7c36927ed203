/*
 * Lists the user's notifications, giving each row a type-specific action label and a click handler
 * that routes by notification type. Rows are inflated with the Activity's layout inflater, so the
 * context passed in must be an Activity or the cast in createItemViewHolder fails. On bind, the
 * item goes to the data binding, the label is chosen from the type, and the label view's click
 * listener calls onItemClick with the item and this adapter. Destinations that take a page track
 * get the adapter's track with the fixed page name appended.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import app.util2.AppIntents;
import app.util2.DialogHelper;
import app.util2.CommonExtensionsKt;

import app.model.UserItem;

import app.binding.CommentItemBinding2;

import app.base2.FooterAdapter;

public final class NotificationAdapter extends FooterAdapter<UserItem> {
    private final Context context;
    private final NotificationViewModel viewModel;
    private final PageTrack pageTrack;
    /**
     * Fixed page name appended to the track for the server_schedule, amway, excellent_comment and
     * game_reservation routes.
     */
    private final String trackPageName;

    public NotificationAdapter(Context context, NotificationViewModel mViewModel, PageTrack mPageTrack) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
        this.context = context;
        viewModel = mViewModel;
        pageTrack = mPageTrack;
        this.trackPageName = "消息中心-通知";
    }

    /**
     * Static, so the adapter comes in as a parameter. Each handled type opens one destination and
     * returns; a type with no case shows the unsupported tip instead.
     */
    private static final void onItemClick(UserItem item, NotificationAdapter adapter, View it) {
        Intrinsics.checkNotNullParameter((Object) item, "$item");
        Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
        // A switch on a null string throws NullPointerException, so every item reaching here needs
        // a non-null type.
        switch (item.getType()) {
            case "server_schedule":
                AppIntents.openGameDetail(adapter.context, item.getGameId(), adapter.pageTrack.append(adapter.trackPageName));
                return;
            case "amway": {
                UserItem.NotificationInfo detail = item.getInfo();
                // With no info object the open still happens, with a null comment id.
                AppIntents.openAmwayDetail(adapter.context, detail != null ? detail.getCommentId() : null, adapter.pageTrack.append(adapter.trackPageName));
                return;
            }
            case "excellent_comment":
                AppIntents.openCommentDetail(adapter.context, item.getSubType(), adapter.pageTrack.append(adapter.trackPageName));
                return;
            case "game_reservation":
                AppIntents.openGameDetail(adapter.context, item.getGameId(), adapter.pageTrack.append(adapter.trackPageName));
                return;
            // Takes a fixed source tag rather than the page track.
            case "event_dorsania":
                AppIntents.openDorsaniaDetail(adapter.context, item.getGameId(), "dorsania");
                return;
            case "rebate_apply": {
                UserItem.NotificationInfo detail = item.getInfo();
                // Opens the application only when both the info object and its apply id are
                // present; otherwise the click does nothing.
                if (detail != null) {
                    String applyId = detail.getRebateApplyId();
                    if (applyId != null) {
                        AppIntents.openRebateApply(adapter.context, applyId);
                        return;
                    }
                }
                return;
            }
            case "grant_score":
                AppIntents.openWebUrl(adapter.context, "https://static.appstore.example/web/entrance/point/detail");
                return;
            // All three sell outcomes open the same sell page.
            case "sell_pass":
            case "sell_not_pass":
            case "sell_success":
                AppIntents.openSellPage(adapter.context, "sell");
                return;
            case "customer_service":
                AppIntents.openCustomerService(adapter.context);
                return;
            case "member":
                String subType = item.getSubType();
                // Matches subType by hash and then confirms with equals: member_day, upgrade and
                // birthday each open their own member page, and any other subtype, including one
                // whose hash matches but fails equals, does nothing. subType must be non-null.
                int hashCode = subType.hashCode();
                if (hashCode != -1340841865) {
                    if (hashCode != -231171556) {
                        if (hashCode == 1069376125 && subType.equals("birthday")) {
                            AppIntents.openWebUrl(adapter.context, "https://static.appstore.example/web/entrance/zhiyue/detail?path=birthday-privilege");
                            return;
                        }
                        return;
                    } else if (!subType.equals("upgrade")) {
                        return;
                    } else {
                        AppIntents.openWebUrl(adapter.context, "https://static.appstore.example/web/entrance/zhiyue/detail?path=upgrade-reward");
                        return;
                    }
                } else if (!subType.equals("member_day")) {
                    return;
                } else {
                    AppIntents.openWebUrl(adapter.context, "https://static.appstore.example/web/entrance/zhiyue/detail?path=member-day");
                    return;
                }
            case "hall_of_fame":
                AppIntents.openWebUrl(adapter.context, "https://static.appstore.example/web/entrance/hof");
                return;
            case "save_money_cards":
                AppIntents.openWebUrl(adapter.context, "https://static.appstore.example/web/entrance/save-money");
                return;
            default:
                // notification types this version cannot open
                DialogHelper.showUnsupportedTip(adapter.context);
        }
    }

    /**
     * The label and click listener are reset on every bind, so a recycled holder never keeps the
     * previous item's action.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, UserItem item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof NotificationViewHolder) {
            CommentItemBinding2 binding = ((NotificationViewHolder) holder).getBinding();
            binding.setUserItem(item);

            String text;
            TextView textView = binding.nameText;
            // Four types get their own label; every other type, including those onItemClick cannot
            // open, gets the generic details label.
            switch (item.getType()) {
                case "event_dorsania":
                    text = "领取礼包 >";
                    break;
                case "rebate_apply":
                    text = CommonExtensionsKt.getAppString(R.string.notify_btn_show_history_record);
                    break;
                case "rebate":
                    text = "立即申请 >";
                    break;
                case "customer_service":
                    text = "联系客服 >";
                    break;
                default:
                    text = "查看详情 >";
            }

            textView.setText(text);
            // Only the label view is clickable, and the listener captures this row's item.
            binding.nameText.setOnClickListener(it -> onItemClick(item, this, it));
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast makes an Activity context a precondition of building rows.
        ViewDataBinding inflate = DataBindingUtil.inflate(((Activity) context).getLayoutInflater(), R.layout.item_notification, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        CommentItemBinding2 commentBinding = (CommentItemBinding2) inflate;
        return new NotificationViewHolder(commentBinding);
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        private CommentItemBinding2 binding;

        public NotificationViewHolder(CommentItemBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public final CommentItemBinding2 getBinding() {
            return binding;
        }
    }
}
