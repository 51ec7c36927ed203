/*
 * Holds one reserved-game row's root and its six child views, with no data logic. inflate creates
 * item_reservation and passes its root to bind. bind looks each child up by id and casts it to its
 * widget type, and callers then use the views through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.game.GameIconView;

/**
 * View binding of item_reservation, one reserved game: its check box for selection mode, the
 * clickable icon and names, and the download buttons' container.
 */
public final class ItemReservationBinding {

  private final LinearLayout rootView;

  public final ImageView ivCheck;

  public final LinearLayout btnAction;

  public final GameIconView gameIcon;

  public final TextView tvName;

  public final TextView tvTitleVersionSuffix;

  public final LinearLayout containerDownload;

  private ItemReservationBinding(LinearLayout rootView, ImageView ivCheck, LinearLayout btnAction,
      GameIconView gameIcon, TextView tvName, TextView tvTitleVersionSuffix,
      LinearLayout containerDownload) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.btnAction = btnAction;
    this.gameIcon = gameIcon;
    this.tvName = tvName;
    this.tvTitleVersionSuffix = tvTitleVersionSuffix;
    this.containerDownload = containerDownload;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemReservationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so bind gets the row's root rather
    // than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemReservationBinding bind(View rootView) {
    // The root must be a LinearLayout. Each child is searched for in the root's subtree, and
    // findViewById returns null for an id it can't find, which then becomes that field's value.
    return new ItemReservationBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.iv_check),
        (LinearLayout) rootView.findViewById(R.id.btn_action),
        (GameIconView) rootView.findViewById(R.id.game_icon),
        (TextView) rootView.findViewById(R.id.tv_name),
        (TextView) rootView.findViewById(R.id.tv_title_version_suffix),
        (LinearLayout) rootView.findViewById(R.id.container_download));
  }
}
