/*
 * Gathers the app's screen openings behind static methods named for what the caller wants to see.
 * Most forward straight to a single GameNavigator call, often with several names for the same
 * call, and pass their arguments on untouched. The exceptions are defaults such as tab 0, a null
 * sub-account or a PageTrack built from a page name. Context overloads simply start a page, while
 * Fragment overloads start it so the result returns to that fragment. Web addresses build on
 * WEB_BASE, which the web.static.url property can replace, and webUrl moves given addresses under
 * that replacement. shareGame and openVoucherDetail build their intent or bundle themselves.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.account.verify.LoginPageType;
import app.model.Voucher;

import com.gh.zqzs.data.MyTradeBuyin;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.changeGame.record.ChangeGameRecord;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import java.util.ArrayList;
import java.util.Map;

import util.GameNavigator;

/**
 * The screens the app opens from anywhere, by what the caller wants to see. Each opens its page's
 * route through GameNavigator (and so RouteManager), which puts the extras the page reads.
 */
public final class AppIntents {

    /**
     * The system property web.static.url, when set, stands for the https://<host>/web/ prefix of
     * the app's static web pages (read once).
     */
    private static final String WEB_OVERRIDE = System.getProperty("web.static.url");

    /** Base of the app's own web pages. */
    public static final String WEB_BASE = WEB_OVERRIDE != null ? WEB_OVERRIDE : "https://static.app.example/web/";

    /** A static web page's address, moved under web.static.url when that is set. */
    public static String webUrl(String url) {
        // WEB_OVERRIDE is read from the system property once, when the class loads, so setting
        // web.static.url later changes neither this method nor WEB_BASE. With no override, or a
        // null url, the address comes back exactly as given.
        if (WEB_OVERRIDE == null || url == null) return url;
        return url.replaceFirst("^https://[^/]+/web/", java.util.regex.Matcher.quoteReplacement(WEB_OVERRIDE));
    }

    /**
     * Static members only; the private constructor keeps callers from creating instances.
     */
    private AppIntents() {
    }

    // Login

    public static void openLogin(Context context) {
        // All six Context login names make this same call, so a change to how plain login starts
        // belongs in GameNavigator rather than in one alias.
        GameNavigator.openLogin(context);
    }

    public static void toLogin(Context context) {
        GameNavigator.openLogin(context);
    }

    public static void startLogin(Context context) {
        GameNavigator.openLogin(context);
    }

    public static void startLoginActivity(Context context) {
        GameNavigator.openLogin(context);
    }

    public static void navigateToLogin(Context context) {
        GameNavigator.openLogin(context);
    }

    public static void openLoginPage(Context context) {
        GameNavigator.openLogin(context);
    }

    /** Login whose result comes back to the fragment (request code 130). */
    public static void openLogin(Fragment fragment) {
        // Java picks this over openLogin(Context) by the argument's declared type, so a Fragment
        // passed as a Fragment always takes the for-result path.
        GameNavigator.openLoginForResult(fragment);
    }

    public static void openLoginPage(Fragment fragment) {
        GameNavigator.openLoginForResult(fragment);
    }

    public static void startLogin(Fragment fragment) {
        GameNavigator.openLoginForResult(fragment);
    }

    public static void toLoginForResult(Fragment fragment) {
        GameNavigator.openLoginForResult(fragment);
    }

    public static void openLoginPage(Context context, LoginPageType type) {
        // The caller's LoginPageType chooses the login page shown; openFastLogin below is this
        // call with FAST fixed.
        GameNavigator.openLoginWithType(context, type);
    }

    public static void openFastLogin(Context context) {
        GameNavigator.openLoginWithType(context, LoginPageType.FAST);
    }

    /** Login by SMS code for this phone (an account that must verify its phone, or a new one). */
    public static void openLoginWithPhone(Context context, String phone) {
        // The phone goes to the login page as given; openVerifyPhone and openRegisterPage make
        // exactly the same call.
        GameNavigator.openLoginWithPhone(context, phone);
    }

    public static void openVerifyPhone(Context context, String phone) {
        GameNavigator.openLoginWithPhone(context, phone);
    }

