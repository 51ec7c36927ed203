/*
 * Binds the search page from its inflated root. inflate creates fragment_search detached and adds
 * it to the parent if asked; bind passes the root to the constructor, which fills every field with
 * findViewById. None of these lookups is checked, so an id absent from the layout leaves its field
 * null. That only shows when a caller touches the field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LimitHeightLinearLayout;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_search (the game search page: the search bar, history and hot-tag chips,
 * the hot tabs and their pager, and the result list): the views SearchFragment uses.
 */
public final class SearchBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final LinearLayout hotContainer;
    @NonNull
    public final LinearLayout historyTitleLayout;
    @NonNull
    public final ImageView ivClearHistory;
    @NonNull
    public final LimitHeightLinearLayout historyLayout;
    @NonNull
    public final FlexboxLayout historyFlex;
    @NonNull
    public final TextView tvHotTag;
    @NonNull
    public final LimitHeightLinearLayout hotTagLayout;
    @NonNull
    public final FlexboxLayout hotTagFlex;
    @NonNull
    public final LinearLayout rlHotTabs;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabIndicatorView tabIndicator;
    @NonNull
    public final ViewPager vpHot;
    /** The included result list (piece_list). */
    @NonNull
    public final ResultLayout resultLayout;

    /** The included piece_list: its root holds the result list. */
    public static final class ResultLayout {
        @NonNull
        public final FrameLayout listContainer;

        ResultLayout(@NonNull FrameLayout listContainer) {
            this.listContainer = listContainer;
        }
    }

    /**
     * findViewById searches the whole subtree below the root, so views inside nested containers or
     * the included result layout are found the same way as direct children.
     */
    private SearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The generic findViewById takes its type from the field being assigned, so a view of a
        // different class fails here with ClassCastException.
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.etSearch = rootView.findViewById(R.id.et_search);
        this.ivClearText = rootView.findViewById(R.id.iv_clear_text);
        this.btnSearch = rootView.findViewById(R.id.btn_search);
        this.hotContainer = rootView.findViewById(R.id.hot_container);
        this.historyTitleLayout = rootView.findViewById(R.id.history_title_layout);
        this.ivClearHistory = rootView.findViewById(R.id.iv_clear_history);
        this.historyLayout = rootView.findViewById(R.id.history_layout);
        this.historyFlex = rootView.findViewById(R.id.history_flex);
        this.tvHotTag = rootView.findViewById(R.id.tv_hot_tag);
        this.hotTagLayout = rootView.findViewById(R.id.hot_tag_layout);
        this.hotTagFlex = rootView.findViewById(R.id.hot_tag_flex);
        this.rlHotTabs = rootView.findViewById(R.id.rl_hot_tabs);
        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        this.tabIndicator = rootView.findViewById(R.id.tab_indicator);
        this.vpHot = rootView.findViewById(R.id.vp_hot);
        // The included piece_list root is found by result_layout, the id it carries in this
        // layout, and wrapped so callers reach it as resultLayout.listContainer. That root must be
        // a FrameLayout.
        this.resultLayout = new ResultLayout(rootView.findViewById(R.id.result_layout));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are built from the root's layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // This cast to LinearLayout is the only check on the root.
        return new SearchBinding((LinearLayout) rootView);
    }
}
