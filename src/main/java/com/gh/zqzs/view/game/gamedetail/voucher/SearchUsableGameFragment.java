/*
 * Lists the games a voucher can be used on and lets the user filter them by keyword. The voucher
 * id from the arguments goes to a VoucherPagingViewModel when that model is created. Each edit of
 * the search box sends the text to both the view model and the adapter and then reloads the list.
 * The search box is shown or hidden based on the loaded item count and the current keyword.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.binding.SearchUsableGameBinding;
import app.model.SimplifyGameEntity;
import app.search.SearchAdapter;
import app.search.VoucherPagingViewModel;
import listener.TextWatcherAdapter;

import kotlin.text.StringsKt;

@Route(container = "toolbar_container", path = "intent_search_usable_game")
public final class SearchUsableGameFragment extends BaseListFragment<SimplifyGameEntity, SimplifyGameEntity> {

    public SearchUsableGameBinding binding;

    private SearchAdapter mAdapter;

    private VoucherPagingViewModel mViewModel;

    private String keyword = "";

    /**
     * Besides returning the adapter, this stores it in mAdapter. The text watcher later calls
     * mAdapter, so it needs this method to have run first.
     */
    @Override
    public FooterAdapter<SimplifyGameEntity> createListAdapter() {
        return mAdapter = new SearchAdapter();
    }

    @Override
    protected View createLayoutView(ViewGroup parent) {
        setBinding(SearchUsableGameBinding.inflate(getLayoutInflater()));
        return getBinding().getRoot();
    }

    @Override
    public BaseListViewModel<SimplifyGameEntity, SimplifyGameEntity> createViewModel() {
        mViewModel = new ViewModelProvider(this).get(VoucherPagingViewModel.class);
        Bundle arguments = getArguments();
        // A missing bundle or missing key gives null, which becomes "" below. The view model
        // therefore always receives a non-null voucher id through setSort.
        String voucherId = arguments != null ? arguments.getString("key_voucher_id") : null;
        mViewModel.setSort(voucherId == null ? "" : voucherId);
        return mViewModel;
    }

    @Override
    public void onEmptyData() {
        // the search box is only worth showing for longer lists, or while a keyword is entered
        if (mViewModel.getDataSource().getItems().size() > 10 || !StringsKt.isBlank(keyword)) {
            // Only strictly more than ten items counts. With 10 items and a blank keyword the box
            // is hidden; with 11 it shows. A keyword of only spaces is blank, so it does not keep
            // the box open.
            getBinding().searchInput.setVisibility(View.VISIBLE);
        } else {
            getBinding().searchInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(getString(R.string.voucher_applicable_games));
        getBinding().clearButton.setOnClickListener(this::onClearClick);

        getBinding().searchInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every change, so each keystroke reloads the list. isBlank treats ""
                // and whitespace-only text alike: typing "  " hides the clear button but still
                // sends "  " to the view model and adapter.
                keyword = getBinding().searchInput.getText().toString();

                mViewModel.setKeyword(keyword);
                mAdapter.setKeyword(keyword);
                if (StringsKt.isBlank(keyword)) {
                    getBinding().clearButton.setVisibility(View.GONE);
                } else {
                    getBinding().clearButton.setVisibility(View.VISIBLE);
                }
                refreshList();
            }
        });
    }

    /**
     * Clearing the text fires the watcher above, which resets the keyword to "" and reloads the
     * list. The button is also hidden here.
     */
    private void onClearClick(View view) {
        getBinding().searchInput.getText().clear();
        getBinding().clearButton.setVisibility(View.GONE);
    }

    public final SearchUsableGameBinding getBinding() {
        return binding;
    }

    public final void setBinding(SearchUsableGameBinding binding) {
        this.binding = binding;
    }

}
