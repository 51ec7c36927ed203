/*
 * Looks up every view of a mission row once, when bind or a subclass constructor runs, and keeps
 * each in a final field. Each lookup goes through find, which throws at once if an id is missing.
 * A layout that drops a view therefore fails at bind time rather than at first use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Plain view binding for one mission row of the score mission list (layout item_score_mission_normal);
 * ScoreMissionNormalBinding is the same binding under the adapter's name.
 */
public class MissionItemBinding {
    /**
     * The root of the row, cast to LinearLayout; a root of another type throws ClassCastException
     * in the constructor.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView signButton;

    @NonNull
    public final TextView statusButton;

    /**
     * Protected so that a subclass can reuse these lookups under another name.
     */
    protected MissionItemBinding(@NonNull final View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.icon = find(rootView, R.id.icon);
        this.name = find(rootView, R.id.name);
        this.rewardText = find(rootView, R.id.reward_text);
        this.progressLayout = find(rootView, R.id.progress_layout);
        this.progressBar = find(rootView, R.id.progress_bar);
        this.progressText = find(rootView, R.id.progress_text);
        this.totalText = find(rootView, R.id.total_text);
        this.signButton = find(rootView, R.id.sign_button);
        this.statusButton = find(rootView, R.id.status_button);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MissionItemBinding bind(@NonNull final View rootView) {
        return new MissionItemBinding(rootView);
    }

    /**
     * T is picked by the type of the field being assigned, so a view of the wrong class throws
     * ClassCastException at that assignment, not here.
     */
    static <T extends View> T find(View rootView, int id) {
        // Searches only the views below rootView, not rootView itself.
        final T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing id by its full resource name, looked up from the
            // root's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
