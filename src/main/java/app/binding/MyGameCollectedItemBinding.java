/*
 * Typed holder for the views of the R.layout.item_mygame_collected row: an info container, a
 * GameIconView, a check image, a name layout, a title and a suffix text. inflate creates the
 * layout, attaches it on request and calls bind. bind finds the six views in a fixed order and
 * throws a NullPointerException naming the first missing id. Two fields are aliases of others, so
 * some views are reachable under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public final class MyGameCollectedItemBinding {
	private final ConstraintLayout rootView;

	public final ConstraintLayout gameInfoLayout;

	public final GameIconView gameIconView;

	public final ImageView checkImage;

	public final ShrinkWrapLinearLayout nameLayout;

	public final CustomPainSizeTextView titleView;

	public final TextView versionSuffixView;

	/** The names the collected tab's adapter uses (the view ids iv_check and tv_title_version_suffix). */
	public final ImageView ivCheck;

	public final TextView tvTitleVersionSuffix;

	private MyGameCollectedItemBinding(ConstraintLayout rootView, ConstraintLayout gameInfoLayout,
			GameIconView gameIconView, ImageView checkImage, ShrinkWrapLinearLayout nameLayout,
			CustomPainSizeTextView titleView, TextView versionSuffixView) {
		this.rootView = rootView;
		this.gameInfoLayout = gameInfoLayout;
		this.gameIconView = gameIconView;
		this.checkImage = checkImage;
		this.nameLayout = nameLayout;
		this.titleView = titleView;
		this.versionSuffixView = versionSuffixView;
		// ivCheck and tvTitleVersionSuffix point to the same objects as checkImage and
		// versionSuffixView, so a visibility or text change made through one name is seen through
		// the other.
		this.ivCheck = checkImage;
		this.tvTitleVersionSuffix = versionSuffixView;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * inflate also calls this method. bind accepts any root that is already inflated, which must
	 * be a ConstraintLayout; the cast runs only after all six lookups succeed.
	 */
	public static MyGameCollectedItemBinding bind(View rootView) {
		int id;
		missingId: {
			// id is set before each lookup, so after a break it holds the view that failed,
			// checked in the order cl_game_info through tv_title_version_suffix.
			id = R.id.cl_game_info;
			ConstraintLayout clGameInfo = ViewBindings.findChildViewById(rootView, R.id.cl_game_info);
			if (clGameInfo == null) {
				break missingId;
			}

			id = R.id.game_icon_view;
			GameIconView gameIconView = ViewBindings.findChildViewById(rootView, R.id.game_icon_view);
			if (gameIconView == null) {
				break missingId;
			}

			id = R.id.iv_check;
			ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
			if (ivCheck == null) {
				break missingId;
			}

			id = R.id.ll_game_name;
			ShrinkWrapLinearLayout llGameName = ViewBindings.findChildViewById(rootView, R.id.ll_game_name);
			if (llGameName == null) {
				break missingId;
			}

			id = R.id.tv_title;
			CustomPainSizeTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_title_version_suffix;
			TextView tvTitleVersionSuffix = ViewBindings.findChildViewById(rootView, R.id.tv_title_version_suffix);
			if (tvTitleVersionSuffix == null) {
				break missingId;
			}

			return new MyGameCollectedItemBinding((ConstraintLayout) rootView, clGameInfo, gameIconView, ivCheck,
					llGameName, tvTitle, tvTitleVersionSuffix);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static MyGameCollectedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attach false and then calling addView by hand keeps the returned root as
		// the row itself. parent may be null only when attachToParent is false.
		View root = inflater.inflate(R.layout.item_mygame_collected, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
