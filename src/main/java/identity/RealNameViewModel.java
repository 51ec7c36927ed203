/*
 * Submits a user's name and ID number for real-name verification and then renews the login
 * session. verifyIdentity posts both fields as JSON on an IO thread and handles the reply on the
 * main thread. On failure it publishes (10, null) to the result LiveData. On success it copies
 * gender and birthday from the reply into the current user, publishes (0, reply), and only then
 * calls keepAlive. keepAlive trades the stored refresh token for a new login, and a failed renewal
 * logs the user out and opens the login screen.
 */
package identity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.activity.ActivityStack;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.network2.SdkApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import app.model.Login;
import app.model.NetworkError;

import app.account.verify.LoginMethodType;

import app.base.BaseViewModel;

public final class RealNameViewModel extends BaseViewModel {
   /**
    * Observers read the first value as a status: 0 after a successful verification and 10 after an
    * error. The reply JSON is the second value only on success.
    */
   private MutableLiveData<Pair<Integer, JSONObject>> result;

   public RealNameViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.result = new MutableLiveData<>();
   }

   /**
    * Success handler for keepAlive: stores the renewed login under the TOKEN login method in
    * UserManager.
    */
   private static final void saveToken(Login it) {
      UserManager userManager = UserManager.instance;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      userManager.saveLogin(it, LoginMethodType.TOKEN);
   }

   /**
    * Failure handler for keepAlive: since the session cannot be renewed, the local login is
    * cleared before the toast and before the login screen is opened from the current top activity.
    */
   private static final void onRefreshTokenError(Throwable it) {
      it.printStackTrace();
      UserManager.instance.logout();
      ToastUtils.showToast(CommonExtensionsKt.getAppString(R.string.invalid_token_and_retry_login));
      AppIntents.startLogin(ActivityStack.getInstance().getTopActivity());
   }

   public final void verifyIdentity(String name, String idNumber) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(idNumber, "idNumber");
      // JSONObject escapes the user's input
      Map<String, String> fields = new HashMap<>();
      fields.put("name", name);
      fields.put("id_card", idNumber);
      String json = new JSONObject(fields).toString();
      RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
      CompositeDisposable disposables = this.getDisposables();
      SdkApi sdkApi = ApiClient.instance.getSdkService();
      Intrinsics.checkNotNullExpressionValue(body, "body");
      // The request is added to the view model's disposables, and its reply is handled on the main
      // thread so LiveData can be set directly.
      disposables.add(sdkApi.bindId(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            Intrinsics.checkNotNullParameter(error, "error");
            super.showError(error);
            RealNameViewModel.this.getResult().setValue(new Pair<>(10, null));
         }

         @Override
         public void handleData(ResponseBody data) throws IOException, JSONException {
            Intrinsics.checkNotNullParameter(data, "data");
            // ResponseBody.string() consumes the body, so the reply is read once and reused. If
            // gender or birthday is absent, getString throws JSONException before the result is
            // set.
            JSONObject jsonObject = new JSONObject(data.string());
            User user = UserManager.instance.getUser();
            String value = jsonObject.getString("gender");
            Intrinsics.checkNotNullExpressionValue(value, "jsonObject.getString(\"gender\")");
            user.setGender(value);
            value = jsonObject.getString("birthday");
            Intrinsics.checkNotNullExpressionValue(value, "jsonObject.getString(\"birthday\")");
            user.setBirthday(value);
            RealNameViewModel.this.getResult().setValue(new Pair<>(0, jsonObject));
            // The session is renewed only after a successful verification, never on the error
            // path.
            RealNameViewModel.this.keepAlive();
         }
      }));
   }

   public final MutableLiveData<Pair<Integer, JSONObject>> getResult() {
      return this.result;
   }

   public final void keepAlive() {
      Map map = new HashMap<>();
      // Requires a stored login with a refresh token; that token is sent back together with action
      // keep_alive.
      String refreshToken = UserManager.instance.getLogin().getToken().getRefreshToken().getValue();
      map.put("refresh_token", refreshToken);
      map.put("action", "keep_alive");
      MediaType JSON = MediaType.parse("application/json");
      RequestBody body = RequestBody.create(JSON, (new JSONObject(map)).toString());
      Intrinsics.checkNotNullExpressionValue(body, "body");
      this.getDisposables().add(ApiClient.instance.getSdkService().renewUser(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RealNameViewModel::saveToken, RealNameViewModel::onRefreshTokenError));
   }

}
