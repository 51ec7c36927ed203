/*
 * Ties a long range to a row's title text, icon image and root view, and gives those views second
 * names through its three getters.
 */
package app.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {
    /**
     * Nothing here checks that the start is not after the end.
     */
    public long rangeStart;

    public long rangeEnd;

    public TextView titleView;

    public ImageView iconView;

    public View rootView;

    /**
     * Both Long arguments are unboxed, so passing null throws NullPointerException; with this
     * constructor the three views stay null, and so do their getters' results.
     */
    public ItemHolder(Long rangeStart, Long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public ItemHolder(Long rangeStart, Long rangeEnd, TextView textView, ImageView imageView, View rootView) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.titleView = textView;
        this.iconView = imageView;
        this.rootView = rootView;
    }

    /** The views of an image upload's progress row, as its listeners name them. */
    public TextView getProgressTv() {
        return titleView;
    }

    public ImageView getRemoveIv() {
        return iconView;
    }

    public View getView() {
        return rootView;
    }
}
