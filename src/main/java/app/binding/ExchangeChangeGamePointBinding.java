/*
 * Data-binding base for the item_exchange_change_game_point layout: an included tag binding and a
 * RecyclerView, tied to a ChangeGameSubAccounts view model that a subclass applies in
 * setViewModel. Both views can be reached under two names each. The static inflate methods
 * delegate to ViewDataBinding.inflateInternal, by default with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.changegame.ChangeGameSubAccounts;
import com.beieryouxi.zqyxh.mcff4.R;

public abstract class ExchangeChangeGamePointBinding extends ViewDataBinding {
  @NonNull
  public final TagItemBinding includedTag;

  @NonNull
  public final RecyclerView recyclerView;

  /** The sub-account list under the name the exchange list's adapter uses. */
  @NonNull
  public final RecyclerView rvSubAccounts;

  protected ChangeGameSubAccounts mViewModel;

  /** includedTag and the view model under the names the Impl (SubAccountItemBinding2) uses. */
  @NonNull
  public final TagItemBinding PieceGameIcon;

  /**
   * A second view-model slot; getViewModel prefers it and falls back to mViewModel.
   */
  protected ChangeGameSubAccounts viewModel;

  protected ExchangeChangeGamePointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagItemBinding includedTag, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTag = includedTag;
    this.recyclerView = recyclerView;
    this.rvSubAccounts = recyclerView;
    this.PieceGameIcon = includedTag;
  }

  public abstract void setViewModel(@Nullable ChangeGameSubAccounts viewModel);

  public static ExchangeChangeGamePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns whatever component was set through
    // DataBindingUtil.setDefaultComponent, or null if none was.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExchangeChangeGamePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it when attachToParent is true, and returns
    // the binding for it. The cast holds only when that binding is of this type.
    return (ExchangeChangeGamePointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_change_game_point, parent, attachToParent, component);
  }

    public ChangeGameSubAccounts getViewModel() {
        // Returns viewModel when it is set, otherwise mViewModel, so the result is null only when
        // both are null. Neither field is assigned in this class.
        return viewModel != null ? viewModel : mViewModel;
    }
}
