/*
 * Opens the app's screens from any caller. Most methods pack their arguments into a Bundle under
 * literal string keys and pass it to a CommonExtensionsKt launch helper together with a screen
 * type string such as "intent_game_detail". The ForResult methods use the fragment or context
 * result helpers instead and pass a fixed request number, which the caller's result handling has
 * to match. A few methods build an Intent themselves, for MainActivity, for ImageViewerActivity
 * and for an external view. loadRebateDetail first loads rebate data on a reactive stream and
 * launches only once that data arrives, and the methods at the end forward to earlier ones under
 * other names.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.account.verify.LoginPageType;
import app.download2.DownloadManager;
import app.model.NetworkError;
import app.model.Voucher;
import app.network2.ErrorHandlingCallback;
import app.util2.AppIntents;
import app.util2.BundleStore;
import app.util2.CommonExtensionsKt;
import app.util2.JsonUtils;
import app.util2.ViewUtils;

import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.GameBugInfo;
import com.gh.zqzs.data.MyTradeBuyin;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.game.changeGame.record.ChangeGameRecord;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;
import com.gh.zqzs.view.imageviewer.ImageViewerActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

import common.ListenerPair;
import rebate.RebateType;
import rebate.RebateViewModel;

/**
 * All members are static and the class holds no fields, so calls need no instance and do not
 * depend on each other's order; openDownloadAuto only reads DownloadManager's state.
 */
public class GameNavigator {
    /**
     * Passes null rather than a Bundle, so this screen gets no extras at all.
     */
    public static void openSearchGameForAmway(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_search_game_for_amway", null);
    }

