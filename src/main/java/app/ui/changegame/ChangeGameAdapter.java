/*
 * Shows change-game records in a RecyclerView list, with one title row placed ahead of them.
 * submitList2 puts Unit.INSTANCE in front of a non-empty list as the title marker. getItemType
 * maps records to type 2 and everything else to type 1, and createItemViewHolder picks the layout
 * from that type. onBindItemViewHolder fills only record rows: it writes a styled welfare-value
 * sentence and forwards row clicks to the ChangeGameListener given at construction. The title row
 * is inflated but never bound with data.
 */
package app.ui.changegame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.game.changeGame.record.ChangeGameRecord;

import java.util.ArrayList;
import java.util.List;

import app.base2.FooterAdapter;
import app.binding.ChangeGameRecordItemBinding;
import app.binding.RecordTitleBinding;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;

public final class ChangeGameAdapter extends FooterAdapter<Object> {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives every record-row click and is fixed for the adapter's lifetime.
     */
    private final ChangeGameListener listener;

    public interface ChangeGameListener {
        void onRecordClick(ChangeGameRecord record);
    }

    public ChangeGameAdapter(ChangeGameListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getItemType(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The Unit title marker, and any other non-record item, gets type 1, so it gets the title
        // layout.
        return item instanceof ChangeGameRecord ? 2 : 1;
    }

    @Override // app.base2.FooterAdapter
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only 1 gets the title layout, and any other view type, including 2, gets the record
        // layout.
        if (viewType == 1) {
            RecordTitleBinding titleBinding = RecordTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(titleBinding, "inflate(\n               \u2026  false\n                )");
            viewHolder = new PlaceholderViewHolder(titleBinding);
        } else {
            ChangeGameRecordItemBinding recordBinding = ChangeGameRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(recordBinding, "inflate(\n               \u2026  false\n                )");
            viewHolder = new RecordViewHolder(recordBinding);
        }
        return viewHolder;
    }

    @Override
    public boolean areContentsTheSame(Object old, Object item) {
        Intrinsics.checkNotNullParameter(old, "oldItem");
        Intrinsics.checkNotNullParameter(item, "newItem");
        // A list holds at most one Unit marker, so two markers are always the same title row.
        if ((old instanceof Unit) && (item instanceof Unit)) {
            return true;
        }
        // Mixed pairs and non-record pairs fall back to the base rule, while two records always
        // count as equal in content.
        if (!(old instanceof ChangeGameRecord) || !(item instanceof ChangeGameRecord)) {
            return super.areContentsTheSame(old, item);
        }
        return true;
    }

    @Override // app.base2.FooterAdapter
    public void onBindItemViewHolder(RecyclerView.ViewHolder genericViewHolder, Object item,
            int position) {
        Intrinsics.checkNotNullParameter(genericViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Title holders skip all binding, since their layout shows fixed content.
        if (genericViewHolder instanceof RecordViewHolder) {
            ChangeGameRecord changeGameRecord = item instanceof ChangeGameRecord ? (ChangeGameRecord) item
                    : null;
            if (changeGameRecord != null) {
                ChangeGameRecordItemBinding binding = ((RecordViewHolder) genericViewHolder).getBinding();
                binding.setRecord(changeGameRecord);
                TextView tvDesc = binding.tvDesc;
                Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
                // Joins three pieces into one text: the first label resource, then the total
                // welfare value as text in the ff4455 colour at 16dp, then the second label
                // resource. For a total of 30, the number 30 sits styled between the two labels.
                TextBinder.bind(tvDesc, SpannableBuilder.appendRes(
                        SpannableBuilder.appendStyled(
                                SpannableBuilder.appendRes(
                                        SpannableBuilder.companion.create(),
                                        R.string.fragment_change_game_record_label_welfare_value_1, null, null, 6, null),
                                String.valueOf(changeGameRecord.getTotalWelfareValue()),
                                new HtmlTextStyle(
                                        Integer.valueOf(CommonExtensionsKt.getColorCompat(R.color.color_ff4455)),
                                        false, false, false, true, null,
                                        Integer.valueOf(DensityUtils.dpToPxInt(16.0f)), 46, null),
                                null, 4, null),
                        R.string.fragment_change_game_record_label_welfare_value_2, null, null, 6, null));
                // The listener is set again on every bind, so a recycled row reports the record it
                // shows now, not one it showed earlier.
                binding.getRoot().setOnClickListener(view -> handleRecordClick(this, changeGameRecord, view));
            }
        }
    }

    @Override
    public void submitList2(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list clears everything with count 0, so no lone title row is shown.
        if (list.isEmpty()) {
            setItems(new ArrayList<>());
            setCount(0);
            notifyDataSetChanged();
            onDataChanged();
            return;
        }
        // Puts the title marker first, so 3 records become 4 items and the count becomes 4;
        // records start at position 1.
        setItems(new ArrayList<>(CollectionsKt.plus(CollectionsKt.listOf(Unit.INSTANCE), list)));
        setCount(getItems().size());
        notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * Static handler that gets its adapter passed in, and reports the clicked record through that
     * adapter's listener.
     */
    private static void handleRecordClick(ChangeGameAdapter changeGameAdapter, ChangeGameRecord changeGameRecord,
            View view) {
        Intrinsics.checkNotNullParameter(changeGameAdapter, "this$0");
        Intrinsics.checkNotNullParameter(changeGameRecord, "$data");
        changeGameAdapter.listener.onRecordClick(changeGameRecord);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Only keeps the title binding; nothing reads it after construction.
     */
    private static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        private RecordTitleBinding binding;

        public PlaceholderViewHolder(RecordTitleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    private static final class RecordViewHolder extends RecyclerView.ViewHolder {
        private ChangeGameRecordItemBinding binding;

        public RecordViewHolder(ChangeGameRecordItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ChangeGameRecordItemBinding getBinding() {
            return this.binding;
        }
    }
}
