/*
 * Pairs each download button state with the view that draws it, so the code styling a button gets
 * both the state and its view from one object. The private constructor lets only the nested
 * classes extend it, so the states form a closed set. The text states carry a TextView, the
 * progress states a ProgressView, and the circle state a CircleProgressView.
 */
package app.download;

import android.widget.TextView;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;

/**
 * What a game's download button shows, with the view that shows it: the plain text button
 * (reserve, waiting, H5 play, failed), the progress button (download, continue, install, open,
 * update...) or the circle while downloading. StatusViewUpdater styles each; the lists track the
 * state a tap happened in.
 */
public abstract class DownloadButtonState {

    /**
     * Private, so no class outside this file can add a state.
     */
    private DownloadButtonState() {
    }

    /**
     * Holds the TextView that text-style states draw on; the view is fixed at construction.
     */
    public abstract static class TextButtonState extends DownloadButtonState {
        private final TextView textView;

        TextButtonState(TextView textView) {
            this.textView = textView;
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    /**
     * The same shape for progress-style states, holding a ProgressView.
     */
    public abstract static class ProgressButtonState extends DownloadButtonState {
        private final ProgressView progressView;

        ProgressButtonState(ProgressView progressView) {
            this.progressView = progressView;
        }

        public final ProgressView getProgressView() {
            return progressView;
        }
    }

    /**
     * The four text states differ only by their class, so the code that styles them tells them
     * apart by type.
     */
    public static final class TextButtonDisabledState extends TextButtonState {
        public TextButtonDisabledState(TextView textView) {
            super(textView);
        }
    }

    public static final class TextButtonWaitingState extends TextButtonState {
        public TextButtonWaitingState(TextView textView) {
            super(textView);
        }
    }

    public static final class TextButtonPausedState extends TextButtonState {
        public TextButtonPausedState(TextView textView) {
            super(textView);
        }
    }

    public static final class TextButtonFailedState extends TextButtonState {
        public TextButtonFailedState(TextView textView) {
            super(textView);
        }
    }

    /**
     * Likewise, the seven progress states carry nothing but the view, and the class alone names
     * the state.
     */
    public static final class ProgressButtonInstallState extends ProgressButtonState {
        public ProgressButtonInstallState(ProgressView progressView) {
            super(progressView);
        }
    }

    public static final class ProgressButtonUpdateState extends ProgressButtonState {
        public ProgressButtonUpdateState(ProgressView progressView) {
            super(progressView);
        }
    }

    public static final class ProgressButtonOpenState extends ProgressButtonState {
        public ProgressButtonOpenState(ProgressView progressView) {
            super(progressView);
        }
    }

    public static final class ProgressButtonIdleState extends ProgressButtonState {
        public ProgressButtonIdleState(ProgressView progressView) {
            super(progressView);
        }
    }

    public static final class ProgressButtonPlayState extends ProgressButtonState {
        public ProgressButtonPlayState(ProgressView progressView) {
            super(progressView);
        }
    }

    public static final class ProgressButtonDownloadState extends ProgressButtonState {
        public ProgressButtonDownloadState(ProgressView progressView) {
            super(progressView);
        }
    }

    public static final class ProgressButtonRetryState extends ProgressButtonState {
        public ProgressButtonRetryState(ProgressView progressView) {
            super(progressView);
        }
    }

    /**
     * Extends the base directly rather than a progress state, so it is matched on its own.
     */
    public static final class CircleProgressButtonState extends DownloadButtonState {
        private final CircleProgressView circleProgressView;

        public CircleProgressButtonState(CircleProgressView circleProgressView) {
            this.circleProgressView = circleProgressView;
        }

        public CircleProgressView getCircleProgressView() {
            return circleProgressView;
        }
    }
}
