/*
 * Abstract data binding for an account screenshot item with one image view and an account-name
 * String variable, plus static inflate helpers that build it from the item_account_screenshot
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public abstract class ItemAccountScreenshotBinding extends ViewDataBinding {
   public final ImageView screenshot;
   protected String accountName;
   /** The image and the variable under the names the goods detail banner and TextImageBinding use. */
   public final ImageView bannerIv;
   protected String mAccountName;

   protected ItemAccountScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView screenshot) {
      super(_bindingComponent, _root, _localFieldCount);
      this.screenshot = screenshot;
      // bannerIv and screenshot hold the same ImageView, so anything set through one name shows
      // through the other.
      this.bannerIv = screenshot;
   }

   public abstract void setAccountName(String accountName);

   /**
    * Uses the library's default binding component; the deprecated overload below lets a caller
    * pass one explicitly.
    */
   public static ItemAccountScreenshotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemAccountScreenshotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast relies on the binding created for this layout id being of this type.
      return (ItemAccountScreenshotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_account_screenshot, root, attachToRoot, component);
   }

    public String getAccountName() {
        return mAccountName;
    }
}
