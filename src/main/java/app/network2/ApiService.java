package app.network2;

import app.annotation.ResponseKey;
import app.changegame.ChangeGameSubAccounts;
import app.changegame.ExchangeChangeGamePointResult;
import changegame.exchange.ExchangeCenters;
import dorsania.exchange.Dorsania2;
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
import app.model.HistoryNewGame;
import app.model.InviteCode;
import app.model.InviteInfo;
import app.model.VelleVan;
import app.model.DorsaniaStatusInfo;
import app.model.Message2;
import app.model.MsgRedPointEntity;
import app.model.MyTradeSellout;
import app.model.PageControl;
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

import re.t_2;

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

import td.p_2;

public interface ApiService {

	@GET("user-info")
	p_2<UserInfo> getUserInfo();

	@GET("messages?sort=created_time:-1")
	p_2<List<Message2>> getMessages(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("red-point")
	p_2<MsgRedPointEntity> getRedPoint();

	/**
	 * The response is a map from RebateType to its activities, so one call returns the rebate
	 * activities for the game grouped by type.
	 */
	@GET("rebate-list")
	p_2<Map<RebateType, List<RebateActivite>>> getRebateList(
			@Query("game_id") String gameId,
			@Query("sub_user_id") String subUserId);

	@GET("rebate-enter")
	p_2<RebateActivitesStatusInfo> getRebateEnter(
			@Query("game_id") String gameId,
			@Query("sub_user_id") String subUserId);

	/**
	 * The field list, success-only status filter and newest-first sort are fixed. Only the page
	 * and the create_time range vary. The start and end values are sent as long numbers.
	 */
	@GET("orders?fields=game,icon,real_pay,create_time&status=success&sort=create_time:-1")
	p_2<List<Recharge>> getOrders(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("create_time:start") long startTime,
			@Query("create_time:end") long endTime);

	/**
	 * This uses the same path as getVoucherByStatus but returns Response<Void>. The body is not
	 * read, so only status and headers are available.
	 */
	@GET("vouchers/user-vouchers")
	p_2<Response<Void>> getUserVoucherList();

	@GET("vouchers/{id}/info")
	p_2<Voucher> getVoucherInfo(
			@Path("id") String voucherId,
			@Query("game_id") String gameId);

	/**
	 * 获取启动页信息
	 */
	@GET("app-start-popups")
	p_2<List<PopUp>> getStartup(
			@Query("version") String version,
			@Query("channel") String channel,
			@Query("package") String androidPackage
	);

	@GET("homepage-channel-info")
	p_2<HomeChannelInfo> getHomepageChannelInfo(@Query("active_time") long activeTime);

	@GET("homepage-channels/{id}/searchs")
	p_2<List<SearchEntry>> getHomepageChannelSearches(
			@Path("id") String id,
			@Query("type") String type
	);

	@GET("search-games?status=on&sort=online_time:-1")
	p_2<List<Game>> searchGames(
			@Query("keyword") String keyword,
			@Query("page") int page,
			@Query("page_size") int paSize
	);

	@GET("games/{game-id}/client")
	p_2<Game> getGameClient(@Path("game-id") String gameId);

	/**
	 * 根据包名获取已安装的游戏
	 *
	 * @param packageName 应用的包名
	 */
	@GET("install-games?page=1&page_size=10000")
	p_2<List<Game>> getInstallGames(
		@Query("packages") String packageName);

	@GET("currency-vouchers-scope")
	p_2<List<SimplifyGameEntity>> getCurrencyVouchersScope(
			@Query("voucher_id") String voucherId,
			@Query("keyword") String keyword,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("vouchers/{id}/games")
	p_2<List<Game>> getVoucherGames(
			@Path("id") String id,
			@Query("name") String name,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	/**
	 * The caller supplies the whole URL. The raw ResponseBody is returned so the caller does its
	 * own parsing.
	 */
	@GET
	p_2<ResponseBody> getUrl(@Url String url);

	@GET("apks/{apk_id}/permissions")
	p_2<List<Permission>> getApkPermissions(@Path("apk_id") String apkId);

	/**
	 * The leading "./" makes Retrofit treat this as relative to the base URL, so the colon in
	 * paths such as "account-orders:remove" is not read as a URL scheme.
	 */
	@POST("./sell-accounts/{id}/change-price")
	p_2<ResponseBody> changeSellAccountPrice(
			@Path("id") String accountId,
			@Body RequestBody requestBody);

	@POST("./sell-accounts/{id}/change-status")
	p_2<ResponseBody> changeSellAccountStatus(
			@Path("id") String accountId,
			@Body RequestBody requestBody);

	/**
	 * The "./" prefix keeps the colon in "account-orders:remove" from being parsed as a URL
	 * scheme.
	 */
	@POST("./account-orders:remove")
	p_2<ResponseBody> removeAccountOrder(@Body RequestBody body);

	@POST("games-servers/{id}:subscribe")
	p_2<ResponseBody> subscribeGamesServers(@Path("id") String id);

	@DELETE("games-servers-subscribe/{id}")
	p_2<ResponseBody> unsubscribeGamesServers(@Path("id") String id);

	@DELETE("sell-accounts/{id}")
	p_2<ResponseBody> deleteSellAccount(@Path("id") String accountId);

	@GET("games/{gameId}/comments")
	p_2<List<Comment>> getGameComments(
			@Path("gameId") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort
	);

	/**
	 * A HEAD request with no body, so only response headers and status come back, for example to
	 * read counts without loading the comment list.
	 */
	@HEAD("games/{gameId}/comments")
	p_2<Response<Void>> headGameComments(@Path("gameId") String gameId);

	@GET("articles/{gameId}/classifys")
	p_2<List<ArticleClassify>> getArticleClassifys(@Path("gameId") String gameId);

	@GET("games/{game-id}/articles")
	p_2<List<Article>> getGameArticle(
			@Path("game-id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("classify") String classifyId,
			@Query("keyword") String keyword
	);

	@GET("articles/{article_id}/view/web")
	p_2<Article> getArticleWebView(@Path("article_id") String articleId);

	/**
	 * "_id:not" excludes one record id from the results.
	 */
	@GET("history-versions")
	p_2<List<UpdateContent>> getHistoryVersions(
			@Query("game_id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort,
			@Query("_id:not") String not_id
	);

	@GET("comments/{comment_id}/reply-comments")
	p_2<List<Comment>> getCommentReplyComments(
			@Path("comment_id") String commentId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort
	);

	@GET("topics/{topic-id}/topic-game?sort=weight:-1")
	p_2<List<Game>> getTopicGameList(
			@Path("topic-id") String topicId,
			@Query("sort_type") String sortType,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("topics/{topic-id}")
	p_2<Topic> getTopics(@Path("topic-id") String topicId);

	@GET("categorys/{id}/choices")
	p_2<List<ChoiceCategory>> getChoiceCategorys(
			@Path("id") String categoryId,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("categorys/{id}/tabs")
	p_2<NewClassify> getClassifyTabs(@Path("id") String classifyId);

	/**
	 * Both path segments are required. Retrofit rejects a null path value, so neither id nor view
	 * may be null.
	 */
	@GET("classifys/{id}/{view}")
	p_2<List<SelectedClassifyGame>> getClassifyList(
			@Path("id") String categoryId,
			@Path("view") String classifyId
	);

	@GET("classifies")
	p_2<List<ClassifyCategory>> getClassify();

	/**
	 * The entries in map become extra query parameters next to page and page_size. Don't use page
	 * or page_size as keys in the map, or those parameters get sent twice.
	 */
	@GET("classify-games-new")
	p_2<List<Game>> searchNewClassifyGames(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@QueryMap HashMap<String, Object> map
	);

	/**
	 * Same rule as searchNewClassifyGames: the keys in map are added as query parameters, so avoid
	 * page and page_size.
	 */
	@GET("category-games")
	p_2<List<Game>> getCategoryGames(
			@QueryMap HashMap<String, Object> map,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("lannelia-contents")
	p_2<List<Topic>> getTopicList(
			@Query("lannelia_id") String lanneliaId,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The keys in map become extra filter query parameters added after page and page_size.
	 */
	@GET("games-tags-new/{id}/games")
	p_2<List<Game>> getTagGames(
			@Path("id") String tagId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@QueryMap HashMap<String, Object> map
	);

	/**
	 * 预约游戏
	 */
	@POST("game-reservation")
	p_2<ResponseBody> postGameReservation(@Body RequestBody requestBody);

	// 取消预约
	@PUT("cancel-game-reservations")
	p_2<t_2> cancelGameReservations(@Body RequestBody body);

	@GET("game-reservation-popups")
	p_2<List<Game>> getGameReservationPopups();

	@GET("user-all-reservations")
	p_2<List<Game>> getUserAllReservations();

	@GET("user-game-reservations")
	p_2<List<Game>> getUserGameReservations(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@PUT("game-reservation-popups")
	p_2<ResponseBody> updateGameReservationPopups(@Body RequestBody body);

	@GET("invite-info")
	p_2<InviteInfo> getInviteInfo();

	@GET("invite-code")
	p_2<InviteCode> getInviteCode();

	@GET("user-libaos")
	p_2<List<Dorsania>> getUserLibaos(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("user-libaos/{dorsania_id}")
	p_2<Dorsania> getUserDorsania(@Path("dorsania_id") String dorsaniaId);

	@GET("dorsania-center-time")
	p_2<List<Dorsania>> getDorsaniaCenter(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("dorsania-center-game")
	p_2<List<Dorsania>> searchDorsaniaCenterGames(
			@Query("keyword") String keyword,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * The response is grouped by DorsaniaType into a map.
	 */
	@GET("games/libaos")
	p_2<Map<DorsaniaType, List<Dorsania>>> getDorsaniaStatus(@Query("game_id") String gameId);

	/**
	 * The sort is fixed: highest weight first, then earliest end time.
	 */
	@GET("games/{game_id}/libaos?sort=weight:-1,end_time:1")
	p_2<List<Dorsania>> getGamesLibaosStatus(
			@Path("game_id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("user-dorsania")
	p_2<Dorsania> getUserDorsaniaByGame(
			@Query("game_id") String gameID,
			@Query("dorsania_id") String dorsaniaID
	);

	@POST("suggests")
	p_2<ResponseBody> postSuggest(@Body FeedbackRequest body);

	@GET("no-score-pay-login-games")
	p_2<List<GameIcon>> getScoreNoPayLoginGames();


	@GET("app-amways")
	p_2<List<AmwayWallEntity>> getAppAmways(
		@Query("page") int page,
		@Query("page_size") int pageSize,
		@Query("comment_id") String commentId
	);


	/**
	 * This is the only method that returns a plain Retrofit Call instead of p_2. The caller must
	 * enqueue or execute it itself.
	 */
	@POST("active")
	Call<ResponseBody> postActive();

	@POST("active-register")
	p_2<ResponseBody> registerActive();

	@GET("devices-sign-up-status")
	p_2<ResponseBody> getSignUpStatus();

	@POST("account-orders")
	p_2<ResponseBody> buySellAccount(@Body RequestBody body);

	@GET("buy-accounts/{account_id}")
	p_2<SellingAccountDetail> getBuyAccountDetail(@Path("account_id") String accountId);

	@GET("sell-accounts?sort=created_time:-1")
	p_2<List<MyTradeSellout>> getMyTradeSells(
			@Query("status") String status,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("user-account-orders?sort=created_time:-1")
	p_2<List<MyTradeBuyin>> getMyTradeBuys(
			@Query("status") String status,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * "_id:not" excludes one account id. An empty string is sent when the default from
	 * DefaultImpls is used.
	 */
	@GET("buy-accounts")
	p_2<List<SellingAccountEntity>> getSellingAccount(
			@Query("game_id") String gameId,
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("sort") String sort,
			@Query("status") String status,
			@Query("_id:not") String id
	);

	@POST("sell-accounts")
	p_2<ResponseBody> sellAccount(@Body SellAccountEntity body);

	@GET("user-socials/{userId}")
	p_2<UserInfo> getUserSocial(@Path("userId") String userID);


	@POST("./account-orders:cancel")
	p_2<ResponseBody> cancelAccountOrder(@Body RequestBody body);

	@PUT("messages/read")
	p_2<ResponseBody> markMessagesRead();

	@POST("./suggests:request-update")
	p_2<ResponseBody> requestSuggestUpdate(@Body RequestBody body);

	@PUT("./notifys:read")
	p_2<ResponseBody> markNotifysRead();

	@POST("apk-download-record")
	p_2<ResponseBody> recordApkDownload(@Body RequestBody body);

	@POST("account-orders/{orderId}/pre-order")
	p_2<ResponseBody> preOrderAccountOrder(
			@Path("orderId") String orderId,
			@Body RequestBody body
	);


	@GET("voucher-center")
	p_2<List<VoucherCenter>> getVoucherCenterList(
			@Query("type") String type,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	/**
	 * Shares the "vouchers/user-vouchers" path with getUserVoucherList. This variant adds filters
	 * and parses the list.
	 */
	@GET("vouchers/user-vouchers")
	p_2<List<Voucher>> getVoucherByStatus(
			@Query("status") String status,
			@Query("sort_key") String sortKey,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@POST("./user-vouchers:claim-all")
	p_2<List<Voucher>> claimAllUserVouchers();

	@POST("./games:record-h5-click")
	p_2<ResponseBody> recordH5Click();

	@GET("user-socials/{userId}/fans")
	p_2<List<Fans>> getUserFans(@Path("userId") String userId);

	@GET("user-socials/{userId}/follows")
	p_2<List<Fans>> getUserFollow(@Path("userId") String userId);

	@GET("notifys")
	p_2<List<UserItem>> getUserNotifys(
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@GET("user-socials/{userId}/played-games?sort=last_login_time:-1")
	p_2<List<Game>> getUserGamesPlayed(
			@Path("userId") String userId,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@GET("user-socials/{userId}/comments")
	p_2<List<Comment>> getUserComments(
			@Path("userId") String userId,
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@GET("comments/{comment_id}/detail")
	p_2<Comment> getCommentDetail(@Path("comment_id") String commentId);

	@PUT("./game-collections:cancel")
	p_2<ResponseBody> cancelGameCollection(@Body RequestBody body);

	@GET("user-game-collections")
	p_2<List<Game>> getUserGameCollections(
			@Query("page") int page,
			@Query("page_size") int pageSize);

	@POST("game-collection")
	p_2<ResponseBody> postGameCollection(@Body RequestBody body);

	/**
	 * Same path as getUserGameCollections but filtered by game_id with no paging, for example to
	 * check one game's collection state.
	 */
	@GET("user-game-collections")
	p_2<List<Game>> getUserGameCollect(@Query("game_id") String game_id);

	@PUT("cancel-game-collections")
	p_2<t_2> cancelGameCollections(@Body RequestBody body);

	@POST("./user-socials/{userId}:follow")
	p_2<ResponseBody> followUser(@Path("userId") String userId);

	@POST("./user-socials/{userId}:unfollow")
	p_2<ResponseBody> unfollowUser(@Path("userId") String userId);

	@GET("users/games-played?sort=last_login_time:-1")
	p_2<List<MyGamePlayedGame>> getUserPlayedGames(
			@Query("page") int page,
			@Query("page_size") int pageSize);

	/**
	 * The image is sent as one multipart part. upload_channel goes in the query string, not in the
	 * form.
	 */
	@Multipart
	@POST("user-images")
	p_2<UploadResult> uploadAvatar(
			@Part MultipartBody.Part part,
			@Query("upload_channel") String channel);

	@POST("users/remove-games-played")
	p_2<t_2> removeGamesPlayed(@Body RequestBody body);

	@POST("comments/{comment_id}:like")
	p_2<ResponseBody> likeComment(@Path("comment_id") String commentId);

	@POST("comments/{comment_id}:reply-comments")
	p_2<ResponseBody> postReplyComment(
			@Path("comment_id") String commentId,
			@Body Comment comment);

	@POST("comments")
	p_2<ResponseBody> publishComment(@Body Comment comment);

	@POST("./apps:open")
	p_2<ResponseBody> openApp();

	@GET("multiple-run-check")
	p_2<ResponseBody> checkMultipleRun();

	@POST("risk-logs")
	p_2<ResponseBody> postRiskLogs(@Body RequestBody body);

	@GET("bankuais/{lannelia_id}")
	p_2<ResponseBody> getLannelia(@Path("lannelia_id") String lanneliaId);

	@GET("user/zhiyue-member/member-voucher-receive-status")
	@ResponseKey(key = "status")
	p_2<String> getMemberVoucherReceiveStatus();

	@POST("user/zhiyue-member/member-voucher-receive-status/cancel")
	p_2<ResponseBody> cancelMemberVoucherReceive();
	@GET("guide-download-popup")
	p_2<SplashDownload> getGuideDownloadPopup();

    /**
     * status defaults to "normal" through DefaultImpls.getMySubAccounts$default.
     */
    @GET("sub-user-list")
    p_2<List<SubAccount>> getMySubAccounts(
            @Query("game_id") String game_id,
            @Query("status") String status);

    @GET("get-user-pay-count")
    p_2<UserPayCount> getPayCount(
            @Query("rebate_id") String rebate_id,
            @Query("game_id") String game_id,
            @Query("sub_user_id") String sub_user_id);

    @POST("rebate-user-apply")
    p_2<t_2> applyRebate(@Body PostApplyRebate postApplyRebate);

    @GET("rebate-apply-list")
    p_2<List<RebateApplyHistory>> getRebateApplyHistoryList(
            @Query("page") int page,
            @Query("page_size") int pageSize);

    @GET("rebate-config/{rebate_id}")
    p_2<RebateActivite> getRebateConfig(@Path("rebate_id") String rebate_id,
                                                @Query("game_id") String game_id,
                                                @Query("sub_user_id") String sub_user_id);

	@GET("rebate-user-order")
	p_2<List<Recharge>> getRebateUserOrder(
			@Query("rebate_id") String rebate_id,
			@Query("game_id") String game_id,
			@Query("sub_user_id") String sub_user_id);

	@GET("rebate-apply-data/{id}")
	p_2<RebateApplyHistory> getRebateApplyData(@Path("id") String id);

    /**
     * 签到
     */
    @POST("app/earn-score-missions/sign")
    p_2<SignAwardResult> signAndCheckMission();

	/**
	 * The result is only the "order_date" field of the response, given as a String.
	 */
	@GET("rebate-user-apply-detail")
	@ResponseKey(key = "order_date")
	p_2<String> getRebateUserApplyDetail(@Query("rebate_id") String rebate_id,
												 @Query("game_id") String game_id,
												 @Query("sub_user_id") String sub_user_id);

    @GET("app/earn-score-missions")
    p_2<List<ScoreMission>> getScoreMission();

    /**
     * Only the "score" field is returned, as an Integer.
     */
    @POST("app/earn-score-missions/finish")
    @ResponseKey(key = "score")
    p_2<Integer> finishScoreMission(@Body RequestBody body);


    @POST("user-mission-packages")
    p_2<List<Object>> getUserMissionzDetail(@Body RequestBody body);

    @GET("user-activity-info")
    p_2<Object> getUserActivityInfo();

    @GET("activity-user-records?sort=created_time:-1")
    p_2<List<ActivityAwardRecord>> getActivityAwardRecords(@Query("page")int page,
                                                                   @Query("page_size") int pageSize);

	@POST("record-game-download")
	p_2<ResponseBody> recordGameDownload(@Body RequestBody body);

	@GET("games/dorsania-status")
	p_2<DorsaniaStatusInfo> getDorsaniaStatusInfo(@Query("game_id")String gameId);

	@GET("games/{game_id}/currency-manual-vouchers")
	p_2<List<Voucher>> getCurrencyManualVouchers(@Path("game_id") String gameId,
														 @Query("page") int page,
														 @Query("page_size") int pageSize);

	@GET("currency-manual-vouchers-total")
	p_2<VoucherAmount> getCurrencyManualVouchersTotal(@Query("game_id") String gameId);

	@POST("manual-currency-vouchers/sub-user-claim")
	p_2<VoucherClaim> getCurrencyVoucherWithSubUser(@Body RequestBody body);

	@POST("change-games/voucher-exchange")
	p_2<List<Voucher>> exchangeCurrencyVoucher(@Body RequestBody body);

	/**
	 * Returns only the "code" field of the claim response, as a String.
	 */
	@ResponseKey(key = "code")
	@POST("libaos/{dorsania_id}/codes:ling")
	p_2<String> dorsaniaCodeLing(@Path("dorsania_id") String dorsania_id);

	@GET("vouchers/user-vouchers/{id}")
	p_2<Voucher> getUserVoucherDetail(@Path("id") String id);

	@GET("sub-user-recycle-accounts")
	p_2<List<JalsaZa>> getSubUserRecycleOptions(
			@Query("name")String name,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@POST("recycle-accounts")
	p_2<ResponseBody> createRecycleAccount(@Body RequestBody requestBody);

	@GET("vouchers/user-vouchers-red-point")
	p_2<ResponseBody> getUserVoucherRedPoint();

	@GET("change-games-exchange-centers")
	p_2<ExchangeCenters> getChangeGamesExchangeCenters(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("change-games-v8-exchange-centers")
	p_2<List<ChangeGameVoucher>> getChangeGamesVouchers(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	@GET("change-games-logs")
	p_2<List<ChangeGameRecord>> getChangeGamesRecords(
			@Query("page") int page,
			@Query("page_size") int pageSize
	);


    @GET("homepage-channels/{id}/homepage-tabs")
    p_2<List<HomeTabs>> getHomeTabs(@Path("id") String channelId);


	/**
	 * The response maps each key to a list of strings for the given rebate, game and sub-user.
	 */
	@GET("rebate-server-role-map")
	p_2<Map<String, List<String>>> getRebateServerRoleMap(@Query("rebate_id") String rebate_id,
																  @Query("game_id") String game_id,
																  @Query("sub_user_id") String sub_user_id);

	@GET("history-new-games?sort=test_time:1")
	p_2<List<HistoryNewGame>> getHistoryNewGames(
			@Query("test_type") String testType,
			@Query("class") String gameClass);

	@GET("today-sign-up")
	p_2<TodaySignUp> getTodaySignUp();

	@POST
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	p_2<ResponseBody> postJsonUrl(@Url String url);

	@POST
	@Headers({"Content-Type: application/json", "Accept: application/json"})
	p_2<ResponseBody> postJsonUrlWithBody(@Url String url, @Body RequestBody body);

	/**
	 * Returns only the "armour_mode" field. The body is a ChannelInfo object that the converter
	 * serializes.
	 */
	@ResponseKey(key = "armour_mode")
	@POST("app-button-status")
	p_2<String> getAppButtonStatus(@Body ChannelInfo body);

	/**
	 * getChangeGameRecords uses the same endpoint and sort. This one filters by status, the other
	 * by game_id and kind.
	 */
	@GET("change-games-records?sort=created_time:-1")
	p_2<List<ChangeGameRecord2>> getChangeGameRecordsByStatus(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("status") String status
	);

	/**
	 * kind defaults to "dorsania,voucher" through DefaultImpls, which asks for both kinds in one
	 * query.
	 */
	@GET("change-games-records?sort=created_time:-1")
	p_2<List<ChangeGameRecord2>> getChangeGameRecords(
			@Query("page") int page,
			@Query("page_size") int pageSize,
			@Query("game_id")String gameId,
			@Query("kind")String kind
	);
	@GET("sub-user-accounts")
	p_2<List<JalsaZa>> getSubUserAccounts(
			@Query("name") String name,
			@Query("page") int page,
			@Query("page_size") int pageSize
	);

	/**
	 * isFirstPage goes out as a boolean query value. It defaults to false through DefaultImpls.
	 */
	@GET("floating-icons")
	p_2<List<FloatIcon>> getFloatingIcons(
			@Query("package") String androidPackage,
			@Query("link") String link,
			@Query("game_id") String gameId,
			@Query("lannelia_id") String lanneliaId,
			@Query("is_first_page") boolean isFirstPage
	);

	@POST("set-user-default-sub-user-id")
	p_2<t_2> setDefaultAccountId(@Body RequestBody body);

	@POST("daily-share")
	p_2<ResponseBody> postShareInfo(@Body RequestBody body);

	@GET("atlases/{atlas_id}")
	p_2<AtlasSetting> getAtlasInfo(@Path("atlas_id") String atlas_id);

	@GET("atlases/{atlas_id}/contents?sort=weight:-1")
	p_2<List<Atlas>> getAtlas(
			@Path("atlas_id") String atlas_id,
			@Query("page") int page,
			@Query("page_size") int pageSize);


	@GET("app-set")
	p_2<AppSetting> getAppSetting();

	@POST("change-games/sub-users/redeem")
	p_2<t_2> applyChangeGameSubUserApply(@Body RequestBody body);

	@GET("change-games/sub-users")
	p_2<List<ChangeGameSubAccounts>> getChangeGameSubAccounts(@Query("name")String name,
																	  @Query("page")int page,
																	  @Query("page_size")int page_size);

	@POST("change-games/sub-users/exchange")
	p_2<ExchangeChangeGamePointResult> exchangeChangeGameSubUser(@Body RequestBody body);

	@POST("change-games/sub-users/sms")
	p_2<t_2> sendSms();

	/**
	 * Returns only the "code" field of the exchange response.
	 */
	@POST("change-games/dorsania-exchange")
	@ResponseKey(key = "code")
	p_2<String> exchangeDorsania(@Body RequestBody body);

	@GET("change-games-exchange/{game_id}/libaos")
	p_2<List<Dorsania2>> getExchangeLibaos(@Path("game_id")String gameId,
												@Query("page") int page,
												@Query("page_size") int pageSize);

	@GET("user-recycle-accounts?sort=created_time:-1")
	p_2<List<RecycleAccount>> getRecycleAccounts(
			@Query("page")int page,
			@Query("page_size")int page_size
	);

	@POST("./recycle-accounts:redeem")
	p_2<ResponseBody> redeemRecycleAccount(
			@Body RequestBody body);

	@GET("copywritings")
	p_2<List<CopyWritings>> getCopywritings(@Query("kind") String kind);

	@GET("all-games-servers")
	p_2<List<VelleVan>> getAllGameServers(@Query("type") String type,
											   @Query("sort") String sort,
											   @Query("page")int page,
											   @Query("page_size")int pageSize);

	/**
	 * Returns only the "status" field.
	 */
	@GET("toutiao-advertise-sdk-status")
	@ResponseKey(key = "status")
	p_2<String> getToutiaoAdStatus();

	@GET("about-page")
	p_2<QqLink> getQqNumber();

	@POST("./recycle-accounts:send-code")
	p_2<ResponseBody> sendRecycleAccountCode();

	@POST("./sell-accounts:send-code")
	p_2<ResponseBody> sendSellAccountCode();

	@GET("save-money-card-level")
	p_2<SaveMoneyCard> getSaveMoneyLevel();

	@PUT("rebate-notifys/read")
	p_2<t_2> rebateNotifyRead();

	@PUT("baidu-monitor-sdk-events-uploaded")
	p_2<t_2> markBaiduEventsRead(@Body RequestBody body);

	/**
	 * Fixed to the first page of 500. Events past 500 are not fetched by this call.
	 */
	@GET("baidu-monitor-sdk-event-list?page=1&page_size=500")
	p_2<List<BaiduSdkEvent>> getBaiduEventList();

	@GET("games/{game_id}/games-servers?sort=time:1")
	p_2<List<VelleVan>> getVelleVanData(@Path("game_id") String game_id,
											  @Query("page") int page, @Query("page_size") int pageSize);

	@GET("games-servers-notes")
	p_2<ResponseBody> getSelectServerRule(@Query("game_id") String game_id);

	@GET("install-guide-list")
	p_2<List<InstallGuide>> getInstallGuideList();

    @GET("welfare/homepages?status=on&game_status=on")
    p_2<List<Topic>> getWelfareTopics(@Query("page") int page,
                                              @Query("page_size") int page_size);
    @GET("welfare/ranks")
    p_2<List<Topic>> getWelfareRanks();
    @GET("welfare/recommendations?status=on&sort=weight:-1")
    p_2<List<Recommend>> getWelfareRecommend();
    @GET("welfare/rotations?status=on&sort=weight:-1")
    p_2<List<Rotation>> getWelfareRotassions();

	/**
	 * Rules are sorted newest version first, then latest start time, so the first element is the
	 * rule to use. The defaults come from DefaultImpls: the current version name, the app channel
	 * and "on".
	 */
	@GET("app-updating?sort=new_version:-1,start_time:-1")
	p_2<List<UpdateRule>> checkUpgradeByStartApp(@Query("app_version") String version,
														 @Query("channel") String channel,
														 @Query("status")String status);

	/**
	 * Same sort and defaults as checkUpgradeByStartApp, but on the endpoint used from settings.
	 */
	@GET("app-updating-setting?sort=new_version:-1,start_time:-1")
	p_2<List<UpdateRule>> checkUpgradeBySetting(@Query("app_version") String version,
														@Query("channel") String channel,
														@Query("status")String status);
	@GET("startup-storage-permission")
	p_2<StartupStoragePermission> getBeforeOnCreateAppPermission();

	@Multipart
	@POST("account-images")
	p_2<UploadResult> uploadAccountImage(@Part MultipartBody.Part part);

	@Multipart
	@POST("images")
	p_2<UploadResult> uploadImage(@Part MultipartBody.Part part);

	@POST("zhiyue-member/check")
	p_2<ResponseBody> checkZhiyueMember();

	@POST("vouchers/user-vouchers-red-point/read")
	p_2<ResponseBody> readUserVoucherRedPoint(@Body RequestBody body);

	@GET("get-user-default-sub-user-id")
	p_2<SubAccount> getDefaultSubAccount(@Query("game_id") String gameId);

	/**
	 * This is an absolute URL, so Retrofit sends the request to this host and not to the base URL
	 * the service was built with. project and log_store are added as query parameters.
	 */
	@POST("https://stats-api.example/sls-log-upload")
	p_2<ResponseBody> uploadSlsLog(@Query("project") String project,
								   @Query("log_store") String logStore,
								   @Body RequestBody body);

	@POST("./user-socials:update")
	p_2<ResponseBody> updateUserSocials(@Body RequestBody body);

	@GET("notifys-red-point")
	p_2<ResponseBody> getNotifyRedPoint();

	@GET("behavior-monitor")
	p_2<ResponseBody> getBehaviorMonitor(@Query("type") String type);

	@GET("redeem-system-fee/{account_id}")
	p_2<ResponseBody> getRedeemSystemFee(@Path("account_id") String accountId);

	@GET("app-voucher-center-banners")
	p_2<List<VoucherCenterBanner>> getVoucherCenterBanners();

	@GET("page-control")
	p_2<List<PageControl>> getPageControls();

	// 带默认参数的调用，mask 中的位表示哪些参数使用默认值
	final class DefaultImpls {
		/**
		 * Fills in default arguments for checkUpgradeBySetting. Each set bit in mask marks a
		 * parameter whose passed value is ignored: bit 1 is version, bit 2 is channel, bit 4 is
		 * status. For example, mask 6 keeps the caller's version but uses the app channel and
		 * "on".
		 */
		public static p_2 checkUpgradeBySetting$default(ApiService service, String version, String channel, String status, int mask, Object marker) {
			// A non-null marker means a super call, which this helper cannot route, so it throws
			// before building any request.
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUpgradeBySetting");
			}
			// The version default comes from PackageUtils at call time, so it follows the
			// installed build and not a value fixed at compile time.
			if ((mask & 1) != 0) {
				version = PackageUtils.getVersionName();
			}
			return service.checkUpgradeBySetting(version, (mask & 2) != 0 ? App.Companion.getChannel() : channel, (mask & 4) != 0 ? "on" : status);
		}

		/**
		 * Same mask layout as checkUpgradeBySetting$default: bit 1 version, bit 2 channel, bit 4
		 * status ("on"). The two helpers must stay in step with the parameter order of their
		 * interface methods, or a bit will default the wrong argument.
		 */
		public static p_2 checkUpgradeByStartApp$default(ApiService service, String version, String channel, String status, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUpgradeByStartApp");
			}
			if ((mask & 1) != 0) {
				version = PackageUtils.getVersionName();
			}
			return service.checkUpgradeByStartApp(version, (mask & 2) != 0 ? App.Companion.getChannel() : channel, (mask & 4) != 0 ? "on" : status);
		}

		/**
		 * Only bit 8 (the fourth parameter, kind) has a default here. Bits 1, 2 and 4 are ignored,
		 * so page, pageSize and gameId are always passed through as given, even if their bits are
		 * set. With mask 8, kind becomes "dorsania,voucher", which asks for both record kinds in one
		 * query.
		 */
		public static p_2 getChangeGameRecords$default(ApiService service, int page, int pageSize, String gameId, String kind, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChangeGameRecords");
			}
			return service.getChangeGameRecords(page, pageSize, gameId, (mask & 8) != 0 ? "dorsania,voucher" : kind);
		}

		/**
		 * Only bit 0x10 (the fifth parameter, isFirstPage) has a default, and that default is
		 * false. Set bits for the first four parameters have no effect, so null values for them
		 * reach the request unchanged.
		 */
		public static p_2 getFloatingIcons$default(ApiService service, String androidPackage, String link, String gameId, String lanneliaId, boolean isFirstPage, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFloatingIcons");
			}
			return service.getFloatingIcons(androidPackage, link, gameId, lanneliaId, (mask & 0x10) != 0 ? false : isFirstPage);
		}

		/**
		 * Bit 2 (status) defaults to "normal". Bit 1 for gameId has no default, so gameId is
		 * always the caller's value.
		 */
		public static p_2 getMySubAccounts$default(ApiService service, String gameId, String status, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMySubAccounts");
			}
			return service.getMySubAccounts(gameId, (mask & 2) != 0 ? "normal" : status);
		}

		/**
		 * Bit 0x20 (the sixth parameter, the "_id:not" exclusion) defaults to an empty string
		 * instead of null. The other five arguments are always passed through as given.
		 */
		public static p_2 getSellingAccount$default(ApiService service, String gameId, int page, int pageSize, String sort, String status, String excludedId, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSellingAccount");
			}
			return service.getSellingAccount(gameId, page, pageSize, sort, status, (mask & 0x20) != 0 ? "" : excludedId);
		}
	}

}
