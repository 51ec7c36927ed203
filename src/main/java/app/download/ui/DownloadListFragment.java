/*
 * Shows the download list. onCreate takes a fragment-scoped DownloadViewModel, starts its load and
 * creates the adapter; createLayoutView inflates the layout; onViewCreated wires the RecyclerView
 * and observes three LiveData streams with the view's lifecycle. Each new list toggles the empty
 * hint and is copied into the adapter, the task count goes to a parent DownloadFragment, and
 * install guides are drawn over the activity window.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.LoadingFragment;
import app.base.SpacingItemDecoration;
import app.binding.FragmentDownloadManagerBinding;
import app.gamedetail.InstallGuide;
import app.util2.ContextUtils;
import app.util2.DensityUtils;
import com.gh.zqzs.common.download.DownloadEntity;

import com.gh.zqzs.view.download.DownloadFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DownloadListFragment extends LoadingFragment {
    private DownloadViewModel viewModel;
    private DownloadAdapter adapter;
    public FragmentDownloadManagerBinding binding;

    public final FragmentDownloadManagerBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FragmentDownloadManagerBinding fragmentDownloadManagerBinding) {
        this.binding = fragmentDownloadManagerBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider(this) scopes the view model to this fragment, so it and its load
        // outlive view recreation; the adapter made here is reattached in onViewCreated.
        DownloadViewModel downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        this.viewModel = downloadViewModel;
        downloadViewModel.load();
        adapter = new DownloadAdapter(this.viewModel, this);
    }

    @Override
    protected View createLayoutView(ViewGroup parent) {
        FragmentDownloadManagerBinding inflate = FragmentDownloadManagerBinding.inflate(getLayoutInflater());
        // Stored before onViewCreated, which reaches every view through getBinding.
        setBinding(inflate);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().pieceList.refreshLayout.setEnabled(false);
        RecyclerView recyclerView = getBinding().pieceList.recyclerView;
        DownloadAdapter downloadAdapter = this.adapter;
        recyclerView.setAdapter(downloadAdapter);
        getBinding().pieceList.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = getBinding().pieceList.recyclerView;
        Context context = getContext();
        RecyclerView recyclerView1 = recyclerView2;
        // Adds 8 dp, converted to pixels, as spacing between rows.
        recyclerView1.addItemDecoration(
                new SpacingItemDecoration(
                        true, false, false, 0, DensityUtils.dpToPx(context,8.0f), 0, 0, 110, null
                )
        );

        // The view lifecycle owner stops these observers with the view, so a recreated view
        // registers fresh ones without stacking duplicates.
        this.viewModel.getTitleCountLiveData().observe(getViewLifecycleOwner(), count -> updateTitleCount(this, count));
        this.viewModel.getDownloadEntitiyList().observe(getViewLifecycleOwner(), list -> onListChanged(this, list));
        this.viewModel.getConfigLiveData().observe(getViewLifecycleOwner(), guide -> showInstallGuide(this, guide));
    }

    /**
     * Only a DownloadFragment parent receives the count; under any other parent, or none, it is
     * dropped.
     */
    private static final void updateTitleCount(DownloadListFragment downloadManagerFragment, Integer num) {
        Fragment parentFragment = downloadManagerFragment.getParentFragment();
        if (parentFragment instanceof DownloadFragment) {
            DownloadFragment DownloadFragment = (DownloadFragment) parentFragment;
            DownloadFragment.setDownloadCount(num.intValue());
        }
    }

    private static final void onListChanged(DownloadListFragment downloadManagerFragment, List list) {
        // A null list changes nothing; an empty one shows the empty view and hint, a non-empty one
        // hides the empty and error views and clears the hint.
        if (list != null) {
            if (list.isEmpty()) {
                downloadManagerFragment.getBinding().pieceList.stateLayout.emptyView.setVisibility(View.VISIBLE);
                downloadManagerFragment.getBinding().pieceList.stateLayout.hintText.setText("当前没有进行中的任务");
            } else {
                downloadManagerFragment.getBinding().pieceList.stateLayout.emptyView.setVisibility(View.GONE);
                downloadManagerFragment.getBinding().pieceList.stateLayout.errorView.setVisibility(View.GONE);
                downloadManagerFragment.getBinding().pieceList.stateLayout.hintText.setText("");
            }
            DownloadAdapter downloadAdapter = downloadManagerFragment.adapter;
            // The adapter gets its own copy, so later changes to the LiveData's list leave the
            // rows alone until the next emission; the full notify then redraws every row.
            downloadAdapter.setEntities(CollectionsKt.toMutableList((java.util.Collection<DownloadEntity>) new ArrayList<DownloadEntity>(list)));
            DownloadAdapter downloadAdapter2 = downloadManagerFragment.adapter;
            downloadAdapter2.notifyDataSetChanged();
        }
    }

    private static final void showInstallGuide(DownloadListFragment downloadManagerFragment, InstallGuide guide) {
        Context context = downloadManagerFragment.getContext();
        ViewGroup group = null;
        Activity activity;
        Window window;
        View decorView;
        // Context, Activity, Window and decor view may each be missing; any gap, or a decor view
        // that is not a ViewGroup, returns without a guide.
        if (context != null && (activity = ContextUtils.findActivity(context)) != null && (window = activity.getWindow()) != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        if (decorView instanceof ViewGroup) {
            group = (ViewGroup) decorView;
        }
        if (group == null) {
            return;
        }
        // GuideOffsetProvider is passed as the function yielding 12 dp in pixels.
        InstallGuideManager.INSTANCE.showInstallGuide(group, guide, GuideOffsetProvider.INSTANCE);
    }
}
