/*
 * Inflates or binds the category game-list page and keeps fourteen views: the app bar, two tag
 * lists, the collapsed filter bar, two sets of filter and sort controls, the filter panel and the
 * game list. bind looks every view up by id in a fixed order. It either returns a fully filled
 * binding or throws for the first view it cannot find, so no field is ever left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of fragment_classify_game_list (a category's games: tag rows, sort tabs and the
 * filter panel over the list): the views its callers use.
 */
public final class FragmentClassifyGameListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView topTagList;
    @NonNull
    public final RecyclerView bottomTagList;
    @NonNull
    public final LinearLayout collapsedFilterBar;
    /**
     * filterAnchor, sortHot and sortNew each have a twin ending in Screen with its own id. Nothing
     * here links a pair, so a change to one view is not reflected in its twin by this class.
     */
    @NonNull
    public final CheckedTextView filterAnchor;
    @NonNull
    public final TextView filterSummary;
    @NonNull
    public final TextView sortHot;
    @NonNull
    public final TextView sortNew;
    @NonNull
    public final CheckedTextView filterScreenAnchor;
    @NonNull
    public final TextView sortHotScreen;
    @NonNull
    public final TextView sortNewScreen;
    @NonNull
    public final FrameLayout filterPanel;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the references without checks; only bind calls it, after every lookup has succeeded.
     */
    private FragmentClassifyGameListBinding(@NonNull RelativeLayout rootView, AppBarLayout appBar, RecyclerView topTagList, RecyclerView bottomTagList, LinearLayout collapsedFilterBar, CheckedTextView filterAnchor, TextView filterSummary, TextView sortHot, TextView sortNew, CheckedTextView filterScreenAnchor, TextView sortHotScreen, TextView sortNewScreen, FrameLayout filterPanel, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.topTagList = topTagList;
        this.bottomTagList = bottomTagList;
        this.collapsedFilterBar = collapsedFilterBar;
        this.filterAnchor = filterAnchor;
        this.filterSummary = filterSummary;
        this.sortHot = sortHot;
        this.sortNew = sortNew;
        this.filterScreenAnchor = filterScreenAnchor;
        this.sortHotScreen = sortHotScreen;
        this.sortNewScreen = sortNewScreen;
        this.filterPanel = filterPanel;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClassifyGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClassifyGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach set to false so its layout params come from parent, and
        // it is added only when attachToParent is true. This means parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.fragment_classify_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClassifyGameListBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on break it names the view that failed. A
        // complete set returns from inside the labeled block and skips the throw below.
        int id;
        missingId: {
            // The app bar is checked first, so when several views are missing the message always
            // names the earliest one in lookup order.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.top_tag_list;
            RecyclerView topTagList = ViewBindings.findChildViewById(rootView, id);
            if (topTagList == null) {
                break missingId;
            }

            id = R.id.bottom_tag_list;
            RecyclerView bottomTagList = ViewBindings.findChildViewById(rootView, id);
            if (bottomTagList == null) {
                break missingId;
            }

            id = R.id.collapsed_filter_bar;
            LinearLayout collapsedFilterBar = ViewBindings.findChildViewById(rootView, id);
            if (collapsedFilterBar == null) {
                break missingId;
            }

            id = R.id.filter_anchor;
            // findChildViewById takes its type from the variable, so a view of another class under
            // this id fails with ClassCastException at the assignment instead of being reported as
            // missing.
            CheckedTextView filterAnchor = ViewBindings.findChildViewById(rootView, id);
            if (filterAnchor == null) {
                break missingId;
            }

            id = R.id.filter_summary;
            TextView filterSummary = ViewBindings.findChildViewById(rootView, id);
            if (filterSummary == null) {
                break missingId;
            }

            id = R.id.sort_hot;
            TextView sortHot = ViewBindings.findChildViewById(rootView, id);
            if (sortHot == null) {
                break missingId;
            }

            id = R.id.sort_new;
            TextView sortNew = ViewBindings.findChildViewById(rootView, id);
            if (sortNew == null) {
                break missingId;
            }

            id = R.id.filter_screen_anchor;
            CheckedTextView filterScreenAnchor = ViewBindings.findChildViewById(rootView, id);
            if (filterScreenAnchor == null) {
                break missingId;
            }

            id = R.id.sort_hot_screen;
            TextView sortHotScreen = ViewBindings.findChildViewById(rootView, id);
            if (sortHotScreen == null) {
                break missingId;
            }

            id = R.id.sort_new_screen;
            TextView sortNewScreen = ViewBindings.findChildViewById(rootView, id);
            if (sortNewScreen == null) {
                break missingId;
            }

            id = R.id.filter_panel;
            FrameLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
            if (filterPanel == null) {
                break missingId;
            }

            // The id here is recyclerview without an underscore while the field is recyclerView,
            // so renaming the id in the layout needs the same change on this line.
            id = R.id.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws after every lookup has
            // already passed.
            return new FragmentClassifyGameListBinding((RelativeLayout) rootView, appBar, topTagList, bottomTagList, collapsedFilterBar, filterAnchor, filterSummary, sortHot, sortNew, filterScreenAnchor, sortHotScreen, sortNewScreen, filterPanel, recyclerView);
        }
        // For example, if sort_new is absent, the lookups through sort_hot succeed and id holds
        // R.id.sort_new when the break runs. The message then ends with the resource name of
        // sort_new.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
