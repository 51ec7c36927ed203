/*
 * Applies the look of a download button for a given DownloadButtonState subtype. The type checks
 * run in order and the first match wins; a state of any other type leaves the views untouched.
 * Text-button states set the text, the text color and a bordered background on their TextView.
 * Progress-button states only set the text of their progress view.
 */
package app.download;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Holds no state, so one instance can serve any number of buttons.
 */
public class StatusViewUpdater {
    /**
     * Each state carries the view it styles, so the caller chooses the target view by choosing the
     * state object.
     */
    public void updateStatus(DownloadButtonState status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Disabled uses a solid orange background with text color -1, which Android reads as
        // opaque white. Waiting, paused and failed use outlined orange, blue and gray backgrounds,
        // with colors resolved through the view's own context.
        if (status instanceof DownloadButtonState.TextButtonDisabledState) {
            ((DownloadButtonState.TextButtonDisabledState) status).getTextView().setText("");
            ((DownloadButtonState.TextButtonDisabledState) status).getTextView().setTextColor(-1);
            ((DownloadButtonState.TextButtonDisabledState) status).getTextView().setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style);
        } else if (status instanceof DownloadButtonState.TextButtonWaitingState) {
            ((DownloadButtonState.TextButtonWaitingState) status).getTextView().setText("");
            ((DownloadButtonState.TextButtonWaitingState) status).getTextView().setTextColor(ContextCompat.getColor(((DownloadButtonState.TextButtonWaitingState) status).getTextView().getContext(), R.color.orange));
            ((DownloadButtonState.TextButtonWaitingState) status).getTextView().setBackgroundResource(R.drawable.bg_border_orange_corner_style);
        } else if (status instanceof DownloadButtonState.TextButtonPausedState) {
            ((DownloadButtonState.TextButtonPausedState) status).getTextView().setText("");
            ((DownloadButtonState.TextButtonPausedState) status).getTextView().setBackgroundResource(R.drawable.bg_border_blue_corner_style);
            ((DownloadButtonState.TextButtonPausedState) status).getTextView().setTextColor(ContextCompat.getColor(((DownloadButtonState.TextButtonPausedState) status).getTextView().getContext(), cn.jzvd.R.color.colorBlueTheme));
        } else if (status instanceof DownloadButtonState.TextButtonFailedState) {
            ((DownloadButtonState.TextButtonFailedState) status).getTextView().setText("");
            ((DownloadButtonState.TextButtonFailedState) status).getTextView().setBackgroundResource(R.drawable.bg_border_gray_corner_style);
            ((DownloadButtonState.TextButtonFailedState) status).getTextView().setTextColor(ContextCompat.getColor(((DownloadButtonState.TextButtonFailedState) status).getTextView().getContext(), R.color.colorCountDown));
        } else if (status instanceof DownloadButtonState.ProgressButtonInstallState) {
            ((DownloadButtonState.ProgressButtonInstallState) status).getProgressView().setText("");
        } else if (status instanceof DownloadButtonState.ProgressButtonUpdateState) {
            ((DownloadButtonState.ProgressButtonUpdateState) status).getProgressView().setText("");
        } else if (status instanceof DownloadButtonState.ProgressButtonOpenState) {
            ((DownloadButtonState.ProgressButtonOpenState) status).getProgressView().setText("");
        } else if (status instanceof DownloadButtonState.ProgressButtonIdleState) {
            ((DownloadButtonState.ProgressButtonIdleState) status).getProgressView().setText("");
        } else if (status instanceof DownloadButtonState.ProgressButtonPlayState) {
            ((DownloadButtonState.ProgressButtonPlayState) status).getProgressView().setText("");
        } else if (status instanceof DownloadButtonState.ProgressButtonDownloadState) {
            ((DownloadButtonState.ProgressButtonDownloadState) status).getProgressView().setText("");
        } else if (status instanceof DownloadButtonState.ProgressButtonRetryState) {
            ((DownloadButtonState.ProgressButtonRetryState) status).getProgressView().setText("");
        }
    }
}
