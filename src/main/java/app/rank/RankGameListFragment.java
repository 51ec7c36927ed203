/*
 * Shows one rank list of games, building its view model from the fragment arguments and handing it
 * to the list adapter. createViewModel must run before createListAdapter, because the adapter
 * needs the view model it stores. The arguments key_id, key_data and key_topic_tab are all
 * required.
 */
package app.rank;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

import com.gh.zqzs.data.PageTrack;

import kotlin.jvm.internal.Intrinsics;

import app.model.Game;

/**
 * 榜单游戏列表
 */
public final class RankGameListFragment extends BaseListFragment<Game, RankGameListItemData> {
    private RankGameListViewModel viewModel;

    @Override
    public FooterAdapter<RankGameListItemData> createListAdapter() {
        // Called before createViewModel, the field is still null and this throws instead of
        // building an adapter.
        RankGameListViewModel rankGameListViewModel = viewModel;
        if (rankGameListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            rankGameListViewModel = null;
        }
        PageTrack t = getPageTrack();
        return new RankAdapter(this, rankGameListViewModel, t);
    }

    @Override
    public BaseListViewModel<Game, RankGameListItemData> createViewModel() {
        // Scoped to this fragment, so recreating the view returns the same instance, whose three
        // values are then set again.
        RankGameListViewModel rankGameListViewModel = (RankGameListViewModel) new ViewModelProvider(this).get(RankGameListViewModel.class);
        viewModel = rankGameListViewModel;
        RankGameListViewModel rankGameListViewModel1 = null;
        if (rankGameListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            rankGameListViewModel = null;
        }
        Bundle arguments = getArguments();
        String keyId;
        if (arguments != null) {
            keyId = arguments.getString("key_id");
        } else {
            keyId = null;
        }
        // A missing arguments bundle or a missing key_id fails here; the same holds for key_data
        // and key_topic_tab below.
        Intrinsics.checkNotNull(keyId);
        rankGameListViewModel.setKeyId(keyId);
        
        RankGameListViewModel rankGameListViewModel2 = viewModel;
        if (rankGameListViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            rankGameListViewModel2 = null;
        }
        Bundle arguments2 = getArguments();
        String data;
        if (arguments2 != null) {
            data = arguments2.getString("key_data");
        } else {
            data = null;
        }
        Intrinsics.checkNotNull(data);
        // key_data ends up as the header image of the list.
        rankGameListViewModel2.setData(data);
        
        RankGameListViewModel rankGameListViewModel3 = viewModel;
        if (rankGameListViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            rankGameListViewModel3 = null;
        }
        Bundle arguments3 = getArguments();
        String topicTab;
        if (arguments3 != null) {
            topicTab = arguments3.getString("key_topic_tab");
        } else {
            topicTab = null;
        }
        Intrinsics.checkNotNull(topicTab);
        rankGameListViewModel3.setTopicTab(topicTab);
        
        RankGameListViewModel rankGameListViewModel4 = viewModel;
        if (rankGameListViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            rankGameListViewModel1 = rankGameListViewModel4;
        }
        // Returns the stored field, which is non-null after the assignment above.
        return rankGameListViewModel1;
    }

    @Override
    public String getDefaultTitle() {
        // The title comes from a string resource, not from the arguments.
        String string = getString(com.beieryouxi.zqyxh.mcff4.R.string.activity_main_list);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.activity_main_list)");
        return string;
    }
}
