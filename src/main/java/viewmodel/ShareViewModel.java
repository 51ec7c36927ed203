package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseViewModel;
import app.model.InviteCode;
import app.model.InviteInfo;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.CommonExtensionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * The invite page's data: how many friends the user invited and the points earned, the user's
 * invite code for the share link, and the report of a share made.
 */
public final class ShareViewModel extends BaseViewModel {
    private final MutableLiveData<InviteInfo> userInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<InviteCode> inviteCodeLiveData = new MutableLiveData<>();

    public ShareViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<InviteInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public final MutableLiveData<InviteCode> getInviteCodeLiveData() {
        return inviteCodeLiveData;
    }

    public final void loadData() {
        getDisposables().add(ApiClient.instance.getAppService().getInviteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<InviteInfo>() {
                    @Override
                    public void handleData(InviteInfo data) {
                        userInfoLiveData.setValue(data);
                    }
                }));
    }

    public final void requestInviteCode() {
        getDisposables().add(ApiClient.instance.getAppService().getInviteCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<InviteCode>() {
                    @Override
                    public void handleData(InviteCode data) {
                        inviteCodeLiveData.setValue(data);
                    }
                }));
    }

    /** Tells the server a share went out on the given channel ("share-QQ", "share-WeChat", ...). */
    public final void reportShare(String channel) {
        Map<String, Object> body = new HashMap<>();
        body.put("channel", channel);
        getDisposables().add(ApiClient.instance.getAppService().postShareInfo(CommonExtensionsKt.mapToRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                    }
                }));
    }
}
