/*
 * Wires a ClassifyViewModel into the shared list fragment and puts a search box above the list.
 * Every edit in the box sends its text as a typed search. The keyboard action sends it as a
 * submitted search, so the list switches between name-only rows and game rows. createViewModel
 * stores the view model in a field that createListAdapter and the search box both read, so those
 * steps depend on createViewModel having run first.
 */
package app.publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Game;
import app.search.GameListItem;

import com.gh.zqzs.common.annotation.Route;

/**
 * Picking the game to write an amway about (route intent_search_game_for_amway): a search box over
 * the matching games; tapping one opens the publish screen and closes this one.
 */
@Route(container = "toolbar_container", path = "intent_search_game_for_amway")
public final class SearchGameForAmwayFragment extends BaseListFragment<Game, GameListItem> {
    private ClassifyViewModel viewModel;

    @Override
    public BaseListViewModel<Game, GameListItem> createViewModel() {
        // ViewModelProvider scopes the view model to this fragment, so the keyword and loaded
        // pages survive configuration changes.
        viewModel = new ViewModelProvider(this).get(ClassifyViewModel.class);
        return viewModel;
    }

    @Override
    public FooterAdapter<GameListItem> createListAdapter() {
        return new GameListAdapter(viewModel, this);
    }

    @Override
    public View createLayoutView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(parent.getContext());
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setHint("搜索游戏");
        // Set before the watcher is added, so the stored keyword fills the box without starting a
        // search.
        search.setText(viewModel.getKeyword());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included, so each keystroke restarts the list
                // with the box's current text.
                viewModel.search(s.toString(), true);
            }
        });
        // Any editor action, not only search, submits; returning true consumes it so the
        // keyboard's default handling does not also run.
        search.setOnEditorActionListener((v, actionId, event) -> {
            viewModel.search(v.getText().toString(), false);
            return true;
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the box spans the width at its own height.
        root.addView(search, new LinearLayout.LayoutParams(-1, -2));
        // Zero height with weight 1 lets the base list fill whatever height the search box leaves.
        root.addView(super.createLayoutView(parent), new LinearLayout.LayoutParams(-1, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("选择游戏");
    }
}
