/*
 * Binds message-centre items to RecyclerView rows. Each bind sets the message on the data-bound
 * row, toggles the official badge, fills in a relative time and a line quoting the original
 * comment, and makes the row tappable. A tap either shows a hint for a hidden comment or opens the
 * comment detail screen. That screen receives the given page track extended with this page's name.
 */
package message;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.ItemCommentLikeBindingBase;
import model.Message;
import app.util2.AppIntents;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class MessageAdapter extends FooterAdapter<Message> {
    private final Context context;
    /**
     * Appended to pageTrack on each tap, so the track passed to the detail screen ends with this
     * page's name.
     */
    private final String pageName = "消息中心-消息";
    private final PageTrack pageTrack;

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        private ItemCommentLikeBindingBase binding;

        public MessageViewHolder(ItemCommentLikeBindingBase binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final ItemCommentLikeBindingBase getBinding() {
            return this.binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // context must be an Activity for this cast, and viewType is ignored because every row
        // uses the item_message layout.
        ViewDataBinding binding = DataBindingUtil.inflate(
                ((Activity) context).getLayoutInflater(),
                R.layout.item_message,
                parent, false);
        ItemCommentLikeBindingBase itemCommentLikeBindingBase = (ItemCommentLikeBindingBase) binding;
        return new MessageViewHolder(itemCommentLikeBindingBase);
    }

    public MessageAdapter(Context context, PageTrack pageTrack) {
        this.context = context;
        this.pageTrack = pageTrack;
    }

    /**
     * A message with no comment status yields null, which does not equal "hide", so that message
     * opens the detail screen.
     */
    private static final void onItemClick(Message item, MessageAdapter adapter, View it) {
        Message.CommentStatus commentStatus = item.getComment();
        // A hidden comment can't be opened, so only a hint is shown
        if (Objects.equals(commentStatus != null ? commentStatus.getCommentState() : null, "hide")) {
            ToastUtils.show(adapter.context.getString(R.string.be_hide_hint));
        } else {
            AppIntents.startCommentDetail(adapter.context, item.getCId(), adapter.pageTrack.append(adapter.pageName));
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Message item, int position) {
        if ((holder instanceof MessageViewHolder)) {
            MessageViewHolder holderVh = (MessageViewHolder) holder;
            ItemCommentLikeBindingBase itemViewHolderHolder = holderVh.getBinding();
            itemViewHolderHolder.setMessage(item);

            // 0 and 8 are View.VISIBLE and View.GONE, so the badge takes no space on a
            // non-official row.
            itemViewHolderHolder.officialBadge.setVisibility(item.isOperateOfficial() ? 0 : 8);

            itemViewHolderHolder.tvTime.setText(TimeFormatter.INSTANCE.formatRelativeTime(item.getCreatedTime()));

            String original = "";

             // With a blank game name, the line is only the prefix and the original text;
             // otherwise the game name, in title brackets, goes in front of the prefix.
             if(StringsKt.isBlank(item.getGameName())){
                 original = "评论原文："+ item.getOriginal();
             }else{
                 original = "《"+item.getGameName() + "》评论原文："+ item.getOriginal();
             }

            holderVh.getBinding().tvOriginal.setText(original);
            MessageAdapter messageAdapter = this;
            itemViewHolderHolder.getRoot().setOnClickListener(v -> onItemClick(item, messageAdapter, v));
        }
    }
}