    /** An account that must be verified again: the find-password steps. */
    public static void openAccountVerify(Context context, String phone) {
        GameNavigator.openFindPassword(context);
    }

    public static void openAccountDialog(Context context, String phone) {
        GameNavigator.openFindPassword(context);
    }

    public static void openRegisterPage(Context context, String phone) {
        GameNavigator.openLoginWithPhone(context, phone);
    }

    // Account

    public static void openAccount(Context context) {
        // The account, settings, security-settings and both edit-profile names all land on the
        // personal center with no further argument.
        GameNavigator.openPersonalCenter(context);
    }

    public static void openAccountSettings(Context context) {
        GameNavigator.openPersonalCenter(context);
    }

    public static void openAccountSecurity(Context context) {
        GameNavigator.openPersonalCenter(context);
    }

    public static void openSecurity(Context context) {
        GameNavigator.openPrivacy(context);
    }

    public static void openUserInfo(Context context) {
        GameNavigator.openAgreement(context);
    }

    public static void toEditUserInfo(Context context) {
        GameNavigator.openPersonalCenter(context);
    }

    public static void toEditProfile(Context context, Object profile) {
        GameNavigator.openPersonalCenter(context);
    }

    /** The personal center, with the bind-phone dialog shown when asked. */
    public static void openBindPhone(Context context, boolean showDialog) {
        // showDialog is handed on unchanged; startBindPhone(Context) below fixes it to true.
        GameNavigator.openPersonalCenterWithPhoneDialog(context, showDialog);
    }

    public static void startBindPhone(Context context) {
        GameNavigator.openPersonalCenterWithPhoneDialog(context, true);
    }

    /** The sub-account chooser (request 1001), as the sell and recycle screens call it. */
    public static void startBindPhone(Fragment fragment, boolean showDialog) {
        // This Fragment overload opens a different page from startBindPhone(Context), so which one
        // a call reaches depends only on the declared type of its first argument.
        GameNavigator.openSelectJalsaZaForResult(fragment, showDialog);
    }

    public static void openBindMobile(Fragment fragment, boolean showDialog) {
        GameNavigator.openSelectJalsaZaForResult(fragment, showDialog);
    }

    public static void openModifyPassword(Context context) {
        // hasAccount defaults to false here. The two-argument overload passes the caller's value,
        // and openResetPage carries it together with the phone to the second step.
        GameNavigator.openModifyPasswordFirst(context, false);
    }

    public static void openModifyPassword(Context context, boolean hasAccount) {
        GameNavigator.openModifyPasswordFirst(context, hasAccount);
    }

    public static void openResetPage(Context context, boolean hasAccount, String phone) {
        GameNavigator.openModifyPasswordSecond(context, hasAccount, phone);
    }

    public static void openRealNameAuth(Context context) {
        // Real-name authentication opens the id-card binding page.
        GameNavigator.openBindIdCard(context);
    }

    public static void openDeleteAccount(Context context) {
        GameNavigator.openDeleteUser(context);
    }

    public static void openUserHome(Context context, String userId, PageTrack pageTrack) {
        // The user id and track go to the personal homepage as given.
        GameNavigator.openPersonalHomepage(context, userId, pageTrack);
    }

    /** A user's fans or follows list ([type]); [unread] marks new ones. */
    public static void toUserDetail(Context context, String userId, String type, Boolean unread, PageTrack pageTrack) {
        // type and the boxed unread flag are forwarded untouched, so unread may be null.
        GameNavigator.openFans(context, userId, type, unread, pageTrack);
    }

    public static void openMessageCenter(Context context, Boolean unread) {
        // The boxed unread flag is passed as is, null included.
        GameNavigator.openMessage(context, unread);
    }

    public static void openFeedback(Context context) {
        GameNavigator.openMainFeedBack(context);
    }

    public static void openDebugPage(Context context) {
        GameNavigator.openAlpha(context);
    }

    public static void openAbout(Context context) {
        GameNavigator.openAbout(context);
    }

    /** Settings, checking for a new version of the app at once. */
    public static void openUpgrade(Context context, boolean checkNow) {
        // checkNow is forwarded. toAppUpdate and toVersionCheck always pass true, while
        // startUpdate passes the caller's value.
        GameNavigator.openSettingWithSwitch(context, checkNow);
    }

