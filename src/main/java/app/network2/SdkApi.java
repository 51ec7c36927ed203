package app.network2;

import com.gh.zqzs.data.DeleteUserCheck;
import com.gh.zqzs.data.User;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import qg.Body;
import qg.GET;
import qg.Headers;
import qg.POST;
import qg.PUT;
import qg.Path;
import qg.Query;

import app.model.Login;
import app.model.ServerTime;

import td.Observable2;

/**
 * Account and login endpoints of the SDK service, resolved against the versioned base URL.
 */
public interface SdkApi {
    /**
     * The leading "./" stops a path segment holding a colon, such as "users:login", from being
     * read as a URL scheme.
     */
    @POST("./users:login")
    Observable2<Login> login(@Body RequestBody body);

    @POST("./users/delete")
    Observable2<ResponseBody> deleteUser();

    @POST("./users/delete-check-password")
    Observable2<ResponseBody> checkDeletePassword(@Body RequestBody body);

    @POST("./users/delete-check-mobile")
    Observable2<ResponseBody> checkDeleteMobile(@Body RequestBody body);

    @POST("./users/delete-check")
    Observable2<DeleteUserCheck> checkDelete();

    /**
     * Paths without a colon, such as this one, resolve the same way without the "./" prefix.
     */
    @POST("users/cancel-delete")
    Observable2<ResponseBody> cancelDelete(@Body RequestBody body);

    @GET("games/{game_id}")
    Observable2<ResponseBody> getGame(@Path("game_id") String gameId);

    @POST("./users:logout")
    Observable2<ResponseBody> logout();

    @POST("./users:check-password")
    Observable2<ResponseBody> checkPassword(@Body RequestBody body);

    @POST("./users:modify-password")
    Observable2<ResponseBody> modifyPassword(@Body RequestBody body);

    @POST("./users:modify-password-without-verify")
    Observable2<ResponseBody> modifyPasswordWithoutVerify(@Body RequestBody body);

    /**
     * These calls send and expect JSON explicitly through fixed headers, and the step query picks
     * the stage of a multi-step flow.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:find-password")
    Observable2<ResponseBody> findPassword(@Query("step") int step, @Body RequestBody body);

    @POST("./voice-codes:send")
    Observable2<ResponseBody> sendVoiceCode(@Body RequestBody body);

    @POST("./users:renew")
    Observable2<Login> renewUser(@Body RequestBody body);

    /**
     * The step is fixed in the path, and Retrofit appends game_id after it as a further query
     * parameter.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:login-use-mobile-code?step=2")
    Observable2<Login> loginWithMobileCodeStep2(@Query("game_id") String gameId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:login-use-mobile-service")
    Observable2<Login> loginWithMobile(@Query("game_id") String gameId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:login-use-mobile-code?step=1")
    Observable2<ResponseBody> loginWithMobileCodeStep1(@Query("game_id") String gameId, @Body RequestBody body);

    @POST("./users:modify-mobile")
    Observable2<ResponseBody> modifyMobile(@Query("step") int step, @Body RequestBody body);

    @POST("./users:bind-mobile")
    Observable2<ResponseBody> bindMobile(@Query("step") int step, @Body RequestBody body);

    @POST("./users:bind-id")
    Observable2<ResponseBody> bindId(@Body RequestBody body);

    @POST("./users:record-start")
    Observable2<ResponseBody> recordStart(@Body RequestBody body);

    @POST("./game-settings:check")
    Observable2<ResponseBody> checkGameSettings(@Body RequestBody body);

    @POST("./users:modify-password-use-mobile")
    Observable2<ResponseBody> modifyPasswordUseMobile(@Query("step") int step, @Body RequestBody body);

    @PUT("users")
    Observable2<User> updateUser(@Body RequestBody body);

    @POST("./users:get-auth-code")
    Observable2<ResponseBody> getAuthCode(@Body RequestBody body);

    @GET("time")
    Observable2<ServerTime> getServerTime();
}
