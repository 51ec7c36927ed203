/*
 * Holds a reference to the banner inside a RelativeLayout root, made either by inflating the
 * layout or by binding an existing view. Both paths end in bind, which finds the banner by ID and
 * throws when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;
import com.to.aboomy.pager2banner.Banner;

public final class LoopingBannerBinding {
    private final RelativeLayout rootView;

    public final Banner loopingBanner;

    private LoopingBannerBinding(RelativeLayout rootView, Banner loopingBanner) {
        this.rootView = rootView;
        this.loopingBanner = loopingBanner;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LoopingBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the returned view is the layout root; it is added
        // to parent by hand only when asked.
        View root = inflater.inflate(R.layout.item_lannelia_atlas_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoopingBannerBinding bind(View rootView) {
        Banner loopingBanner = (Banner) ViewFinder.findChildViewById(rootView, R.id.looping_banner);
        if (loopingBanner == null) {
            // The message carries the resource name of the missing ID, so a layout without
            // looping_banner fails at bind time.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.looping_banner)));
        }

        // The cast requires the view passed in to be a RelativeLayout.
        return new LoopingBannerBinding((RelativeLayout) rootView, loopingBanner);
    }
}