    public static void startUpdate(Context context, boolean checkNow) {
        GameNavigator.openSettingWithSwitch(context, checkNow);
    }

    public static void toAppUpdate(Context context) {
        GameNavigator.openSettingWithSwitch(context, true);
    }

    public static void toVersionCheck(Context context) {
        GameNavigator.openSettingWithSwitch(context, true);
    }

    // Levels, points and member pages (web)

    public static void openExperienceLevel(Context context) {
        GameNavigator.openExperienceLevel(context);
    }

    public static void openUserProfile(Context context) {
        // Same page as openExperienceLevel.
        GameNavigator.openExperienceLevel(context);
    }

    public static void openWealthLevel(Context context) {
        // Built from WEB_BASE, so web.static.url moves this page too. It opens in the browser that
        // needs login, unlike the voucher rules page further down, which uses the plain browser.
        GameNavigator.openNeedLoginBrowser(context, WEB_BASE + "entrance/wealthLevel");
    }

    public static void toWealthLevel(Context context) {
        // toWealthLevel, openUserHomepage and openWealthPage all call openWealthLevel, so a change
        // there reaches all four.
        openWealthLevel(context);
    }

    public static void openUserHomepage(Context context) {
        openWealthLevel(context);
    }

    public static void openWealthPage(Context context, PageTrack pageTrack) {
        openWealthLevel(context);
    }

    public static void toZhiYue(Context context) {
        // Opens the Zhiyue page with no arguments.
        GameNavigator.openZhiyue(context);
    }

    public static void showScoreDetail(Context context) {
        // Opens the point detail page with no arguments.
        GameNavigator.openPointDetail(context);
    }

    /** Buying coins (the coin count's page). */
    public static void openWebPage(Context context, PageTrack pageTrack) {
        GameNavigator.openPayCoin(context);
    }

    // Web pages

    public static void openWebUrl(Context context, String url) {
        // The five plain web names pass the url to openBrowser untouched. It is not run through
        // webUrl, so web.static.url does not move addresses given here.
        GameNavigator.openBrowser(context, url);
    }

    public static void openUrl(Context context, String url) {
        GameNavigator.openBrowser(context, url);
    }

    public static void toWebPage(Context context, String url) {
        GameNavigator.openBrowser(context, url);
    }

    public static void openWebPage(Context context, String url) {
        GameNavigator.openBrowser(context, url);
    }

    public static void openInAppWebView(Context context, String url) {
        GameNavigator.openBrowser(context, url);
    }

    public static void openUrlWithLogin(Context context, String url) {
        // Same url handling as openWebUrl, but through the browser variant that requires login.
        GameNavigator.openNeedLoginBrowser(context, url);
    }

    /** The in-app browser told to open its payment step with [data]. */
    public static void openWebPage(Context context, String url, Boolean pay, String data) {
        // openWebPage has four overloads that reach four pages, and the argument list alone picks
        // one. (url) opens the browser, (url, landscape) the full-screen view, (url, pay, data)
        // this payment browser, and (PageTrack) the coin page. pay and data are forwarded
        // untouched and may be null.
        GameNavigator.openBrowserWithSwitch(context, url, pay, data);
    }

    public static void startWebActivity(Context context, String url, Boolean pay, String data) {
        // Identical to the four-argument openWebPage.
        GameNavigator.openBrowserWithSwitch(context, url, pay, data);
    }

    /** A full-screen web page, such as an H5 game; [landscape] for games played sideways. */
    public static void openWebPage(Context context, String url, boolean landscape) {
        // A primitive boolean third argument with no fourth lands here rather than in the payment
        // overload.
        GameNavigator.openFullScreenWebView(context, url, landscape);
    }

    public static void openH5(Context context, String url, boolean landscape) {
        GameNavigator.openFullScreenWebView(context, url, landscape);
    }

    public static void openH5Page(Context context, String url, boolean landscape) {
        GameNavigator.openFullScreenWebView(context, url, landscape);
    }

    public static void openUserAgreement(Context context) {
        // The agreement page, with no arguments.
        GameNavigator.openAgreement(context);
    }

