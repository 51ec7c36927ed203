/*
 * Shows a game's articles in category tabs, with a keyword search list laid over them. onCreate
 * reads key_id and asks the view model for categories. onViewCreated fills the title bar from the
 * arguments, wires the clicks and observes the view model. A category list builds one
 * ArticleListFragment page per tab, and an error shows the retry container. Typing, the search
 * button and the keyboard search action all go through showSearchResult. It adds one shared search
 * list fragment into list_container the first time and then shows or hides it. keyId is passed to
 * every child list.
 */
package com.gh.zqzs.view.discover.article;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.game.ArticleClassifyViewModel;

import com.gh.zqzs.common.annotation.Route;

import app.base.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import app.util2.KeyboardHelper;
import app.util2.ToastUtils;

import app.model.ArticleClassify;

import app.binding.ArticleBinding;

import app.base2.ApiError;

import listener.TextWatcherAdapter;

@Route(container = "router_container", path = "intent_article")
public final class ArticleFragment extends LoadingFragment {

    /**
     * Set in createLayoutView, so it is null until the layout view is created; everything that
     * touches views runs after that.
     */
    public ArticleBinding binding;

    private ArticleClassifyViewModel viewModel;

    /**
     * Parallel lists: fragmentList[i] is the page for tabs[i], and the pager adapter reads both by
     * the same position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<ArticleClassify> tabs = new ArrayList<ArticleClassify>();

    /**
     * Created on the first non-empty search and reused afterwards; listAttached becomes true only
     * when the list is first added and false on reset, and the show branch runs whenever it is
     * false.
     */
    private ArticleListFragment listFragment;
    private boolean listAttached;

    /**
     * Starts as "" and never null after onCreate, so it can be put straight into child bundles.
     */
    private String keyId = "";

