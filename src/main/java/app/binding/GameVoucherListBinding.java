/*
 * Typed holder for the views of R.layout.fragment_game_voucher_list: a loading view, an included
 * error block, a RecyclerView, a swipe-refresh layout and two account text views. inflate creates
 * the layout, attaches it to the parent on request and delegates to bind. bind finds each view by
 * id, wraps the included error layout in its own PieceListErrorBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class GameVoucherListBinding {
	private final ConstraintLayout rootView;

	public final LoadingView pgListLoading;

	/**
	 * This is a nested binding rather than a view. PieceListErrorBinding.bind builds it from the
	 * included layout's root, so its children are reached through it.
	 */
	public final PieceListErrorBinding pieceListError;

	public final RecyclerView recyclerView;

	public final SwipeRefreshLayout swipeRefresh;

	public final TextView currentAccountView;

	public final TextView selectAccountView;

	private GameVoucherListBinding(ConstraintLayout rootView, LoadingView pgListLoading,
			PieceListErrorBinding pieceListError, RecyclerView recyclerView,
			SwipeRefreshLayout swipeRefresh, TextView currentAccountView,
			TextView selectAccountView) {
		this.rootView = rootView;
		this.pgListLoading = pgListLoading;
		this.pieceListError = pieceListError;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.currentAccountView = currentAccountView;
		this.selectAccountView = selectAccountView;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static GameVoucherListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static GameVoucherListBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach false and adds the view by hand, so the returned root is the
		// layout's own root and not the parent. parent must be non-null when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.fragment_game_voucher_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static GameVoucherListBinding bind(View rootView) {
		// Holds the root of an included layout before it is handed to its own binding; only the
		// error block uses it here.
		View childView;
		int id;
		missingId: {
			id = R.id.pg_list_loading;
			LoadingView pgListLoading = ViewBindings.findChildViewById(rootView, R.id.pg_list_loading);
			if (pgListLoading == null) {
				break missingId;
			}

			id = R.id.piece_list_error;
			childView = ViewBindings.findChildViewById(rootView, R.id.piece_list_error);
			if (childView == null) {
				break missingId;
			}
			// Only the included layout's root is checked in this method; any checks on that
			// layout's own children happen inside PieceListErrorBinding.bind.
			PieceListErrorBinding pieceListError = PieceListErrorBinding.bind(childView);

			id = R.id.recyclerview;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.swiperefresh;
			SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, R.id.swiperefresh);
			if (swiperefresh == null) {
				break missingId;
			}

			id = R.id.tv_current_account;
			TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, R.id.tv_current_account);
			if (tvCurrentAccount == null) {
				break missingId;
			}

			id = R.id.tv_select_account;
			TextView tvSelectAccount = ViewBindings.findChildViewById(rootView, R.id.tv_select_account);
			if (tvSelectAccount == null) {
				break missingId;
			}

			// Reached only after all six lookups pass; the ConstraintLayout cast of the root is
			// the last step that can fail.
			return new GameVoucherListBinding((ConstraintLayout) rootView, pgListLoading, pieceListError, recyclerView,
					swiperefresh, tvCurrentAccount, tvSelectAccount);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
