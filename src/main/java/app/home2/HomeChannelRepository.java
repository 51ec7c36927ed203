/*
 * Supplies the home channel info through a process-wide cache held on App.Companion. The first
 * successful request stores its result there, and later calls return the stored value without a
 * network call. Requests run on the io scheduler and carry a timestamp argument.
 */
package app.home2;

import app.network2.ApiClient;
import com.zhiqu.sdk.util.TimeUtils;

import com.gh.zqzs.App;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class HomeChannelRepository {

    public static final HomeChannelRepository instance = new HomeChannelRepository();

    private HomeChannelRepository() {}

    private static final void cacheHomeChannelInfo(HomeChannelInfo info) {
        App.Companion.setHomeChannelInfo(info);
    }

    // Returns the cached info if present, otherwise requests it and caches the result
    public final Single<HomeChannelInfo> fetchHomeChannelInfo() {
        if (App.Companion.getHomeChannelInfo() != null) {
            Single<HomeChannelInfo> cached = Single.just(App.Companion.getHomeChannelInfo());
            Intrinsics.checkNotNullExpressionValue(cached, "just(App.homeChannelInfo)");
            return cached;
        } else {
            // The value is multiplied by 1000 here and divided by 1000 below, so a positive
            // TimeUtils time is sent unchanged. A zero or negative time falls back to the device
            // clock in milliseconds, which the division turns into seconds.
            long serverTime = TimeUtils.getTime() * 1000L;
            long time = serverTime <= 0L ? System.currentTimeMillis() : serverTime;
            // Caching happens only in doOnSuccess, so a failed request leaves the cache empty and
            // the next call tries again. Calls made before the first request succeeds each send
            // their own request.
            Single<HomeChannelInfo> request = ApiClient.instance.getAppService().getHomepageChannelInfo(time / 1000).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSuccess(HomeChannelRepository::cacheHomeChannelInfo);

            Intrinsics.checkNotNullExpressionValue(request, "RetrofitHelper.appServic\u2026Info = info\n            }");
            return request;
        }
    }
}
