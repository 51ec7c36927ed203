/*
 * Retrofit interface for the SDK user, account and game endpoints; ApiClient builds it against the
 * SDK base URL. Each method returns an RxJava Single that issues the request on subscription. Most
 * calls post a caller-built RequestBody and return either raw ResponseBody or a model type that
 * the Gson converter fills in.
 */
package app.network2;

import com.gh.zqzs.data.DeleteUserCheck;
import com.gh.zqzs.data.User;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.model.Login;
import app.model.ServerTime;

import io.reactivex.Single;

public interface SdkApi {
    /**
     * The leading ./ keeps the path relative to the base URL: without it, a first segment
     * containing a colon, such as users:login, would be read as a URL scheme.
     */
    @POST("./users:login")
    Single<Login> login(@Body RequestBody body);

    @POST("./users/delete")
    Single<ResponseBody> deleteUser();

    @POST("./users/delete-check-password")
    Single<ResponseBody> checkDeletePassword(@Body RequestBody body);

    @POST("./users/delete-check-mobile")
    Single<ResponseBody> checkDeleteMobile(@Body RequestBody body);

    @POST("./users/delete-check")
    Single<DeleteUserCheck> checkDelete();

    /**
     * This path has no colon, so it resolves relative to the base URL without the ./ prefix.
     */
    @POST("users/cancel-delete")
    Single<ResponseBody> cancelDelete(@Body RequestBody body);

    /**
     * Retrofit puts gameId into the {game_id} segment, URL-encoding it.
     */
    @GET("games/{game_id}")
    Single<ResponseBody> getGame(@Path("game_id") String gameId);

    @POST("./users:logout")
    Single<ResponseBody> logout();

    @POST("./users:check-password")
    Single<ResponseBody> checkPassword(@Body RequestBody body);

    @POST("./users:modify-password")
    Single<ResponseBody> modifyPassword(@Body RequestBody body);

    @POST("./users:modify-password-without-verify")
    Single<ResponseBody> modifyPasswordWithoutVerify(@Body RequestBody body);

    /**
     * These fixed headers are added to the request alongside any headers the interceptors add.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:find-password")
    Single<ResponseBody> findPassword(@Query("step") int step, @Body RequestBody body);

    @POST("./voice-codes:send")
    Single<ResponseBody> sendVoiceCode(@Body RequestBody body);

    @POST("./users:renew")
    Single<Login> renewUser(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:login-use-mobile-code?step=2")
    Single<Login> loginWithMobileCodeStep2(@Query("game_id") String gameId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:login-use-mobile-service")
    Single<Login> loginWithMobile(@Query("game_id") String gameId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./users:login-use-mobile-code?step=1")
    Single<ResponseBody> loginWithMobileCodeStep1(@Query("game_id") String gameId, @Body RequestBody body);

    @POST("./users:modify-mobile")
    Single<ResponseBody> modifyMobile(@Query("step") int step, @Body RequestBody body);

    @POST("./users:bind-mobile")
    Single<ResponseBody> bindMobile(@Query("step") int step, @Body RequestBody body);

    @POST("./users:bind-id")
    Single<ResponseBody> bindId(@Body RequestBody body);

    @POST("./users:record-start")
    Single<ResponseBody> recordStart(@Body RequestBody body);

    @POST("./game-settings:check")
    Single<ResponseBody> checkGameSettings(@Body RequestBody body);

    @POST("./users:modify-password-use-mobile")
    Single<ResponseBody> modifyPasswordUseMobile(@Query("step") int step, @Body RequestBody body);

    /**
     * PUT to the users collection; the response is parsed into a User.
     */
    @PUT("users")
    Single<User> updateUser(@Body RequestBody body);

    @POST("./users:get-auth-code")
    Single<ResponseBody> getAuthCode(@Body RequestBody body);

    /**
     * GET with no parameters; the response is parsed into a ServerTime.
     */
    @GET("time")
    Single<ServerTime> getServerTime();
}
