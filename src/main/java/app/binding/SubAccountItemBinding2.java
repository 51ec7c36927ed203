/*
 * Binds a ChangeGameSubAccounts model to a row made of an included game-icon piece, a subtitle,
 * and a version-suffix label that is hidden when the suffix is empty. setViewModel sets bit 0x2
 * and invalidateAll sets bit 0x4. Model values are pushed whenever a bit in 0x6 is set, but the
 * icon's radius dimension is applied only on full invalidation. The included piece is invalidated,
 * checked for pending work and executed together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import app.changegame.ChangeGameSubAccounts;
import adapters.TextBindingAdapter;

public class SubAccountItemBinding2 extends ExchangeChangeGamePointBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  private final TextView tvSubtitle;
  @NonNull
  private final SuperTextView tvSubAccount;

  private long mDirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include registered on slot 0, the root, places the piece_game_icon binding in slot 3;
    // slot 4 is the RecyclerView found by ID.
    sIncludes.setIncludes(0, new String[] {"piece_game_icon"}, new int[] {3}, new int[] {R.layout.piece_game_icon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_sub_account, 4);
  }

  public SubAccountItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SubAccountItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TagItemBinding) bindings[3]
        , (RecyclerView) bindings[4]
        );
    // Registers the included icon binding as a child, so its rebinds are coordinated with this
    // binding.
    setContainedBinding(PieceGameIcon);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.tvSubtitle = (TextView) bindings[1];
    this.tvSubtitle.setTag(null);
    this.tvSubAccount = (SuperTextView) bindings[2];
    this.tvSubAccount.setTag(null);
    setRootTag(root);
    // initialize invalidate flag
    invalidateAll();
  }

  /**
   * Invalidates any flags that are currently set. It does the same for all dependencies.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; it matches both the 0x6 model check and the 0x4 radius check.
        mDirtyFlags = 0x4L;
    }
    PieceGameIcon.invalidateAll();
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps a setViewModel call made during this pass from
      // being lost.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelGameIcon = null;
    int viewModelGameVersionSuffixIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String viewModelGameOriginalIcon = null;
    java.lang.String viewModelGameShowName = null;
    java.lang.String viewModelGameVersionSuffix = null;
    boolean viewModelGameVersionSuffixIsEmpty1 = false;

    // For example, after only setViewModel the flags are 0x2: the model block runs, but the 0x4
    // radius block below is skipped.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
            viewModelGameIcon = viewModel.getGameIcon();
            viewModelGameOriginalIcon = viewModel.getGameOriginalIcon();
            viewModelGameShowName = viewModel.getGameShowName();
            viewModelGameVersionSuffix = viewModel.getGameVersionSuffix();
        }

        // a missing suffix counts as not empty, so the label stays visible
        if (viewModelGameVersionSuffix != null) {
            viewModelGameVersionSuffixIsEmpty1 = viewModelGameVersionSuffix.isEmpty();
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(viewModelGameVersionSuffixIsEmpty1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // An empty suffix "" gives GONE; "v2" gives VISIBLE; a null suffix also gives VISIBLE,
        // with null text in the label.
        viewModelGameVersionSuffixIsEmptyViewGONEViewVISIBLE = ((viewModelGameVersionSuffixIsEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The icon URL goes to setName and the original icon to setDescription, the icon piece's
        // slots for them.
        this.PieceGameIcon.setName(viewModelGameIcon);
        this.PieceGameIcon.setDescription(viewModelGameOriginalIcon);
        // A null model leaves every value null here, so both texts receive null.
        TextBindingAdapter.setText(this.tvSubtitle, viewModelGameShowName);
        TextBindingAdapter.setText(this.tvSubAccount, viewModelGameVersionSuffix);
        this.tvSubAccount.setVisibility(viewModelGameVersionSuffixIsEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // getDimension returns the resource value in pixels as a float; it is applied only on full
        // invalidation because it does not depend on the model.
        this.PieceGameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_8));
    }
    // Runs the child's bindings after its setters above, so the new icon values take effect in
    // this same pass.
    executeBindingsOn(PieceGameIcon);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included piece's pending work also counts, even when this binding's own flags are clear.
    if (PieceGameIcon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ChangeGameSubAccounts ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 60 is the property ID sent to observers of this binding.
    notifyPropertyChanged(60);
    super.requestRebind();
  }
}