    public static void openPrivacyPolicy(Context context) {
        // openPrivacyPolicy and openPrivacyPage both open the privacy page.
        GameNavigator.openPrivacy(context);
    }

    public static void openPrivacyPage(Context context) {
        GameNavigator.openPrivacy(context);
    }

    public static void openCustomerService(Context context) {
        // Three names, one customer-service call.
        GameNavigator.openCustomService(context);
    }

    public static void openCustomService(Context context) {
        GameNavigator.openCustomService(context);
    }

    public static void toCustomerService(Context context) {
        GameNavigator.openCustomService(context);
    }

    public static void openHelp(Context context) {
        // Help opens the novice QA page.
        GameNavigator.openNoviceQa(context);
    }

    public static void openHelpPage(Context context) {
        GameNavigator.openNoviceQa(context);
    }

    public static void openWebsite(Context context) {
        // Opens the home page with no arguments.
        GameNavigator.openHomePage(context);
    }

    public static void openVoucherRules(Context context) {
        // Plain browser on WEB_BASE. The relative path is appended without a slash, which relies
        // on WEB_BASE ending in one.
        GameNavigator.openBrowser(context, WEB_BASE + "entrance/voucherInstruction");
    }

    // Main screen

    public static void openMainPage(Context context, String page) {
        // The page key goes to the main screen as given.
        GameNavigator.openMainPage(context, page);
    }

    public static void openMainTab(Context context, String page, String childTab) {
        // childTab selects a tab inside the chosen page; navigateToHome makes the same call.
        GameNavigator.openMainPageWithChildTab(context, page, childTab);
    }

    public static void navigateToHome(Context context, String page, String childTab) {
        GameNavigator.openMainPageWithChildTab(context, page, childTab);
    }

    /** The main screen on its trading tab. */
    public static void startMainActivity(Context context) {
        // Uses the fixed key recycling_transaction, the same as openMainPage(context,
        // "recycling_transaction").
        GameNavigator.openMainPage(context, "recycling_transaction");
    }

    // Games

    public static void openGameDetail(Context context, String gameId, PageTrack pageTrack) {
        // These game-detail names forward id and track unchanged, as do startGameDetail,
        // toGameDetail, openGame, navigateToGame, openGameInfo and openTestTable below.
        GameNavigator.openGameDetail(context, gameId, pageTrack);
    }

    public static void openGameDetail(Context context, String gameId, String pageName) {
        // The page name is wrapped in a new PageTrack, so callers holding only a name need not
        // build one.
        GameNavigator.openGameDetail(context, gameId, new PageTrack(pageName));
    }

    public static void openGameDetail(Context context, String gameId, PageTrack pageTrack, Map<String, String> logKv) {
        // logKv travels to openGameDetailWithLog alongside the track.
        GameNavigator.openGameDetailWithLog(context, gameId, pageTrack, logKv);
    }

    public static void startGameDetail(Context context, String gameId, PageTrack pageTrack) {
        GameNavigator.openGameDetail(context, gameId, pageTrack);
    }

    public static void toGameDetail(Context context, String gameId, PageTrack pageTrack) {
        GameNavigator.openGameDetail(context, gameId, pageTrack);
    }

    public static void openGame(Context context, String gameId, PageTrack pageTrack) {
        GameNavigator.openGameDetail(context, gameId, pageTrack);
    }

    public static void navigateToGame(Context context, String gameId, PageTrack pageTrack) {
        GameNavigator.openGameDetail(context, gameId, pageTrack);
    }

    public static void openGameInfo(Context context, String gameId, PageTrack pageTrack) {
        GameNavigator.openGameDetail(context, gameId, pageTrack);
    }

    public static void openTestTable(Context context, String gameId, PageTrack pageTrack) {
        GameNavigator.openGameDetail(context, gameId, pageTrack);
    }

    public static void openGameInfoAutoDownload(Context context, String gameId) {
        // Opens the detail page in its auto-download form for this id.
        GameNavigator.openGameDetailAutoDownload(context, gameId);
    }

    /** The game's detail page on one of its tabs (such as "dorsania"). */
    public static void openGameDorsania(Context context, String gameId, String page) {
        // The page string selects the detail tab and is passed unchecked.
        GameNavigator.openGameDetailPage(context, gameId, page);
    }

