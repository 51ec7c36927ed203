/*
 * Declares the typed view handles for one change-game record row and the inflate entry points that
 * build its concrete subclass through the data-binding registry. The constructor receives the
 * row's views from that subclass and stores them. The included icon binding and the amount text
 * view are each published under two field names. A record reaches the row only through the
 * abstract setRecord, and getRecord reads back whatever the subclass left in the protected field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.view.game.changeGame.record.ChangeGameRecord;

public abstract class ChangeGameRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomPainSizeTextView amountView;

  @NonNull
  public final TagItemBinding gameIconBinding;

  /** The included icon binding under the name the Impl binds it by. */
  @NonNull
  public final TagItemBinding gameIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShrinkWrapLinearLayout infoContainer;

  @NonNull
  public final TextView timeView;

  /**
   * Same object as amountView, because the constructor assigns its amountView argument to both
   * fields.
   */
  @NonNull
  public final CustomPainSizeTextView tvDesc;

  /**
   * Stays null until a subclass assigns it; getRecord returns it unchanged.
   */
  protected ChangeGameRecord record;

  protected ChangeGameRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagItemBinding gameIconBinding, ImageView iconView, ShrinkWrapLinearLayout infoContainer,
      TextView timeView, CustomPainSizeTextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.gameIconBinding = gameIconBinding;
    this.gameIcon = gameIconBinding;
    this.iconView = iconView;
    this.infoContainer = infoContainer;
    this.timeView = timeView;
    this.tvDesc = amountView;
  }

  public abstract void setRecord(@Nullable ChangeGameRecord record);

  @NonNull
  public static ChangeGameRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeGameRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding registered for item_change_game_record extends this
    // class.
    return (ChangeGameRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_change_game_record, root, attachToRoot, component);
  }

    public ChangeGameRecord getRecord() {
        return record;
    }
}
