/*
 * Declares the app's HTTP API as a Retrofit interface. Each abstract method binds one endpoint
 * path, resolved against the client's base URL unless it is a full URL, to an RxJava Single that
 * emits the converted response once or fails. Annotations turn parameters into path segments,
 * query pairs, multipart parts or request bodies. Paths that carry fixed query pairs such as a
 * sort order keep them, and the annotated pairs are appended after them. The nested DefaultImpls
 * class fills in default argument values chosen by a bitmask and then calls the matching interface
 * method. The interface itself holds no state, so each returned Single is independent of the
 * others.
 */
package app.network2;

import app.retrofit.Unwrap;
import app.changegame.ChangeGameSubAccounts;
import app.changegame.ExchangeChangeGamePointResult;
import changegame.exchange.ExchangeCenters;
import exchange2.ChangeGameRecord2;
import app.changegame.voucher.ChangeGameVoucher;
import app.gamedetail.InstallGuide;
import app.home2.HomeChannelInfo;
import app.dorsania.DorsaniaType;
import app.model.ActivityAwardRecord;
import app.model.AmwayWallEntity;
import app.model.AppSetting;
import app.model.Article;
import app.model.ArticleClassify;
import app.model.Atlas;
import app.model.AtlasSetting;
import app.model.BaiduSdkEvent;
import app.model.ChannelInfo;
import app.model.ChoiceCategory;
import app.model.ClassifyCategory;
import app.model.Comment;
import app.model.CopyWritings;
import app.model.Fans;
import app.model.FeedbackRequest;
import app.model.FloatIcon;
import app.model.Game;
import app.model.GameIcon;
import app.model.NewGameDay;
import app.model.InviteCode;
import app.model.InviteInfo;
import app.model.VelleVan;
import app.model.DorsaniaStatusInfo;
import model.Message;
import app.model.MsgRedPointEntity;
import app.model.MyTradeSellout;
import app.model.TabConfig;
import app.model.Permission;
import app.model.PopUp;
import app.model.QqLink;
import app.model.Recharge;
import app.model.Recommend;
import app.model.RecycleAccount;
import app.model.Rotation;
import app.model.SaveMoneyCard;
import app.model.ScoreMission;
import app.model.SearchEntry;
import app.model.SelectedClassifyGame;
import app.model.SellAccountEntity;
import app.model.SellingAccountDetail;
import app.model.SellingAccountEntity;
import app.model.SimplifyGameEntity;
import app.model.SplashDownload;
import app.model.StartupStoragePermission;
import app.model.TodaySignUp;
import app.model.Topic;
import app.model.UpdateContent;
import app.model.UpdateRule;
import model.GameUpdate;
import app.model.UploadResult;
import app.model.UserInfo;
import app.model.UserItem;
import app.model.Voucher;
import app.model.VoucherAmount;
import app.model.VoucherCenter;
import app.model.VoucherCenterBanner;
import app.model.VoucherClaim;
import app.mygame.MyGamePlayedGame;
import rebate.RebateType;
import app.sign.SignAwardResult;
import app.util2.PackageUtils;

import com.gh.zqzs.App;
import com.gh.zqzs.data.HomeTabs;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.data.JalsaZa;
import com.gh.zqzs.data.MyTradeBuyin;
import com.gh.zqzs.data.NewClassify;
import com.gh.zqzs.view.game.changeGame.record.ChangeGameRecord;
import com.gh.zqzs.view.game.gamedetail.RebateActivitesStatusInfo;
import com.gh.zqzs.view.game.rebate.RebateActivite;
import com.gh.zqzs.view.game.rebate.RebateApplyHistory;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.gh.zqzs.view.game.rebate.detail.UserPayCount;
import com.gh.zqzs.view.rebate.PostApplyRebate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Single;

public interface ApiService {

	/**
	 * Takes no arguments, so the result depends only on whatever identifies the user on the
	 * request, such as headers added by the client that builds this interface.
	 */
	@GET("user-info")
	Single<UserInfo> getUserInfo();

