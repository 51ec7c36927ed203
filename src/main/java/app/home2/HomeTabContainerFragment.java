/*
 * Hosts one home-page tab. It reads a HomeTabs parcel stored under "key_tab_type", chooses a child
 * fragment from the tab's href type and id, and places it in R.id.tab_place_view tagged with the
 * tab id. A new child is built only when the child fragment manager has none with that tag.
 * Refresh taps and network reconnection both rerun this placement. Visibility hints and the
 * top-of-list check are passed down to the child, and the optional "position" argument is
 * forwarded to several of the children.
 */
package app.home2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.LoadingFragment;
import app.homepage.HomeFragment;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.view.WebViewFragment;
import com.gh.zqzs.data.HomeTabs;
import com.gh.zqzs.view.game.amwayWall.AmwayWallListFragment;
import com.gh.zqzs.view.game.lannelia.LanneliaListFragment;
import com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment;
import com.gh.zqzs.view.game.vellevan.VelleVanFragment;
import com.gh.zqzs.view.game.newgame.NewGameListFragment;
import com.gh.zqzs.view.game.rank.RankGameFragment;
import com.gh.zqzs.view.game.topic.TopicContainerFragment;
import com.gh.zqzs.view.voucher.VoucherCenterFragment;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeTabContainerFragment extends LoadingFragment {
    /**
     * Computed on first use from the "position" argument and kept for the fragment's lifetime. It
     * is -1 when there are no arguments or the key is missing.
     */
    private final Lazy positionLazy;

    public HomeTabContainerFragment() {
        final class PositionProvider extends Lambda<Integer> implements Function0<Integer> {
            @Override
            public final Integer invoke() {
                Bundle arguments = HomeTabContainerFragment.this.getArguments();
                return arguments != null ? arguments.getInt("position", -1) : -1;
            }

            PositionProvider() {
                super(0);
            }
        }
        positionLazy = LazyKt.lazy(new PositionProvider());
    }

    private final int getPosition() {
        return (Integer)positionLazy.getValue();
    }

    private final void updateTabFragment() {
        // requireArguments throws when the fragment has no arguments, while a missing tab parcel
        // makes the method do nothing.
        HomeTabs tab = (HomeTabs) this.requireArguments().getParcelable("key_tab_type");
        if (tab != null) {
            // This is the fragment's own arguments bundle, so every key put below is also added to
            // this fragment's arguments before it is handed to the child.
            Bundle bundle = this.requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            // Looking the child up by tag first reuses a child that already exists, instead of
            // building a new one on every refresh.
            Fragment fragment = this.getChildFragmentManager().findFragmentByTag(tab.getId());
            if (fragment == null) {
                // The label lets the inner switch on the view id leave both switches once it has
                // set a fragment.
                typeSwitch:
                switch (tab.getHref().getType()) {
                    case "lannelia":
                        bundle.putString("lannelia_id", tab.getHref().getId());
                        bundle.putString("lannelia_name", tab.getHref().getName());
                        bundle.putInt("position", this.getPosition());
                        fragment = LanneliaListFragment.Companion.newInstance(tab).withArguments(bundle);
                        break;
                    case "user":
                        // Under "user", only the id save_money_card opens the web page, and any
                        // other user id shows the update tips screen.
                        if (Intrinsics.areEqual(tab.getHref().getId(), "save_money_card")) {
                            bundle.putString("url", "https://app-static.example/web/entrance/save-money");
                            fragment = (new WebViewFragment()).withArguments(bundle);
                            break;
                        }
                        fragment = new UpdateTipsFragment();
                        break;
                    case "view":
                        // A matched view id breaks out of typeSwitch. An unmatched id leaves only
                        // this inner switch and reaches the update-tips fallback below.
                        switch (tab.getHref().getId()) {
                            case "welfare_new_game":
                                // welfare_new_game and common_new_game both use
                                // NewGameListFragment and differ only in the "type" value, while
                                // "game" sends no type at all.
                                bundle.putString("type", "welfare");
                                bundle.putInt("position", this.getPosition());
                                fragment = (new NewGameListFragment()).withArguments(bundle);
                                break typeSwitch;
                            case "server":
                                bundle.putInt("position", this.getPosition());
                                fragment = (new VelleVanFragment()).withArguments(bundle);
                                break typeSwitch;
                            case "amway_wall":
                                fragment = (new AmwayWallListFragment()).withArguments(bundle);
                                break typeSwitch;
                            case "voucher_center":
                                fragment = (new VoucherCenterFragment()).withArguments(bundle);
                                break typeSwitch;
                            case "game":
                                bundle.putInt("position", this.getPosition());
                                fragment = (new NewGameListFragment()).withArguments(bundle);
                                break typeSwitch;
                            case "rank":
                                fragment = (new RankGameFragment()).withArguments(bundle);
                                break typeSwitch;
                            case "common_new_game":
                                bundle.putString("type", "common");
                                bundle.putInt("position", this.getPosition());
                                fragment = (new NewGameListFragment()).withArguments(bundle);
                                break typeSwitch;
                            default:
                                break;
                        }
                        // Unsupported view ids show the update tips
                        fragment = new UpdateTipsFragment();
                        break;
                    case "category":
                        bundle.putString("category_id", tab.getHref().getId());
                        fragment = (new ClassifyContainerFragment()).withArguments(bundle);
                        break;
                    case "topic":
                        bundle.putString("topic_id", tab.getHref().getId());
                        fragment = (new TopicContainerFragment()).withArguments(bundle);
                        break;
                    case "recommend":
                        // The recommend tab gets its fragment from HomeFragment's factory, built
                        // from the tab and the position rather than from the shared bundle.
                        fragment = HomeFragment.Companion.newInstance(tab, this.getPosition());
                        break;
                    default:
                        // Any href type not listed above shows the update tips screen.
                        fragment = new UpdateTipsFragment();
                        break;
                }
            }

            // Runs for both a found child and a new one. replace swaps out whatever is in the
            // container, and the tag set here is what later lookups and isChildAtTop search for.
            // commit is asynchronous, so the child manager may not list the new child right after
            // this call.
            this.getChildFragmentManager().beginTransaction().replace(R.id.tab_place_view, fragment, tab.getId()).commit();
        }

    }

    @Override
    public void tapRefresh() {
        // The base refresh runs first, and then the child is placed again.
        super.tapRefresh();
        this.updateTabFragment();
    }

    @Override
    public void onNetworkReconnected() {
        // On reconnection only the child placement is redone, with no base-class handling before
        // it.
        this.updateTabFragment();
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        return this.inflateLayout(R.layout.fragment_home_tab_container);
    }

    /**
     * Only HomeFragment and LanneliaListFragment report a top position; any other child, or none,
     * counts as not at top.
     */
    public final boolean isChildAtTop() {
        HomeTabs tabs = (HomeTabs) this.requireArguments().getParcelable("key_tab_type");
        boolean atTop = false;
        if (tabs == null) {
            return false;
        }
        // Uses the tab id as the tag, the same tag that updateTabFragment gives the child.
        Fragment f = this.getChildFragmentManager().findFragmentByTag(tabs.getId());
        if (f instanceof HomeFragment) {
            atTop = ((HomeFragment)f).isAtTop();
        } else if (f instanceof LanneliaListFragment) {
            atTop = ((LanneliaListFragment)f).isFirstPosition();
        }
        return atTop;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Child fragments exist only while this fragment is added, so the hint is passed down only
        // then, and every child gets the same value.
        if (this.isAdded()) {
            if (!this.getChildFragmentManager().getFragments().isEmpty()) {
                Iterator iterator = this.getChildFragmentManager().getFragments().iterator();

                while(iterator.hasNext()) {
                    Fragment childFragment = (Fragment)iterator.next();
                    childFragment.setUserVisibleHint(isVisibleToUser);
                }
            }

        }
    }
}
