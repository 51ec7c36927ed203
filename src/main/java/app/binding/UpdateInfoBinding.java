/*
 * Holds typed references to the four text views of an update-info layout whose root is a
 * LinearLayout. bind looks them up in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

public final class UpdateInfoBinding {

  public final TextView tvSize;

  public final TextView tvTipsHaveDownload;

  public final TextView tvUpdateContent;

  public final TextView tvVersion;

  private final LinearLayout rootLayout;

  private UpdateInfoBinding(LinearLayout root, TextView tvSize,
      TextView tvTipsHaveDownload, TextView tvUpdateContent,
      TextView tvVersion) {
    this.rootLayout = root;
    this.tvSize = tvSize;
    this.tvTipsHaveDownload = tvTipsHaveDownload;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersion = tvVersion;
  }

  public static UpdateInfoBinding bind(View view) {
    // id holds the last id tried, so when a lookup fails the nested ifs fall through with it
    // pointing at the missing view.
    int id;

    id = R.id.tv_size;
    TextView tvSize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_size);
    if (tvSize != null) {
      id = R.id.tv_tips_have_download;
      TextView tvTipsHaveDownload = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_tips_have_download);
      if (tvTipsHaveDownload != null) {
        id = R.id.tv_update_content;
        TextView tvUpdateContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_update_content);
        if (tvUpdateContent != null) {
          id = R.id.tv_version;
          TextView tvVersion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_version);
          if (tvVersion != null) {
            // The passed view itself becomes the root, so it must be a LinearLayout or the cast
            // throws.
            return new UpdateInfoBinding((LinearLayout) view, tvSize, tvTipsHaveDownload,
                tvUpdateContent, tvVersion);
          }
        }
      }
    }
    // For example, if only tv_version is absent, the message names that id's full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
