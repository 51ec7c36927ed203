/*
 * Shows a paged list of update entries under a fixed toolbar title. All of its input comes from
 * the fragment arguments. An id becomes the view model's keyword, and a second data string becomes
 * its filter. A first data string is kept and read back through getData, and a switch flag decides
 * whether the switch view is visible.
 */
package com.gh.zqzs.view.game.historyVersion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.gh.zqzs.common.annotation.Route;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.binding.HistoryVersionListBinding;
import app.historyversion.HistoryVersionAdapter;
import app.historyversion.HistoryVersionListViewModel;
import app.model.UpdateContent;

@Route(container = "toolbar_container", path = "intent_history_version")
public final class HistoryVersionListFragment extends BaseListFragment<UpdateContent, UpdateContent> {

    public HistoryVersionListBinding binding;

    public HistoryVersionListViewModel mViewModel;

    /**
     * Holds the key_data argument, or "" when that key is absent. It is set in createViewModel and
     * read only through getData.
     */
    private String data = "";


    @Override
    protected View createLayoutView(ViewGroup parent) {
        setBinding(HistoryVersionListBinding.inflate(getLayoutInflater()));
        return getBinding().getRoot();
    }

    @Override
    public FooterAdapter<UpdateContent> createListAdapter() {
        return new HistoryVersionAdapter(getLayoutInflater(), this, getPageTrack());
    }

    @Override
    public BaseListViewModel<UpdateContent, UpdateContent> createViewModel() {
        setMViewModel(new ViewModelProvider(this).get(HistoryVersionListViewModel.class));
        // requireArguments throws IllegalStateException if the fragment has no bundle. Absent keys
        // fall back to "", so the view model never gets a null keyword or filter.
        String id = requireArguments().getString("key_id");
        getMViewModel().setKeyword(id == null ? "" : id);
        String dataArgument = requireArguments().getString("key_data");
        data = dataArgument == null ? "" : dataArgument;
        String secondData = requireArguments().getString("key_data_second");
        getMViewModel().setFilter(secondData != null ? secondData : "");
        return getMViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("历史版本");
        // Only the exact string "on" shows the switch. A missing key gives null, which "on".equals
        // treats as false, so the view is hidden.
        getBinding().switchView.setVisibility(
                "on".equals(requireArguments().getString("key_switch")) ? View.VISIBLE : View.GONE);
    }

    public final HistoryVersionListBinding getBinding() {
        return binding;
    }

    public final String getData() {
        return data;
    }

    public final HistoryVersionListViewModel getMViewModel() {
        return mViewModel;
    }

    public final void setBinding(HistoryVersionListBinding binding) {
        this.binding = binding;
    }

    public final void setMViewModel(HistoryVersionListViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

}
