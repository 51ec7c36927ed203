/*
 * Paginated list of the user's change-game records. Its route is marked needLogin. The list's data
 * comes from a ChangeGameRecordSource view model and its rows come from ChangeGameAdapter.
 * Clicking a record opens that record's detail screen and passes along this page's track, so the
 * detail screen knows where it was opened from.
 */
package com.gh.zqzs.view.game.changeGame.record;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.data.PageTrack;

import app.base.SpacingItemDecoration;

import app.util2.AppIntents;
import app.util2.DensityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.changegame.ChangeGameAdapter;
import app.ui.changegame.ChangeGameRecordSource;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;

@Route(container = "toolbar_container", needLogin = true, path = "intent_change_game_record")
public final class ChangeGameRecordFragment extends BaseListFragment<Object, Object> {
    /**
     * Built on first use rather than at construction, because getString needs the fragment
     * attached to a context. After the first use the same PageTrack is reused for every click.
     */
    private final Lazy<PageTrack> pageTrack2 = LazyKt.lazy(new PageTrackProvider());

    final class PageTrackProvider extends Lambda<PageTrack> implements Function0<PageTrack> {

        PageTrackProvider() {
            super(0);
        }

        @Override
        public final PageTrack invoke() {
            return new PageTrack(getString(R.string.fragment_change_game_record_page_track));
        }
    }

    private PageTrack getPageTrack2() {
        return this.pageTrack2.getValue();
    }

    @Override
    public BaseListViewModel<Object, Object> createViewModel() {
        // Scoped to this fragment, so the same source instance survives configuration changes. The
        // cast relies on ChangeGameRecordSource being a BaseListViewModel.
        ViewModel viewModel = new ViewModelProvider(this).get(ChangeGameRecordSource.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "if (factory == null) {\n …ry).get(VM::class.java)\n}");
        return (BaseListViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.fragment_change_game_record_title);
        getSwipeRefreshLayout().setBackgroundResource(R.color.color_f8f9fa);
        // Adds spacing between rows from a 12dp value, converted to pixels for the current screen
        // density, on top of the light background set above.
        getRecyclerView().addItemDecoration(new SpacingItemDecoration(false, false, false, 0, 
            DensityUtils.dpToPx(12.0f), 0, 0, 111, null));
    }

    @Override
    public ChangeGameAdapter createListAdapter() {
        return new ChangeGameAdapter(new ChangeGameAdapter.ChangeGameListener() {

            @Override
            public void onRecordClick(ChangeGameRecord data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Hands the clicked record and this list's page track to the detail screen, which
                // reads the record back from its arguments.
                AppIntents.openChangeGameRecordDetail(getContext(), data, getPageTrack2());
            }

        });
    }
}
