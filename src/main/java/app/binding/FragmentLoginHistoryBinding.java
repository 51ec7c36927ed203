/*
 * Binds the login-history layout onto the fields of CheckableItemBinding. The public constructor
 * has mapBindings walk the inflated tree into a 15-slot array. The private constructor then casts
 * each slot into the base constructor, copies eight base fields into layout-named aliases and
 * registers titleBarBinding and toolbarBinding as contained bindings. invalidateAll,
 * hasPendingBindings and executeBindings keep one dirty flag here and forward to those two
 * bindings, so a rebind of this layout also rebinds them. No variables are bound, so
 * executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gh.zqzs.common.widget.CheckableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link CheckableItemBinding} (layout fragment_login_history): it finds
 * each view the base holds by its id. The layout binds no data of its
 * own.
 */
public class FragmentLoginHistoryBinding extends CheckableItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, and slots 8 and 9
     * are absent because the included layouts fill them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // 15 must equal the slot count passed to mapBindings; setIncludes says the two layouts are
        // included under the slot-0 view and land in slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"piece_login_history_account_content", "piece_switch_login"}, new int[] {8, 9}, new int[] {R.layout.piece_login_history_account_content, R.layout.piece_switch_login});
        sViewsWithIds.put(R.id.account_container, 1);
        sViewsWithIds.put(R.id.expand, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.container_layout, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.checkable_image, 7);
        sViewsWithIds.put(R.id.post_button, 10);
        sViewsWithIds.put(R.id.privacy_check, 11);
        sViewsWithIds.put(R.id.privacy_container, 12);
        sViewsWithIds.put(R.id.privacy_hint, 13);
        sViewsWithIds.put(R.id.subtitle_view, 14);
    }
    @NonNull
    public final ConstraintLayout accountContainer;
    @NonNull
    public final ImageView expand;
    @NonNull
    public final EditText input;
    @NonNull
    public final ToolbarBinding pieceSwitchLogin;
    @NonNull
    public final CheckedTextView postButton;
    @NonNull
    public final CheckBox privacyCheck;
    @NonNull
    public final LinearLayout privacyContainer;
    @NonNull
    public final TextView privacyHint;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the array the private constructor indexes: the views listed in
        // sViewsWithIds plus the bindings of the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentLoginHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the base constructor's parameter order; a shifted index
        // passes the wrong view or fails with ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (EditText) bindings[4], (ConstraintLayout) bindings[5], (View) bindings[6], (CheckableImageView) bindings[7], (PieceLoginHistoryAccountContentBinding) bindings[8], (ToolbarBinding) bindings[9], (CheckedTextView) bindings[10], (CheckBox) bindings[11], (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        // Each public field names the same object as the base field it copies, so callers may use
        // either name.
        this.accountContainer = this.rootLayout;
        this.expand = this.iconView;
        this.input = this.inputEdit;
        this.pieceSwitchLogin = this.toolbarBinding;
        this.postButton = this.checkedText;
        this.privacyCheck = this.checkBox;
        this.privacyContainer = this.linearLayout;
        this.privacyHint = this.titleLabel;
        // Registering the included bindings makes them part of this binding's rebind cycle.
        setContainedBinding(this.titleBarBinding);
        setContainedBinding(this.toolbarBinding);
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the included bindings too lets a full invalidation reach their views, not
        // only this layout's.
        titleBarBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending while this flag is set or while either included binding still has
        // pending bindings.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, then executeBindingsOn runs whatever the two included
            // bindings still have pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(toolbarBinding);
    }
}
