/*
 * Typed holder for the views of R.layout.fragment_select_mini_account, under a FrameLayout root: a
 * search input, a loading view, an included error block, a RecyclerView, a search layout, a
 * swipe-refresh layout and a hint text. inflate creates the layout, attaches it on request and
 * calls bind. bind finds seven views in a fixed order, binds the included error layout through
 * PieceListErrorBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class SelectJalsaZaBinding {
	private final FrameLayout rootView;

	public final EditText searchInput;

	public final LoadingView loadingView;

	public final PieceListErrorBinding pieceListError;

	public final RecyclerView recyclerView;

	public final LinearLayout searchView;

	public final SwipeRefreshLayout swipeRefresh;

	public final TextView hintView;

	private SelectJalsaZaBinding(FrameLayout rootView, EditText searchInput,
			LoadingView loadingView, PieceListErrorBinding pieceListError,
			RecyclerView recyclerView, LinearLayout searchView,
			SwipeRefreshLayout swipeRefresh, TextView hintView) {
		this.rootView = rootView;
		this.searchInput = searchInput;
		this.loadingView = loadingView;
		this.pieceListError = pieceListError;
		this.recyclerView = recyclerView;
		this.searchView = searchView;
		this.swipeRefresh = swipeRefresh;
		this.hintView = hintView;
	}

	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Passes no parent and no attach, so the root gets no layout params from a parent.
	 */
	public static SelectJalsaZaBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SelectJalsaZaBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach false and then adds the view by hand, so the returned root stays
		// the FrameLayout itself. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_select_mini_account, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SelectJalsaZaBinding bind(View rootView) {
		View childView;
		int id;
		// id is set before each lookup, so a break leaves it naming the failing view. et_search is
		// checked first and tv_hint last.
		missingId: {
			id = R.id.et_search;
			EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
			if (etSearch == null) {
				break missingId;
			}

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
			// Bound as soon as its root is found; none of the later lookups use it.
			PieceListErrorBinding pieceListError = PieceListErrorBinding.bind(childView);

			id = R.id.recyclerview;
			RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
			if (recyclerview == null) {
				break missingId;
			}

			id = R.id.search_view;
			LinearLayout searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
			if (searchView == null) {
				break missingId;
			}

			id = R.id.swiperefresh;
			SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, R.id.swiperefresh);
			if (swiperefresh == null) {
				break missingId;
			}

			id = R.id.tv_hint;
			TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
			if (tvHint == null) {
				break missingId;
			}

			// The FrameLayout cast runs only after all lookups pass, so a missing id is reported
			// before a wrong root type.
			return new SelectJalsaZaBinding((FrameLayout) rootView, etSearch, pgListLoading, pieceListError,
					recyclerview, searchView, swiperefresh, tvHint);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
