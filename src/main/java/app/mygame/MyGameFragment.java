/*
 * Hosts three tabs whose order must agree in three places: the fragments added in initFragments,
 * the titles in initTitles and the page keys in PAGES. The page argument picks the starting tab by
 * matching PAGES, and the tabs list lets clicks reach the shown tab by its pager position. editing
 * is one flag shared by all tabs. The right text button flips it for the current tab, and turning
 * the page resets it for every tab.
 */
package app.mygame;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.base.TabFragment;
import app.collection.CollectionFragment;
import app.common.BaseTabFragment;
import app.reservation.CancelReservedFragment;

import com.gh.zqzs.common.annotation.Route;

/**
 * "My games": the played, reserved and collected tabs (argument page: played, reserved or
 * collected). The toolbar's right button switches the shown tab's edit mode.
 */
@Route(container = "toolbar_container", path = "intent_played_game")
public final class MyGameFragment extends TabFragment {
    /**
     * Index i here must name the tab at pager position i; an unknown or missing page argument
     * matches nothing and leaves the pager where it was.
     */
    private static final String[] PAGES = {"played", "reserved", "collected"};

    private final List<BaseTabFragment<?>> tabs = new ArrayList<>();
    private boolean editing;

    @Override
    protected void initFragments(List<Fragment> fragments) {
        // Cleared first so that a repeated call does not append a second set of tabs and shift the
        // positions onViewClick relies on.
        tabs.clear();
        tabs.add(new PlayedGameFragment());
        tabs.add(new CancelReservedFragment());
        tabs.add(new CollectionFragment());
        fragments.addAll(tabs);
    }

    @Override
    protected void initTitles(List<String> titles) {
        titles.add("玩过");
        titles.add("预约");
        titles.add("收藏");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("我的游戏");
        // the toolbar's right slot holds the text menu that switches edit mode
        setRightIcon(com.beieryouxi.zqyxh.mcff4.R.layout.layout_menu_text);
        setRightText();
        Bundle arguments = getArguments();
        String page = arguments == null ? null : arguments.getString("page");
        for (int i = 0; i < PAGES.length; i++) {
            if (PAGES[i].equals(page)) {
                getViewPager().setCurrentItem(i);
            }
        }
    }

    private void setRightText() {
        View right = findViewInHost(com.beieryouxi.zqyxh.mcff4.R.id.menu_text);
        // If the view found is not a TextView, the button gets no text, no visibility change and
        // no click listener.
        if (right instanceof android.widget.TextView) {
            ((android.widget.TextView) right).setText(editing ? "完成" : "编辑");
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(this::onViewClick);
        }
    }

    @Override
    public void onViewClick(View v) {
        editing = !editing;
        // Only the visible tab gets the new mode; the others keep theirs until a page change
        // resets all of them.
        tabs.get(getViewPager().getCurrentItem()).switchEditMode(editing);
        setRightText();
    }

    /**
     * Leaving a tab ends its edit mode.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (editing) {
            editing = false;
            for (BaseTabFragment<?> tab : tabs) {
                tab.switchEditMode(false);
            }
            setRightText();
        }
    }
}
