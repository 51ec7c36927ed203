/*
 * Hosts three voucher-list pages in a ViewPager, one each for the default, time_out and
 * low_threshold filters, with three tab views above them. The binding is set in createLayoutView.
 * onViewCreated then fetches the view model, observes its red-dot flags, builds the pages and
 * wires the tab clicks. Each of those steps reads the binding, so createLayoutView must run first.
 * A tab click jumps the pager to index 0, 1 or 2, and TabPageChangeListener restyles the tabs and
 * clears dots when a page is selected. Page order, tab indices and listener positions must
 * therefore stay aligned.
 */
package app.voucher2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.base.LoadingFragment;

import java.util.ArrayList;

import databinding.GameTabsBinding;

import kotlin.Pair;

public final class GameTabsFragment extends LoadingFragment {

    private GameTabsBinding binding;
    private GameTabViewModel viewModel;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Static accessor used by TabPageChangeListener; it returns null until onViewCreated has run.
     */
    public static final GameTabViewModel getViewModel(GameTabsFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        GameTabsBinding inflate = GameTabsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // Stores the binding before returning its root, so each later method that reads binding
        // finds it set once the view exists.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment. The model, and the single
        // red-dot fetch it starts, survive configuration changes but are not shared with other
        // fragments.
        ViewModel provided = new ViewModelProvider(this).get(GameTabViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(this)[…herViewModel::class.java]");
        GameTabViewModel gameTabViewModel = (GameTabViewModel) provided;
        this.viewModel = gameTabViewModel;
        if (gameTabViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Observed with the view lifecycle owner, so the callback stops when the view is destroyed
        // and a recreated view receives the last value again.
        gameTabViewModel.getRedPoints().observe(getViewLifecycleOwner(),
                redPoints -> updateRedPoints(redPoints));
        setupViewPager();
        bindClickListeners();
    }

    /**
     * Only ever shows dots: a false flag leaves a dot as it is, and hiding is left to
     * TabPageChangeListener when the tab is opened. For example, (true, false) shows the time_out
     * dot and leaves the low_threshold dot untouched.
     */
    private final void updateRedPoints(Pair<Boolean, Boolean> redPoints) {
        if (((Boolean) redPoints.getFirst()).booleanValue()) {
            GameTabsBinding gameTabsBinding = this.binding;
            if (gameTabsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            gameTabsBinding.dotTimeOut.setVisibility(View.VISIBLE);
        }
        if (((Boolean) redPoints.getSecond()).booleanValue()) {
            GameTabsBinding gameTabsBinding2 = this.binding;
            if (gameTabsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            gameTabsBinding2.dotLowThreshold.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run once per view creation: it clears fragments before appending, so pages are never
     * duplicated.
     */
    public final void setupViewPager() {
        GameTabsBinding tabsBinding = binding;
        if (tabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Child fragment manager, so the pages belong to this fragment rather than the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        // getCount() reports the page count and getItem() supplies the fragment for a position, backed by the
        // fragments list.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                Object obj = fragments.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "mFragmentList[position]");
                return (Fragment) obj;
            }
        };
        fragments.clear();
        // Add order fixes the page indices: 0 default, 1 time_out, 2 low_threshold. This matches
        // the click handlers and TabPageChangeListener.
        fragments.add(
                VoucherListFragment.Factory.newInstance$default(VoucherListFragment.FACTORY,
                        "unused", "default", false, true, 4, null));
        fragments.add(
                VoucherListFragment.Factory.newInstance$default(VoucherListFragment.FACTORY,
                        "unused", "time_out", false, true, 4, null));
        fragments.add(
                VoucherListFragment.Factory.newInstance$default(VoucherListFragment.FACTORY,
                        "unused", "low_threshold", false, true, 4, null));
        tabsBinding.viewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count (3) puts every page within range of the current one, so
        // all three are created up front and kept while the pager lives.
        tabsBinding.viewPager.setOffscreenPageLimit(fragments.size());
        // The listener holds this view's binding, so it is added afresh each time setupViewPager
        // runs for a new view.
        tabsBinding.viewPager.addOnPageChangeListener(
                new TabPageChangeListener(tabsBinding, this));

    }

    /**
     * Each tab view only moves the pager. Styling and dot clearing happen in the page change
     * listener that the move triggers.
     */
    public final void bindClickListeners() {
        GameTabsBinding tabsBinding = binding;
        if (tabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        tabsBinding.tabDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDefaultTabClick(GameTabsFragment.this, view);
            }
        });
        tabsBinding.tabTimeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onTimeOutTabClick(GameTabsFragment.this, view);
            }
        });
        tabsBinding.tabLowThreshold.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onLowThresholdTabClick(GameTabsFragment.this, view);
            }
        });
    }

    private final void onDefaultTabClick(GameTabsFragment gameTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(gameTabsFragment, "this$0");
        GameTabsBinding gameTabsBinding = gameTabsFragment.binding;
        if (gameTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // false jumps without the scroll animation. Selecting the page already shown does not fire
        // onPageSelected.
        gameTabsBinding.viewPager.setCurrentItem(0, false);
    }

    private final void onTimeOutTabClick(GameTabsFragment gameTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(gameTabsFragment, "this$0");
        GameTabsBinding gameTabsBinding = gameTabsFragment.binding;
        if (gameTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Index 1 is the time_out page.
        gameTabsBinding.viewPager.setCurrentItem(1, false);
    }

    private final void onLowThresholdTabClick(GameTabsFragment gameTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(gameTabsFragment, "this$0");
        GameTabsBinding gameTabsBinding = gameTabsFragment.binding;
        if (gameTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Index 2 is the low_threshold page.
        gameTabsBinding.viewPager.setCurrentItem(2, false);
    }

}