    public ArticleFragment() {
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // The container argument is not used for inflation.
        binding = ArticleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void bindClickListeners() {
        getBinding().btnSearch.setOnClickListener(view -> onSearchClick(ArticleFragment.this, view));
        getBinding().btnShowAll.setOnClickListener(view -> onShowAllClick(ArticleFragment.this, view));
        getBinding().loadingLayout.errorContainer.setOnClickListener(view -> onRetryClick(ArticleFragment.this, view));
    }

    public ArticleBinding getBinding() {
        return binding;
    }

    public void setBinding(ArticleBinding fragmentArticleBinding) {
        binding = fragmentArticleBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the request below is issued once per fragment rather than
        // once per view creation.
        viewModel = new ViewModelProvider(this).get(ArticleClassifyViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyId = bundle.getString("key_id");
        }
        // getString yields null when key_id is absent, and the value is normalised to "" before
        // the request.
        if (keyId == null) {
            keyId = "";
        }
        viewModel.loadArticleClassify(keyId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().ivBack.setImageResource(com.beieryouxi.zqyxh.mcff4.R.drawable.ic_back);
        getBinding().ivBack.setOnClickListener(view1 -> onBackClick(ArticleFragment.this, view1));

        String gameName = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameName = bundle.getString("game_show_name");
            if (gameName == null) {
                gameName = "";
            }
        }
        getBinding().navigationTitle.setText(gameName);
        String gameVersionSuffix = "";
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            gameVersionSuffix = bundle1.getString("game_version_suffix");
            if (gameVersionSuffix == null) {
                gameVersionSuffix = "";
            }
        }
        getBinding().navigationSubTitle.setText(gameVersionSuffix);
        View view2 = getBinding().navigationSubTitle;
        CharSequence text = getBinding().navigationSubTitle.getText();
        // A blank subtitle such as "" or "  " is hidden with GONE, so it takes no space in the
        // title bar.
        view2.setVisibility(StringsKt.isBlank(text) ? View.GONE : View.VISIBLE);
        bindClickListeners();
        // Observers follow the view lifecycle; LiveData replays its latest value to a new
        // observer, so onTabsLoaded can run again after the view is recreated.
        viewModel.getArticleClassifyLiveData().observe(getViewLifecycleOwner(), list -> onTabsLoaded(ArticleFragment.this, list));
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> onLoadStateChanged(ArticleFragment.this, error));
        getBinding().etInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                CharSequence text = getBinding().etInput.getText();
                // Reset is judged on the raw length but the keyword is trimmed, so input "  " is
                // not a reset and shows the list searching for "".
                boolean reset = text.length() == 0;
                ArticleFragment.this.showSearchResult(reset, StringsKt.trim(getBinding().etInput.getText().toString()).toString());
            }
        });
        getBinding().etInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(ArticleFragment.this, v, actionId, event));
    }

    /**
     * Shows or hides the search list that sits over the tabs. The transaction goes through this
     * fragment's child fragment manager and targets list_container. With no activity attached, only the
     * show-all button visibility is updated.
     */
    private void showSearchResult(boolean reset, String keyword) {
        getBinding().btnShowAll.setVisibility(reset ? View.GONE : View.VISIBLE);
        // The child manager is only used while an activity is attached; otherwise only the
        // show-all button changes.
        FragmentManager fragmentManager = getActivity() != null ? getChildFragmentManager() : null;
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Reset hides the search list instead of removing it, so the same instance and its view
        // model are reused on the next search.
        if (reset) {
            listAttached = false;
            getBinding().etInput.getText().clear();
            if (listFragment != null) {
                transaction.hide(listFragment);
            }
        } else {
            if (listFragment == null) {
                listFragment = new ArticleListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_id", keyId);
                listFragment.setArguments(bundle);
                // The new fragment has no view model yet, so search only stores the keyword, and
                // its createViewModel picks it up later.
                listFragment.search(keyword);
                listAttached = true;
                transaction.add(com.beieryouxi.zqyxh.mcff4.R.id.list_container, listFragment);
            } else {
                // Both branches re-run the search; only the not-attached branch also needs the
                // transaction to make the list visible.
                if (listAttached) {
                    listFragment.search(keyword);
                } else {
                    listFragment.search(keyword);
                    transaction.show(listFragment);
                }
            }
        }
        transaction.commit();
    }

    private void setupViewPager() {
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the instances built ahead in setupViewPager rather than creating
                // fragments on demand.
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getClassifyName();
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        // Each tab gets its classify id under key_data; the leading "all" tab passes "".
        for (ArticleClassify entity : tabs) {
            Bundle bundle = new Bundle();
            bundle.putString("key_id", keyId);
            bundle.putString("key_data", entity.getClassify());
            fragmentList.add(new ArticleListFragment().withArguments(bundle));
        }
        getBinding().viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page alive, so switching tabs does not reload
        // lists.
        getBinding().viewPager.setOffscreenPageLimit(tabs.size());
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
    }

    private static void onSearchClick(ArticleFragment $this, View view) {
        Editable text = $this.getBinding().etInput.getText();
        // A blank entry, whether empty or only spaces, shows a toast asking for a keyword and
        // starts no search.
        if (StringsKt.isBlank(text)) {
            ToastUtils.show($this.getString(com.beieryouxi.zqyxh.mcff4.R.string.search_keyword));
        } else {
            KeyboardHelper.Companion.hideKeyboard($this.getActivity());
            $this.showSearchResult(false, StringsKt.trim($this.getBinding().etInput.getText().toString()).toString());
        }
    }

    private static void onShowAllClick(ArticleFragment $this, View view) {
        KeyboardHelper.Companion.hideKeyboard($this.getActivity());
        // The reset path clears the input and hides the search list, returning to the tabs.
        $this.showSearchResult(true, "");
    }

    private static void onBackClick(ArticleFragment $this, View it) {
        FragmentActivity fragmentActivity = $this.getActivity();
        if (fragmentActivity != null) {
            fragmentActivity.onBackPressed();
        }
    }

    /**
     * Shows the spinner, hides the error and repeats the request with the same keyId; the outcome
     * arrives through the observers set in onViewCreated.
     */
    private static void onRetryClick(ArticleFragment $this, View it) {
        $this.getBinding().loadingLayout.loadingView.setLoading(true);
        $this.getBinding().loadingLayout.errorContainer.setVisibility(View.GONE);
        $this.viewModel.loadArticleClassify($this.keyId);
    }

    private static void onTabsLoaded(ArticleFragment $this, List<? extends ArticleClassify> list) {
        $this.getBinding().loadingLayout.loadingView.setLoading(false);
        $this.getBinding().loadingLayout.errorContainer.setVisibility(View.GONE);
        // An "all" tab with an empty classify id is always placed first, ahead of the server
        // categories. If this callback fires again, both lists are rebuilt from scratch.
        $this.tabs.clear();
        $this.fragmentList.clear();
        $this.tabs.add(new ArticleClassify("" , "全部"));
        // The delivered list is copied, so later changes to tabs do not touch the view model's
        // data.
        $this.tabs.addAll(new ArrayList<>(list));
        $this.setupViewPager();
    }

    private static void onLoadStateChanged(ArticleFragment $this, ApiError err) {
        // The error value is not inspected, and any failure shows the same retry container.
        $this.getBinding().loadingLayout.loadingView.setLoading(false);
        $this.getBinding().loadingLayout.errorContainer.setVisibility(View.VISIBLE);
    }

    private static boolean onEditorAction(ArticleFragment $this, TextView view, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed by returning true; other actions return false so the
        // default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.Companion.hideKeyboard($this.getActivity());
            CharSequence text = $this.getBinding().etInput.getText();
            boolean reset = text.length() == 0;
            $this.showSearchResult(reset, StringsKt.trim($this.getBinding().etInput.getText().toString()).toString());
            return true;
        }
        return false;
    }
}
