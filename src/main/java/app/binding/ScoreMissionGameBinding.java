/*
 * Holds the views of one time-limited game mission row. bind resolves each of them through
 * MissionItemBinding.find against the row's root, and the binding then keeps them as fields. An
 * adapter can then fill the name, description, expiry, button and the download container with its
 * size, progress and status without further lookups. It only wraps a view that already exists and
 * never inflates one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Plain view binding for a time-limited game mission row (layout item_score_mission_game).
 */
public final class ScoreMissionGameBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvExpire;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final LinearLayout containerDownload;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStatus;

    private ScoreMissionGameBinding(@NonNull final View rootView) {
        // The root must be a LinearLayout, or this cast throws before any child is looked up.
        this.rootView = (LinearLayout) rootView;
        // Every lookup starts from the same root, so all nine views must sit inside this row's
        // layout.
        this.ivIcon = MissionItemBinding.find(rootView, R.id.iv_icon);
        this.tvName = MissionItemBinding.find(rootView, R.id.tv_name);
        this.tvDesc = MissionItemBinding.find(rootView, R.id.tv_desc);
        this.tvExpire = MissionItemBinding.find(rootView, R.id.tv_expire);
        this.tvButton = MissionItemBinding.find(rootView, R.id.tv_button);
        this.containerDownload = MissionItemBinding.find(rootView, R.id.container_download);
        this.tvSize = MissionItemBinding.find(rootView, R.id.tv_size);
        this.tvProgress = MissionItemBinding.find(rootView, R.id.tv_progress);
        this.tvStatus = MissionItemBinding.find(rootView, R.id.tv_status);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreMissionGameBinding bind(@NonNull final View rootView) {
        return new ScoreMissionGameBinding(rootView);
    }
}