    /** A welfare entry of the change-game center: exchanging points for the game's packs. */
    public static void openGameDetail(Context context, GameInfo game, PageTrack pageTrack) {
        // Same name as the game-id overloads, but a GameInfo argument sends the call to the
        // change-game welfare page instead of the game detail page.
        GameNavigator.openChangeGameDorsania(context, game, pageTrack);
    }

    /** A rebate activity's detail, opened once it is loaded. */
    public static void openGameDetail(Fragment fragment, String activityId, String gameId) {
        // Fragment plus two Strings reaches loadRebateDetail with activityId first and gameId
        // second. Swapping them compiles, because both are Strings.
        GameNavigator.loadRebateDetail(fragment, activityId, gameId);
    }

    public static void toRebateActiviteDetail(Fragment fragment, String activityId, String gameId) {
        GameNavigator.loadRebateDetail(fragment, activityId, gameId);
    }

    /** The game's rebate activities; the result comes back to the fragment. */
    public static void openWelfare(Fragment fragment, String gameId, String gameName) {
        GameNavigator.openGameRebateActivitesForResult(fragment, gameId, gameName);
    }

    /** The game's vouchers; the result comes back to the fragment. */
    public static void openAdvertisement(Fragment fragment, String gameId, String gameName, String packageName) {
        // openAdvertisement and openGameGuide take the same four arguments but reach the voucher
        // page and the gift page respectively.
        GameNavigator.openGameVoucherForResult(fragment, gameId, gameName, packageName);
    }

    /** The game's gift packs; the result comes back to the fragment. */
    public static void openGameGuide(Fragment fragment, String gameId, String gameName, String packageName) {
        GameNavigator.openGameGiftForResult(fragment, gameId, gameName, packageName);
    }

    public static void openServerList(Context context, String gameId, Long loadTime, String gameName) {
        // loadTime is a boxed Long and is forwarded even when null.
        GameNavigator.openServerTime(context, gameId, loadTime, gameName);
    }

    public static void openNewGamePage(Context context, String type, PageTrack pageTrack) {
        // type is forwarded to openServersTest unchanged.
        GameNavigator.openServersTest(context, type, pageTrack);
    }

    public static void openRank(Context context, PageTrack pageTrack) {
        // The leaderboard page with the caller's track.
        GameNavigator.openLeaderBoard(context, pageTrack);
    }

    public static void openTagGames(Context context, String tagId, String tagName, PageTrack pageTrack) {
        // openTagGames and openTagGameList are the same call; the id and name go on together.
        GameNavigator.openTag(context, tagId, tagName, pageTrack);
    }

    public static void openTagGameList(Context context, String tagId, String tagName, PageTrack pageTrack) {
        GameNavigator.openTag(context, tagId, tagName, pageTrack);
    }

    public static void openTopicDetail(Context context, String topicId, PageTrack pageTrack) {
        // The topic id goes to the topic container page.
        GameNavigator.openTopicContainer(context, topicId, pageTrack);
    }

    public static void openAtlas(Context context, String atlasId, PageTrack pageTrack) {
        // The atlas id and track go to its detail page.
        GameNavigator.openAtlasDetail(context, atlasId, pageTrack);
    }

    public static void openArticle(Context context, String articleId) {
        // openArticle and openArticleDetail forward only the article id.
        GameNavigator.openArticleDetail(context, articleId);
    }

    public static void openArticleDetail(Context context, String articleId) {
        GameNavigator.openArticleDetail(context, articleId);
    }

    /** Shares the game's page through whatever app the user picks. */
    public static void shareGame(Fragment fragment, String gameId, String name, String icon, String url, String description, String status) {
        // ACTION_SEND with text/plain lets any app that takes shared text receive the message.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        // The text is the name, then the description and url, each on its own line when non-null.
        // With a null description and a url present, it becomes the name, a newline and the url.
        send.putExtra(Intent.EXTRA_TEXT, name + (description == null ? "" : "\n" + description) + (url == null ? "" : "\n" + url));
        // createChooser shows the picker, titled with the name, every time instead of using a
        // saved default. fragment.startActivity needs the fragment attached to an activity,
        // otherwise androidx throws IllegalStateException.
        fragment.startActivity(Intent.createChooser(send, name));
    }

