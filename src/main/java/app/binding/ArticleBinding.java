/*
 * Holds direct references to the child views of the article layout so callers can reach them
 * without repeated lookups. Instances come only from bind, which looks up each required view by ID
 * under a given root and throws if any is absent. The two inflate methods create the layout and
 * pass its root to bind. Several public fields are second names for the same view objects, so
 * using either name touches one view. The nested reload panel is wrapped in its own
 * LoadingRetryBinding before it is stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.SlidingTabLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

/**
 * Immutable holder: every field is final and is set once by the private constructor.
 */
public final class ArticleBinding {
    /**
     * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final ImageView navigationIcon;

    @NonNull
    public final SuperTextView navigationSubTitle;

    @NonNull
    public final SuperTextView navigationTitle;

    /**
     * Binding for the included reload panel; its inner views are reached through this nested
     * object, not as fields of this class.
     */
    @NonNull
    public final LoadingRetryBinding pieceReload;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final AppCompatTextView searchText;

    @NonNull
    public final ControllableViewPager viewPager;

    /**
     * Same object as searchText, because the constructor assigns both from one argument.
     */
    @NonNull
    public final AppCompatTextView btnSearch;

    /**
     * Same object as clearIcon.
     */
    @NonNull
    public final ImageView btnShowAll;

    /**
     * Same object as inputEdit.
     */
    @NonNull
    public final EditText etInput;

    /**
     * Same object as navigationIcon.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Same object as pieceReload.
     */
    @NonNull
    public final LoadingRetryBinding loadingLayout;

    /**
     * Takes fourteen arguments; the last five public fields have no parameters of their own and
     * reuse five of these, giving two names for each of those views.
     */
    private ArticleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull EditText inputEdit, @NonNull ImageView clearIcon,
            @NonNull ImageView searchIcon, @NonNull RelativeLayout listContainer,
            @NonNull ImageView navigationIcon, @NonNull SuperTextView navigationSubTitle,
            @NonNull SuperTextView navigationTitle, @NonNull LoadingRetryBinding pieceReload,
            @NonNull SlidingTabLayout tabLayout, @NonNull LinearLayout toolbar,
            @NonNull AppCompatTextView searchText, @NonNull ControllableViewPager viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.listContainer = listContainer;
        this.navigationIcon = navigationIcon;
        this.navigationSubTitle = navigationSubTitle;
        this.navigationTitle = navigationTitle;
        this.pieceReload = pieceReload;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.searchText = searchText;
        this.viewPager = viewPager;
        // Alias assignments: each of these five fields points at a view already stored above, so a
        // change made through one name shows under the other.
        this.btnSearch = searchText;
        this.btnShowAll = clearIcon;
        this.etInput = inputEdit;
        this.ivBack = navigationIcon;
        this.loadingLayout = pieceReload;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in a fixed order, setting id before every lookup. When a lookup
     * returns null, id still names the missing view for the error path. A view that is found under
     * the right ID but has another type fails at its cast with ClassCastException instead of this
     * message.
     */
    @NonNull
    public static ArticleBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block works as a jump: each failed lookup breaks out to the error path
        // below, and only a complete set of views reaches the return.
        missingId: {
            id = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText inputEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView clearIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView searchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.list_container;
            RelativeLayout listContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.navigation_icon;
            ImageView navigationIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navigationIcon == null) {
                break missingId;
            }

            id = R.id.navigation_sub_title;
            SuperTextView navigationSubTitle = (SuperTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navigationSubTitle == null) {
                break missingId;
            }

            id = R.id.navigation_title;
            SuperTextView navigationTitle = (SuperTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navigationTitle == null) {
                break missingId;
            }

            // The reload panel is checked here only for presence; its own children are then
            // resolved by LoadingRetryBinding.bind.
            id = R.id.piece_reload;
            View pieceReload = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pieceReload == null) {
                break missingId;
            }
            LoadingRetryBinding binding_pieceReload = LoadingRetryBinding.bind(pieceReload);

            id = R.id.tablayout;
            SlidingTabLayout tabLayout = (SlidingTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_search;
            AppCompatTextView searchText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ControllableViewPager viewPager = (ControllableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast requires the layout's top
            // element to be a LinearLayout.
            return new ArticleBinding((LinearLayout) rootView, divider, inputEdit, clearIcon,
                    searchIcon, listContainer, navigationIcon, navigationSubTitle, navigationTitle,
                    binding_pieceReload, tabLayout, toolbar, searchText, viewPager);
        }
        // Example: if R.id.tv_search is absent, the first eleven lookups pass, id holds
        // R.id.tv_search, and getResourceName turns it into the full resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent and no attach, so the root is created without parent layout
     * params.
     */
    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the new root itself is returned, then adds it by
        // hand; passing attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
