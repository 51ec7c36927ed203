/*
 * Abstract data binding for the fragment_game_tab layout. It exposes the root container, the tab
 * indicator, the TabLayout, the content frame and the ViewPager as final fields, and it has no
 * bindable variables. The static factories inflate without a parent and without attaching, so the
 * caller places the returned root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public abstract class GameTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ViewPager viewPager;

    protected GameTabFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootContainer, TabIndicatorView tabIndicator, TabLayout tabLayout, FrameLayout contentContainer, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.contentContainer = contentContainer;
        this.viewPager = viewPager;
    }

    @NonNull
    public static GameTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameTabFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // The cast assumes fragment_game_tab inflates to a binding of this type. Because the
        // parent is null, the root's layout parameters are not built against any container.
        return (GameTabFragmentBinding) inflateInternal(inflater, R.layout.fragment_game_tab, null, false, bindingComponent);
    }

}
