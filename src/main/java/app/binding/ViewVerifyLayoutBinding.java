/*
 * Plain view binding for a phone verification layout, without data binding. inflate adds the
 * layout to a parent, and bind looks up the phone label, send-SMS text and code input, throwing if
 * any of them is absent. Each of the three views is also exposed under a second field name that
 * points to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import views.ViewFinder;
import com.beieryouxi.zqyxh.mcff4.R;

public final class ViewVerifyLayoutBinding {
  private final View rootView;

  public final TextView phoneLabel;

  public final TextView sendSmsView;

  public final EditText verifyEdit;

  public final TextView tvSendSms;

  public final EditText verifyEditView;

  public final TextView tvLabelPhone;

  private ViewVerifyLayoutBinding(View rootView, TextView phoneLabel, TextView sendSmsView,
      EditText verifyEdit) {
    this.rootView = rootView;
    this.phoneLabel = phoneLabel;
    this.sendSmsView = sendSmsView;
    this.verifyEdit = verifyEdit;
    this.tvSendSms = sendSmsView;
    this.verifyEditView = verifyEdit;
    this.tvLabelPhone = phoneLabel;
  }

  public static ViewVerifyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      // A parent is required because the layout is added to it and the views are then looked up
      // from it.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_verify_layout, parent);
    return bind(parent);
  }

  public static ViewVerifyLayoutBinding bind(View rootView) {
    int id;
    // The labeled block exits at the first missing view while id still names that view, so the
    // exception reports which view was absent. Reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.tv_label_phone;
      TextView phoneLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView sendSmsView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sendSmsView == null) {
        break missingId;
      }

      id = R.id.verify_edit_view;
      EditText verifyEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (verifyEdit == null) {
        break missingId;
      }

      return new ViewVerifyLayoutBinding(rootView, phoneLabel, sendSmsView, verifyEdit);
    }
    // Example: if the send-SMS text is missing, id holds R.id.tv_send_sms and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
