/*
 * Backs the account screens: it sends profile edits, password changes, avatar uploads and the
 * multi-step phone binding flows to the SDK service. Each SDK service request runs on the io
 * scheduler and delivers its result on the Android main thread. Results go out through four
 * single-event LiveData streams: step results for phone and password work, the user profile,
 * avatar upload percent, and refresh signals relayed from the event bus. The phone flows share
 * state through serviceToken: a code-sending step stores it from the server reply, and a later
 * step must be given it back as an argument. Successful profile and password changes are written
 * into the login cached by UserManager.
 */
package app.account;

import android.app.Application;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import app.resource.Resource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.AnalyticsEvents;
import bus.RxBus;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.ImageUploader;
import app.util2.SingleEventLiveData;
import app.util2.ToastUtils;

import app.model.Login;
import app.model.NetworkError;

import app.account.verify.LoginMethodType;

import app.base.BaseViewModel;

import app.activity.ActivityStack;

public final class AccountViewModel extends BaseViewModel {
    /**
     * Holds no members; its only reason to exist is this static instance.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Written only from the "service_token" field of the replies to sendBindSmsCode,
     * bindPhoneWithToken and sendChangePhoneSmsCode. The verify and bind steps do not read this
     * field; they take the token as a parameter, so callers pass getServiceToken() along. It stays
     * null until the first such reply.
     */
    private String serviceToken;

    /**
     * The Pair's first value tags which step succeeded and the second is the phone number used. 1
     * and 2 are bindMobile steps 1 and 2; 11 to 14 are modifyMobile steps 1 to 4. Errors from
     * setNewPassword and submitPassword are also published here.
     */
    private final SingleEventLiveData<Resource<Pair<Integer, String>>> codeResultLiveData = new SingleEventLiveData<>();
    /**
     * Carries loading, then success or error, for updateProfileField. It also gets success from
     * submitPassword and from every UserUpdatedEvent on the bus.
     */
    private SingleEventLiveData<Resource<User>> userLiveData = new SingleEventLiveData();
    /**
     * During an avatar upload it carries loading, then whole percents from 1 to 99, then 100 once
     * the upload succeeds, or an error.
     */
    private SingleEventLiveData<Resource<Integer>> progressLiveData = new SingleEventLiveData();
    /**
     * A payload-free signal, fired through call() for each RefreshEvent.
     */
    private SingleEventLiveData<Object> refreshLiveData = new SingleEventLiveData();

