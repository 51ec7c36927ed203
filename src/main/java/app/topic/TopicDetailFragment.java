/*
 * Shows a topic's game list. createViewModel reads the topic id, name, tab and key data from the
 * fragment arguments and passes the id, name and key data to the view model. createListAdapter
 * builds the adapter from that view model and the tab, so it depends on createViewModel having run
 * first. When the host is a ToolbarActivity and the name is not blank, the toolbar gets the name
 * as its title plus search and download buttons, and onViewClick handles their clicks.
 */
package app.topic;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.view.ToolbarActivity;
import com.gh.zqzs.data.PageTrack;

import kotlin.text.StringsKt;

import app.util2.AppIntents;
import app.util2.EventTracker;

import app.model.Game;
import app.model.IconWallItemList;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

import config.AppConfig;

public final class TopicDetailFragment extends BaseListFragment<Game, IconWallItemList> {

    private String topicId = "";

    private String topicName = "";

    private String topicTab = "";

    private String keyData;

    private TopicDetailViewModel mViewModel;

    @Override
    public BaseListViewModel<Game, IconWallItemList> createViewModel() {
        // Missing arguments become empty strings, except keyData, which stays null. The view model
        // takes a null keyData as the cue to fetch the topic detail before the list.
        Bundle arguments = getArguments();
        String id = arguments != null ? arguments.getString("topic_id") : null;
        topicId = id == null ? "" : id;
        Bundle nameArguments = getArguments();
        String name = nameArguments != null ? nameArguments.getString("topic_name") : null;
        topicName = name == null ? "" : name;
        Bundle dataArguments = getArguments();
        keyData = dataArguments != null ? dataArguments.getString("key_data") : null;
        Bundle tabArguments = getArguments();
        String tab = tabArguments != null ? tabArguments.getString("key_topic_tab") : null;
        topicTab = tab == null ? "" : tab;
        mViewModel = new ViewModelProvider(this).get(TopicDetailViewModel.class);
        mViewModel.setTopicName(topicName);
        mViewModel.setTopicId(topicId);
        mViewModel.setKeyData(keyData);
        return mViewModel;
    }

    @Override
    public FooterAdapter<IconWallItemList> createListAdapter() {
        return new TopicDetailAdapter(this, mViewModel, getPageTrack(), topicTab);
    }

    @Override
    public void onViewClick(View v) {
        // Both toolbar actions share one page track, built from the view model's topic name rather
        // than the local field.
        PageTrack pageTrack = getPageTrack().append("专题详情[" + mViewModel.getTopicName() + "]-工具栏");
        if (v.getId() == R.id.menu_download) {
            AppIntents.openDownloadPage(requireContext(), pageTrack);
        } else if (v.getId() == R.id.menu_search) {
            AppIntents.openSearch(
                    requireContext(),
                    false,
                    AppConfig.INSTANCE.getSearchHint(),
                    pageTrack
            );
            // Only the search action records an analytics event.
            EventTracker.trackEvent(
                    "click_enter_search_page_event",
                    "位置",
                    "专题详情" + getString(R.string.page)
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() instanceof ToolbarActivity) {
            if (!StringsKt.isBlank(topicName)) {
                setTitle(topicName);
                setRightIcon(R.layout.layout_menu_search_and_download);
            }
        }
    }
}
