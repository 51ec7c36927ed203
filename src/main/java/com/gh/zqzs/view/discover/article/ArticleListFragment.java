/*
 * Shows one paged list of articles, used both as a category tab page and as the search result
 * list. The base class asks for the adapter and the view model. createViewModel maps key_id to the
 * type and key_data to the order, and also passes the current keyword. search can run before the
 * base class has asked for them, so the keyword field carries the value until the view model
 * exists.
 */
package com.gh.zqzs.view.discover.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.game.ArticleAdapter;
import app.game.PagedGameListViewModel;

import com.gh.zqzs.common.annotation.Route;

import app.util2.CommonExtensionsKt;

import app.model.Article;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

@Route(path = "intent_article_list")
public final class ArticleListFragment extends BaseListFragment<Article, Article> {

    private PagedGameListViewModel viewModel;
    private ArticleAdapter adapter;
    /**
     * Read when the adapter and view model are created, so a keyword set earlier through search
     * still takes effect.
     */
    private String keyword = "";

    public ArticleListFragment() {

    }

    @Override
    public FooterAdapter<Article> createListAdapter() {
        adapter = new ArticleAdapter();
        adapter.setKeyword(keyword);
        return adapter;
    }

    @Override
    public BaseListViewModel<Article, Article> createViewModel() {
        viewModel = new ViewModelProvider(this).get(PagedGameListViewModel.class);

        // A missing key_id or key_data becomes "", which is what the search list gets, since its
        // bundle has no key_data.
        String tabId = "";
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            tabId = bundle1.getString("key_id");
        }
        if (tabId == null) {
            tabId = "";
        }
        viewModel.setType(tabId);

        String tabName = "";
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            tabName = bundle2.getString("key_data");
        }
        if (tabName == null) {
            tabName = "";
        }

        viewModel.setOrder(tabName);
        viewModel.setKeyword(keyword);

        return viewModel;
    }

    @Override
    public void onEmptyData() {
        // When a load returns nothing, the adapter is told to redraw everything.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup list = getRecyclerView();
        list.setBackgroundColor(ContextCompat.getColor(requireContext(), com.beieryouxi.zqyxh.mcff4.R.color.colorBackground));
        list.setPadding(0, CommonExtensionsKt.dpToPx(5.0F), 0, 0);
    }

    /**
     * Before createViewModel has run, viewModel is null and only the field is updated; afterwards
     * the view model and adapter get the new keyword and the list reloads through refresh2.
     */
    public final void search(String keyword) {
        this.keyword = keyword;
        if (viewModel != null) {
            viewModel.setKeyword(keyword);
            adapter.setKeyword(keyword);
            viewModel.refresh2();
        }
    }
}
