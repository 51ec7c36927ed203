/*
 * Hosts the award record list screen on the shared list fragment base. createLayoutView,
 * createListAdapter and createViewModel supply the inflated layout, an AwardRecordAdapter and a
 * fragment-scoped AwardRecordViewModel, and each keeps what it creates in a field. A click on the
 * layout's action view is forwarded to whatever listener was given through setClickListener.
 */
package app.award;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.binding.FragmentAwardRecordBinding;
import app.model.ActivityAwardRecord;

public final class AwardRecordFragment extends BaseListFragment<ActivityAwardRecord, ActivityAwardRecord> {
    private FragmentAwardRecordBinding binding;
    private AwardRecordViewModel viewModel;
    private View.OnClickListener clickListener;

    public FooterAdapter<ActivityAwardRecord> adapter;

    @Override
    protected View createLayoutView(ViewGroup container) {
        FragmentAwardRecordBinding binding = FragmentAwardRecordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;

        // The listener receives the fragment's root view rather than the clicked action view. When
        // no listener is set, the click is ignored.
        binding.actionView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(getView());
            }
        });

        RelativeLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public FooterAdapter<ActivityAwardRecord> createListAdapter() {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");

        // The adapter is stored before it is returned, so getAdapter works from this point on.
        setAdapter(new AwardRecordAdapter(layoutInflater));
        return getAdapter();
    }

    @Override
    public BaseListViewModel<ActivityAwardRecord, ActivityAwardRecord> createViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same AwardRecordViewModel
        // instance for the fragment's lifetime, including across configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(AwardRecordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[…ordViewModel::class.java]");
        this.viewModel = (AwardRecordViewModel) viewModel;
        return this.viewModel;
    }

    public final FooterAdapter<ActivityAwardRecord> getAdapter() {
        FooterAdapter<ActivityAwardRecord> adapter = this.adapter;
        // Reading the adapter before createListAdapter has run throws an uninitialized-property
        // exception that names mAdapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        return adapter;
    }

    public final void setAdapter(FooterAdapter<ActivityAwardRecord> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
