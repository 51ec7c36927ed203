/*
 * Abstract data-binding base for a text-input form that holds ten views. Six public fields are
 * second names for some of those views rather than separate ones: input is etInput,
 * pieceSwitchLogin is btnPost, postButton is checkedText, privacyCheck is checkBox,
 * privacyContainer is llContainer, and privacyHint is tvHint. tvTitle, ivPasswordStatus, inputLine
 * and tvError have no second name.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PostInputBindingBase extends ViewDataBinding {

    public final TextView tvTitle;
    public final EditText etInput;
    public final ImageView ivPasswordStatus;
    public final View inputLine;
    public final ToolbarBinding btnPost;
    public final CheckedTextView checkedText;
    public final CheckBox checkBox;
    public final LinearLayout llContainer;
    public final TextView tvHint;
    public final TextView tvError;

    /**
     * Assigned from etInput in the constructor, so both fields refer to the same EditText.
     */
    public final EditText input;

    public final ToolbarBinding pieceSwitchLogin;

    public final CheckedTextView postButton;

    public final CheckBox privacyCheck;

    public final LinearLayout privacyContainer;

    public final TextView privacyHint;

    /**
     * Passes root and localFieldCount to ViewDataBinding, stores the ten views as given, then
     * fills the six alias fields from them, so each alias equals its source even when that source
     * is null.
     */
    protected PostInputBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView tvTitle
            , EditText etInput
            , ImageView ivPasswordStatus
            , View inputLine
            , ToolbarBinding btnPost
            , CheckedTextView checkedText
            , CheckBox checkBox
            , LinearLayout llContainer
            , TextView tvHint
            , TextView tvError
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.etInput = etInput;
        this.ivPasswordStatus = ivPasswordStatus;
        this.inputLine = inputLine;
        this.btnPost = btnPost;
        this.checkedText = checkedText;
        this.checkBox = checkBox;
        this.llContainer = llContainer;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.input = etInput;
        this.pieceSwitchLogin = btnPost;
        this.postButton = checkedText;
        this.privacyCheck = checkBox;
        this.privacyContainer = llContainer;
        this.privacyHint = tvHint;
    }
}