    public AccountViewModel(Application application) {
        super(application);

        // No observeOn here, so onUserUpdated runs on whatever thread posts the event. The
        // RefreshEvent subscription below, by contrast, is moved to the main thread.
        getDisposables().add(RxBus.instance.toObservable(AnalyticsEvents.UserUpdatedEvent.class).subscribe((Consumer) new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object userUpdatedEvent) {
                AccountViewModel.onUserUpdated(AccountViewModel.this, (AnalyticsEvents.UserUpdatedEvent) userUpdatedEvent);
            }
        }));

        // RefreshEvent
        Disposable d2 = RxBus.instance.toObservable(AnalyticsEvents.RefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object refreshEvent) {
                        AccountViewModel.onRefreshEvent(AccountViewModel.this, (AnalyticsEvents.RefreshEvent) refreshEvent);
                    }
                });
        // Throws if subscribe returned null, before the disposable is registered.
        Intrinsics.checkNotNullExpressionValue(d2, "RxBus.toObservable<RxEve…Data.call()\n            }");
        addDisposable(d2);
    }

    /**
     * Ignores the event's contents and republishes whatever user UserManager currently holds, so
     * the event only acts as a trigger.
     */
    private static final void onUserUpdated(AccountViewModel this$0, AnalyticsEvents.UserUpdatedEvent it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.userLiveData.setValue(Resource.success(UserManager.instance.getUser()));
    }

    /**
     * The event's contents are unused; observers only learn that a refresh was requested.
     */
    private static final void onRefreshEvent(AccountViewModel this$0, AnalyticsEvents.RefreshEvent it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshLiveData.call();
    }

    public final String getServiceToken() {
        return this.serviceToken;
    }

    public final SingleEventLiveData<Resource<Pair<Integer, String>>> getCodeResultLiveData() {
        return this.codeResultLiveData;
    }

    public final SingleEventLiveData<Resource<User>> getUserLiveData() {
        return this.userLiveData;
    }

    public final SingleEventLiveData<Resource<Integer>> getProgressLiveData() {
        return this.progressLiveData;
    }

    /**
     * Issues the service's logout request and does nothing with a successful body. Failures get
     * only ErrorHandlingCallback's default showError handling, and no LiveData is updated either
     * way.
     */
    public final void fetchUserInfo() {
        getDisposables().add(ApiClient.instance.getSdkService().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void handleData(okhttp3.ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                    }
                }));
    }

    /**
     * Step 1 of the modifyMobile flow: asks the server to text a code to phoneNumber. The reply's
     * service_token is stored for step 2.
     */
    public final void sendBindSmsCode(final String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map params = new HashMap();
        params.put("mobile", phoneNumber);
        getDisposables().add(ApiClient.instance.getSdkService().modifyMobile(1, CommonExtensionsKt.mapToRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(okhttp3.ResponseBody data) throws IOException, JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // The toast runs before the reply is parsed. If "service_token" is
                        // missing, getString throws after the toast and no success is published.
                        ToastUtils.show("短信验证码已发送");
                        AccountViewModel.this.setServiceToken(new JSONObject(data.string()).getString("service_token"));
                        // 11 marks modifyMobile step 1 done; observers use it to move on to
                        // entering the code.
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.success(new Pair(11, phoneNumber)));
                    }
                }));
    }

    /**
     * Step 2 of the modifyMobile flow: sends the token from step 1 together with the typed code
     * and the number. On success it publishes 12 with mobile and shows no toast.
     */
    public final void verifyBindSmsCode(String serviceToken, String code, final String mobile) {
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Map params = new HashMap();
        params.put("service_token", serviceToken);
        params.put("code", code);
        params.put("mobile", mobile);
        getDisposables().add(ApiClient.instance.getSdkService().modifyMobile(2, CommonExtensionsKt.mapToRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(okhttp3.ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.success(new Pair(12, mobile)));
                    }
                }));
    }

    /**
     * Step 3 of the modifyMobile flow. Unlike the earlier steps it builds a JSON body by hand; the
     * LinkedHashMap keeps the keys in insertion order. The reply carries a fresh service_token,
     * which replaces the stored one for step 4.
     */
    public final void bindPhoneWithToken(String serviceToken, final String mobile) {

        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        LinkedHashMap postBodyData = new LinkedHashMap();
        postBodyData.put("service_token", serviceToken);
        postBodyData.put("mobile", mobile);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(postBodyData).toString());
        getDisposables().add(ApiClient.instance.getSdkService().modifyMobile(3, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(okhttp3.ResponseBody data) throws IOException, JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        ToastUtils.show("短信验证码已发送");
                        AccountViewModel.this.setServiceToken(new JSONObject(data.string()).getString("service_token"));
                        // 13 tells observers a code went to the new number and step 4 can follow.
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.success(new Pair(13, mobile)));
                    }
                }));
    }

    /**
     * Sends the code to the new number when changing a bound phone: the step that follows the
     * check of the old number, with the token that check gave.
     */
    public final void sendNewPhoneSmsCode(String serviceToken, String mobile) {
        bindPhoneWithToken(serviceToken, mobile);
    }

    /**
     * Step 4 of the modifyMobile flow: sends the token from step 3, the code and the new number as
     * a hand-built JSON body. Success shows a toast and publishes 14 with mobile. The stored
     * serviceToken is left as it was.
     */
    public final void bindPhoneWithCode(String serviceToken, String code, final String mobile) {
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(mobile, "mobile");


        LinkedHashMap postBodyData = new LinkedHashMap();
        postBodyData.put("service_token", serviceToken);
        postBodyData.put("code", code);
        postBodyData.put("mobile", mobile);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(postBodyData).toString());

        getDisposables().add(ApiClient.instance.getSdkService().modifyMobile(4, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(okhttp3.ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        ToastUtils.show("绑定成功");
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.success(new Pair(14, mobile)));
                    }
                }));
    }

    /**
     * Sends one profile field change, keyed by the field's getType(), and marks userLiveData as
     * loading first. On success the server's User is discarded and the cached user is patched
     * locally instead.
     */
    public final void updateProfileField(final Pair<? extends ProfileField, String> modifyContent) {
        Intrinsics.checkNotNullParameter(modifyContent, "modifyContent");
        Map map = new HashMap();
        map.put(modifyContent.getFirst().getType(), modifyContent.getSecond());
        this.userLiveData.setValue(Resource.loading());
        getDisposables().add(ApiClient.instance.getSdkService().updateUser(CommonExtensionsKt.mapToRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<User>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getUserLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(User ignore) {
                        // The server's returned user is not used; only the fact of success matters
                        // here.
                        Intrinsics.checkNotNullParameter(ignore, "ignore");
                        UserManager userManager = UserManager.instance;
                        User user = userManager.getUser();
                        ProfileField field = modifyContent.getFirst();
                        // Each case copies the new value into the matching setter. A constant not
                        // listed leaves the user unchanged, but the user is still saved and
                        // republished.
                        switch (field) {
                            case NICK_NAME:
                                user.setNickname(modifyContent.getSecond());
                                break;
                            case QQ:
                                user.setQq(modifyContent.getSecond());
                                break;
                            case GENDER:
                                user.setGender(modifyContent.getSecond());
                                break;
                            case BIRTHDAY:
                                user.setBirthday(modifyContent.getSecond());
                                break;
                            case ICON:
                                user.setIcon(modifyContent.getSecond());
                                break;
                        }
                        // Re-saves the patched user with the current token, so later reads of
                        // UserManager.getUser() see the change.
                        userManager.saveLogin(new Login(userManager.getToken(), user), LoginMethodType.TOKEN);
                        AccountViewModel.this.getUserLiveData().setValue(Resource.success(user));
                    }
                }));
    }

    /**
     * Logs in again with the cached username and the new password to get a fresh Login after a
     * password change. It is called by setNewPassword only after the server has accepted the
     * change.
     */
    public final void submitPassword(String newPassword) {
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Map<String, String> params = new HashMap<>();
        params.put("username", UserManager.instance.getUser().getUsername());
        params.put("password", newPassword);
        getDisposables().add(ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<Login>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        // On failure the session is treated as unusable: the error is published,
                        // the user is logged out, and the login screen is started from the top
                        // activity, in that order.
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                        UserManager.instance.logout();
                        ToastUtils.show(CommonExtensionsKt.getAppString(R.string.invalid_token_and_retry_login));
                        AppIntents.startLoginActivity(ActivityStack.getInstance().getTopActivity());
                    }

                    @Override
                    public void handleData(Login data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        ToastUtils.show("密码设置成功");
                        // Stores the new login under the USERNAME method, replacing the session
                        // that existed before the password change.
                        UserManager.instance.saveLogin(data, LoginMethodType.USERNAME);
                        AccountViewModel.this.getUserLiveData().setValue(Resource.success(data.getUser()));
                    }
                }));
    }

    /**
     * Public so the network callbacks can set it; the phone steps that send a code write it here
     * as well.
     */
    public final void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    /**
     * Its public constructor only forwards to the private one; the marker argument is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Uploads the image at imgPath as an avatar and, on success, saves the returned URL as the
     * ICON profile field.
     */
    public final void uploadAvatar(String imgPath) {
        Intrinsics.checkNotNullParameter(imgPath, "imgPath");
        this.progressLiveData.setValue(Resource.loading());
        getDisposables().add(ImageUploader.instance.upload(ImageUploader.UploadType.avatar, imgPath, new ImageUploader.UploadListener() {
            @Override
            public void onProgress(long total, long uploaded) {
                // Float division, then truncation: 512 of 2048 bytes gives 25. With total 0 the
                // result is NaN or infinity, which casts to 0 or Integer.MAX_VALUE.
                int progress = (int) ((((float) uploaded) / ((float) total)) * 100);
                // Only 1 to 99 is published, so 0 and any out-of-range value are dropped. 100 is
                // sent only by onSuccess, which means the bar never reaches 100 before the URL is
                // known.
                if (1 <= progress ? progress < 100 : false) {
                    AccountViewModel.this.getProgressLiveData().setValue(Resource.success(progress));
                }
            }

            @Override
            public void onError(NetworkError error) {
                Intrinsics.checkNotNullParameter(error, "e");
                AccountViewModel.this.getProgressLiveData().setValue(Resource.error(error));
            }

            @Override
            public void onSuccess(String imageUrl) {
                Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                // The profile update starts before 100 is published, so userLiveData already shows
                // loading when observers see the upload complete.
                AccountViewModel.this.updateProfileField(new Pair(ProfileField.ICON, imageUrl));
                AccountViewModel.this.getProgressLiveData().setValue(Resource.success(100));
            }
        }));
    }

    /**
     * Step 1 of the bindMobile flow: asks for a code sent to phoneNumber and stores the reply's
     * service_token. On success it publishes 1.
     */
    public final void sendChangePhoneSmsCode(final String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Map postBodyData = new HashMap();
        postBodyData.put("mobile", phoneNumber);
        getDisposables().add(ApiClient.instance.getSdkService().bindMobile(1, CommonExtensionsKt.mapToRequestBody(postBodyData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(okhttp3.ResponseBody data) throws IOException, JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        ToastUtils.show("短信验证码已发送");
                        AccountViewModel.this.setServiceToken(new JSONObject(data.string()).getString("service_token"));
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.success(new Pair(1, phoneNumber)));
                    }
                }));
    }

    /**
     * Step 2 of the bindMobile flow. Only the token and the code are sent; phone is used only as
     * the second value of the published result.
     */
    public final void verifyChangePhoneCode(String serviceToken, String code, final String phone) {
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Map params = new HashMap();
        params.put("service_token", serviceToken);
        params.put("code", code);
        getDisposables().add(ApiClient.instance.getSdkService().bindMobile(2, CommonExtensionsKt.mapToRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(okhttp3.ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        ToastUtils.show("绑定成功");
                        // 2 marks the bindMobile flow finished, after the success toast.
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.success(new Pair(2, phone)));
                    }
                }));
    }

    /**
     * Sets a password without asking for the old one, marking userLiveData as loading first. On
     * success it chains into submitPassword; errors are published on codeResultLiveData, not on
     * userLiveData.
     */
    public final void setNewPassword(final String newPassword) {
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        this.userLiveData.setValue(Resource.loading());
        Map postBodyData = new HashMap();
        postBodyData.put("new_password", newPassword);
        // The same value fills both fields, so the server's two-entry check always matches.
        postBodyData.put("new_password_again", newPassword);
        getDisposables().add(ApiClient.instance.getSdkService().modifyPasswordWithoutVerify(CommonExtensionsKt.mapToRequestBody(postBodyData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<okhttp3.ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        AccountViewModel.this.getCodeResultLiveData().setValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(okhttp3.ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        AccountViewModel.this.submitPassword(newPassword);
                    }
                }));
    }

    /**
     * Treats birthday as whole seconds since the epoch and formats it as yyyy-MM-dd in the
     * device's default time zone. For example, "86400" becomes 1970-01-02.
     */
    public final String formatBirthday(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Seconds are scaled to the milliseconds that Date expects.
            String formattedBirthday = simpleDateFormat.format(new Date(Long.parseLong(birthday) * 1000));
            Intrinsics.checkNotNullExpressionValue(formattedBirthday, "simpleDateFormat.format(date)");
            return formattedBirthday;
        } catch (Throwable e) {
            e.printStackTrace();
            return birthday;
        }
    }

    /**
     * Matches exactly and case-sensitively. "male" gives 男 (male), "female" gives 女 (female), and
     * anything else, including "" or "Male", gives 未选择 (not selected).
     */
    public final String genderToText(String gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        if (Intrinsics.areEqual(gender, "male")) {
            return "男";
        }
        return Intrinsics.areEqual(gender, "female") ? "女" : "未选择";
    }

    public final SingleEventLiveData<Object> getRefreshLiveData() {
        return this.refreshLiveData;
    }
}
