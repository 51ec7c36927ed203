/*
 * Holds the views of the personal-center page, 23 in all. bind looks up their ids in a fixed order
 * and stops at the first missing one with a NullPointerException that names it. The constructor
 * then casts views[k] into the field at the same position. inflate inflates the layout without
 * attaching it and adds it to the parent only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of layout/fragment_personal_center (the account and security page): one row a
 * profile item, the logout button below.
 */
public final class FragmentPersonalCenterBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout accountNameItem;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final LinearLayout userIconItem;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout nickNameItem;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout userGenderItem;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final LinearLayout birthdayItem;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout qqItem;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final LinearLayout phoneNumberItem;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneArrow;

  @NonNull
  public final LinearLayout realNameItem;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final TextView realNameArrow;

  @NonNull
  public final LinearLayout passwordItem;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView passwordArrow;

  @NonNull
  public final LinearLayout userDeleteItem;

  @NonNull
  public final Button logoutButton;

  /**
   * views[k] must follow the ids array in bind; for example views[22] comes from logout_btn and
   * must be a Button, or the cast throws ClassCastException.
   */
  private FragmentPersonalCenterBinding(@NonNull ScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.accountNameItem = (LinearLayout) views[0];
    this.accountNameText = (TextView) views[1];
    this.userIconItem = (LinearLayout) views[2];
    this.avatarImage = (ImageView) views[3];
    this.nickNameItem = (LinearLayout) views[4];
    this.nicknameText = (TextView) views[5];
    this.userGenderItem = (LinearLayout) views[6];
    this.genderText = (TextView) views[7];
    this.birthdayItem = (LinearLayout) views[8];
    this.birthdayText = (TextView) views[9];
    this.qqItem = (LinearLayout) views[10];
    this.qqText = (TextView) views[11];
    this.phoneNumberItem = (LinearLayout) views[12];
    this.phoneText = (TextView) views[13];
    this.phoneArrow = (TextView) views[14];
    this.realNameItem = (LinearLayout) views[15];
    this.realNameText = (TextView) views[16];
    this.realNameArrow = (TextView) views[17];
    this.passwordItem = (LinearLayout) views[18];
    this.passwordText = (TextView) views[19];
    this.passwordArrow = (TextView) views[20];
    this.userDeleteItem = (LinearLayout) views[21];
    this.logoutButton = (Button) views[22];
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the inflated ScrollView itself.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // 23 ids; their positions are the indices the constructor reads.
    int[] ids = {
        R.id.account_name_item, R.id.account_name_text, R.id.user_icon_item, R.id.avatar_image, R.id.nick_name_item, R.id.nickname_text, R.id.user_gender_item, R.id.gender_text, R.id.birthday_item, R.id.birthday_text, R.id.qq_item, R.id.qq_text, R.id.phone_number_item, R.id.phone_text, R.id.phone_arrow, R.id.real_name_item, R.id.real_name_text, R.id.real_name_arrow, R.id.password_item, R.id.password_text, R.id.password_arrow, R.id.user_delete_item, R.id.logout_btn};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      // findChildViewById searches the root's descendants for the id.
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
      }
    }
    // The root must be a ScrollView; any other type throws ClassCastException.
    return new FragmentPersonalCenterBinding((ScrollView) rootView, views);
  }
}
