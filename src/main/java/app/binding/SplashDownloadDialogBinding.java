/*
 * Wraps the splash download dialog's root and finds its eleven child views by id once, in the
 * constructor. The dialog then drives the close button, countdown, game details, tags, hints,
 * progress view and status text through fields. Both inflate overloads end in bind, which is also
 * the entry point for a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ProgressView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of splash_download_dialog, the splash-ad game download dialog.
 */
public final class SplashDownloadDialogBinding {

    public final ImageView closeButton;
    public final TextView countdown;
    public final TextView detailButton;
    public final ShapeableImageView gameIcon;
    public final TextView gameName;
    public final TextView gameNameSuffix;
    public final LinearLayout gameTags;
    public final TextView guideHint;
    public final ImageView popupHint;
    public final ProgressView progressView;
    public final TextView statusText;

    /**
     * The same object as the view passed to the constructor; bind passes it twice, once cast.
     */
    private final LinearLayout rootView;

    private SplashDownloadDialogBinding(LinearLayout rootView, View view) {
        this.rootView = rootView;
        // findViewById returns null for an absent id, so any of these final fields can hold null;
        // the constructor itself does not fail.
        closeButton = view.findViewById(R.id.close_button);
        countdown = view.findViewById(R.id.countdown);
        detailButton = view.findViewById(R.id.detail_button);
        gameIcon = view.findViewById(R.id.game_icon);
        gameName = view.findViewById(R.id.game_name);
        gameNameSuffix = view.findViewById(R.id.game_name_suffix);
        gameTags = view.findViewById(R.id.game_tags);
        guideHint = view.findViewById(R.id.guide_hint);
        popupHint = view.findViewById(R.id.popup_hint);
        progressView = view.findViewById(R.id.progress_view);
        statusText = view.findViewById(R.id.status_text);
    }

    public static SplashDownloadDialogBinding bind(View view) {
        // The root must be a LinearLayout, or the cast throws before any lookup.
        return new SplashDownloadDialogBinding((LinearLayout) view, view);
    }

    public static SplashDownloadDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashDownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated with attachment off so that the parent only supplies layout params; attach true
        // needs a non-null parent to add to.
        View view = inflater.inflate(R.layout.splash_download_dialog, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
