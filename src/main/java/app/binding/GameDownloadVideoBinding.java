/*
 * Abstract binding for a game item that pairs a JzvdStd video player and cover card with download
 * progress views, a time text, a title text and an included TagItemBinding. Two variables, a
 * Boolean flag and a Game, are bound through abstract setters. Their implementations must store
 * the values in the fields for the getters to return them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import cn.jzvd.JzvdStd;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GameDownloadVideoBinding extends ViewDataBinding {

    public final CardView coverCard;

    public final ShapeableImageView coverImage;

    public final LinearLayout controlLayout;

    public final ProgressView progressBar;

    public final CircleProgressView progressCircle;

    public final TagItemBinding playerInfo;

    public final TextView timeText;

    public final CustomPainSizeTextView titleText;

    public final JzvdStd videoPlayer;

    public final LinearLayout containerDownload;

    /**
     * A boxed Boolean, so it can be null as well as true or false; getFlag returns it unchanged.
     */
    protected Boolean flag;

    protected Game gameItem;

    /**
     * The parameter order differs from the field order; the super call receives only the
     * component, the root and the local field count.
     */
    protected GameDownloadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView progressCircle
        , ProgressView progressBar
        , TextView timeText
        , LinearLayout controlLayout
        , TagItemBinding playerInfo
        , ShapeableImageView coverImage
        , CardView coverCard
        , CustomPainSizeTextView titleText
        , JzvdStd videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCircle = progressCircle;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.controlLayout = controlLayout;
        this.playerInfo = playerInfo;
        this.coverImage = coverImage;
        this.coverCard = coverCard;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
        // containerDownload is a second name for controlLayout, the same LinearLayout.
        this.containerDownload = controlLayout;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setGameItem(Game gameItem);


    public Boolean getFlag() {
        return flag;
    }

    public Game getGameItem() {
        return gameItem;
    }
}
