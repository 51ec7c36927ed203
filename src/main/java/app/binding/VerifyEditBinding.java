/*
 * Holds the views of a verification-code edit layout for data binding; subclasses look up the
 * views and pass five of them to the constructor. Four extra public fields give other names to
 * those same view objects.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.VerifyEditView;

/**
 * Abstract: a concrete subclass supplies executeBindings and passes in the views it found.
 */
public abstract class VerifyEditBinding extends ViewDataBinding {
  public final TextView cancelView;

  public final TextView confirmView;

  public final TextView hintView;

  public final TextView titleView;

  public final VerifyEditView verifyInput;

  public final TextView phoneHint;

  public final TextView resendButton;

  public final VerifyEditView verifyCodeInput;

  public final TextView voiceCodeHint;

  protected VerifyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, TextView confirmView, VerifyEditView verifyInput, TextView hintView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.verifyInput = verifyInput;
    this.hintView = hintView;
    this.titleView = titleView;
    // These four fields hold the same objects as confirmView, cancelView, verifyInput and
    // titleView; for example, phoneHint == confirmView, so a change through either name affects
    // one view.
    this.phoneHint = confirmView;
    this.resendButton = cancelView;
    this.verifyCodeInput = verifyInput;
    this.voiceCodeHint = titleView;
  }
}