    // Search

    public static void openSearch(Context context, boolean focus, String keyword, PageTrack pageTrack) {
        // focus and keyword reach the search page as given; the three search names are
        // interchangeable.
        GameNavigator.openSearch(context, focus, keyword, pageTrack);
    }

    public static void openSearchPage(Context context, boolean focus, String keyword, PageTrack pageTrack) {
        GameNavigator.openSearch(context, focus, keyword, pageTrack);
    }

    public static void startSearchPage(Context context, boolean focus, String keyword, PageTrack pageTrack) {
        GameNavigator.openSearch(context, focus, keyword, pageTrack);
    }

    // Comments and amway wall

    public static void openComment(Context context, String commentId, PageTrack pageTrack) {
        // Three Context names open the comment detail with id and track unchanged.
        GameNavigator.openCommentDetail(context, commentId, pageTrack);
    }

    public static void openCommentDetail(Context context, String commentId, PageTrack pageTrack) {
        GameNavigator.openCommentDetail(context, commentId, pageTrack);
    }

    public static void startCommentDetail(Context context, String commentId, PageTrack pageTrack) {
        GameNavigator.openCommentDetail(context, commentId, pageTrack);
    }

    public static void openCommentDetail(Fragment fragment, String commentId, PageTrack pageTrack) {
        // A Fragment argument selects this for-result overload over the Context one by declared
        // type.
        GameNavigator.openCommentDetailForResult(fragment, commentId, pageTrack);
    }

    /** Scoring and commenting on a game. */
    public static void startPublish(Context context, String gameId, String gameName, String icon, String originalIcon, String cornerMark, String status, boolean publishAmway) {
        // All eight arguments go to openScoreDefault in the same order, publishAmway included.
        GameNavigator.openScoreDefault(context, gameId, gameName, icon, originalIcon, cornerMark, status, publishAmway);
    }

    public static void openAmwayWall(Context context, PageTrack pageTrack) {
        GameNavigator.openAmwayWall(context, pageTrack);
    }

    public static void openGameList(Context context, PageTrack pageTrack) {
        // Same call as openAmwayWall.
        GameNavigator.openAmwayWall(context, pageTrack);
    }

    public static void openAmwayDetail(Context context, String amwayId, PageTrack pageTrack) {
        // The amway id goes to openAmwayWallComment with the track.
        GameNavigator.openAmwayWallComment(context, amwayId, pageTrack);
    }

    /** Picking a game to write an amway for. */
    public static void openAmwayAction(Context context) {
        GameNavigator.openSearchGameForAmway(context);
    }

    // Images

    public static void showImages(Context context, ArrayList<String> urls, int position, String type) {
        // position is forwarded without a range check against urls; the three image names are the
        // same call.
        GameNavigator.openImageViewer(context, urls, position, type);
    }

    public static void startImageViewer(Context context, ArrayList<String> urls, int position, String type) {
        GameNavigator.openImageViewer(context, urls, position, type);
    }

    public static void toImageViewer(Context context, ArrayList<String> urls, int position, String type) {
        GameNavigator.openImageViewer(context, urls, position, type);
    }

    // Downloads and my games

    public static void openDownload(Context context, PageTrack pageTrack) {
        // Tab 0 is the download page's first tab. The three aliases below do the same.
        GameNavigator.openDownload(context, 0, pageTrack);
    }

    /** The download page updating the game with this id. */
    public static void openDownload(Context context, String updateId, PageTrack pageTrack) {
        // A String between the context and the track selects this overload, which opens the
        // auto-update download page instead of a tab.
        GameNavigator.openAutoUpdateDownload(context, updateId, pageTrack);
    }

    public static void openDownloadPage(Context context, PageTrack pageTrack) {
        GameNavigator.openDownload(context, 0, pageTrack);
    }

    public static void startDownloadPage(Context context, PageTrack pageTrack) {
        GameNavigator.openDownload(context, 0, pageTrack);
    }

    public static void toDownloadGame(Context context, PageTrack pageTrack) {
        GameNavigator.openDownload(context, 0, pageTrack);
    }

