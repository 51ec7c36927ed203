/*
 * Builds a two-tab management page with a download list at position 0 and an update list at
 * position 1. Each tab gets a custom view with a red-dot badge. When the fragment is created it
 * asks the download manager to check for updates. Other code changes the badges through
 * setDownloadCount and setInstalledRedDotVisible, and both methods do nothing until createTabView
 * has captured the badge views. The first time the second tab is selected, its badge is hidden
 * and, if the current page still reads 0, the update list is saved.
 */
package com.gh.zqzs.view.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.TabFragment;
import app.download.ui.DownloadListFragment;
import app.download.ui.UpdateListFragment;
import app.download2.DownloadManager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import java.util.List;
import java.util.Objects;

@Route(container = "toolbar_container", path = "intent_download")
public final class DownloadFragment extends TabFragment {
    public static final Companion companion = new Companion();

    private UpdateListFragment managerFragment;
    private TextView downloadRedDot;
    private TextView installedRedDot;
    private boolean installedTabSelected;

    @Override
    protected void initFragments(List<Fragment> fragments) {
        Bundle arguments = getArguments();
        String autoUpdateId = arguments != null ? arguments.getString("auto_update_id") : null;

        // setGameId returns the fragment itself, so it can be chained. The field is kept so that
        // onPageSelected can call saveUpdateList on it later.
        managerFragment = new UpdateListFragment().setGameId(autoUpdateId != null ? autoUpdateId : "");
        // The order of these adds fixes the tab positions (0 for downloads, 1 for updates), and
        // these must match initTitles and the position checks in createTabView.
        fragments.add(new DownloadListFragment());
        UpdateListFragment updateListFragment = managerFragment;
        Objects.requireNonNull(updateListFragment);
        fragments.add(updateListFragment);
    }

    @Override
    protected void initTitles(List<String> tabTitles) {
        tabTitles.add(getString(R.string.tab_download_manager));
        tabTitles.add(getString(R.string.tab_installed));
    }

    @Override
    public View createTabView(int position, String tabTitle) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());

        View tabView = null;
        if (position == 0) {
            // The position 0 badge is stored in downloadRedDot, which setDownloadCount writes to.
            tabView = inflater.inflate(R.layout.item_red_dot_tab, getTabLayout(), false);
            TextView tabTitleTextView = tabView.findViewById(R.id.tv_tab);
            tabTitleTextView.setText(tabTitle);
            downloadRedDot = tabView.findViewById(R.id.tv_red_dot);
        } else if (position == 1) {
            tabView = inflater.inflate(R.layout.item_red_dot_small_tab, getTabLayout(), false);
            TextView tabTitleTextView = tabView.findViewById(R.id.tv_tab);
            tabTitleTextView.setText(tabTitle);
            installedRedDot = tabView.findViewById(R.id.tv_red_dot);
        }

        // Any position other than 0 or 1 returns null.
        return tabView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadManager.INSTANCE.checkUpdates();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The flag makes this block run at most once for each fragment instance, however often tab
        // 1 is selected again.
        if (position == 1 && !installedTabSelected) {
            installedTabSelected = true;
            setInstalledRedDotVisible(false);
            if (getCurrentPage() == 0) {
                if (managerFragment != null) {
                    managerFragment.saveUpdateList();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationTitle("游戏管理");
    }

    public final void selectTab(int tab) {
        getViewPager().setCurrentItem(tab);
    }

    public final void setDownloadCount(int count) {
        // A call that arrives before createTabView has built tab 0 is dropped, not deferred.
        if (downloadRedDot == null) {
            return;
        }
        // A count of 0 hides the badge. Any other value, including a negative one, is shown as
        // text, so 3 shows "3".
        if (count == 0) {
            downloadRedDot.setVisibility(View.GONE);
        } else {
            downloadRedDot.setVisibility(View.VISIBLE);
            downloadRedDot.setText(String.valueOf(count));
        }
    }

    public final void setInstalledRedDotVisible(boolean visible) {
        if (installedRedDot == null) {
            return;
        }

        installedRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Companion has only a private constructor and no members, and its single instance is the
     * static field companion.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
