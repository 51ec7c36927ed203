/*
 * Holds view references for an edit form; subclasses pass the found views into the protected
 * constructor, which stores them as public final fields. Seven more fields are second names for
 * views already held: usernameInput is etSecond, passwordInput is etInput, postButton is
 * ctvOption, privacyCheck is cbAgree, privacyContainer is llContainer, privacyHint is tvHint and
 * pieceSwitchLogin is includeHeader. A change made through either name affects the same object.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CheckableImageView;

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final EditText etInput;

    @Nullable
    public final View viewDivider;

    @Nullable
    public final CheckableImageView ivCheck;

    @NonNull
    public final ToolbarBinding includeHeader;

    @Nullable
    public final CheckedTextView ctvOption;

    @Nullable
    public final CheckBox cbAgree;

    @Nullable
    public final LinearLayout llContainer;

    @Nullable
    public final TextView tvHint;

    @Nullable
    public final TextView tvError;

    @Nullable
    public final EditText etSecond;

    @Nullable
    public final View viewBottom;

    /**
     * An alias shares its source's nullability: etSecond may be null, so usernameInput may be too,
     * and callers must check before use.
     */
    @Nullable
    public final EditText usernameInput;

    @NonNull
    public final EditText passwordInput;

    @Nullable
    public final CheckedTextView postButton;

    @Nullable
    public final CheckBox privacyCheck;

    @Nullable
    public final LinearLayout privacyContainer;

    @Nullable
    public final TextView privacyHint;

    @NonNull
    public final ToolbarBinding pieceSwitchLogin;

    /**
     * The order of the fourteen view parameters decides which view lands in which field, including
     * the aliases assigned at the end.
     */
    protected EditFormBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView ivIcon, final TextView tvTitle,
            final TextView tvSubtitle, final EditText etInput, final View viewDivider,
            final CheckableImageView ivCheck, final ToolbarBinding includeHeader,
            final CheckedTextView ctvOption, final CheckBox cbAgree,
            final LinearLayout llContainer, final TextView tvHint, final TextView tvError,
            final EditText etSecond, final View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.etInput = etInput;
        this.viewDivider = viewDivider;
        this.ivCheck = ivCheck;
        this.includeHeader = includeHeader;
        this.ctvOption = ctvOption;
        this.cbAgree = cbAgree;
        this.llContainer = llContainer;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.etSecond = etSecond;
        this.viewBottom = viewBottom;
        // Aliases are copied from the constructor parameters, so after construction each one is
        // identical to its source field.
        this.usernameInput = etSecond;
        this.passwordInput = etInput;
        this.postButton = ctvOption;
        this.privacyCheck = cbAgree;
        this.privacyContainer = llContainer;
        this.privacyHint = tvHint;
        this.pieceSwitchLogin = includeHeader;
    }
}
