/*
 * Supplies the items for one user's fan list or following list. The caller sets the user id and
 * the mode before loading, because loadPage reads both fields at call time to pick one of two API
 * requests. convertItems hands each result back unchanged.
 */
package app.community;

import android.app.Application;

import app.base2.BaseListViewModel;
import app.model.Fans;
import app.network2.ApiClient;

import java.util.List;

public final class FansViewModel extends BaseListViewModel {
    /**
     * Stays empty until setUserId is called, so a load before that sends an empty id.
     */
    private String userId = "";  // 用户ID
    /**
     * false requests the user's fans, true the users they follow.
     */
    private boolean followingOnly = false;
    
    public FansViewModel(Application application) {
        super(application, 20);
    }

    /**
     * Either request answers the whole list, so only the first page asks for it; later pages are empty.
     */
    @Override
    public io.reactivex.Single<List<Fans>> loadPage(int page) {
        if (!isFirstPage(page)) return io.reactivex.Single.just(java.util.Collections.emptyList());
        return followingOnly ? 
            ApiClient.Companion.getInstance().getUserFollow(userId) :
            ApiClient.Companion.getInstance().getUserFans(userId);
    }

    @Override
    public List convertItems(List listData) {
        return listData;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final void setFollowingOnly(boolean z) {
        this.followingOnly = z;
    }
}
