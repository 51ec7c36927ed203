/*
 * Holds references to the game list layout's views: a swipe-refresh list, a loading indicator, and
 * an error panel with an image and a text. bind resolves each required child by ID under the root
 * and throws with the resource name of the first one it cannot find. inflate creates the layout
 * and hands its root to bind. containerError and ivError are second names for errorContainer and
 * errorIcon, and listContainer is the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class GameListBinding3 {

    /**
     * Root of the layout; listContainer holds this same object.
     */
    @NonNull
    private final RelativeLayout rootContainer;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView errorText;

    /** The error panel and its image under the names the voucher's game list uses. */
    @NonNull
    public final LinearLayout containerError;

    @NonNull
    public final ImageView ivError;

    /**
     * The two alias fields have no parameters of their own and are filled from errorContainer and
     * errorIcon.
     */
    private GameListBinding3(@NonNull RelativeLayout rootContainer,
                             @NonNull LinearLayout errorContainer,
                             @NonNull RelativeLayout listContainer,
                             @NonNull ImageView errorIcon,
                             @NonNull LoadingView loadingView,
                             @NonNull RecyclerView recyclerView,
                             @NonNull SwipeRefreshLayout swipeRefreshLayout,
                             @NonNull TextView errorText) {
        this.rootContainer = rootContainer;
        this.errorContainer = errorContainer;
        this.listContainer = listContainer;
        this.errorIcon = errorIcon;
        this.containerError = errorContainer;
        this.ivError = errorIcon;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.errorText = errorText;
    }

    @NonNull
    public static GameListBinding3 bind(@NonNull View rootView) {
        int id;
        // Labelled block: a null lookup breaks out to the error path with id still naming the view
        // that was not found.
        missingId: {
            id = R.id.container_error;
            LinearLayout errorContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            // The list container is the root itself, so it needs no lookup and can never be
            // reported missing; a root that is not a RelativeLayout fails here with
            // ClassCastException.
            RelativeLayout listContainer = (RelativeLayout) rootView;

            id = R.id.iv_error;
            ImageView errorIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new GameListBinding3((RelativeLayout) rootView, errorContainer, listContainer,
                    errorIcon, loadingView, recyclerView, swipeRefreshLayout, errorText);
        }
        // Example: with no tv_error child, the first five lookups pass, id is R.id.tv_error, and
        // the message carries that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameListBinding3 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the new root is returned, then attaches it by hand when
        // asked; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
