/*
 * Gives typed access to a search box, its clear button, a container and a GameNameListView under a
 * LinearLayout root. bind looks up the four views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. There is no inflate here, so callers
 * inflate the layout themselves and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.me.voucher.GameNameListView;

public final class GameNameSearchBinding {
	private final LinearLayout rootView;

	public final EditText searchInput;

	public final ImageView clearButton;

	public final RelativeLayout searchContainer;

	public final GameNameListView gameNameList;

	/** The search box and its clear button under the names the voucher dialog uses. */
	public final EditText etSearch;

	public final ImageView ivClearInput;

	private GameNameSearchBinding(LinearLayout rootView, EditText searchInput,
			ImageView clearButton, RelativeLayout searchContainer,
			GameNameListView gameNameList) {
		this.rootView = rootView;
		this.searchInput = searchInput;
		this.clearButton = clearButton;
		this.searchContainer = searchContainer;
		this.gameNameList = gameNameList;
		// etSearch and ivClearInput reuse the same view objects and are not separate lookups, so a
		// listener or text set through either name affects one view.
		this.etSearch = searchInput;
		this.ivClearInput = clearButton;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * rootView must be a LinearLayout. The cast happens only after all four lookups succeed, so a
	 * missing id is reported before a wrong root type.
	 */
	public static GameNameSearchBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.et_search;
			// id is updated before each lookup, so the labeled break leaves it naming the view
			// that failed.
			EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
			if (etSearch == null) {
				break missingId;
			}

			id = R.id.iv_clear_input;
			ImageView ivClearInput = ViewBindings.findChildViewById(rootView, R.id.iv_clear_input);
			if (ivClearInput == null) {
				break missingId;
			}

			id = R.id.search_container;
			RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
			if (searchContainer == null) {
				break missingId;
			}

			id = R.id.view_game_name_list;
			GameNameListView viewGameNameList = ViewBindings.findChildViewById(rootView, R.id.view_game_name_list);
			if (viewGameNameList == null) {
				break missingId;
			}

			return new GameNameSearchBinding((LinearLayout) rootView, etSearch, ivClearInput, searchContainer,
					viewGameNameList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
