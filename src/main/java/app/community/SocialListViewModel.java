/*
 * Fetches one user's comments page by page, five per page, from the id set through setUserId
 * before loading.
 */
package app.community;

import android.app.Application;

import app.base2.BaseListViewModel;
import app.model.Comment;
import app.network2.ApiClient;

import java.util.List;

public final class SocialListViewModel extends BaseListViewModel {
    private String userId = "";

    // 构造函数
    public SocialListViewModel(Application application) {
        super(application, 5);
    }

    // 获取评论列表的方法
    @Override
    public io.reactivex.Single<List<Comment>> loadPage(int page) {
        // This literal 5 matches the page size given to the base in the constructor; changing only
        // one makes the two sizes disagree.
        return ApiClient.Companion.getInstance().getUserComments(userId, page, 5);
    }

    @Override
    public List convertItems(List listData) {
        return listData;
    }

    // 设置用户ID
    public final void setUserId(String str) {
        this.userId = str;
    }
}
