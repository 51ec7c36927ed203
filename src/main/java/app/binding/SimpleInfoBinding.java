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

  protected VelleVan mInfo;

  protected SimpleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvRelativeTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvRelativeTime = tvRelativeTime;
    this.tvTime = tvTime;
  }

  /**
   * Null is allowed; the subclass decides what empty views show.
   */
  public abstract void setInfo(@Nullable VelleVan info);
}