    /**
     * Each key is a literal string, so the screen only sees a value under exactly this spelling.
     * The PageTrack goes in as a Parcelable under key_page_track, the key most methods here share
     * for it.
     */
    public static void openTag(Context context, String tagId, String tagName, PageTrack track) {
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tagId);
        bundle.putString("tag_name", tagName);
        bundle.putParcelable("key_page_track", track);
        CommonExtensionsKt.startIntentActivity(context, "intent_tag", bundle);
    }

    /**
     * Sends only the page track, with no id of its own.
     */
    public static void openClassifyPage(Context context, PageTrack track) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", track);
        CommonExtensionsKt.startIntentActivity(context, "intent_classify_page", bundle);
    }

    /**
     * Same shape as openTag, with lannelia_id and lannelia_name in place of tag_id and tag_name.
     */
    public static void openLannelia(Context context, String lanneliaId, String lanneliaName, PageTrack track) {
        Bundle bundle = new Bundle();
        bundle.putString("lannelia_id", lanneliaId);
        bundle.putString("lannelia_name", lanneliaName);
        bundle.putParcelable("key_page_track", track);
        CommonExtensionsKt.startIntentActivity(context, "intent_lannelia", bundle);
    }

    /**
     * Only the classify id and the track; openNewClassify below uses a different key, category_id,
     * and a different screen type.
     */
    public static void openGameClassify(Context context, String classifyId, PageTrack track) {
        Bundle bundle = new Bundle();
        bundle.putString("classify_id", classifyId);
        bundle.putParcelable("key_page_track", track);
        CommonExtensionsKt.startIntentActivity(context, "intent_game_classify", bundle);
    }

    /**
     * Builds an explicit Intent for MainActivity instead of going through the launch helper, so
     * intent_type has to be set by hand as an extra. Context.startActivity from a non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void openMainPage(Context context, String page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("intent_type", "intent_main");
        context.startActivity(intent);
    }

    /**
     * Same as openMainPage plus key_child_tab_type; openMainPage leaves that key out entirely
     * rather than storing null.
     */
    public static void openMainPageWithChildTab(Context context, String page, String childTabType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("intent_type", "intent_main");
        intent.putExtra("key_child_tab_type", childTabType);
        context.startActivity(intent);
    }

    /**
     * The focus flag goes under the generic key_switch and the keyword under key_data. Other
     * methods reuse both keys for unrelated values, so what they mean depends on the screen type
     * they are sent with.
     */
    public static void openSearch(Context context, boolean focus, String keyword, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_switch", focus);
        bundle.putString("key_data", keyword);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_search", bundle);
    }

    /**
     * ArrayList<String> has no putExtra overload of its own, so this call resolves to
     * putExtra(String, Serializable). position is passed as given, with no check against the
     * list's size.
     */
    public static void openImageViewer(Context context, ArrayList<String> urlList, int position, String type) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("image_urls", urlList);
        intent.putExtra("position", position);
        intent.putExtra("image_type", type);
        context.startActivity(intent);
    }

    /**
     * Shortcut for openSettingWithSwitch with the flag false.
     */
    public static void openSetting(Context context) {
        openSettingWithSwitch(context, false);
    }

    /**
     * The alwaysHttp flag travels under the shared key_switch key.
     */
    public static void openSettingWithSwitch(Context context, boolean alwaysHttp) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_switch", alwaysHttp);
        CommonExtensionsKt.startIntentActivity(context, "intent_setting", bundle);
    }

    /**
     * index is stored as an int under page; openDownloadAuto works this value out itself, and
     * openAutoUpdateDownload leaves it out.
     */
    public static void openDownload(Context context, int index, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putInt("page", index);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_download", bundle);
    }

    /**
     * Chooses the page from DownloadManager's state at call time. With getEntityCount() 0 and
     * hasUpdatable true it sends 1. With 3 entities it sends 0 whatever hasUpdatable holds, and
     * with 0 entities and hasUpdatable false it also sends 0.
     */
    public static void openDownloadAuto(Context context, PageTrack pageTrack) {
        // second page when nothing is downloading but updates are available
        int page = DownloadManager.getEntityCount() == 0 && DownloadManager.hasUpdatable ? 1 : 0;
        // From here on it matches openDownload, so the screen gets page as an int from both paths.
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_download", bundle);
    }

    /**
     * The plain launch of the game detail screen; the variants below use the same
     * intent_game_detail type and differ only in the extras they add to game_id.
     */
    public static void openGameDetail(Context context, String gameId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_game_detail", bundle);
    }

    public static void openGameDetailWithLog(Context context, String gameId, PageTrack pageTrack, Map<String, String> kv) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putParcelable("key_page_track", pageTrack);
        // JsonUtils.toJson flattens the map to a JSON string that is stored with putString, so the
        // detail screen gets text rather than a Map.
        String kvStr = JsonUtils.toJson(kv);
        bundle.putString("key_log_kv", kvStr);
        CommonExtensionsKt.startIntentActivity(context, "intent_game_detail", bundle);
    }

    /**
     * Sets auto_download true but, unlike the Tracked variant below, adds no key_page_track.
     */
    public static void openGameDetailAutoDownload(Context context, String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putBoolean("auto_download", true);
        CommonExtensionsKt.startIntentActivity(context, "intent_game_detail", bundle);
    }

    public static void openGameDetailAutoDownloadTracked(Context context, String gameId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putBoolean("auto_download", true);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_game_detail", bundle);
    }

    /**
     * Here page is a String, whereas openDownload stores page as an int under the same key name.
     */
    public static void openGameDetailPage(Context context, String gameId, String page) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("page", page);
        CommonExtensionsKt.startIntentActivity(context, "intent_game_detail", bundle);
    }

    /**
     * Hands the fragment and request code 129 to the fragment result helper; the fragment's result
     * handling has to check for that number.
     */
    public static void openGameRebateActivitesForResult(Fragment fragment, String gameId, String coverUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("game_name", coverUrl);
        CommonExtensionsKt.startFragmentIntentForResult(fragment, "intent_game_rebate_activites", 129, bundle);
    }

    /**
     * No extras.
     */
    public static void openDorsania(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_dorsania", null);
    }

    /**
     * Forwards to the four-argument overload with a null SubAccount, which putParcelable keeps as
     * a null entry under sub_account.
     */
    public static void openDorsaniaDetail(Context context, String gameId, String dorsaniaId) {
        openDorsaniaDetail(context, gameId, dorsaniaId, null);
    }

    /**
     * Request code 128; game_name and package_name travel alongside game_id.
     */
    public static void openGameVoucherForResult(Fragment fragment, String gameId, String gameName, String packageName) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("game_name", gameName);
        bundle.putString("package_name", packageName);
        CommonExtensionsKt.startFragmentIntentForResult(fragment, "intent_game_voucher", 128, bundle);
    }

    /**
     * Same extras as the Context overloads of openDorsaniaDetail but without sub_account, started
     * for a result with request code 293.
     */
    public static void openDorsaniaDetailForResult(Fragment fragment, String gameId, String dorsaniaId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("dorsania_id", dorsaniaId);
        CommonExtensionsKt.startFragmentIntentForResult(fragment, "intent_dorsania_detail", 293, bundle);
    }

    /**
     * Sends only the page track.
     */
    public static void openVoucherCenter(Context context, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_voucher_center", bundle);
    }

    /**
     * A null subAccount leaves sub_account present with a null value rather than absent.
     */
    public static void openDorsaniaDetail(Context context, String gameId, String dorsaniaId, SubAccount subAccount) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("dorsania_id", dorsaniaId);
        bundle.putParcelable("sub_account", subAccount);
        CommonExtensionsKt.startIntentActivity(context, "intent_dorsania_detail", bundle);
    }

    /**
     * key_use_keyboard is forced true, and the SubAccount goes in as a plain Parcelable.
     */
    public static void openRebate(Context context, RebateActiviteInfo activiteInfo, SubAccount subAccount) {
        Bundle bundle = new Bundle();
        // RebateActiviteInfo goes through BundleStore.put rather than putParcelable;
        // loadRebateDetail stores it the same way under the same rebate_info key.
        BundleStore.put(bundle, "rebate_info", activiteInfo);
        bundle.putParcelable("sub_account", subAccount);
        bundle.putBoolean("key_use_keyboard", true);
        CommonExtensionsKt.startIntentActivity(context, "intent_rebate", bundle);
    }

    /**
     * The id travels under rebate_apply_id, not key_id.
     */
    public static void openRebateApplyDetail(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("rebate_apply_id", id);
        CommonExtensionsKt.startIntentActivity(context, "intent_rebate_apply_detail", bundle);
    }

    /**
     * Starts for a result from a plain Context with request code 295, and showCount is stored
     * under have_default_sub_account. The voucher goes through BundleStore.put under key_voucher,
     * the same key openVoucherDetail uses.
     */
    public static void openGameVoucherDetail(Context context, Voucher voucher, String gameId, boolean showCount) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putBoolean("have_default_sub_account", showCount);
        BundleStore.put(bundle, "key_voucher", voucher);
        CommonExtensionsKt.startContextIntentForResult(context, "intent_game_voucher_detail", 295, bundle);
    }

    /**
     * Passes an empty Bundle where similar no-argument launchers pass null.
     */
    public static void openRebateList(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_rebate_list", new Bundle());
    }

    public static void openServers(Context context, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_servers", bundle);
    }

    /**
     * type is put only when gameName is non-null. On null the key is absent rather than present
     * with a null value, a difference a containsKey check can see.
     */
    public static void openServersTest(Context context, String gameName, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        if (gameName != null) {
            bundle.putString("type", gameName);
        }
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_servers_test", bundle);
    }

    /**
     * key_id holds an article id here; openPersonalHomepage, openHistoryVersion and openFans put
     * other ids under the same key.
     */
    public static void openArticle(Context context, String articleId, String gameShowName, String gameVersionSuffix) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", articleId);
        bundle.putString("game_show_name", gameShowName);
        bundle.putString("game_version_suffix", gameVersionSuffix);
        CommonExtensionsKt.startIntentActivity(context, "intent_article", bundle);
    }

    public static void openScoreMission(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_score_mission", null);
    }

    /**
     * The id goes under article_id, a different key from openArticle's key_id, and to a different
     * screen type.
     */
    public static void openArticleDetail(Context context, String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        CommonExtensionsKt.startIntentActivity(context, "intent_article_detail", bundle);
    }

    /**
     * The atlas id and the page track.
     */
    public static void openAtlasDetail(Context context, String atlasId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("atlas_id", atlasId);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_atlas_detail", bundle);
    }

    /**
     * key_use_keyboard is true; openCommentDetailForResult sends the same extras and differs only
     * in starting for a result.
     */
    public static void openCommentDetail(Context context, String commentId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_id", commentId);
        bundle.putBoolean("key_use_keyboard", true);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_comment_detail", bundle);
    }

    /**
     * Request code 291 is also the one openScoreForResult passes, so a fragment that opens both
     * gets the same number back from either screen.
     */
    public static void openCommentDetailForResult(Fragment fragment, String commentId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_id", commentId);
        bundle.putBoolean("key_use_keyboard", true);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startFragmentIntentForResult(fragment, "intent_comment_detail", 291, bundle);
    }

    /**
     * Fills in a starting score of 5; the int literal widens to the float parameter, so
     * comment_score holds 5.0f.
     */
    public static void openScoreDefault(Context context, String gameId, String gameName, String gameIcon, String originalIcon, String cornerMarks, String status, boolean publishAmway) {
        openScore(context, gameId, gameName, gameIcon, originalIcon, cornerMarks, status, 5, publishAmway);
    }

    /**
     * lastScore goes in as a float under comment_score with no range check, so any value the
     * caller passes reaches the screen unchanged.
     */
    public static void openScore(Context context, String gameId, String gameName, String gameIcon, String originalIcon, String cornerMarks, String status, float lastScore, boolean publishAmway) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("game_name", gameName);
        bundle.putString("game_icon", gameIcon);
        bundle.putString("comment_status", status);
        bundle.putBoolean("key_use_keyboard", true);
        bundle.putBoolean("publish_amway", publishAmway);
        bundle.putFloat("comment_score", lastScore);
        bundle.putString("corner_marks", cornerMarks);
        bundle.putString("original_icon", originalIcon);
        CommonExtensionsKt.startIntentActivity(context, "intent_score", bundle);
    }

    /**
     * Same extras as openScore, with publish_amway fixed false and the score fixed at 5, started
     * for a result with request code 291.
     */
    public static void openScoreForResult(Fragment fragment, String gameId, String gameName, String gameIcon, String originalIcon, String cornerMarks, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("game_name", gameName);
        bundle.putString("game_icon", gameIcon);
        bundle.putString("comment_status", status);
        bundle.putBoolean("key_use_keyboard", true);
        bundle.putBoolean("publish_amway", false);
        bundle.putFloat("comment_score", 5);
        bundle.putString("corner_marks", cornerMarks);
        bundle.putString("original_icon", originalIcon);
        CommonExtensionsKt.startFragmentIntentForResult(fragment, "intent_score", 291, bundle);
    }

    /**
     * Sends only the page track.
     */
    public static void openAmwayWall(Context context, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_amway_wall", bundle);
    }

    /**
     * Same screen type as the method above, plus comment_id; without that key the screen gets the
     * page track alone.
     */
    public static void openAmwayWallComment(Context context, String commentId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        bundle.putString("comment_id", commentId);
        CommonExtensionsKt.startIntentActivity(context, "intent_amway_wall", bundle);
    }

    /**
     * key_id is fixed at 2 whenever a GameBugInfo is passed; openBugFeedbackById and openFeedback
     * let the caller choose key_id and send no key_data.
     */
    public static void openBugFeedback(Context context, GameBugInfo gameBugInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", gameBugInfo);
        bundle.putInt("key_id", 2);
        CommonExtensionsKt.startIntentActivity(context, "intent_bug_feedback", bundle);
    }

    /**
     * index goes straight into key_id with no range check.
     */
    public static void openBugFeedbackById(Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_id", index);
        CommonExtensionsKt.startIntentActivity(context, "intent_bug_feedback", bundle);
    }

    /**
     * Started for a result from a Context with request code 901 and no extras.
     */
    public static void openFindPassword(Context context) {
        CommonExtensionsKt.startContextIntentForResult(context, "intent_find_password", 901, null);
    }

    /**
     * No extras; openAccountSettings forwards here.
     */
    public static void openPersonalCenter(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_personal_center", null);
    }

    /**
     * The flag is stored under show_bind_phonen_dialog, while openPersonalCenter sends no Bundle
     * at all.
     */
    public static void openPersonalCenterWithPhoneDialog(Context context, boolean alwaysHttp) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_bind_phonen_dialog", alwaysHttp);
        CommonExtensionsKt.startIntentActivity(context, "intent_personal_center", bundle);
    }

    /**
     * The user id goes under key_id.
     */
    public static void openPersonalHomepage(Context context, String userId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", userId);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_personal_homepage", bundle);
    }

    /**
     * Sends only the page track.
     */
    public static void openLeaderBoard(Context context, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_leader_board", bundle);
    }

    /**
     * unread is a boxed Boolean that putBoolean unboxes, so a null argument throws
     * NullPointerException before any screen starts.
     */
    public static void openMessage(Context context, Boolean unread) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_data", unread);
        CommonExtensionsKt.startIntentActivity(context, "intent_message", bundle);
    }

    /**
     * The category id and the page track.
     */
    public static void openNewClassify(Context context, String categoryId, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_new_classify", bundle);
    }

    /**
     * Shares the intent_download type with openDownload but sends auto_update_id and no page key.
     */
    public static void openAutoUpdateDownload(Context context, String id, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("auto_update_id", id);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_download", bundle);
    }

    /**
     * The path has no leading slash, so any separator between it and AppIntents.WEB_BASE must come
     * from WEB_BASE itself; every other WEB_BASE page in this class is joined the same way.
     */
    public static void openFindAccount(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("url", AppIntents.WEB_BASE + "entrance/findAccount");
        CommonExtensionsKt.startIntentActivity(context, "intent_browser", bundle);
    }

    /**
     * No extras, like openRecoverRecord below.
     */
    public static void openRecoverAccount(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_recover_account", null);
    }

    public static void openRecoverRecord(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_recover_record", null);
    }

    /**
     * hasAccount goes under key_switch. openModifyPasswordSecond sends the same key and adds the
     * phone under key_data and key_use_keyboard true.
     */
    public static void openModifyPasswordFirst(Context context, boolean hasAccount) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_switch", hasAccount);
        CommonExtensionsKt.startIntentActivity(context, "intent_modify_password_first", bundle);
    }

    public static void openModifyPasswordSecond(Context context, boolean hasAccount, String phone) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_switch", hasAccount);
        bundle.putString("key_data", phone);
        bundle.putBoolean("key_use_keyboard", true);
        CommonExtensionsKt.startIntentActivity(context, "intent_modify_password_second", bundle);
    }

    /**
     * No extras; openPlayedGamePage adds a page string.
     */
    public static void openPlayedGame(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_played_game", null);
    }

    /**
     * page is a String here.
     */
    public static void openPlayedGamePage(Context context, String page) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        CommonExtensionsKt.startIntentActivity(context, "intent_played_game", bundle);
    }

    /**
     * No extras.
     */
    public static void openMainFeedBack(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_main_feed_back", null);
    }

    /**
     * No extras.
     */
    public static void openAbout(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_about", null);
    }

    /**
     * The values go under generic keys: gameId to key_id, gameName to key_data, packageName to
     * key_data_second and iconUrl to key_switch.
     */
    public static void openHistoryVersion(Context context, String gameId, String gameName, String packageName, String iconUrl, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", gameId);
        bundle.putString("key_data", gameName);
        bundle.putString("key_data_second", packageName);
        bundle.putString("key_switch", iconUrl);
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_history_version", bundle);
    }

    /**
     * Sends only the page track.
     */
    public static void openChangeGameRecord(Context context, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_change_game_record", bundle);
    }

    /**
     * The ChangeGameRecord travels as a Parcelable under change_game_record, next to the page
     * track.
     */
    public static void openChangeGameRecordDetail(Context context, ChangeGameRecord record, PageTrack pageTrack) {
        Bundle b = new Bundle();
        b.putParcelable("key_page_track", pageTrack);
        b.putParcelable("change_game_record", record);
        CommonExtensionsKt.startIntentActivity(context, "intent_change_game_record_detail", b);
    }

    /**
     * Sends only the page track.
     */
    public static void openChangeGameValueList(Context context, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        CommonExtensionsKt.startIntentActivity(context, "intent_change_game_value_list", bundle);
    }

    /**
     * No extras.
     */
    public static void openMyDorsania(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_my_dorsania", null);
    }

    /**
     * Shows a loading indicator on f, loads the rebate and its sub-account through
     * RebateViewModel.fetchRebate, and opens the rebate detail screen only once both arrive. When
     * the load fails, nothing is launched.
     */
    public static void loadRebateDetail(Fragment f, String id, String gameId) {
        ViewUtils.showLoading(f);
        // observeOn moves both callbacks onto the Android main thread, which the loading calls and
        // the launch need. The subscription that subscribeWith returns is handed to bindLifecycle
        // together with f.
        RxJavaExtensionsKt.bindLifecycle(RebateViewModel.fetchRebate(id, gameId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<kotlin.Pair<RebateActiviteInfo, SubAccount>>() {
                    @Override
                    public void showError(NetworkError networkError) throws JSONException {
                        // The base error handling runs first, and then the indicator shown at the
                        // start is hidden.
                        super.showError(networkError);
                        ViewUtils.hideLoading(f);
                    }

                    @Override
                    public void handleData(kotlin.Pair<RebateActiviteInfo, SubAccount> pair) {
                        // The indicator is hidden before the launch. The request's id and gameId
                        // are packed with both halves of the pair: the info through
                        // BundleStore.put under rebate_info, as openRebate does, and the
                        // SubAccount as a Parcelable.
                        ViewUtils.hideLoading(f);
                        Bundle bundle = new Bundle();
                        bundle.putString("rebate_id", id);
                        bundle.putString("game_id", gameId);
                        BundleStore.put(bundle, "rebate_info", pair.getFirst());
                        bundle.putParcelable("sub_account", pair.getSecond());
                        // Fragment.getContext() returns null once the fragment is detached, so
                        // this launch depends on f still being attached when the data arrives.
                        CommonExtensionsKt.startIntentActivity(f.getContext(), "intent_game_rebate_detail", bundle);
                    }
                }), f);
    }

    /**
     * The other browser shortcuts, such as openHof, openSaveMoney and openPayCoin, forward here
     * with only a URL.
     */
    public static void openBrowser(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        CommonExtensionsKt.startIntentActivity(context, "intent_browser", bundle);
    }

    /**
     * enabled is a Boolean that putBoolean unboxes, so null throws; secondData goes under
     * key_data_second.
     */
    public static void openBrowserWithSwitch(Context context, String url, Boolean enabled, String secondData) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("key_switch", enabled);
        bundle.putString("key_data_second", secondData);
        CommonExtensionsKt.startIntentActivity(context, "intent_browser", bundle);
    }

    /**
     * Points the browser screen at a file URL inside the app's assets; openPrivacy differs only in
     * the file name.
     */
    public static void openAgreement(Context context) {
        Bundle extras = new Bundle();
        extras.putString("url", "file:android_asset/sq_agreement.html");
        CommonExtensionsKt.startIntentActivity(context, "intent_browser", extras);
    }

    /**
     * Same as openAgreement with a different asset file.
     */
    public static void openPrivacy(Context context) {
        Bundle extras = new Bundle();
        extras.putString("url", "file:android_asset/sq_privacy.html");
        CommonExtensionsKt.startIntentActivity(context, "intent_browser", extras);
    }

    /**
     * No extras.
     */
    public static void openBindIdCard(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_bind_id_card", null);
    }

    /**
     * Uses the same url key as openBrowser but the intent_need_login_browser screen type, which
     * openZhiyue and openExperienceLevel also use.
     */
    public static void openNeedLoginBrowser(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        CommonExtensionsKt.startIntentActivity(context, "intent_need_login_browser", bundle);
    }

    /**
     * intent_type is written into the Bundle as well as passed as the screen type.
     */
    public static void openAccountTrade(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_type", "intent_account_trade");
        CommonExtensionsKt.startIntentActivity(context, "intent_account_trade", bundle);
    }

    /**
     * page is a String, as in openPlayedGamePage.
     */
    public static void openMyTrade(Context context, String page) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        CommonExtensionsKt.startIntentActivity(context, "intent_my_trade", bundle);
    }

    /**
     * showNormal is stored under key_landscape.
     */
    public static void openFullScreenWebView(Context context, String data, boolean showNormal) {
        Bundle b = new Bundle();
        b.putString("key_data", data);
        b.putBoolean("key_landscape", showNormal);
        CommonExtensionsKt.startIntentActivity(context, "intent_full_screen_webview", b);
    }

    /**
     * No extras.
     */
    public static void openRechargeHistory(Context context) {
        CommonExtensionsKt.startIntentActivity(context, "intent_recharge_history", null);
    }

    /**
     * Request code 126, with the same three extras as openGameVoucherForResult.
     */
    public static void openGameGiftForResult(Fragment fragment, String gameId, String gameName, String packageName) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("game_name", gameName);
        bundle.putString("package_name", packageName);
        CommonExtensionsKt.startFragmentIntentForResult(fragment, "intent_game_gift", 126, bundle);
    }

    /**
     * Builds its WEB_BASE URL inline rather than through openBrowser, because it targets the
     * login-requiring browser type.
     */
    public static void openZhiyue(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("url", AppIntents.WEB_BASE + "entrance/zhiyue/index");
        CommonExtensionsKt.startIntentActivity(context, "intent_need_login_browser", bundle);
    }

    /**
     * Returns without launching when the info has no RebateType; a null mInfo throws on getType.
     */
    public static void openRebateRechargeHistory(Context view, RebateActiviteInfo mInfo) {
        RebateType rebateType = mInfo.getType();
        if (rebateType == null) {
            return;
        }
        Bundle intent = new Bundle();
        intent.putString("rebate_id", mInfo.getActiviteId());
        intent.putString("game_id", mInfo.getGameId());
        intent.putString("sub_account_id", mInfo.getSubAccountId());
        // The type travels as its ordinal, so reordering RebateType's constants changes the int
        // the screen gets even though this call is untouched; a constant declared third sends 2.
        intent.putInt("rebate_activite_type", rebateType.ordinal());
        CommonExtensionsKt.startIntentActivity(view, "intent_game_rebate_recharge_history", intent);
    }

    /**
     * Forwards to openBrowser with the entrance/hof path on WEB_BASE.
     */
    public static void openHof(Context view) {
        openBrowser(view, AppIntents.WEB_BASE + "entrance/hof");
    }

    /**
     * No extras.
     */
    public static void openAlpha(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_alpha", null);
    }

    /**
     * Passes an empty Bundle rather than null.
     */
    public static void openWelfareCenter(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_welfare_center", new Bundle());
    }

    /**
     * No extras.
     */
    public static void openDeleteUser(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_delete_user", null);
    }

    /**
     * No extras.
     */
    public static void openChangeGameCenter(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_change_game_center", null);
    }

    /**
     * Forwards to openBrowser with the entrance/save-money path.
     */
    public static void openSaveMoney(Context view) {
        openBrowser(view, AppIntents.WEB_BASE + "entrance/save-money");
    }

    /**
     * Fixes the login type to LoginPageType.CODE as a string and adds the phone; openLoginWithType
     * lets the caller choose the type and sends no phone.
     */
    public static void openLoginWithPhone(Context view, String data) {
        Bundle b = new Bundle();
        b.putString("login_type", LoginPageType.CODE.toString());
        b.putString("phone", data);
        CommonExtensionsKt.startIntentActivity(view, "intent_login", b);
    }

    /**
     * data is a Long that putLong unboxes, so null throws before the launch; the game id goes
     * under key_id.
     */
    public static void openServerTime(Context view, String gameId, Long data, String gameName) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_data", data);
        bundle.putString("key_id", gameId);
        bundle.putString("game_name", gameName);
        CommonExtensionsKt.startIntentActivity(view, "intent_game_server_time", bundle);
    }

    /**
     * Uses the login-requiring browser type, unlike openPointDetail and the other openBrowser
     * forwards.
     */
    public static void openExperienceLevel(Context view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", AppIntents.WEB_BASE + "entrance/experienceLevel");
        CommonExtensionsKt.startIntentActivity(view, "intent_need_login_browser", bundle);
    }

    /**
     * No extras.
     */
    public static void openMyVoucher(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_my_voucher", null);
    }

    /**
     * needGetCount goes under key_voucher_show_get_count, and the screen starts normally, unlike
     * openGameVoucherDetail.
     */
    public static void openVoucherDetail(Context view, Voucher data, boolean needGetCount) {
        Bundle bundle = new Bundle();
        BundleStore.put(bundle, "key_voucher", data);
        bundle.putBoolean("key_voucher_show_get_count", needGetCount);
        CommonExtensionsKt.startIntentActivity(view, "intent_voucher_detail", bundle);
    }

    /**
     * No extras; shareApp forwards here.
     */
    public static void openShare(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_share", null);
    }

    /**
     * No extras.
     */
    public static void openChangeGameCenterV8Exchange(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_change_game_center_v8_exchange", null);
    }

    /**
     * The topic id and the page track.
     */
    public static void openTopicContainer(Context view, String topicId, PageTrack t) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        bundle.putParcelable("key_page_track", t);
        CommonExtensionsKt.startIntentActivity(view, "intent_topic_container", bundle);
    }

    /**
     * No extras, and not started for a result, unlike openLoginForResult.
     */
    public static void openLogin(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_login", null);
    }

    /**
     * data.toString() is called directly, so a null LoginPageType throws.
     */
    public static void openLoginWithType(Context view, LoginPageType data) {
        Bundle b = new Bundle();
        b.putString("login_type", data.toString());
        CommonExtensionsKt.startIntentActivity(view, "intent_login", b);
    }

    /**
     * unread is unboxed by putBoolean, so null throws; id goes under key_id and type under
     * key_data.
     */
    public static void openFans(Context view, String id, String type, Boolean unread, PageTrack t) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", id);
        bundle.putString("key_data", type);
        bundle.putBoolean("key_switch", unread);
        bundle.putParcelable("key_page_track", t);
        CommonExtensionsKt.startIntentActivity(view, "intent_fans", bundle);
    }

    /**
     * Forwards to openBrowser with the entrance/payCoin path; openRecharge reaches this as well.
     */
    public static void openPayCoin(Context view) {
        openBrowser(view, AppIntents.WEB_BASE + "entrance/payCoin");
    }

    /**
     * Builds the browser Bundle inline, with the same result as calling openBrowser with this URL.
     */
    public static void openUserLogoutProtocol(Context view) {
        Bundle extras = new Bundle();
        extras.putString("url", AppIntents.WEB_BASE + "entrance/user-logout-protocol");
        CommonExtensionsKt.startIntentActivity(view, "intent_browser", extras);
    }

    /**
     * Forwards to openBrowser with the entrance/novice-qa path.
     */
    public static void openNoviceQa(Context view) {
        openBrowser(view, AppIntents.WEB_BASE + "entrance/novice-qa");
    }

    /**
     * Same inline build as openUserLogoutProtocol, for the entrance/custom path.
     */
    public static void openCustomService(Context view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", AppIntents.WEB_BASE + "entrance/custom");
        CommonExtensionsKt.startIntentActivity(view, "intent_browser", bundle);
    }

    /**
     * No extras.
     */
    public static void openChangeGamePoint(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_exchange_change_game_point", null);
    }

    /**
     * Login with no extras, started for a result from the fragment with request code 130.
     */
    public static void openLoginForResult(Fragment fragment) {
        CommonExtensionsKt.startFragmentIntentForResult(fragment, "intent_login", 130, null);
    }

    /**
     * Forwards to openBrowser with the entrance/point/detail path.
     */
    public static void openPointDetail(Context view) {
        openBrowser(view, AppIntents.WEB_BASE + "entrance/point/detail");
    }

    /**
     * No extras.
     */
    public static void openChangeGamePointRule(Context view) {
        CommonExtensionsKt.startIntentActivity(view, "intent_change_game_point_exchange_rule", null);
    }

    /**
     * overseas is a Boolean unboxed by putBoolean, so null throws. The screen type is
     * intent_select_mini_account, with request code 1001.
     */
    public static void openSelectJalsaZaForResult(Fragment f, Boolean overseas) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_data", overseas);
        CommonExtensionsKt.startFragmentIntentForResult(f, "intent_select_mini_account", 1001, bundle);
    }

    /**
     * Builds an implicit ACTION_VIEW intent so the system picks the handling app. If nothing can
     * handle it, startActivity throws ActivityNotFoundException.
     */
    public static void openHomePage(Context view) {
        Uri uri = Uri.parse("https://www.app.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        view.startActivity(intent);
    }

    /**
     * GameInfo goes in as a Parcelable under game_info, next to the page track.
     */
    public static void openChangeGameDorsania(Context view, GameInfo g, PageTrack pageTrack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_page_track", pageTrack);
        bundle.putParcelable("game_info", g);
        CommonExtensionsKt.startIntentActivity(view, "intent_exchange_change_game_dorsania", bundle);
    }

    /**
     * openAccountDetail and openRecordDetail both forward here unchanged.
     */
    public static void openGoodsDetail(Context view, String sellId, String gameId) {
        Bundle extras = new Bundle();
        extras.putString("sell_id", sellId);
        extras.putString("game_id", gameId);
        CommonExtensionsKt.startIntentActivity(view, "intent_goods_detail", extras);
    }

    /**
     * MyTradeBuyin goes in as a Parcelable under key_data.
     */
    public static void openOrderDetail(Context context, MyTradeBuyin buyin) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", buyin);
        CommonExtensionsKt.startIntentActivity(context, "intent_order_detail", bundle);
    }

    // Pages the score missions and others open under these names.

    public static void openAccountSettings(Context context) {
        // Opens the same screen as openPersonalCenter, with no extras.
        openPersonalCenter(context);
    }

    /** The feedback page on the feedback type [type]. */
    public static void openFeedback(Context context, int type) {
        // Same screen and extras as openBugFeedbackById, so both send only key_id.
        Bundle bundle = new Bundle();
        bundle.putInt("key_id", type);
        CommonExtensionsKt.startIntentActivity(context, "intent_bug_feedback", bundle);
    }

    /** The main screen's game tab. */
    public static void openGameList(Context context) {
        // Goes through openMainPage with the literal page "game", the same path openHome takes
        // with a caller-chosen tab.
        openMainPage(context, "game");
    }

    /**
     * The tab string is passed to openMainPage unchanged.
     */
    public static void openHome(Context context, String tab) {
        openMainPage(context, tab);
    }

    /**
     * Goes through openPayCoin, so it ends in openBrowser with the entrance/payCoin path.
     */
    public static void openRecharge(Context context) {
        openPayCoin(context);
    }

    /**
     * Reaches intent_share with no extras.
     */
    public static void shareApp(Context context) {
        openShare(context);
    }

    /**
     * Goes through openHof to the browser screen.
     */
    public static void openFameLike(Context context) {
        openHof(context);
    }

    /**
     * Goes through openSaveMoney to the browser screen.
     */
    public static void openMoneyCard(Context context) {
        openSaveMoney(context);
    }

    /**
     * Goes through openNoviceQa to the browser screen.
     */
    public static void openNoviceQuestion(Context context) {
        openNoviceQa(context);
    }

    /**
     * Goes through openCustomService, which builds its Bundle inline.
     */
    public static void openCustomerService(Context context) {
        openCustomService(context);
    }

    /**
     * Goes through openLogin: no extras and no result code.
     */
    public static void openLoginPage(Context context) {
        openLogin(context);
    }

    /** An account on sale: its goods page. */
    public static void openAccountDetail(Context context, String sellId, String gameId) {
        // Forwards both ids to openGoodsDetail in the same order.
        openGoodsDetail(context, sellId, gameId);
    }

    /** A listing of the user's own, opened from "my listings": its goods detail. */
    public static void openRecordDetail(Context context, String sellId, String gameId) {
        // Makes the same call as openAccountDetail, so both reach one screen with identical
        // extras.
        openGoodsDetail(context, sellId, gameId);
    }
}
