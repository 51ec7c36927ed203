/*
 * Singleton for page tracking that keeps four static lists of page classes, filled once when the
 * class loads. The tracking methods check that their arguments are non-null and do nothing more.
 * Both parameter getters return the same empty map.
 */
package tracking;

import app.login.history.LoginHistoryFragment;

import app.login.PasswordLoginFragment;

import app.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.common.view.SingleTaskToolbarActivity;
import com.gh.zqzs.common.view.WebViewFragment;
import com.gh.zqzs.view.LoginProxyActivity;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.game.atlas.AtlasDetailListFragment;
import com.gh.zqzs.view.game.lannelia.LanneliaListFragment;
import com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment;
import com.gh.zqzs.view.game.classify.tag.TagGameListFragment;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment;
import com.gh.zqzs.view.game.gamedetail.voucher.GameVoucherListFragment;
import com.gh.zqzs.view.game.vellevan.SpecificGameVellevanTableFragment;
import com.gh.zqzs.view.game.rebate.RebateActivitesListFragment;
import com.gh.zqzs.view.game.topic.TopicContainerFragment;
import com.gh.zqzs.view.trade.goodsdetail.GoodsDetailFragment;
import com.gh.zqzs.view.welfare.WelfareWebFragment;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import app.home2.HomeFragment;

import login.code.LoginCodeFragment;

public final class TrackingPages {

    public static final TrackingPages INSTANCE;

    /**
     * Static initializers run in textual order, so these lists already exist when the static block
     * below adds to them.
     */
    private static final List<Class<?>> activityClasses = new ArrayList<>();

    private static final List<Class<?>> webFragmentClasses = new ArrayList<>();

    private static final List<Class<?>> detailFragmentClasses = new ArrayList<>();

    private static final List<Class<?>> loginActivityClasses = new ArrayList<>();

    private TrackingPages() {
    }

    /**
     * Returns whatever MapsKt.d() produces; this class adds no parameters of its own.
     */
    public final Map<String, Object> getExtraParams() {
        // MapsKt.emptyMap() gives Kotlin's shared read-only empty map, so a caller that puts into
        // it gets an UnsupportedOperationException and must copy it before adding.
        return MapsKt.emptyMap();
    }

    /** The name the award reports read the extra parameters by. */
    public final Map<String, Object> getCommonParams() {
        // Returns the very map getExtraParams returns, so both getters always yield equal, empty
        // maps.
        return getExtraParams();
    }

    /**
     * Has an empty body, so calling it at any point in a page's lifecycle does nothing.
     */
    public final void onStart() {
    }

    public final void trackScreenView(final String title) {
        // The null check is the whole body: a null title throws, and any other title records
        // nothing.
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public final void trackEvent(final String eventName, final Map<String, ? extends Object> eventProperties) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // eventProperties must be a map, even an empty one; passing null throws.
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
    }

    public final void trackAction(final String action, final String... kv) {
        Intrinsics.checkNotNullParameter(action, "action");
        // kv is a varargs array that is non-null even when no values follow action, so this check
        // fails only when an explicit null array is passed.
        Intrinsics.checkNotNullParameter(kv, "kv");
    }

    static {
        // INSTANCE is assigned before the lists are filled, and each list keeps the order of the
        // adds below: seven detail fragments, eleven web fragments, two activities, then the login
        // activities.
        INSTANCE = new TrackingPages();
        TrackingPages.detailFragmentClasses.add(GameDetailFragment.class);
        TrackingPages.detailFragmentClasses.add(GoodsDetailFragment.class);
        TrackingPages.detailFragmentClasses.add(TopicContainerFragment.class);
        TrackingPages.detailFragmentClasses.add(ClassifyContainerFragment.class);
        TrackingPages.detailFragmentClasses.add(LanneliaListFragment.class);
        TrackingPages.detailFragmentClasses.add(AtlasDetailListFragment.class);
        TrackingPages.detailFragmentClasses.add(WebViewFragment.class);
        TrackingPages.webFragmentClasses.add(HomeFragment.class);
        TrackingPages.webFragmentClasses.add(WelfareWebFragment.class);
        TrackingPages.webFragmentClasses.add(MeFragment.class);
        TrackingPages.webFragmentClasses.add(RebateActivitesListFragment.class);
        TrackingPages.webFragmentClasses.add(GameVoucherListFragment.class);
        TrackingPages.webFragmentClasses.add(GameDorsaniaListFragment.class);
        TrackingPages.webFragmentClasses.add(SpecificGameVellevanTableFragment.class);
        TrackingPages.webFragmentClasses.add(TagGameListFragment.class);
        TrackingPages.webFragmentClasses.add(LoginCodeFragment.class);
        TrackingPages.webFragmentClasses.add(LoginHistoryFragment.class);
        TrackingPages.webFragmentClasses.add(PasswordLoginFragment.class);
        TrackingPages.activityClasses.add(MainActivity.class);
        TrackingPages.activityClasses.add(SingleTaskToolbarActivity.class);
        TrackingPages.loginActivityClasses.add(LoginAuthActivity.class);
        TrackingPages.loginActivityClasses.add(LoginAuthActivity.class);
        TrackingPages.loginActivityClasses.add(LoginProxyActivity.class);
    }
}
