/*
 * Lists rebate activities under section labels in one adapter built on FooterAdapter, without a
 * footer row. Items are a mix of RebateType labels (view type 1) and RebateActivite entries (view
 * type 2); createItemViewHolder picks the holder by type and bindItem fills it. Activity rows show
 * a title, a tag-stripped content preview and an action button whose text and background follow
 * the activity's RebateStatus. Taps go to a RebateListener supplied by the owner: the row reports
 * the activity, and the button applies only in the CanApply state.
 */
package app.rebate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.game.rebate.RebateActivite;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.base2.FooterAdapter;
import app.binding.RebateItemBinding;
import app.binding.RebateLabelBinding;
import app.text.HtmlUtils;
import app.util2.CommonExtensionsKt;
import rebate.RebateType;

public final class RebateAdapter extends FooterAdapter<Object> {
    public static final Companion Companion = new Companion(null);

    /**
     * Receives every tap; the adapter does no navigation of its own.
     */
    private final RebateListener listener;

    public RebateAdapter(RebateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Row tap handler: reports the activity to the listener whatever its status.
     */
    private static final void onDetailClick(RebateAdapter adapter, RebateActivite data, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        adapter.listener.onActivityClick(data);
    }

    /**
     * Button tap handler: CanApply goes to onApplyClick, and every other status, including null,
     * goes to onActivityClick.
     */
    private static final void onButtonClick(RebateActivite data, RebateAdapter adapter, View it) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        RebateStatus status = data.getDetail().getStatus();
        if (status == RebateStatus.CanApply) {
            adapter.listener.onApplyClick(data);
        } else {
            adapter.listener.onActivityClick(data);
        }
    }

    /**
     * Any two labels, or any two activities, report the same contents; only mixed pairs reach the
     * parent comparison.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof RebateType) && (newItem instanceof RebateType))
            return true;
        return (((oldItem instanceof RebateActivite) && (newItem instanceof RebateActivite)) || super.areContentsTheSame(oldItem, newItem));
    }

    /**
     * Labels map to 1 and every other item to 2; createItemViewHolder relies on the same numbers.
     */
    @Override
    public int getItemType(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return (item instanceof RebateType) ? 1 : 2;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder type picks the branch, and the label branch casts the item to RebateType,
        // relying on getItemType and createItemViewHolder having paired them.
        if (holder instanceof RebateLabelHolder) {
            ((RebateLabelHolder)holder).getBinding().tvLabel.setText(((RebateType)item).getLabel());
        } else if (holder instanceof RebateActivityHolder) {
            RebateItemBinding binding = ((RebateActivityHolder)holder).getBinding();
            RebateActivite data;
            if (item instanceof RebateActivite) {
                data = (RebateActivite)item;
            } else {
                data = null;
            }
            if (data != null) {
                binding.tvTitle.setText(data.getDetail().getTitle());
                // Strips tags and "&nbsp;" for a plain preview; a blank result shows the "show
                // detail" text instead.
                String content = StringsKt.replace((new Regex("<.+?>")).replace(data.getDetail().getContent(), ""), "&nbsp;", "", false);
                // For example "<p>Hi&nbsp;</p>" becomes "Hi", while "<p>&nbsp;</p>" becomes empty
                // and falls back to the label string; either way the text still passes through
                // HtmlUtils.fromHtml.
                binding.tvContent.setText(HtmlUtils.fromHtml(StringsKt.isBlank(content) ? CommonExtensionsKt.getString(R.string.fragment_game_rebate_activites_label_show_detail) : content));
                RebateStatus status = data.getDetail().getStatus();
                // A null status skips the switch, leaving the button text and background from
                // whatever this recycled view showed before. NotBegin and HaveStop share one
                // background, NotReached, HaveApplied and AutoGrant a second, and CanApply and
                // ContactCustomService a third.
                if (status != null)
                    switch (status) {
                        default:
                            break;
                        case NotBegin:
                            binding.btnAction.setText(R.string.fragment_game_rebate_activites_btn_not_begin);
                            binding.btnAction.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                            break;
                        case NotReached:
                            binding.btnAction.setText(R.string.fragment_game_rebate_activites_btn_not_reached);
                            binding.btnAction.setBackgroundResource(R.drawable.bg_90cdfe_corner_5dp);
                            break;
                        case HaveApplied:
                            binding.btnAction.setText(R.string.fragment_game_rebate_activites_btn_have_applied);
                            binding.btnAction.setBackgroundResource(R.drawable.bg_90cdfe_corner_5dp);
                            break;
                        case AutoGrant:
                            binding.btnAction.setText(R.string.fragment_game_rebate_activites_btn_auto_grant);
                            binding.btnAction.setBackgroundResource(R.drawable.bg_90cdfe_corner_5dp);
                            break;
                        case HaveStop:
                            binding.btnAction.setText(R.string.fragment_game_rebate_activites_btn_have_stop);
                            binding.btnAction.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                            break;
                        case CanApply:
                            binding.btnAction.setText(R.string.fragment_game_rebate_activites_btn_apply);
                            binding.btnAction.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                            break;
                        case ContactCustomService:
                            binding.btnAction.setText(R.string.fragment_game_rebate_activites_btn_custom_service);
                            binding.btnAction.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                            break;
                    }
                // Listeners are reset on every bind so a recycled view reports the activity it
                // currently shows.
                binding.getRoot().setOnClickListener(it -> onDetailClick(this, data, it));
                binding.btnAction.setOnClickListener(it -> onButtonClick(data, this, it));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 builds a label holder; any other type builds an activity holder.
        if (viewType == 1) {
            RebateLabelBinding labelBinding = RebateLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(labelBinding, "inflate(\n               …  false\n                )");
            viewHolder = new RebateLabelHolder(labelBinding);
        } else {
            RebateItemBinding itemBinding = RebateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(\n               …  false\n                )");
            viewHolder = new RebateActivityHolder(itemBinding);
        }
        return viewHolder;
    }

    /**
     * Copies the list so later changes by the caller do not alter the adapter's items, then
     * updates the count and redraws every row rather than diffing.
     */
    @Override
    public void submitList(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        setItems(new ArrayList<>(list));
        setCount(getItems().size());
        notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * This adapter never shows a footer row.
     */
    @Override
    public boolean hasFooter() {
        return false;
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class RebateActivityHolder extends RecyclerView.ViewHolder {
        private RebateItemBinding binding;

        public RebateActivityHolder(RebateItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RebateItemBinding getBinding() {
            return this.binding;
        }
    }

    private static final class RebateLabelHolder extends RecyclerView.ViewHolder {
        private RebateLabelBinding binding;

        public RebateLabelHolder(RebateLabelBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RebateLabelBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * onActivityClick receives row taps and button taps outside the CanApply state; onApplyClick
     * receives button taps in the CanApply state.
     */
    public interface RebateListener {
        void onActivityClick(RebateActivite activite);

        void onApplyClick(RebateActivite activite);
    }
}
