/*
 * Shows one tab of the overall server schedule. The tab type comes from the "key_data" argument,
 * defaults to "opening", and is passed to both the view model and the adapter. createViewModel has
 * to run before createListAdapter, because the adapter is built from the viewModel and type fields
 * that it sets.
 */
package app.vellevan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.SpacingItemDecoration;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.VelleVan;
import app.util2.DensityUtils;

import com.gh.zqzs.data.PageTrack;

public final class VellevanTableFragment extends BaseListFragment<VelleVan, VelleVan> {
    private VellevanListViewModel viewModel;
    private String type;

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        return inflateLayout(com.beieryouxi.zqyxh.mcff4.R.layout.fragment_vellevan_list);
    }

    @Override
    public String getDefaultTitle() {
        return "开服表";
    }

    @Override
    public BaseListViewModel<VelleVan, VelleVan> createViewModel() {
        Bundle arguments = getArguments();
        type = arguments != null ? arguments.getString("key_data") : null;
        if (type == null) {
            type = "opening";
        }

        // ViewModelProvider scopes the view model to this fragment; setType runs on each
        // createViewModel call, so a reused instance also gets the current type.
        viewModel = new ViewModelProvider(this).get(VellevanListViewModel.class);
        viewModel.setType(type);

        Bundle arguments1 = getArguments();
        // Only an explicit "position" of 0 marks the first tab; missing arguments or a missing
        // position both give false.
        viewModel.setFirstTab(arguments1 != null && arguments1.getInt("position", -1) == 0);

        return viewModel;
    }

    @Override
    public FooterAdapter<VelleVan> createListAdapter() {
        PageTrack pageTrack = getPageTrack();
        return new VellevanAdapter(this, viewModel, type, pageTrack);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getRecyclerView().addItemDecoration(new SpacingItemDecoration(false, false, false, 0, DensityUtils.dp2px(this.getContext(), 1.0F), 0, 0, 111, null));
    }

}
