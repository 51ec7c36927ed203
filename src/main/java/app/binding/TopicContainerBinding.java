/*
 * View-binding holder for the topic container screen. inflate creates the layout, and bind
 * resolves five required children, wrapping two of them into their own bindings. Lookups run in a
 * fixed order, and each one records its id before the lookup. That way the single throw at the end
 * names the first view that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ToolbarView;

public final class TopicContainerBinding {
    private final LinearLayout rootView;

    public final FrameLayout contentContainer;

    public final ErrorTipsBinding pieceLoadError;

    public final LoadingRetryBinding pieceReload;

    public final ToolbarView toolbar;

    public final LinearLayout toolbarContainer;

    private TopicContainerBinding(final LinearLayout rootView, final FrameLayout contentContainer, final ErrorTipsBinding pieceLoadError, final LoadingRetryBinding pieceReload, final ToolbarView toolbar, final LinearLayout toolbarContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.pieceLoadError = pieceLoadError;
        this.pieceReload = pieceReload;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching, so the caller must add the returned root
     * to a hierarchy itself.
     */
    public static TopicContainerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicContainerBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens manually, so parent must
        // be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_topic_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopicContainerBinding bind(final View rootView) {
        // Holds the id of the lookup in progress; each failed check leaves the labelled block with
        // id still naming that view.
        int id;
        missingId: {
            id = R.id.content_container;
            final FrameLayout contentContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.content_container);
            // If the content container is missing, control runs off the end of the block with id
            // still equal to content_container.
            if (contentContainer != null) {
                id = R.id.piece_load_error;
                final View pieceLoadError = ViewFinder.findChildViewById(rootView, R.id.piece_load_error);
                if (pieceLoadError != null) {
                    // The error piece is bound as soon as it is found, before the later lookups;
                    // if a later view is missing, this binding is dropped along with the
                    // exception.
                    final ErrorTipsBinding binding = ErrorTipsBinding.bind(pieceLoadError);
                    id = R.id.piece_reload;
                    final View pieceReload = ViewFinder.findChildViewById(rootView, R.id.piece_reload);
                    if (pieceReload != null) {
                        final LoadingRetryBinding reloadBinding = LoadingRetryBinding.bind(pieceReload);
                        id = R.id.toolbar;
                        final ToolbarView toolbar = (ToolbarView) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.toolbar_container;
                            final LinearLayout toolbarContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.toolbar_container);
                            if (toolbarContainer != null) {
                                // At this point all five children were found; the root must also
                                // be a LinearLayout for this cast.
                                return new TopicContainerBinding((LinearLayout) rootView, contentContainer, binding, reloadBinding, toolbar, toolbarContainer);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
            }
        }
        // Example: if piece_reload is absent, id was last set to R.id.piece_reload, so the
        // exception message carries that resource's name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
