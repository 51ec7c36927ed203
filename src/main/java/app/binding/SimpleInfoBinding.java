/*
 * Data-binding base with three text views for a VelleVan entry. The constructor also exposes them
 * under four more names, and a subclass's setInfo applies the entry.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.VelleVan;

/**
 * Data-binding base showing a VelleVan entry as a name, a relative time and a time.
 */
public abstract class SimpleInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelativeTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView remindButton;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView countText;

  protected VelleVan mInfo;

  /** The row's server, as the Impl keeps it. */
  protected VelleVan info;

  protected SimpleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvRelativeTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvRelativeTime = tvRelativeTime;
    this.tvTime = tvTime;
    // remindButton holds tvName, gameName and serverText both hold tvRelativeTime, and countText
    // holds tvTime, so seven fields name only three views.
    this.remindButton = tvName;
    this.gameName = tvRelativeTime;
    this.serverText = tvRelativeTime;
    this.countText = tvTime;
  }

  public abstract void setInfo(@Nullable VelleVan info);

    public VelleVan getInfo() {
        // Reads info, not mInfo. Neither is assigned in this class, so the result is null unless a
        // subclass sets info.
        return info;
    }
}
