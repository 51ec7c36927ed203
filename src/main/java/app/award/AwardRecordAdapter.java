/*
 * Shows activity award records in a RecyclerView list with a footer. The adapter registers itself
 * as its own footer callback, so getEndHint and onEndClick serve the footer. createItemViewHolder
 * inflates a data-binding row into an AwardViewHolder, and onBindItemViewHolder later sets the
 * record as that binding's item.
 */
package app.award;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import app.base2.FooterAdapter;
import app.binding.IntegralBindingBase;
import app.model.ActivityAwardRecord;

public final class AwardRecordAdapter extends FooterAdapter<ActivityAwardRecord> implements FooterAdapter.FooterCallback {
    private final LayoutInflater inflater;

    public AwardRecordAdapter(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        this.inflater = layoutInflater;
        setFooterCallback(this);
    }

    /**
     * Two records count as showing the same content when their creation times are equal. No other
     * field is compared, so a record whose other fields change while its time stays the same is
     * treated as unchanged.
     */
    @Override
    public boolean areContentsTheSame(ActivityAwardRecord oldItem, ActivityAwardRecord newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getCreatedTime() == newItem.getCreatedTime();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, ActivityAwardRecord item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Holders of any other type are skipped, so only rows made by createItemViewHolder receive
        // a record.
        if (holder instanceof AwardViewHolder) {
            ((AwardViewHolder) holder).getBinding().setItem(item);
        }
    }

    @Override
    public String getEndHint() {
        // The hint text appears only once more than 8 records are loaded: with 9 records it
        // returns the text, and with 8 or fewer it returns an empty string.
        return (this.getItems().size() > 8) ? "到底啦~" : "";
    }

    @Override
    public void onEndClick() {
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(
                this.inflater,
                R.layout.item_activity_award_record,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        // The cast requires item_activity_award_record to generate an IntegralBindingBase binding;
        // any other binding class throws ClassCastException here.
        IntegralBindingBase mBinding = (IntegralBindingBase) binding;
        return new AwardViewHolder(mBinding);
    }

    public static final class AwardViewHolder extends RecyclerView.ViewHolder {
        private final IntegralBindingBase binding;

        public AwardViewHolder(IntegralBindingBase mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");

            this.binding = mBinding;
        }

        public final IntegralBindingBase getBinding() {
            return this.binding;
        }
    }
}