    /** The download page, on its updates tab when [showUpdate]. */
    public static void openDownloadPage(Context context, boolean showUpdate, PageTrack pageTrack) {
        // showUpdate maps to tab 1, otherwise 0, so openDownloadPage(ctx, false, track) equals
        // openDownload(ctx, track).
        GameNavigator.openDownload(context, showUpdate ? 1 : 0, pageTrack);
    }

    public static void openGameMenu(Context context, boolean showUpdate, PageTrack pageTrack) {
        GameNavigator.openDownload(context, showUpdate ? 1 : 0, pageTrack);
    }

    public static void openDownloadCenter(Context context, int tab, PageTrack pageTrack) {
        // tab is an int passed unchecked; openDownloadManager and openPage(int) are the same call.
        GameNavigator.openDownload(context, tab, pageTrack);
    }

    public static void openDownloadManager(Context context, int tab, PageTrack pageTrack) {
        GameNavigator.openDownload(context, tab, pageTrack);
    }

    public static void openPage(Context context, int tab, PageTrack pageTrack) {
        GameNavigator.openDownload(context, tab, pageTrack);
    }

    /** My trades on "buy" or "sell", else my games on that page (such as "reserved"). */
    public static void openPage(Context context, String page) {
        // With the literals first, a null page skips both comparisons and goes to the played-games
        // page instead of throwing. The match is exact, so "Sell" also goes there.
        if ("sell".equals(page) || "buy".equals(page)) {
            GameNavigator.openMyTrade(context, page);
        } else {
            GameNavigator.openPlayedGamePage(context, page);
        }
    }

    public static void openReservedGames(Context context, String page) {
        // Unlike openPage, this and toMyGame never branch to trades, even for "sell".
        GameNavigator.openPlayedGamePage(context, page);
    }

    public static void toMyGame(Context context, String page) {
        GameNavigator.openPlayedGamePage(context, page);
    }

    // Trading

    public static void openTrade(Context context) {
        // The account trade page, with no arguments.
        GameNavigator.openAccountTrade(context);
    }

    public static void openMyTrade(Context context, String page) {
        // The page string goes to openMyTrade as given; five names share this call.
        GameNavigator.openMyTrade(context, page);
    }

    public static void openTradePage(Context context, String page) {
        GameNavigator.openMyTrade(context, page);
    }

    public static void openSellPage(Context context, String page) {
        GameNavigator.openMyTrade(context, page);
    }

    public static void startSell(Context context, String page) {
        GameNavigator.openMyTrade(context, page);
    }

    public static void startOrderList(Context context, String page) {
        GameNavigator.openMyTrade(context, page);
    }

    public static void openTradeDetail(Context context, MyTradeBuyin buyin) {
        // The buy-in record itself goes to the order detail page.
        GameNavigator.openOrderDetail(context, buyin);
    }

    public static void startGoodsDetail(Context context, String sellId, String gameId) {
        // sellId comes first and gameId second, both Strings.
        GameNavigator.openGoodsDetail(context, sellId, gameId);
    }

    public static void openRecycleRecord(Context context) {
        // The recycle record opens the recover record page.
        GameNavigator.openRecoverRecord(context);
    }

    // Vouchers, packs and rebates

    public static void showVoucherStatus(Context context, Voucher voucher, boolean showCount) {
        // showCount is forwarded; startVoucherDetail makes the same call.
        GameNavigator.openVoucherDetail(context, voucher, showCount);
    }

    public static void startVoucherDetail(Context context, Voucher voucher, boolean showCount) {
        GameNavigator.openVoucherDetail(context, voucher, showCount);
    }

    /** A game voucher's detail, for the game the voucher list belongs to. */
    public static void launchGameForVoucher(Context context, Voucher voucher, String gameId, boolean hasAccount) {
        // The voucher, game id and hasAccount go on together to the game voucher detail.
        GameNavigator.openGameVoucherDetail(context, voucher, gameId, hasAccount);
    }

