/*
 * Gives the normal mission row a binding type of its own, while every view lookup and field comes
 * from MissionItemBinding's constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The mission row binding (MissionItemBinding) under the name ScoreMissionAdapter gives it, for
 * layout item_score_mission_normal.
 */
public final class ScoreMissionNormalBinding extends MissionItemBinding {

    private ScoreMissionNormalBinding(@NonNull final View rootView) {
        super(rootView);
    }

    @NonNull
    public static ScoreMissionNormalBinding bind(@NonNull final View rootView) {
        // Wraps an existing row view; nothing is inflated here.
        return new ScoreMissionNormalBinding(rootView);
    }
}
