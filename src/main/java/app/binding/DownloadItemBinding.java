/*
 * Declares the view handles of a download row layout and the download entity bound to it, leaving
 * the binding logic to a subclass. The constructor forwards its first three values to
 * ViewDataBinding and stores the twelve child views it is handed. The subclass supplies
 * setDownloadEntity, and getDownloadEntity reads the entity back from mDownloadEntity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public abstract class DownloadItemBinding extends ViewDataBinding {
  /**
   * Holds the bound entity; this class never assigns it, so it stays null until a subclass does.
   */
  protected DownloadEntity mDownloadEntity;

  public final CircleProgressView circleProgress;

  public final RelativeLayout actionLayout;

  public final TextView nameText;

  public final ImageView icon;

  public final LinearLayout statusLayout;

  public final TextView timeText;

  public final TextView versionText;

  public final ProgressView progressView;

  public final TextView sizeText;

  /**
   * Binding object of an included layout rather than a view; the included views are reached
   * through it.
   */
  public final PieceGameIconBinding pieceGameIcon;

  public final ShrinkWrapLinearLayout shrinkLayout;

  public final TextView statusText;

  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleProgress, ImageView icon, ProgressView progressView,
      RelativeLayout actionLayout, LinearLayout statusLayout, PieceGameIconBinding pieceGameIcon,
      ShrinkWrapLinearLayout shrinkLayout, TextView nameText, TextView sizeText,
      TextView versionText, TextView timeText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.icon = icon;
    this.progressView = progressView;
    this.actionLayout = actionLayout;
    this.statusLayout = statusLayout;
    this.pieceGameIcon = pieceGameIcon;
    this.shrinkLayout = shrinkLayout;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.versionText = versionText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  public abstract void setDownloadEntity(DownloadEntity downloadEntity);

    /**
     * Returns whatever is stored in mDownloadEntity and does not trigger a rebind.
     */
    public DownloadEntity getDownloadEntity() {
        return mDownloadEntity;
    }
}
