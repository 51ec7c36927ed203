/*
 * Abstract data-binding holder for a verification-code layout that keeps six views: a code button,
 * description, VerifyEditView input, included toolbar binding, title and voice hint. It also
 * exposes each view under a second name without adding views. descText, inputView, titleText and
 * voiceHintText reference the same objects as desc, input, title and voiceVerifyHint, and
 * pieceSwitchLogin and codeButtonLayout both reference includedLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.VerifyEditView;

public abstract class BaseVerifyCodeBinding extends ViewDataBinding {

    public final TextView codeButton;

    public final TextView desc;

    public final VerifyEditView input;

    public final ToolbarBinding includedLayout;

    public final TextView title;

    public final TextView voiceVerifyHint;

    public final TextView descText;

    public final VerifyEditView inputView;

    public final ToolbarBinding pieceSwitchLogin;

    public final ToolbarBinding codeButtonLayout;

    public final TextView titleText;

    public final TextView voiceHintText;

    protected BaseVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView codeButton
        , TextView desc
        , VerifyEditView input
        , ToolbarBinding includedLayout
        , TextView title
        , TextView voiceVerifyHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeButton = codeButton;
        this.desc = desc;
        this.input = input;
        this.includedLayout = includedLayout;
        this.title = title;
        this.voiceVerifyHint = voiceVerifyHint;
        // Each alias copies the reference, so a change made through either name reaches the same
        // view.
        this.descText = desc;
        this.inputView = input;
        this.pieceSwitchLogin = includedLayout;
        this.codeButtonLayout = includedLayout;
        this.titleText = title;
        this.voiceHintText = voiceVerifyHint;
    }

}
