/*
 * Gives typed access to the four child views of the screenshot screen: a background view, an
 * indicator container with its text, and a photo pager. The short inflate overload forwards with a
 * null parent and no attachment. The full overload inflates detached, attaches if asked, and
 * delegates to bind, which resolves the children in a fixed order and throws naming the first one
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.FixPhotoViewPager;

import views.ViewFinder;

public final class ScreenshotBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final RelativeLayout indicatorContainer;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final FixPhotoViewPager screenshotPager;

    private ScreenshotBinding(@NonNull RelativeLayout rootView, @NonNull View background,
            @NonNull RelativeLayout indicatorContainer, @NonNull TextView indicatorText,
            @NonNull FixPhotoViewPager screenshotPager) {
        this.rootView = rootView;
        this.background = background;
        this.indicatorContainer = indicatorContainer;
        this.indicatorText = indicatorText;
        this.screenshotPager = screenshotPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the returned View is the layout root, which bind then casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenshotBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is background_view, indicator_container, tv_indicator, vp_screenshot. On
        // the first null, id still holds that ID and control leaves the block to build the
        // message.
        missingId: {
            id = R.id.background_view;
            View background = ViewFinder.findView(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.indicator_container;
            RelativeLayout indicatorContainer = (RelativeLayout) ViewFinder.findView(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.tv_indicator;
            TextView indicatorText = (TextView) ViewFinder.findView(rootView, id);
            if (indicatorText == null) {
                break missingId;
            }

            id = R.id.vp_screenshot;
            FixPhotoViewPager screenshotPager = (FixPhotoViewPager) ViewFinder.findView(rootView, id);
            if (screenshotPager == null) {
                break missingId;
            }

            return new ScreenshotBinding((RelativeLayout) rootView, background, indicatorContainer, indicatorText,
                    screenshotPager);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
