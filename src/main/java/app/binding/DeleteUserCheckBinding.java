/*
 * Holds typed references to every view that bind finds in R.layout.fragment_delete_user_check, so
 * callers avoid repeated lookups. inflate builds the layout, adds it to a parent if asked, and
 * hands the root to bind. bind finds the twelve required child views by id and throws a
 * NullPointerException naming the first one it cannot find. Every view field is final and is set
 * once by the private constructor, so a binding never changes after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

public final class DeleteUserCheckBinding {
	/**
	 * bind casts the view it receives to ScrollView, so the layout's root must be a ScrollView or
	 * the cast at the end of bind throws ClassCastException.
	 */
	private final ScrollView rootView;

	public final TextView conditionHintView;

	public final TextView conditionOrderContentView;

	public final TextView conditionOrderTitleView;

	public final TextView conditionSafetyContentView;

	public final TextView conditionSafetyTitleView;

	public final TextView negativeButton;

	public final TextView positiveButton;

	public final CheckBox privacyCheck;

	public final LinearLayout privacyContainer;

	public final TextView privacyHintView;

	public final TextView warnContentView;

	public final ImageView warnIcon;

	/**
	 * Private, so the only way to get an instance is through bind, and bind reaches this call only
	 * when all twelve lookups returned a view; no field is ever null.
	 */
	private DeleteUserCheckBinding(ScrollView rootView, TextView conditionHintView,
			TextView conditionOrderContentView, TextView conditionOrderTitleView,
			TextView conditionSafetyContentView, TextView conditionSafetyTitleView,
			TextView negativeButton, TextView positiveButton, CheckBox privacyCheck,
			LinearLayout privacyContainer, TextView privacyHintView,
			TextView warnContentView, ImageView warnIcon) {
		this.rootView = rootView;
		this.conditionHintView = conditionHintView;
		this.conditionOrderContentView = conditionOrderContentView;
		this.conditionOrderTitleView = conditionOrderTitleView;
		this.conditionSafetyContentView = conditionSafetyContentView;
		this.conditionSafetyTitleView = conditionSafetyTitleView;
		this.negativeButton = negativeButton;
		this.positiveButton = positiveButton;
		this.privacyCheck = privacyCheck;
		this.privacyContainer = privacyContainer;
		this.privacyHintView = privacyHintView;
		this.warnContentView = warnContentView;
		this.warnIcon = warnIcon;
	}

	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Passes no parent and no attach, so the inflated root gets no layout params from a parent.
	 */
	public static DeleteUserCheckBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static DeleteUserCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach false and then adds the view by hand. With true, LayoutInflater
		// would return the parent instead of the inflated root, and bind would search the wrong
		// view.
		View root = inflater.inflate(R.layout.fragment_delete_user_check, parent, false);
		// parent must be non-null when attachToParent is true, since addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static DeleteUserCheckBinding bind(View rootView) {
		int id;
		// Each step stores the id before looking it up, so a break out of this labeled block
		// leaves id holding the first view that was not found. The lookups run in this fixed
		// order, so the error names the earliest missing id.
		missingId: {
			id = R.id.condition_hint;
			// findChildViewById searches the descendants of rootView for the id.
			TextView conditionHint = ViewBindings.findChildViewById(rootView, R.id.condition_hint);
			if (conditionHint == null) {
				break missingId;
			}

			id = R.id.condition_order_content;
			TextView conditionOrderContent = ViewBindings.findChildViewById(rootView, R.id.condition_order_content);
			if (conditionOrderContent == null) {
				break missingId;
			}

			id = R.id.condition_order_title;
			TextView conditionOrderTitle = ViewBindings.findChildViewById(rootView, R.id.condition_order_title);
			if (conditionOrderTitle == null) {
				break missingId;
			}

			id = R.id.condition_safety_content;
			TextView conditionSafetyContent = ViewBindings.findChildViewById(rootView, R.id.condition_safety_content);
			if (conditionSafetyContent == null) {
				break missingId;
			}

			id = R.id.condition_safety_title;
			TextView conditionSafetyTitle = ViewBindings.findChildViewById(rootView, R.id.condition_safety_title);
			if (conditionSafetyTitle == null) {
				break missingId;
			}

			id = R.id.negative_btn;
			TextView negativeBtn = ViewBindings.findChildViewById(rootView, R.id.negative_btn);
			if (negativeBtn == null) {
				break missingId;
			}

			id = R.id.positive_btn;
			TextView positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positive_btn);
			if (positiveBtn == null) {
				break missingId;
			}

			id = R.id.privacy_check;
			CheckBox privacyCheck = ViewBindings.findChildViewById(rootView, R.id.privacy_check);
			if (privacyCheck == null) {
				break missingId;
			}

			id = R.id.privacy_container;
			LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, R.id.privacy_container);
			if (privacyContainer == null) {
				break missingId;
			}

			id = R.id.privacy_hint;
			TextView privacyHint = ViewBindings.findChildViewById(rootView, R.id.privacy_hint);
			if (privacyHint == null) {
				break missingId;
			}

			id = R.id.warn_content;
			TextView warnContent = ViewBindings.findChildViewById(rootView, R.id.warn_content);
			if (warnContent == null) {
				break missingId;
			}

			id = R.id.warn_icon;
			ImageView warnIcon = ViewBindings.findChildViewById(rootView, R.id.warn_icon);
			if (warnIcon == null) {
				break missingId;
			}

			// Reached only when all twelve lookups succeeded; the ScrollView cast is checked last.
			return new DeleteUserCheckBinding((ScrollView) rootView, conditionHint, conditionOrderContent,
					conditionOrderTitle, conditionSafetyContent, conditionSafetyTitle, negativeBtn, positiveBtn,
					privacyCheck, privacyContainer, privacyHint, warnContent, warnIcon);
		}
		// getResourceName turns the numeric id into its package:type/entry name, so the exception
		// message is readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
