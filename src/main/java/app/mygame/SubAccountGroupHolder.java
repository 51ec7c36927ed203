/*
 * A view holder for one played-game row, whose binding holds a nested list of sub-accounts. Each
 * holder gets its own SubAccountAdapter from the factory below. The constructor attaches that
 * adapter at once, and turns off nested scrolling so the inner list moves with the outer one.
 */
package app.mygame;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.MyGamePlayedItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

final class SubAccountGroupHolder extends RecyclerView.ViewHolder {
    private final MyGamePlayedItemBinding binding;
    /**
     * The lazy value is created the first time it is read, and the constructor reads it straight
     * away.
     */
    private final Lazy<SubAccountAdapter> subAccountAdapter = LazyKt.lazy(SubAccountAdapterFactory.INSTANCE);

    public SubAccountGroupHolder(MyGamePlayedItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // This attaches the lazily created adapter; later reads of getSubAccountAdapter return
        // this same instance.
        binding.rvSubAccount.setAdapter(getSubAccountAdapter());
        binding.rvSubAccount.setNestedScrollingEnabled(false);
    }

    public final SubAccountAdapter getSubAccountAdapter() {
        return (SubAccountAdapter) subAccountAdapter.getValue();
    }

    public final MyGamePlayedItemBinding getBinding() {
        return binding;
    }

    /**
     * One shared factory instance, but each invoke builds a new adapter, so no two holders share a
     * sub-account list.
     */
    static final class SubAccountAdapterFactory extends Lambda<SubAccountAdapter> implements Function0<SubAccountAdapter> {
        public static final SubAccountAdapterFactory INSTANCE = new SubAccountAdapterFactory();

        SubAccountAdapterFactory() {
            super(0);
        }

        @Override
        public final SubAccountAdapter invoke() {
            return new SubAccountAdapter();
        }
    }
}