    /** The game's voucher list. */
    public static void openVoucherDetail(Context context, String gameId, PageTrack pageTrack) {
        // The bundle is built here instead of through GameNavigator. The keys game_id and
        // key_page_track must match what the voucher list reads, and PageTrack goes in as a
        // Parcelable.
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putParcelable("key_page_track", pageTrack);
        // The bundle goes to the route named intent_game_voucher.
        CommonExtensionsKt.startIntentActivity(context, "intent_game_voucher", bundle);
    }

    public static void toMyVoucher(Context context) {
        // My vouchers, with no arguments.
        GameNavigator.openMyVoucher(context);
    }

    /** Where vouchers are handed out. */
    public static void openActionPage(Context context, PageTrack pageTrack) {
        // The voucher center, with the caller's track.
        GameNavigator.openVoucherCenter(context, pageTrack);
    }

    public static void openDorsaniaDetail(Context context, String gameId, String dorsaniaId) {
        // The three-argument form sends no sub-account; the four-argument form adds one.
        GameNavigator.openDorsaniaDetail(context, gameId, dorsaniaId);
    }

    public static void openDorsaniaDetail(Context context, String gameId, String dorsaniaId, SubAccount subAccount) {
        GameNavigator.openDorsaniaDetail(context, gameId, dorsaniaId, subAccount);
    }

    public static void openGiftDetail(Context context, String gameId, String giftId) {
        // Same call as openDorsaniaDetail, with the gift id in the dorsania slot.
        GameNavigator.openDorsaniaDetail(context, gameId, giftId);
    }

    public static void toManualDorsania(Context context, String dorsaniaId, String gameId) {
        // The arguments arrive as dorsaniaId then gameId, and are swapped into gameId then
        // dorsaniaId for the call.
        GameNavigator.openDorsaniaDetail(context, gameId, dorsaniaId);
    }

    /** A pack's detail; the result comes back to the fragment. */
    public static void openGameGift(Fragment fragment, String gameId, String giftId) {
        // A Fragment argument makes this the for-result form of the pack detail.
        GameNavigator.openDorsaniaDetailForResult(fragment, gameId, giftId);
    }

    public static void toMyDorsania(Context context) {
        // My dorsania page, with no arguments.
        GameNavigator.openMyDorsania(context);
    }

    public static void openRebateDetail(Context context, RebateActiviteInfo info) {
        // The sub-account is passed as null; the three-argument overload and openApply pass the
        // caller's.
        GameNavigator.openRebate(context, info, null);
    }

    public static void openRebateDetail(Context context, RebateActiviteInfo info, SubAccount subAccount) {
        GameNavigator.openRebate(context, info, subAccount);
    }

    public static void openApply(Context context, RebateActiviteInfo info, SubAccount subAccount) {
        GameNavigator.openRebate(context, info, subAccount);
    }

    /** A rebate application's detail. */
    public static void openRebateDetail(Context context, String applyId) {
        // A String id picks this overload over the RebateActiviteInfo ones, which open the rebate
        // activity page instead.
        GameNavigator.openRebateApplyDetail(context, applyId);
    }

    public static void openRebateApply(Context context, String applyId) {
        GameNavigator.openRebateApplyDetail(context, applyId);
    }

    public static void openRebateHistory(Context context) {
        // The rebate list, with no arguments.
        GameNavigator.openRebateList(context);
    }

    // Change-game center

    public static void openV8Exchange(Context context) {
        // The change-game center's V8 exchange page.
        GameNavigator.openChangeGameCenterV8Exchange(context);
    }

    public static void openPointExchange(Context context) {
        // The change-game points page.
        GameNavigator.openChangeGamePoint(context);
    }

    public static void openProtocolPage(Context context) {
        // The protocol page is the change-game point rules.
        GameNavigator.openChangeGamePointRule(context);
    }

    public static void openChangeGameValue(Context context) {
        // The value list is opened with null as its argument.
        GameNavigator.openChangeGameValueList(context, null);
    }

    public static void openChangeGameRecord(Context context, PageTrack pageTrack) {
        // The record list with the caller's track.
        GameNavigator.openChangeGameRecord(context, pageTrack);
    }

    public static void openChangeGameRecordDetail(Context context, ChangeGameRecord record, PageTrack pageTrack) {
        // A single record and the track go to its detail page.
        GameNavigator.openChangeGameRecordDetail(context, record, pageTrack);
    }
}
