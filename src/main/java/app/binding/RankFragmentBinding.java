/*
 * Abstract binding for the fragment_rank layout, which holds a loading view, a content layout, a
 * sliding tab layout, a ControllableViewPager and an empty-state text, with factories that inflate
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.LoadingView;

public abstract class RankFragmentBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView emptyText;

    public final LoadingView loadingView;

    public final SlidingTabLayout tabLayout;

    public final ControllableViewPager viewPager;

    protected RankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingView loadingView
        , LinearLayout contentLayout
        , SlidingTabLayout tabLayout
        , TextView emptyText
        , ControllableViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
    }


    public static RankFragmentBinding inflate(LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent from DataBindingUtil, which is null
        // unless one has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static RankFragmentBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller gets a detached root and
        // must add it to a container itself.
        return inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
    }
}
