/*
 * Loads messages twenty per page from the app service and drops any message whose reply status is
 * "hide" before it reaches the list.
 */
package message;

import android.app.Application;

import app.base2.BaseListViewModel;
import model.Message;
import app.network2.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Single;

public final class MessageViewModel extends BaseListViewModel<Message, Message> {

    public MessageViewModel(Application application) {
        super(application, 20);
    }

    @Override
    public Single<List<Message>> loadPage(int page) {
        return ApiClient.instance.getAppService().getMessages(page, 20);
    }

    @Override
    public List<Message> convertItems(List<Message> data) {
        List<Message> listData = new ArrayList<Message>();
        for (Message item : data) {
            // A null reply status is kept, and after filtering a page may hold fewer than 20
            // items.
            if (!Objects.equals(item.getReplyStatus(), "hide")) {
                listData.add(item);
            }
        }

        return listData;
    }
}