	/**
	 * The fixed sort pair stays in the path, and page and page_size are appended after it. Because
	 * both are primitive ints, they are always sent and can never be left out.
	 */
	@GET("messages?sort=created_time:-1")
	Single<List<Message>> getMessages(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("red-point")
	Single<MsgRedPointEntity> getRedPoint();

	/**
	 * Retrofit leaves out a query pair whose argument is null, so a null subUserId sends only
	 * game_id. The JSON converter has to turn each response key into a RebateType for the map to
	 * build.
	 */
	@GET("rebate-list")
	Single<Map<RebateType, List<RebateActivite>>> getRebateList(
			@Query("game_id") String gameId,
			@Query("sub_user_id") String subUserId);

	/**
	 * Takes the same two query keys as getRebateList but returns one status object instead of a
	 * grouped map.
	 */
	@GET("rebate-enter")
	Single<RebateActivitesStatusInfo> getRebateEnter(
			@Query("game_id") String gameId,
			@Query("sub_user_id") String subUserId);

	/**
	 * Fields, status and sort are fixed in the path. The two long bounds are sent as query keys
	 * that contain a colon, next to the paging pair, which gives four appended pairs in all.
	 */
	@GET("orders?fields=game,icon,real_pay,create_time&status=success&sort=create_time:-1")
	Single<List<Recharge>> getOrders(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("create_time:start") long startTime,
			@Query("create_time:end") long endTime);

	/**
	 * Same path as getVoucherByStatus but without query arguments. The Response<Void> type means
	 * the body is not converted, and a non-2xx status arrives as a value instead of an error, so
	 * the caller reads only the code and headers.
	 */
	@GET("vouchers/user-vouchers")
	Single<Response<Void>> getUserVoucherList();

	/**
	 * Retrofit URL-encodes path values, so a voucherId containing a slash stays inside one segment
	 * and cannot add segments.
	 */
	@GET("vouchers/{id}/info")
	Single<Voucher> getVoucherInfo(
			@Path("id") String voucherId,
			@Query("game_id") String gameId);

	/**
	 * 获取启动页信息
	 */
	@GET("app-start-popups")
	Single<List<PopUp>> getStartup(
			@Query("version") String version,
			@Query("channel") String channel,
			@Query("package") String androidPackage
	);

	/**
	 * Because activeTime is a primitive long, it is always sent, including a zero value.
	 */
	@GET("homepage-channel-info")
	Single<HomeChannelInfo> getHomepageChannelInfo(@Query("active_time") long activeTime);

	/**
	 * Fills the {id} placeholder from id. The type filter is sent as a query pair and is dropped
	 * when null.
	 */
	@GET("homepage-channels/{id}/searchs")
	Single<List<SearchEntry>> getHomepageChannelSearches(
			@Path("id") String id,
			@Query("type") String type
	);

	/**
	 * Keeps the fixed status and sort pairs in the path. The third argument's odd name paSize does
	 * not matter, because only its annotation value page_size reaches the URL.
	 */
	@GET("search-games?status=on&sort=online_time:-1")
	Single<List<Game>> searchGames(
			@Query("keyword") String keyword,
			@Query("page") int page,
			@Query("page_size") int paSize
	);

	@GET("games/{game-id}/client")
	Single<Game> getGameClient(@Path("game-id") String gameId);

	/**
	 * 根据包名获取已安装的游戏
	 *
	 * @param packageName 应用的包名
	 */
	@GET("install-games?page=1&page_size=10000")
	Single<List<Game>> getInstallGames(
		@Query("packages") String packageName);

	/**
	 * Every argument is optional in the URL sense: null Strings drop their pair, while the int
	 * paging pair is always present.
	 */
	@GET("currency-vouchers-scope")
	Single<List<SimplifyGameEntity>> getCurrencyVouchersScope(
			@Query("voucher_id") String voucherId,
			@Query("keyword") String keyword,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * Filters the games of one voucher by name and paginates them. A null name lists them without
	 * filtering.
	 */
	@GET("vouchers/{id}/games")
	Single<List<Game>> getVoucherGames(
			@Path("id") String id,
			@Query("name") String name,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@GET
	Single<ResponseBody> getUrl(@Url String url);

	/**
	 * Takes only the {apk_id} placeholder, so one APK id gives one permission list.
	 */
	@GET("apks/{apk_id}/permissions")
	Single<List<Permission>> getApkPermissions(@Path("apk_id") String apkId);

	/**
	 * Returns the raw ResponseBody, which holds its connection until read or closed. The caller is
	 * responsible for consuming it, as for every ResponseBody method here.
	 */
	@POST("sell-accounts/{id}/change-price")
	Single<ResponseBody> changeSellAccountPrice(
			@Path("id") String accountId,
			@Body RequestBody requestBody);

	/**
	 * Uses the same account path form as the price change. The caller builds the RequestBody,
	 * including its media type.
	 */
	@POST("sell-accounts/{id}/change-status")
	Single<ResponseBody> changeSellAccountStatus(
			@Path("id") String accountId,
			@Body RequestBody requestBody);

	/**
	 * The leading "./" matters. Without it, a first segment containing a colon would be read as a
	 * URL scheme when resolved against the base URL, so the request would not land under the base
	 * path. The same holds for the other paths that start with "./".
	 */
	@POST("./account-orders:remove")
	Single<ResponseBody> removeAccountOrder(@Body RequestBody body);

	/**
	 * Here the colon is in the second segment, so it cannot be taken for a scheme and no "./" is
	 * needed.
	 */
	@POST("games-servers/{id}:subscribe")
	Single<ResponseBody> subscribeGamesServers(@Path("id") String id);

	/**
	 * Subscribing is a POST on games-servers, while unsubscribing is a DELETE on a separate
	 * games-servers-subscribe path. Both take the same id.
	 */
	@DELETE("games-servers-subscribe/{id}")
	Single<ResponseBody> unsubscribeGamesServers(@Path("id") String id);

	@DELETE("sell-accounts/{id}")
	Single<ResponseBody> deleteSellAccount(@Path("id") String accountId);

	/**
	 * The caller passes the sort string; no default is applied here.
	 */
	@GET("games/{gameId}/comments")
	Single<List<Comment>> getGameComments(
			@Path("gameId") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort
	);

	/**
	 * A HEAD request has no response body, which is why the return type is Response<Void>. The
	 * result is read from the status code and headers only.
	 */
	@HEAD("games/{gameId}/comments")
	Single<Response<Void>> headGameComments(@Path("gameId") String gameId);

	/**
	 * The gameId value fills the segment right after articles.
	 */
	@GET("articles/{gameId}/classifys")
	Single<List<ArticleClassify>> getArticleClassifys(@Path("gameId") String gameId);

	@GET("games/{game-id}/articles")
	Single<List<Article>> getGameArticle(
			@Path("game-id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("classify") String classifyId,
			@Query("keyword") String keyword
	);

	@GET("articles/{article_id}/view/web")
	Single<Article> getArticleWebView(@Path("article_id") String articleId);

	/**
	 * The _id:not pair carries the id to exclude, through the argument named not_id. A null value
	 * drops the pair.
	 */
	@GET("history-versions")
	Single<List<UpdateContent>> getHistoryVersions(
			@Query("game_id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort,
			@Query("_id:not") String not_id
	);

	/**
	 * The reply list is paged and sorted by the caller's sort string.
	 */
	@GET("comments/{comment_id}/reply-comments")
	Single<List<Comment>> getCommentReplyComments(
			@Path("comment_id") String commentId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort
	);

	/**
	 * Sends the fixed sort=weight:-1 together with a separate sort_type pair chosen by the caller.
	 */
	@GET("topics/{topic-id}/topic-game?sort=weight:-1")
	Single<List<Game>> getTopicGameList(
			@Path("topic-id") String topicId,
			@Query("sort_type") String sortType,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("topics/{topic-id}")
	Single<Topic> getTopics(@Path("topic-id") String topicId);

	/**
	 * Only the {id} placeholder and the paging pair make up the request.
	 */
	@GET("categorys/{id}/choices")
	Single<List<ChoiceCategory>> getChoiceCategorys(
			@Path("id") String categoryId,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The tab data for one category id is decoded into a NewClassify.
	 */
	@GET("categorys/{id}/tabs")
	Single<NewClassify> getClassifyTabs(@Path("id") String classifyId);

	/**
	 * The second placeholder {view} is filled from the argument named classifyId, and {id} from
	 * categoryId.
	 */
	@GET("classifys/{id}/{view}")
	Single<List<SelectedClassifyGame>> getClassifyList(
			@Path("id") String categoryId,
			@Path("view") String classifyId
	);

	/**
	 * Plain fetch of the classify list with no arguments.
	 */
	@GET("classifies")
	Single<List<ClassifyCategory>> getClassify();

	/**
	 * Each map entry becomes a query pair through its value's toString, placed after page and
	 * page_size. Retrofit rejects a null key or value in a QueryMap. A page key inside the map
	 * would send that pair twice.
	 */
	@GET("classify-games-new")
	Single<List<Game>> searchNewClassifyGames(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@QueryMap HashMap<String, Object> map
	);

	/**
	 * The same QueryMap rules apply, but here the map's pairs come before page and page_size,
	 * because Retrofit follows parameter order.
	 */
	@GET("category-games")
	Single<List<Game>> getCategoryGames(
			@QueryMap HashMap<String, Object> map,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The lannelia_id pair selects whose contents are listed.
	 */
	@GET("lannelia-contents")
	Single<List<Topic>> getTopicList(
			@Query("lannelia_id") String lanneliaId,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The tag id goes in the path, and the filter map is appended after the paging pair.
	 */
	@GET("games-tags-new/{id}/games")
	Single<List<Game>> getTagGames(
			@Path("id") String tagId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@QueryMap HashMap<String, Object> map
	);

	/**
	 * 预约游戏
	 */
	@POST("game-reservation")
	Single<ResponseBody> postGameReservation(@Body RequestBody requestBody);

	// 取消预约
	@PUT("cancel-game-reservations")
	Single<Unit> cancelGameReservations(@Body RequestBody body);

	/**
	 * Returns the reservation popup list; updateGameReservationPopups sends updates with PUT on
	 * the same path.
	 */
	@GET("game-reservation-popups")
	Single<List<Game>> getGameReservationPopups();

	/**
	 * Returns all reservations at once, while getUserGameReservations pages them.
	 */
	@GET("user-all-reservations")
	Single<List<Game>> getUserAllReservations();

	@GET("user-game-reservations")
	Single<List<Game>> getUserGameReservations(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * Uses PUT on the same path that getGameReservationPopups reads with GET.
	 */
	@PUT("game-reservation-popups")
	Single<ResponseBody> updateGameReservationPopups(@Body RequestBody body);

	/**
	 * Plain fetch with no arguments.
	 */
	@GET("invite-info")
	Single<InviteInfo> getInviteInfo();

	@GET("invite-code")
	Single<InviteCode> getInviteCode();

	/**
	 * Pages the user's own dorsania list; getUserDorsania fetches one by id under the same base
	 * path.
	 */
	@GET("user-libaos")
	Single<List<Dorsania>> getUserLibaos(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The id is URL-encoded into the final segment.
	 */
	@GET("user-libaos/{dorsania_id}")
	Single<Dorsania> getUserDorsania(@Path("dorsania_id") String dorsaniaId);

	@GET("dorsania-center-time")
	Single<List<Dorsania>> getDorsaniaCenter(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * Keyword search over the dorsania center; a null keyword drops the pair.
	 */
	@GET("dorsania-center-game")
	Single<List<Dorsania>> searchDorsaniaCenterGames(
			@Query("keyword") String keyword,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The response is grouped by DorsaniaType into a map.
	 */
	@GET("games/libaos")
	Single<Map<DorsaniaType, List<Dorsania>>> getDorsaniaStatus(@Query("game_id") String gameId);

	/**
	 * Two fixed sort keys are joined by a comma in one sort pair, and paging is appended after
	 * them.
	 */
	@GET("games/{game_id}/libaos?sort=weight:-1,end_time:1")
	Single<List<Dorsania>> getGamesLibaosStatus(
			@Path("game_id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * Both ids are optional query pairs and are dropped when null.
	 */
	@GET("user-dorsania")
	Single<Dorsania> getUserDorsaniaByGame(
			@Query("game_id") String gameID,
			@Query("dorsania_id") String dorsaniaID
	);

	/**
	 * A FeedbackRequest object is serialized by the configured converter instead of being passed
	 * as a prebuilt RequestBody.
	 */
	@POST("suggests")
	Single<ResponseBody> postSuggest(@Body FeedbackRequest body);

	@GET("no-score-pay-login-games")
	Single<List<GameIcon>> getScoreNoPayLoginGames();


	/**
	 * A null commentId drops the comment_id pair; the paging pair is always sent.
	 */
	@GET("app-amways")
	Single<List<AmwayWallEntity>> getAppAmways(
		@Query("page") int page,
		@Query("page_size") int pageSize,
		@Query("comment_id") String commentId
	);


	/**
	 * This is the only method that returns a plain Retrofit Call instead of Single. The caller must
	 * enqueue or execute it itself.
	 */
	@POST("active")
	Call<ResponseBody> postActive();

	/**
	 * Posts with no body, so only the request's headers and path reach the server.
	 */
	@POST("active-register")
	Single<ResponseBody> registerActive();

	@GET("devices-sign-up-status")
	Single<ResponseBody> getSignUpStatus();

	/**
	 * The order is created from the caller's body; the reply comes back raw.
	 */
	@POST("account-orders")
	Single<ResponseBody> buySellAccount(@Body RequestBody body);

	/**
	 * The account id is URL-encoded into the final segment.
	 */
	@GET("buy-accounts/{account_id}")
	Single<SellingAccountDetail> getBuyAccountDetail(@Path("account_id") String accountId);

	/**
	 * Sorted by the fixed pair. A null status lists every status.
	 */
	@GET("sell-accounts?sort=created_time:-1")
	Single<List<MyTradeSellout>> getMyTradeSells(
			@Query("status") String status,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * Same query shape as getMyTradeSells, but on a different path and decoded as MyTradeBuyin.
	 */
	@GET("user-account-orders?sort=created_time:-1")
	Single<List<MyTradeBuyin>> getMyTradeBuys(
			@Query("status") String status,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * Takes six query values. DefaultImpls can replace only the last one, the excluded id.
	 */
	@GET("buy-accounts")
	Single<List<SellingAccountEntity>> getSellingAccount(
			@Query("game_id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort,
			@Query("status") String status,
			@Query("_id:not") String id
	);

	/**
	 * The whole SellAccountEntity is serialized as the JSON body.
	 */
	@POST("sell-accounts")
	Single<ResponseBody> sellAccount(@Body SellAccountEntity body);

	@GET("user-socials/{userId}")
	Single<UserInfo> getUserSocial(@Path("userId") String userID);


	/**
	 * Needs "./" because of the colon in the first segment, like removeAccountOrder.
	 */
	@POST("./account-orders:cancel")
	Single<ResponseBody> cancelAccountOrder(@Body RequestBody body);

	/**
	 * Takes no arguments: the PUT carries neither a body nor a query.
	 */
	@PUT("messages/read")
	Single<ResponseBody> markMessagesRead();

	@POST("./suggests:request-update")
	Single<ResponseBody> requestSuggestUpdate(@Body RequestBody body);

	@PUT("./notifys:read")
	Single<ResponseBody> markNotifysRead();

	@POST("apk-download-record")
	Single<ResponseBody> recordApkDownload(@Body RequestBody body);

	/**
	 * Takes both an order id in the path and a body, so both must be supplied.
	 */
	@POST("account-orders/{orderId}/pre-order")
	Single<ResponseBody> preOrderAccountOrder(
			@Path("orderId") String orderId,
			@Body RequestBody body
	);


	/**
	 * Pages the voucher center filtered by type; a null type drops the filter.
	 */
	@GET("voucher-center")
	Single<List<VoucherCenter>> getVoucherCenterList(
			@Query("type") String type,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	/**
	 * Shares its path with getUserVoucherList but decodes a list and sends status, sort_key and
	 * paging.
	 */
	@GET("vouchers/user-vouchers")
	Single<List<Voucher>> getVoucherByStatus(
			@Query("status") String status,
			@Query("sort_key") String sortKey,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	/**
	 * Posts with no body and returns the resulting voucher list.
	 */
	@POST("./user-vouchers:claim-all")
	Single<List<Voucher>> claimAllUserVouchers();

	@POST("./games:record-h5-click")
	Single<ResponseBody> recordH5Click();

	/**
	 * Fans and follows share the Fans model and differ only in the last path segment.
	 */
	@GET("user-socials/{userId}/fans")
	Single<List<Fans>> getUserFans(@Path("userId") String userId);

	@GET("user-socials/{userId}/follows")
	Single<List<Fans>> getUserFollow(@Path("userId") String userId);

	@GET("notifys")
	Single<List<UserItem>> getUserNotifys(
			@Query("page") int page,
			@Query("page_size") int pageSize);

	/**
	 * Sorted by the fixed last_login_time pair, with paging appended.
	 */
	@GET("user-socials/{userId}/played-games?sort=last_login_time:-1")
	Single<List<Game>> getUserGamesPlayed(
			@Path("userId") String userId,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@GET("user-socials/{userId}/comments")
	Single<List<Comment>> getUserComments(
			@Path("userId") String userId,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	/**
	 * The comment id is URL-encoded into the segment before detail.
	 */
	@GET("comments/{comment_id}/detail")
	Single<Comment> getCommentDetail(@Path("comment_id") String commentId);

	/**
	 * Cancels through PUT on a "./" colon path, alongside cancelGameCollections on a hyphenated
	 * path.
	 */
	@PUT("./game-collections:cancel")
	Single<ResponseBody> cancelGameCollection(@Body RequestBody body);

	/**
	 * Shares its path with getUserGameCollect; this variant pages instead of filtering by game_id.
	 */
	@GET("user-game-collections")
	Single<List<Game>> getUserGameCollections(
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@POST("game-collection")
	Single<ResponseBody> postGameCollection(@Body RequestBody body);

	/**
	 * Sends only game_id and no paging.
	 */
	@GET("user-game-collections")
	Single<List<Game>> getUserGameCollect(@Query("game_id") String game_id);

	/**
	 * Unit as the result type means only completion or failure matters to the caller.
	 */
	@PUT("cancel-game-collections")
	Single<Unit> cancelGameCollections(@Body RequestBody body);

	/**
	 * Following and unfollowing differ only in the action after the colon.
	 */
	@POST("user-socials/{userId}:follow")
	Single<ResponseBody> followUser(@Path("userId") String userId);

	@POST("user-socials/{userId}:unfollow")
	Single<ResponseBody> unfollowUser(@Path("userId") String userId);

	@GET("users/games-played?sort=last_login_time:-1")
	Single<List<MyGamePlayedGame>> getUserPlayedGames(
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@Multipart
	@POST("user-images")
	Single<UploadResult> uploadAvatar(
			@Part MultipartBody.Part part,
			@Query("upload_channel") String channel);

	/**
	 * The caller's body lists what to remove; only success or failure comes back.
	 */
	@POST("users/remove-games-played")
	Single<Unit> removeGamesPlayed(@Body RequestBody body);

	@POST("comments/{comment_id}:like")
	Single<ResponseBody> likeComment(@Path("comment_id") String commentId);

	/**
	 * The reply Comment is serialized as the body, and the parent id goes in the path.
	 */
	@POST("comments/{comment_id}:reply-comments")
	Single<ResponseBody> postReplyComment(
			@Path("comment_id") String commentId,
			@Body Comment comment);

	@POST("comments")
	Single<ResponseBody> publishComment(@Body Comment comment);

	/**
	 * Uses "./" because of the colon in the first segment. There is no body.
	 */
	@POST("./apps:open")
	Single<ResponseBody> openApp();

	@GET("multiple-run-check")
	Single<ResponseBody> checkMultipleRun();

	@POST("risk-logs")
	Single<ResponseBody> postRiskLogs(@Body RequestBody body);

	/**
	 * The raw body is returned, and the caller decodes it.
	 */
	@GET("bankuais/{lannelia_id}")
	Single<ResponseBody> getLannelia(@Path("lannelia_id") String lanneliaId);

	/**
	 * The declared result is a bare String, and the Unwrap annotation carries the key "status" for
	 * whatever handles it.
	 */
	@GET("user/zhiyue-member/member-voucher-receive-status")
	@Unwrap(key = "status")
	Single<String> getMemberVoucherReceiveStatus();

	@POST("user/zhiyue-member/member-voucher-receive-status/cancel")
	Single<ResponseBody> cancelMemberVoucherReceive();
	@GET("guide-download-popup")
	Single<SplashDownload> getGuideDownloadPopup();

    /**
     * When called through DefaultImpls with mask bit 2, status becomes "normal".
     */
    @GET("sub-user-list")
    Single<List<SubAccount>> getMySubAccounts(
            @Query("game_id") String game_id,
            @Query("status") String status);

    /**
     * All three ids are optional query pairs.
     */
    @GET("get-user-pay-count")
    Single<UserPayCount> getPayCount(
            @Query("rebate_id") String rebate_id,
            @Query("game_id") String game_id,
            @Query("sub_user_id") String sub_user_id);

    /**
     * PostApplyRebate is serialized as the body; the Unit result means only completion is
     * reported.
     */
    @POST("rebate-user-apply")
    Single<Unit> applyRebate(@Body PostApplyRebate postApplyRebate);

    @GET("rebate-apply-list")
    Single<List<RebateApplyHistory>> getRebateApplyHistoryList(
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * The rebate id goes in the path, while game and sub-user go in the query.
     */
    @GET("rebate-config/{rebate_id}")
    Single<RebateActivite> getRebateConfig(@Path("rebate_id") String rebate_id,
                                                @Query("game_id") String game_id,
                                                @Query("sub_user_id") String sub_user_id);

	/**
	 * Uses the same three query keys as getPayCount, but returns recharge orders.
	 */
	@GET("rebate-user-order")
	Single<List<Recharge>> getRebateUserOrder(
			@Query("rebate_id") String rebate_id,
			@Query("game_id") String game_id,
			@Query("sub_user_id") String sub_user_id);

	@GET("rebate-apply-data/{id}")
	Single<RebateApplyHistory> getRebateApplyData(@Path("id") String id);

    /**
     * 签到
     */
    @POST("app/earn-score-missions/sign")
    Single<SignAwardResult> signAndCheckMission();

	/**
	 * The String result goes with Unwrap key order_date, and the query keys are the same three as
	 * the other rebate calls.
	 */
	@GET("rebate-user-apply-detail")
	@Unwrap(key = "order_date")
	Single<String> getRebateUserApplyDetail(@Query("rebate_id") String rebate_id,
												 @Query("game_id") String game_id,
												 @Query("sub_user_id") String sub_user_id);

    @GET("app/earn-score-missions")
    Single<List<ScoreMission>> getScoreMission();

    /**
     * Declared as Integer with Unwrap key score, so the caller receives a number instead of a
     * model.
     */
    @POST("app/earn-score-missions/finish")
    @Unwrap(key = "score")
    Single<Integer> finishScoreMission(@Body RequestBody body);


    /**
     * A POST whose result is left as untyped objects; the caller must inspect them itself.
     */
    @POST("user-mission-packages")
    Single<List<Object>> getUserMissionzDetail(@Body RequestBody body);

    @GET("user-activity-info")
    Single<Object> getUserActivityInfo();

    /**
     * The sort is fixed in the path; paging is appended.
     */
    @GET("activity-user-records?sort=created_time:-1")
    Single<List<ActivityAwardRecord>> getActivityAwardRecords(@Query("page")int page,
                                                                   @Query("page_size") int pageSize);

	@POST("record-game-download")
	Single<ResponseBody> recordGameDownload(@Body RequestBody body);

	@GET("games/dorsania-status")
	Single<DorsaniaStatusInfo> getDorsaniaStatusInfo(@Query("game_id")String gameId);

	/**
	 * The game id is in the path and paging in the query.
	 */
	@GET("games/{game_id}/currency-manual-vouchers")
	Single<List<Voucher>> getCurrencyManualVouchers(@Path("game_id") String gameId,
														 @Query("page") int page,
														 @Query("page_size") int pageSize);

	@GET("currency-manual-vouchers-total")
	Single<VoucherAmount> getCurrencyManualVouchersTotal(@Query("game_id") String gameId);

	/**
	 * The body chooses the sub user; the claim result is decoded into a VoucherClaim.
	 */
	@POST("manual-currency-vouchers/sub-user-claim")
	Single<VoucherClaim> getCurrencyVoucherWithSubUser(@Body RequestBody body);

	@POST("change-games/voucher-exchange")
	Single<List<Voucher>> exchangeCurrencyVoucher(@Body RequestBody body);

	/**
	 * Annotation order does not matter here; Retrofit reads both the Unwrap and POST annotations
	 * wherever they stand.
	 */
	@Unwrap(key = "code")
	@POST("libaos/{dorsania_id}/codes:ling")
	Single<String> dorsaniaCodeLing(@Path("dorsania_id") String dorsania_id);

	@GET("vouchers/user-vouchers/{id}")
	Single<Voucher> getUserVoucherDetail(@Path("id") String id);

	/**
	 * Recycle options are filtered by name; a null name drops the pair.
	 */
	@GET("sub-user-recycle-accounts")
	Single<List<JalsaZa>> getSubUserRecycleOptions(
			@Query("name")String name,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@POST("recycle-accounts")
	Single<ResponseBody> createRecycleAccount(@Body RequestBody requestBody);

	@GET("vouchers/user-vouchers-red-point")
	Single<ResponseBody> getUserVoucherRedPoint();

	/**
	 * Returns one ExchangeCenters object for the page, while the v8 path below returns a plain
	 * list.
	 */
	@GET("change-games-exchange-centers")
	Single<ExchangeCenters> getChangeGamesExchangeCenters(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("change-games-v8-exchange-centers")
	Single<List<ChangeGameVoucher>> getChangeGamesVouchers(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * Decoded as ChangeGameRecord, unlike the change-games-records paths, which use
	 * ChangeGameRecord2.
	 */
	@GET("change-games-logs")
	Single<List<ChangeGameRecord>> getChangeGamesRecords(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);


    /**
     * The channel id fills the placeholder.
     */
    @GET("homepage-channels/{id}/homepage-tabs")
    Single<List<HomeTabs>> getHomeTabs(@Path("id") String channelId);


	/**
	 * The response must be a JSON object whose values are string arrays to decode into this map.
	 */
	@GET("rebate-server-role-map")
	Single<Map<String, List<String>>> getRebateServerRoleMap(@Query("rebate_id") String rebate_id,
																  @Query("game_id") String game_id,
																  @Query("sub_user_id") String sub_user_id);

	/**
	 * The sort is fixed; class and test_type are optional filters.
	 */
	@GET("history-new-games?sort=test_time:1")
	Single<List<NewGameDay>> getHistoryNewGames(
			@Query("test_type") String testType,
			@Query("class") String gameClass);

	@GET("today-sign-up")
	Single<TodaySignUp> getTodaySignUp();

	/**
	 * The Headers annotation sets JSON content and accept types, but no body is sent.
	 */
	@POST
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Single<ResponseBody> postJsonUrl(@Url String url);

	/**
	 * Same fixed headers as postJsonUrl, with the caller's RequestBody added.
	 */
	@POST
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	Single<ResponseBody> postJsonUrlWithBody(@Url String url, @Body RequestBody body);

	/**
	 * ChannelInfo is serialized as the body, and the String result goes with Unwrap key
	 * armour_mode.
	 */
	@Unwrap(key = "armour_mode")
	@POST("app-button-status")
	Single<String> getAppButtonStatus(@Body ChannelInfo body);

	/**
	 * Shares its path and fixed sort with getChangeGameRecords, but filters by status instead of
	 * game and kind.
	 */
	@GET("change-games-records?sort=created_time:-1")
	Single<List<ChangeGameRecord2>> getChangeGameRecordsByStatus(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("status") String status
	);

	/**
	 * kind defaults to "dorsania,voucher" through DefaultImpls, which asks for both kinds in one
	 * query.
	 */
	@GET("change-games-records?sort=created_time:-1")
	Single<List<ChangeGameRecord2>> getChangeGameRecords(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("game_id")String gameId,
			@Query("kind")String kind
	);
	/**
	 * Same query shape as getSubUserRecycleOptions, but on the sub-user-accounts path.
	 */
	@GET("sub-user-accounts")
	Single<List<JalsaZa>> getSubUserAccounts(
			@Query("name") String name,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The boolean is sent as "true" or "false". DefaultImpls mask bit 0x10 forces false.
	 */
	@GET("floating-icons")
	Single<List<FloatIcon>> getFloatingIcons(
			@Query("package") String androidPackage,
			@Query("link") String link,
			@Query("game_id") String gameId,
			@Query("lannelia_id") String lanneliaId,
			@Query("is_first_page") boolean isFirstPage
	);

	@POST("set-user-default-sub-user-id")
	Single<Unit> setDefaultAccountId(@Body RequestBody body);

	@POST("daily-share")
	Single<ResponseBody> postShareInfo(@Body RequestBody body);

	/**
	 * Returns the atlas settings, while getAtlas returns its contents.
	 */
	@GET("atlases/{atlas_id}")
	Single<AtlasSetting> getAtlasInfo(@Path("atlas_id") String atlas_id);

	/**
	 * The contents are sorted by the fixed weight pair and paged.
	 */
	@GET("atlases/{atlas_id}/contents?sort=weight:-1")
	Single<List<Atlas>> getAtlas(
			@Path("atlas_id") String atlas_id,
			@Query("page") int page,
			@Query("page_size") int pageSize);


	@GET("app-set")
	Single<AppSetting> getAppSetting();

	@POST("change-games/sub-users/redeem")
	Single<Unit> applyChangeGameSubUserApply(@Body RequestBody body);

	/**
	 * Filtered by name and paged.
	 */
	@GET("change-games/sub-users")
	Single<List<ChangeGameSubAccounts>> getChangeGameSubAccounts(@Query("name")String name,
																	  @Query("page")int page,
																	  @Query("page_size")int page_size);

	@POST("change-games/sub-users/exchange")
	Single<ExchangeChangeGamePointResult> exchangeChangeGameSubUser(@Body RequestBody body);

	/**
	 * A POST with no body and no arguments.
	 */
	@POST("change-games/sub-users/sms")
	Single<Unit> sendSms();

	/**
	 * The String result goes with Unwrap key "code", as in dorsaniaCodeLing.
	 */
	@POST("change-games/dorsania-exchange")
	@Unwrap(key = "code")
	Single<String> exchangeDorsania(@Body RequestBody body);

	/**
	 * Decoded into the Dorsania type of the dorsania.exchange package, not the com.gh.zqzs.data
	 * one used elsewhere.
	 */
	@GET("change-games-exchange/{game_id}/libaos")
	Single<List<dorsania.exchange.Dorsania>> getExchangeLibaos(@Path("game_id")String gameId,
												@Query("page") int page,
												@Query("page_size") int pageSize);

	/**
	 * Sorted by the fixed created_time pair.
	 */
	@GET("user-recycle-accounts?sort=created_time:-1")
	Single<List<RecycleAccount>> getRecycleAccounts(
			@Query("page")int page,
			@Query("page_size")int page_size
	);

	/**
	 * Posts through the "./" colon path form.
	 */
	@POST("./recycle-accounts:redeem")
	Single<ResponseBody> redeemRecycleAccount(
			@Body RequestBody body);

	@GET("copywritings")
	Single<List<CopyWritings>> getCopywritings(@Query("kind") String kind);

	/**
	 * Sort and type come from the caller here, unlike getVelleVanData, whose sort is fixed in its
	 * path.
	 */
	@GET("all-games-servers")
	Single<List<VelleVan>> getAllGameServers(@Query("type") String type,
											   @Query("sort") String sort,
											   @Query("page")int page,
											   @Query("page_size")int pageSize);

	/**
	 * The String result goes with Unwrap key "status".
	 */
	@GET("toutiao-advertise-sdk-status")
	@Unwrap(key = "status")
	Single<String> getToutiaoAdStatus();

	@GET("about-page")
	Single<QqLink> getQqNumber();

	/**
	 * Sending the code for recycling and for selling uses separate "./" colon paths, with no body
	 * on either.
	 */
	@POST("./recycle-accounts:send-code")
	Single<ResponseBody> sendRecycleAccountCode();

	@POST("./sell-accounts:send-code")
	Single<ResponseBody> sendSellAccountCode();

	@GET("save-money-card-level")
	Single<SaveMoneyCard> getSaveMoneyLevel();

	/**
	 * A PUT with no body; the Unit result reports only completion.
	 */
	@PUT("rebate-notifys/read")
	Single<Unit> rebateNotifyRead();

	@PUT("baidu-monitor-sdk-events-uploaded")
	Single<Unit> markBaiduEventsRead(@Body RequestBody body);

	/**
	 * Fixed to page 1 with 500 entries, so one call returns at most 500 events.
	 */
	@GET("baidu-monitor-sdk-event-list?page=1&page_size=500")
	Single<List<BaiduSdkEvent>> getBaiduEventList();

	/**
	 * The sort is fixed in the path and the game id is in a placeholder.
	 */
	@GET("games/{game_id}/games-servers?sort=time:1")
	Single<List<VelleVan>> getVelleVanData(@Path("game_id") String game_id,
											  @Query("page") int page, @Query("page_size") int pageSize);

	@GET("games-servers-notes")
	Single<ResponseBody> getSelectServerRule(@Query("game_id") String game_id);

	@GET("install-guide-list")
	Single<List<InstallGuide>> getInstallGuideList();

    /**
     * Both status filters are fixed in the path; only the paging pair varies.
     */
    @GET("welfare/homepages?status=on&game_status=on")
    Single<List<Topic>> getWelfareTopics(@Query("page") int page,
                                              @Query("page_size") int page_size);
    @GET("welfare/ranks")
    Single<List<Topic>> getWelfareRanks();
    @GET("welfare/recommendations?status=on&sort=weight:-1")
    Single<List<Recommend>> getWelfareRecommend();
    @GET("welfare/rotations?status=on&sort=weight:-1")
    Single<List<Rotation>> getWelfareRotassions();

	/**
	 * Both update checks share the fixed sort pair. DefaultImpls defaults version, channel and
	 * status (to "on") through mask bits 1, 2 and 4.
	 */
	@GET("app-updating?sort=new_version:-1,start_time:-1")
	Single<List<UpdateRule>> checkUpgradeByStartApp(@Query("app_version") String version,
														 @Query("channel") String channel,
														 @Query("status")String status);

	/**
	 * Takes the same arguments and defaults as checkUpgradeByStartApp, but on the settings path.
	 */
	@GET("app-updating-setting?sort=new_version:-1,start_time:-1")
	Single<List<UpdateRule>> checkUpgradeBySetting(@Query("app_version") String version,
														@Query("channel") String channel,
														@Query("status")String status);
	/**
	 * Plain fetch that decodes the storage permission setting.
	 */
	@GET("startup-storage-permission")
	Single<StartupStoragePermission> getBeforeOnCreateAppPermission();

	/** Installed games (packages, comma separated) that have an update for this app version and channel. */
	@GET("game-updates")
	Single<List<GameUpdate>> getGameUpdates(@Query("version") String version,
											@Query("channel") String channel,
											@Query("packages") String packages);

	/** The server's event schedule; the start-up check only waits for it. */
	@GET("event-time")
	Single<ResponseBody> getEventTime();

	/** Tells the server a signed-in user started the app, so it can remind them of their reservations. */
	@GET("remind")
	Single<ResponseBody> getRemind();

	/**
	 * Same multipart rule as uploadAvatar, but without the upload_channel query.
	 */
	@Multipart
	@POST("account-images")
	Single<UploadResult> uploadAccountImage(@Part MultipartBody.Part part);

	@Multipart
	@POST("images")
	Single<UploadResult> uploadImage(@Part MultipartBody.Part part);

	@POST("zhiyue-member/check")
	Single<ResponseBody> checkZhiyueMember();

	@POST("vouchers/user-vouchers-red-point/read")
	Single<ResponseBody> readUserVoucherRedPoint(@Body RequestBody body);

	/**
	 * The default sub-user id for one game is decoded into a SubAccount.
	 */
	@GET("get-user-default-sub-user-id")
	Single<SubAccount> getDefaultSubAccount(@Query("game_id") String gameId);

	/**
	 * The absolute URL in the annotation replaces the base URL, so this request goes to a
	 * different host. project and log_store are appended as query pairs.
	 */
	@POST("https://stats-api.example/sls-log-upload")
	Single<ResponseBody> uploadSlsLog(@Query("project") String project,
								   @Query("log_store") String logStore,
								   @Body RequestBody body);

	/**
	 * Posts through the "./" colon path form with the caller's body.
	 */
	@POST("./user-socials:update")
	Single<ResponseBody> updateUserSocials(@Body RequestBody body);

	@GET("notifys-red-point")
	Single<ResponseBody> getNotifyRedPoint();

	/**
	 * The type value selects what is monitored; a null type drops the pair.
	 */
	@GET("behavior-monitor")
	Single<ResponseBody> getBehaviorMonitor(@Query("type") String type);

	/**
	 * The account id fills the placeholder; the fee comes back as a raw body.
	 */
	@GET("redeem-system-fee/{account_id}")
	Single<ResponseBody> getRedeemSystemFee(@Path("account_id") String accountId);

	@GET("app-voucher-center-banners")
	Single<List<VoucherCenterBanner>> getVoucherCenterBanners();

	@GET("page-control")
	Single<List<TabConfig>> getPageControls();

	// 带默认参数的调用，mask 中的位表示哪些参数使用默认值
	final class DefaultImpls {
		/**
		 * Bits map to parameters in declared order: 1 is version, 2 is channel and 4 is status.
		 * With mask 6, the version argument is kept, channel comes from App.Companion.getChannel()
		 * and status becomes "on".
		 */
		public static Single checkUpgradeBySetting$default(ApiService service, String version, String channel, String status, int mask, Object marker) {
			// A non-null marker signals a super call with default arguments, which these helpers
			// refuse with an exception. The same check opens every method here.
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUpgradeBySetting");
			}
			// Reassigning version before the call means PackageUtils.getVersionName() runs only
			// when bit 1 is set.
			if ((mask & 1) != 0) {
				version = PackageUtils.getVersionName();
			}
			// Channel and status are chosen inline while the arguments are built. For mask 5, the
			// call gets the package version name, the given channel and "on".
			return service.checkUpgradeBySetting(version, (mask & 2) != 0 ? App.Companion.getChannel() : channel, (mask & 4) != 0 ? "on" : status);
		}

		/**
		 * Uses the same bit layout and defaults as checkUpgradeBySetting$default, but forwards to
		 * the start-up update path.
		 */
		public static Single<List<UpdateRule>> checkUpgradeByStartApp$default(ApiService service, String version, String channel, String status, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUpgradeByStartApp");
			}
			if ((mask & 1) != 0) {
				version = PackageUtils.getVersionName();
			}
			// Example: mask 2 passes the given version and status and swaps in the app channel.
			return service.checkUpgradeByStartApp(version, (mask & 2) != 0 ? App.Companion.getChannel() : channel, (mask & 4) != 0 ? "on" : status);
		}

		/**
		 * Only bit 8 (the fourth parameter, kind) has a default here. Bits 1, 2 and 4 are ignored,
		 * so page, pageSize and gameId are always passed through as given, even if their bits are
		 * set. With mask 8, kind becomes "dorsania,voucher", which asks for both record kinds in one
		 * query.
		 */
		public static Single getChangeGameRecords$default(ApiService service, int page, int pageSize, String gameId, String kind, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChangeGameRecords");
			}
			return service.getChangeGameRecords(page, pageSize, gameId, (mask & 8) != 0 ? "dorsania,voucher" : kind);
		}

		/**
		 * Only bit 0x10, the fifth parameter, has a default. The package, link, gameId and
		 * lanneliaId arguments are passed through even if their bits are set.
		 */
		public static Single<List<FloatIcon>> getFloatingIcons$default(ApiService service, String androidPackage, String link, String gameId, String lanneliaId, boolean isFirstPage, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFloatingIcons");
			}
			// Example: mask 0x10 with isFirstPage true still sends false.
			return service.getFloatingIcons(androidPackage, link, gameId, lanneliaId, (mask & 0x10) != 0 ? false : isFirstPage);
		}

		/**
		 * Only bit 2 (status) is honoured. Bit 1 for gameId is ignored, so gameId always passes
		 * through as given.
		 */
		public static Single<List<SubAccount>> getMySubAccounts$default(ApiService service, String gameId, String status, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMySubAccounts");
			}
			// Example: mask 3 keeps the given gameId and sends status "normal".
			return service.getMySubAccounts(gameId, (mask & 2) != 0 ? "normal" : status);
		}

		/**
		 * Only bit 0x20, the sixth parameter, has a default. gameId, paging, sort and status are
		 * passed through unchanged whatever their bits say.
		 */
		public static Single getSellingAccount$default(ApiService service, String gameId, int page, int pageSize, String sort, String status, String excludedId, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSellingAccount");
			}
			// Example: mask 0x20 replaces excludedId with an empty string instead of null, so the
			// _id:not pair is still added to the query.
			return service.getSellingAccount(gameId, page, pageSize, sort, status, (mask & 0x20) != 0 ? "" : excludedId);
		}
	}

}
