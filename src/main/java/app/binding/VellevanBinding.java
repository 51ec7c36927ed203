/*
 * Exposes a divider, a linear container, a tab indicator, a TabLayout, a frame container and a
 * controllable view pager. Both inflate methods create the fragment_vellevan layout through the
 * data-binding library and return the resulting binding cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding base for the vellevan fragment's tabbed pager.
 */
public abstract class VellevanBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ControllableViewPager viewPager;

    protected VellevanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, LinearLayout container, TabIndicatorView tabIndicator,
            TabLayout tabLayout, FrameLayout frameContainer, ControllableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
    }

    @NonNull
    public static VellevanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VellevanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and without attaching, so the caller must add the root to a
        // container; the cast requires the binding created for this layout to extend this class.
        return (VellevanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vellevan, null, false, component);
    }

}
