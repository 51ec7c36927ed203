/*
 * Holds the views of the fragment_change_game_v8_exchange layout: an avatar, a loading view, a
 * nested header binding, a list inside a swipe-refresh layout and three text views. Both inflate
 * methods end in inflateInternal with that layout, and the one-argument form supplies the default
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class FragmentExchangeBinding extends ViewDataBinding {

    public final CircleImageView avatarView;

    public final LoadingView loadingView;

    /**
     * This is a nested binding rather than a view, so the header's own views are reached through
     * it.
     */
    public final PieceListErrorBinding headerLayout;

    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleView;

    public final TextView summaryView;

    public final TextView footerView;

    protected FragmentExchangeBinding(Object bindingComponent, View root, int localFieldCount,
                                      CircleImageView avatarView,
                                      LoadingView loadingView,
                                      PieceListErrorBinding headerLayout,
                                      RecyclerView listView,
                                      SwipeRefreshLayout refreshLayout,
                                      TextView titleView,
                                      TextView summaryView,
                                      TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.loadingView = loadingView;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.footerView = footerView;
    }

    public static FragmentExchangeBinding inflate(LayoutInflater inflater) {
        // Passes the component DataBindingUtil currently holds as default, so binding adapters are
        // resolved from that component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExchangeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // the caller must add it to a container; with no parent, the root's layout params from the
        // XML are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_game_v8_exchange
                , null, false, bindingComponent);
    }
}
