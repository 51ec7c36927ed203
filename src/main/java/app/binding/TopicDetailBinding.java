/*
 * Binds the topic detail screen. inflate creates the layout and always hands the root to bind,
 * which looks up the toolbar, back button, title, search button, download button with its icon,
 * count badge and update dot in a fixed order. It stores them in an immutable binding. A missing
 * view stops the lookup at that point and fails with the resource name of its id, so every binding
 * that exists has all its fields set. Callers reach the views as fields and the RelativeLayout
 * root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of fragment_topic_detail (a topic's page: its toolbar (back, title, search,
 * downloads) over the list): the views its callers use.
 */
public final class TopicDetailBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final FrameLayout downloadButton;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final TextView countBadge;
    /**
     * Typed as a plain View, so any widget with this id satisfies the binding.
     */
    @NonNull
    public final View updateDot;

    private TopicDetailBinding(@NonNull RelativeLayout rootView, LinearLayout toolbar, ImageView backButton, LinearLayout titleLayout, TextView titleText, ImageView searchButton, FrameLayout downloadButton, ImageView downloadIcon, TextView countBadge, View updateDot) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.searchButton = searchButton;
        this.downloadButton = downloadButton;
        this.downloadIcon = downloadIcon;
        this.countBadge = countBadge;
        this.updateDot = updateDot;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; adding happens below, so attach true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_topic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the first view that
        // was absent.
        int id;
        // Every failed lookup breaks out of this block to the throw below; the return inside runs
        // only when all nine views are found.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the root's children rather than the root itself, so these
            // views must sit below rootView.
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.search_button;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.download_button;
            FrameLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.download_icon;
            ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }

            id = R.id.count_badge;
            TextView countBadge = ViewBindings.findChildViewById(rootView, id);
            if (countBadge == null) {
                break missingId;
            }

            id = R.id.update_dot;
            View updateDot = ViewBindings.findChildViewById(rootView, id);
            if (updateDot == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, and it is checked only
            // after all the children are found.
            return new TopicDetailBinding((RelativeLayout) rootView, toolbar, backButton, titleLayout, titleText, searchButton, downloadButton, downloadIcon, countBadge, updateDot);
        }
        // Example: if search_button is absent, id still equals R.id.search_button here, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying the missing id's resource name, not a
        // null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
