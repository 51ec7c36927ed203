/*
 * Data-binding base holding one CustomPainSizeTextView for an Article. A subclass's setTextInfo
 * applies the Article, and getTextInfo reads the mTextInfo slot back, which this class never
 * assigns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Article;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class PainSizeTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomPainSizeTextView tvContent;

  protected Article mTextInfo;

  protected PainSizeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPainSizeTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setTextInfo(@Nullable Article textInfo);

    public Article getTextInfo() {
        return mTextInfo;
    }
}
