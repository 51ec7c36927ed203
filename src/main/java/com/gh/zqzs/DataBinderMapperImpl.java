/*
 * Maps each data-bound layout resource of the app to the ViewDataBinding class that binds it, as
 * an androidx DataBinderMapper. A static block fills layoutKeys, taking every registered R.layout
 * id to a small internal id from 1 to 164; the table is written only there and read by both
 * getDataBinder overloads. The single-view overload looks up the internal id, requires a non-null
 * root tag, and picks one of four private batch methods by (id - 1) / 50. The chosen method
 * compares the tag with the exact string for that layout, then constructs the binding or throws.
 * The View[] overload serves only piece_loading_view, and collectDependencies returns one further
 * mapper, the library's base-adapters DataBinderMapperImpl.
 */
package com.gh.zqzs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.MainActivityBinding2;
import app.binding.DialogShareBinding;
import app.binding.PermissionDialogBinding;
import app.binding.WebViewBinding;
import app.binding.TopicCardBinding;
import app.binding.ItemTypeSelectBinding;
import app.binding.ArticleDetailBinding;
import app.binding.ClassifyFilterBinding;
import app.binding.AccountFragmentBinding;
import app.binding.ChangeGameRecordBinding;
import app.binding.FragmentChangeGameRecordDetailBinding;
import app.binding.ChangeGamePointFragmentBinding;
import app.binding.PasswordInputBinding;
import app.binding.InputFieldBindingImpl;
import app.binding.FragmentFindPasswordStepThreeBinding;
import app.binding.VerifyCodeBindingImpl;
import app.binding.ListFragmentBindingImpl;
import app.binding.GameDetailBinding6;
import app.binding.GameTabFragmentBindingImpl;
import app.binding.VoucherDetailBinding;
import app.binding.FragmentGoodsDetailBinding;
import app.binding.FragmentHomeBinding;
import app.binding.TabsBinding;
import app.binding.FragmentDorsaniaBinding;
import app.binding.LoginBinding;
import app.binding.LoginPanelBinding;
import app.binding.FragmentLoginHistoryBinding;
import app.binding.LoginBinding2;
import app.binding.FragmentModifyPasswordFirstBinding;
import app.binding.ResetPasswordBinding;
import app.binding.TabContainerBinding;
import app.binding.PieceListBinding;
import app.binding.FragmentOrderDetailBinding;
import app.binding.PersonalHomeBinding;
import app.binding.TabPagerBinding;
import app.binding.FragmentRebateApplyDetailBinding;
import app.binding.RebateListBinding;
import app.binding.InviteHeaderBinding;
import app.binding.FilterListBinding;
import app.binding.FragmentUnusedVoucherBinding;
import app.binding.ToolbarBannerBinding;
import app.binding.VoucherDetailBinding2;
import binding.AccountRecoverTipsGameBinding;
import app.binding.QuavaRiaHeaderBinding;
import app.binding.TextImageBinding;
import app.binding.IntegralInfoBinding;
import app.binding.GameCardBinding2;
import app.binding.ArticleItemBinding;
import app.binding.ArticleBannerBinding;
import app.binding.ItemAtlasBinding;
import app.binding.GameItemDetailBinding;
import app.binding.GameItemBinding6;
import app.binding.GameItemDetailBinding2;
import app.binding.ItemLanneliaIconWallBinding;
import app.binding.GameListBinding2;
import app.binding.PlayedRecordBinding;
import app.binding.ShapeTextItemBinding;
import app.binding.TagCardBinding;
import app.binding.ItemBannerAtlasBinding2;
import app.binding.ItemBigImageAndGameBinding;
import app.binding.GameCardBinding3;
import app.binding.DownloadItemBinding2;
import app.binding.GameCardBinding5;
import app.binding.GameCardBinding6;
import app.binding.ItemChangeQuavaRiaBinding2;
import app.binding.ItemChangeGameOutlayBinding;
import app.binding.ChangeGameRecordItemBinding2;
import app.binding.ItemGameBinding;
import app.binding.ItemTagBindingImpl;
import binding.ColumnFunctionTagBinding;
import app.binding.ItemCommentBinding2;
import app.binding.CommentItemBinding;
import app.binding.GameCardBinding2;
import app.binding.UserLevelBinding;
import binding.ItemCustomColumnBinding;
import app.binding.GameItemBinding8;
import app.binding.DateItemBinding;
import app.binding.GameDividerBindingImpl;
import app.binding.ItemDownloadBinding;
import app.binding.SubAccountItemBinding2;
import app.binding.FollowUserBinding;
import app.binding.ItemFooterBinding;
import app.binding.GameItemBinding5;
import app.binding.GameItemBinding3;
import app.binding.GameCardBinding4;
import app.binding.EventContentBinding;
import binding.GameEventYearBinding;
import app.binding.GameTagBinding;
import app.binding.GameIconItemBinding3;
import app.binding.GameItemBinding;
import app.binding.GameDownloadBindingImpl;
import app.binding.ItemGameHistoryVersionBinding;
import app.binding.GameItemTagBinding;
import app.binding.GameTitleContentBinding;
import app.binding.DorsaniaItemBinding3;
import app.binding.GameIconInfoBinding;
import app.binding.GameNameBinding;
import app.binding.GameNameBinding;
import app.binding.GameIconItemBinding2;
import app.binding.GameDetailItemBinding;
import app.binding.VersionUpdateBinding;
import app.binding.VoucherDetailBinding3;
import app.binding.GameCardBinding;
import app.binding.GameInfoItemBindingImpl;
import app.binding.ItemHorizontalGameBinding;
import app.binding.GameIconItemBinding;
import app.binding.ItemIconWallBinding;
import app.binding.GameGroupBinding;
import app.binding.GameStatusItemBinding;
import app.binding.DownloadButtonBinding;
import app.binding.ItemDorsaniaBinding;
import app.binding.DorsaniaItemBinding5;
import app.binding.ItemCommentLikeBinding;
import app.binding.PayMoneyBinding;
import app.binding.SubUserItemBinding;
import app.binding.DorsaniaItemBinding;
import app.binding.TradeBuyinBinding2;
import app.binding.ItemMytradeSellCountBinding;
import app.binding.GameItemBinding3;
import app.binding.ItemNoGameBinding;
import app.binding.ViewFlipperBinding;
import app.binding.ItemNotificationBinding;
import app.binding.ServerOpenTimeBinding;
import app.binding.DividerTextBinding;
import app.binding.GameItemBinding7;
import app.binding.GameRankItemBinding;
import app.binding.GameListBinding;
import app.binding.GameRankItemBindingImpl;
import app.binding.RebateDetailBinding;
import app.binding.ItemRechargeBinding;
import app.binding.GiftItemBinding;
import app.binding.SimpleRelativeBindingImpl;
import app.binding.ScreenshotBinding;
import app.binding.SearchTitleItemBinding;
import app.binding.IndexItemBinding;
import app.binding.PagesItemBinding;
import app.binding.SelectedTagBindingImpl;
import app.binding.RebateItemBinding2;
import app.binding.SecondCategoryBinding;
import app.binding.ItemTagTitleBinding;
import app.binding.GameTagItemBinding;
import app.binding.DorsaniaDetailBinding2;
import app.binding.SimpleTextBinding;
import app.binding.ItemTopImageBinding;
import app.binding.ItemTopImageForVerticalTopicBinding;
import app.binding.ItemFrameTextBinding;
import app.binding.ItemTopicBinding3;
import app.binding.GameCountHeaderBinding;
import app.binding.VoucherItemBindingImpl;
import app.binding.VoucherItemBinding2;
import app.binding.GameDetailBinding2;
import app.binding.VoucherItemBinding;
import app.binding.LoginHistoryItemBindingImpl;
import binding.PieceDividerBinding;
import app.binding.GameIconBinding;
import app.binding.PieceListBinding3;
import app.binding.PieceListErrorBindingImpl;
import app.binding.LottieLoadingBinding;
import app.binding.PieceLoginHistoryAccountContentBindingImpl;
import app.binding.JalsaZaItemBinding;
import app.binding.StatusBarBindingImpl;
import app.binding.LoginTypeBinding;
import app.binding.LoginInputBinding;
import app.binding.CommentItemBinding3;
import app.binding.ShapeImageBinding2;
import app.binding.ItemNameBinding;
import app.binding.ItemBannerGameBindingImpl;
import app.binding.SearchItemBindingImpl;

/**
 * Only the two getDataBinder overloads and collectDependencies are public; the four createBatch
 * methods are private, and only the single-view getDataBinder calls them. Adding a bound layout
 * takes three matching edits: a new internal-id constant, a put in the static block, and a case in
 * the batch method that the id's number selects through (id - 1) / 50. Leaving out the put makes
 * the layout return null, and leaving out the case makes the batch method return null.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as an unregistered layout. For id 1 the batch is (1 - 1) / 50 = 0,
   * so createBatchOneBinding serves it.
   */
  private static final int LAYOUT_ACTIVITYTOOLBAR = 1;

  /**
   * Ids follow the alphabetical order of the constant names, not of the layout names: ACTIVITY
   * takes 1, DIALOG takes 2 to 6, FRAGMENT takes 7 to 42, ITEM takes 43 to 152, LOGINHISTORY takes
   * 153 and PIECE takes 154 to 162. The two appended ids are the exceptions.
   */
  private static final int LAYOUT_DIALOGGOTOSHARE = 2;

  private static final int LAYOUT_DIALOGPERMISSIONLIST = 3;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 4;

  private static final int LAYOUT_DIALOGRESERVATIONNOTIFICATION = 5;

  private static final int LAYOUT_DIALOGSHOWSORTTYPE = 6;

  /**
   * First FRAGMENT id; the FRAGMENT run ends at 42, so all of these ids stay in batch 0, since (42
   * - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 7;

  private static final int LAYOUT_FRAGMENTCATEGORYGAME = 8;

  private static final int LAYOUT_FRAGMENTCHANGEGAMECENTER = 9;

  private static final int LAYOUT_FRAGMENTCHANGEGAMEEXCHANGELIBAO = 10;

  private static final int LAYOUT_FRAGMENTCHANGEGAMERECORDDETAIL = 11;

  private static final int LAYOUT_FRAGMENTCHANGEGAMEV8EXCHANGE = 12;

  private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPFOUR = 13;

  private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPONE = 14;

  private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPTHREE = 15;

  private static final int LAYOUT_FRAGMENTFINDPASSWORDSTEPTWO = 16;

  private static final int LAYOUT_FRAGMENTGAMEDETAIL = 17;

  private static final int LAYOUT_FRAGMENTGAMEINFO = 18;

  private static final int LAYOUT_FRAGMENTGAMETAB = 19;

  private static final int LAYOUT_FRAGMENTGAMEVOUCHERDETAIL = 20;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 21;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 22;

  /**
   * The constant name does not repeat its layout's name: the static block pairs it with
   * fragment_vellevan, and its case checks the tag for fragment_vellevan. Several later constants,
   * those ending in LIBAO or KAIFU and those beginning ITEMBANKUAI, pair the same way with
   * differently named layouts, so trace a layout by the name used in its put.
   */
  private static final int LAYOUT_FRAGMENTKAIFU = 23;

  private static final int LAYOUT_FRAGMENTLIBAO = 24;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 25;

  private static final int LAYOUT_FRAGMENTLOGINCODECONFIRM = 26;

  private static final int LAYOUT_FRAGMENTLOGINHISTORY = 27;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORDFIRST = 29;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORDSECOND = 30;

  private static final int LAYOUT_FRAGMENTMYVOUCHER = 31;

  private static final int LAYOUT_FRAGMENTNEWGAME = 32;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 33;

  private static final int LAYOUT_FRAGMENTPERSONALHOMEPAGE = 34;

  private static final int LAYOUT_FRAGMENTRANK = 35;

  private static final int LAYOUT_FRAGMENTREBATEAPPLYDETAIL = 36;

  private static final int LAYOUT_FRAGMENTREBATELIST = 37;

  private static final int LAYOUT_FRAGMENTSHARE = 38;

  private static final int LAYOUT_FRAGMENTTAGGAME = 39;

  private static final int LAYOUT_FRAGMENTUNUSEDVOUCHER = 40;

  private static final int LAYOUT_FRAGMENTVOUCHERCENTER = 41;

  private static final int LAYOUT_FRAGMENTVOUCHERDETAIL = 42;

  /**
   * First ITEM id. It is still in batch 0 because (43 - 1) / 50 = 0; the ITEM run spans all four
   * batch methods.
   */
  private static final int LAYOUT_ITEMACCOUNTRECOVERTIPSGAME = 43;

  private static final int LAYOUT_ITEMACCOUNTRECYCLERECORD = 44;

  private static final int LAYOUT_ITEMACCOUNTSCREENSHOT = 45;

  private static final int LAYOUT_ITEMACTIVITYAWARDRECORD = 46;

  private static final int LAYOUT_ITEMAMWAYWALLFORHOMEPAGE = 47;

  private static final int LAYOUT_ITEMARTICLE = 48;

  private static final int LAYOUT_ITEMARTICLEFORGAMEDETAIL = 49;

  /**
   * Last id of batch one: (50 - 1) / 50 = 0 in integer division, so createBatchOneBinding must
   * hold its case. If the case were moved to another batch method, it would never be reached for
   * this id.
   */
  private static final int LAYOUT_ITEMARTICLEIMAGEANDTEXT = 50;

  /**
   * First id of batch two: (51 - 1) / 50 = 1, so getDataBinder hands it to createBatchTwoBinding.
   */
  private static final int LAYOUT_ITEMATLAS = 51;

  /**
   * Paired with item_lannelia_big_image_game. The six constants after it that begin ITEMBANKUAI
   * are likewise paired with item_lannelia_ layouts. All seven ids, 52 to 58, compute batch 1: (52
   * - 1) / 50 = 1 and (58 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMBANKUAIBIGIMAGEGAME = 52;

  private static final int LAYOUT_ITEMBANKUAIGAME = 53;

  private static final int LAYOUT_ITEMBANKUAIGAMEWITHVIDEO = 54;

  private static final int LAYOUT_ITEMBANKUAIICONWALL = 55;

  private static final int LAYOUT_ITEMBANKUAIRANKING = 56;

  private static final int LAYOUT_ITEMBANKUAIRECOMMEND = 57;

  private static final int LAYOUT_ITEMBANKUAITOPIC = 58;

  private static final int LAYOUT_ITEMBANNER = 59;

  private static final int LAYOUT_ITEMBANNERATLAS = 60;

  private static final int LAYOUT_ITEMBIGIMAGEANDGAME = 61;

  private static final int LAYOUT_ITEMBIGIMAGEGAME = 62;

  private static final int LAYOUT_ITEMBIGPICTURETOPIC = 63;

  private static final int LAYOUT_ITEMBUYACCOUNT = 64;

  private static final int LAYOUT_ITEMCHANGEGAMECENTERWELFARE = 65;

  private static final int LAYOUT_ITEMCHANGEGAMEINCOME = 66;

  private static final int LAYOUT_ITEMCHANGEGAMEOUTLAY = 67;

  private static final int LAYOUT_ITEMCHANGEGAMERECORD = 68;

  private static final int LAYOUT_ITEMCHANGEGAMEV8EXCHANGE = 69;

  private static final int LAYOUT_ITEMCLASSIFY = 70;

  private static final int LAYOUT_ITEMCOLUMNFUNCTIONTAG = 71;

  private static final int LAYOUT_ITEMCOMMENT = 72;

  private static final int LAYOUT_ITEMCOMMENTDETAIL = 73;

  private static final int LAYOUT_ITEMCOMMENTDETAILHEADER = 74;

  private static final int LAYOUT_ITEMCOMMENTFORGAMEDETAIL = 75;

  private static final int LAYOUT_ITEMCUSTOMCOLUMN = 76;

  private static final int LAYOUT_ITEMCUSTOMTIMEAXIS = 77;

  private static final int LAYOUT_ITEMDATE = 78;

  private static final int LAYOUT_ITEMDIVIDER = 79;

  private static final int LAYOUT_ITEMDOWNLOAD = 80;

  private static final int LAYOUT_ITEMEXCHANGECHANGEGAMEPOINT = 81;

  private static final int LAYOUT_ITEMFANS = 82;

  private static final int LAYOUT_ITEMFOOTER = 83;

  private static final int LAYOUT_ITEMFORAMWAYWALL = 84;

  private static final int LAYOUT_ITEMGAME = 85;

  private static final int LAYOUT_ITEMGAMEEVENTCONTENT = 86;

  private static final int LAYOUT_ITEMGAMEEVENTYEAR = 87;

  private static final int LAYOUT_ITEMGAMEFORAMWAY = 88;

  private static final int LAYOUT_ITEMGAMEFORRESERVATIONDIALOG = 89;

  private static final int LAYOUT_ITEMGAMEFORSEARCH = 90;

  private static final int LAYOUT_ITEMGAMEFORSOCIAL = 91;

  private static final int LAYOUT_ITEMGAMEHISTORYVERSION = 92;

  private static final int LAYOUT_ITEMGAMEINFO = 93;

  private static final int LAYOUT_ITEMGAMEINTRODUTION = 94;

  private static final int LAYOUT_ITEMGAMELIBAO = 95;

  private static final int LAYOUT_ITEMGAMEMINI = 96;

  private static final int LAYOUT_ITEMGAMENAME = 97;

  private static final int LAYOUT_ITEMGAMESEARCHRESULT = 98;

  private static final int LAYOUT_ITEMGAMESIMPLE = 99;

  /**
   * Last id of batch two, since (100 - 1) / 50 = 1; id 101 already computes to 2.
   */
  private static final int LAYOUT_ITEMGAMESMALL = 100;

  /**
   * First id of batch three: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMGAMEUPDATECONTENT = 101;

  private static final int LAYOUT_ITEMGAMEVOUCHER = 102;

  private static final int LAYOUT_ITEMGAMEWITHVIDEO = 103;

  private static final int LAYOUT_ITEMGRIDGAME = 104;

  private static final int LAYOUT_ITEMHORIZONTALGAME = 105;

  private static final int LAYOUT_ITEMHORIZONTALGAMEICON = 106;

  private static final int LAYOUT_ITEMICONWALL = 107;

  private static final int LAYOUT_ITEMICONWALLFORTOPICDETAIL = 108;

  private static final int LAYOUT_ITEMINSTALL = 109;

  private static final int LAYOUT_ITEMKAIFU = 110;

  private static final int LAYOUT_ITEMLIBAO = 111;

  private static final int LAYOUT_ITEMLIBAOFORGAMEDETAIL = 112;

  private static final int LAYOUT_ITEMMESSAGE = 113;

  private static final int LAYOUT_ITEMMINIACCOUNTINFORECYCLE = 114;

  private static final int LAYOUT_ITEMMINIACCOUNTINFOSELL = 115;

  private static final int LAYOUT_ITEMMYLIBAO = 116;

  private static final int LAYOUT_ITEMMYTRADEBUYIN = 117;

  private static final int LAYOUT_ITEMMYTRADESELLCOUNT = 118;

  private static final int LAYOUT_ITEMNEWGAME = 119;

  private static final int LAYOUT_ITEMNOGAME = 120;

  private static final int LAYOUT_ITEMNOTICE = 121;

  private static final int LAYOUT_ITEMNOTIFICATION = 122;

  private static final int LAYOUT_ITEMOPENSERVERTIME = 123;

  private static final int LAYOUT_ITEMPERMISSIONINFO = 124;

  private static final int LAYOUT_ITEMPERSONALHOMEPAGECOMMENT = 125;

  private static final int LAYOUT_ITEMRANKGAME = 126;

  private static final int LAYOUT_ITEMRANKING = 127;

  private static final int LAYOUT_ITEMRANKINGGAME = 128;

  private static final int LAYOUT_ITEMREBATE = 129;

  private static final int LAYOUT_ITEMRECHARGE = 130;

  private static final int LAYOUT_ITEMRECOMMENDFORRV = 131;

  private static final int LAYOUT_ITEMSCORE = 132;

  private static final int LAYOUT_ITEMSCREENSHOT = 133;

  private static final int LAYOUT_ITEMSEARCHGAMELITEORHISTORY = 134;

  private static final int LAYOUT_ITEMSEARCHHOTGAME = 135;

  private static final int LAYOUT_ITEMSELECTEDCLASSIFYIMAGE = 136;

  private static final int LAYOUT_ITEMSELECTEDTAG = 137;

  private static final int LAYOUT_ITEMSPECIFICGAMEKAIFUINFO = 138;

  private static final int LAYOUT_ITEMTAGNAME = 139;

  private static final int LAYOUT_ITEMTAGTITLE = 140;

  private static final int LAYOUT_ITEMTIMEAXISGAME = 141;

  private static final int LAYOUT_ITEMTIMELIBAO = 142;

  private static final int LAYOUT_ITEMTITLEFORGAMEDETAIL = 143;

  private static final int LAYOUT_ITEMTOPIMAGE = 144;

  private static final int LAYOUT_ITEMTOPIMAGEFORVERTICALTOPIC = 145;

  private static final int LAYOUT_ITEMTOPTEXT = 146;

  private static final int LAYOUT_ITEMTOPIC = 147;

  private static final int LAYOUT_ITEMTOPICNEW = 148;

  private static final int LAYOUT_ITEMVOUCERFORVOUCHERCENTER = 149;

  /**
   * Last id of batch three: (150 - 1) / 50 = 2. Its case therefore sits in
   * createBatchThreeBinding, while LAYOUT_ITEMVOUCHERCENTER, next in alphabetical order, is in
   * batch four.
   */
  private static final int LAYOUT_ITEMVOUCHER = 150;

  /**
   * First id of batch four: (151 - 1) / 50 = 3. Batch four covers every id up to 200, since (200 -
   * 1) / 50 = 3, so ids up to 200 can be added without touching the dispatch switch.
   */
  private static final int LAYOUT_ITEMVOUCHERCENTER = 151;

  private static final int LAYOUT_ITEMVOUCHERFORDIALOG = 152;

  /**
   * The only LOGINHISTORY id; it falls in batch four with the PIECE ids.
   */
  private static final int LAYOUT_LOGINHISTORYEXPANDITEM = 153;

  /**
   * First PIECE id; the PIECE run 154 to 162 is all batch 3.
   */
  private static final int LAYOUT_PIECEDIVIDER = 154;

  private static final int LAYOUT_PIECEGAMEICON = 155;

  private static final int LAYOUT_PIECELIST = 156;

  private static final int LAYOUT_PIECELISTERROR = 157;

  /**
   * The one id that both getDataBinder overloads accept. Both paths build its binding,
   * LottieLoadingBinding, from an array of views, so a change to that constructor affects both
   * cases.
   */
  private static final int LAYOUT_PIECELOADINGVIEW = 158;

  private static final int LAYOUT_PIECELOGINHISTORYACCOUNTCONTENT = 159;

  private static final int LAYOUT_PIECEMYMINIACCOUNTHEADLINE = 160;

  private static final int LAYOUT_PIECESTATUSBARPLACEHOLDER = 161;

  /**
   * Last id of the alphabetical run. Inserting a new id in the middle of the run instead of
   * appending would shift every later number. It could also move cases across the 50-id batch
   * boundaries, and each shifted case would then have to move to the batch method its new number
   * selects.
   */
  private static final int LAYOUT_PIECESWITCHLOGIN = 162;

  /** Layouts numbered after the alphabetical run. */
  private static final int LAYOUT_ITEMBANNERGAME = 163;

  /**
   * (164 - 1) / 50 = 3, so both appended ids fall into batch four, and their cases sit at the end
   * of createBatchFourBinding. An id above 200 would compute batch 4, which the dispatch switch in
   * getDataBinder has no case for, so that layout would come back as null.
   */
  private static final int LAYOUT_ITEMSEARCHRESULT = 164;

  /**
   * Lookup from an R.layout id to an internal id. It is written only in the static block below and
   * read by both getDataBinder overloads; a layout id that was never put reads back as 0. The
   * argument 162 is an initial capacity, and SparseIntArray grows as the 164 puts exceed it.
   */
  private static final SparseIntArray layoutKeys = new SparseIntArray(162);

  static {
    // Each put ties one layout resource to the internal id whose case checks that layout's tag and
    // builds its binding. If the same R.layout key were put twice, only the later internal id
    // would remain.
    layoutKeys.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
    layoutKeys.put(R.layout.dialog_go_to_share, LAYOUT_DIALOGGOTOSHARE);
    layoutKeys.put(R.layout.dialog_permission_list, LAYOUT_DIALOGPERMISSIONLIST);
    layoutKeys.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    layoutKeys.put(R.layout.dialog_reservation_notification, LAYOUT_DIALOGRESERVATIONNOTIFICATION);
    layoutKeys.put(R.layout.dialog_show_sort_type, LAYOUT_DIALOGSHOWSORTTYPE);
    layoutKeys.put(R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
    layoutKeys.put(R.layout.fragment_category_game, LAYOUT_FRAGMENTCATEGORYGAME);
    layoutKeys.put(R.layout.fragment_change_game_center, LAYOUT_FRAGMENTCHANGEGAMECENTER);
    layoutKeys.put(R.layout.fragment_change_game_exchange_dorsania, LAYOUT_FRAGMENTCHANGEGAMEEXCHANGELIBAO);
    layoutKeys.put(R.layout.fragment_change_game_record_detail, LAYOUT_FRAGMENTCHANGEGAMERECORDDETAIL);
    layoutKeys.put(R.layout.fragment_change_game_v8_exchange, LAYOUT_FRAGMENTCHANGEGAMEV8EXCHANGE);
    layoutKeys.put(R.layout.fragment_find_password_step_four, LAYOUT_FRAGMENTFINDPASSWORDSTEPFOUR);
    layoutKeys.put(R.layout.fragment_find_password_step_one, LAYOUT_FRAGMENTFINDPASSWORDSTEPONE);
    layoutKeys.put(R.layout.fragment_find_password_step_three, LAYOUT_FRAGMENTFINDPASSWORDSTEPTHREE);
    layoutKeys.put(R.layout.fragment_find_password_step_two, LAYOUT_FRAGMENTFINDPASSWORDSTEPTWO);
    layoutKeys.put(R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    layoutKeys.put(R.layout.fragment_game_info, LAYOUT_FRAGMENTGAMEINFO);
    layoutKeys.put(R.layout.fragment_game_tab, LAYOUT_FRAGMENTGAMETAB);
    layoutKeys.put(R.layout.fragment_game_voucher_detail, LAYOUT_FRAGMENTGAMEVOUCHERDETAIL);
    layoutKeys.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    layoutKeys.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    // fragment_vellevan goes under LAYOUT_FRAGMENTKAIFU, id 23. That id selects batch (23 - 1) /
    // 50 = 0, where the case checks the tag for fragment_vellevan.
    layoutKeys.put(R.layout.fragment_vellevan, LAYOUT_FRAGMENTKAIFU);
    layoutKeys.put(R.layout.fragment_dorsania, LAYOUT_FRAGMENTLIBAO);
    layoutKeys.put(R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    layoutKeys.put(R.layout.fragment_login_code_confirm, LAYOUT_FRAGMENTLOGINCODECONFIRM);
    layoutKeys.put(R.layout.fragment_login_history, LAYOUT_FRAGMENTLOGINHISTORY);
    layoutKeys.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    layoutKeys.put(R.layout.fragment_modify_password_first, LAYOUT_FRAGMENTMODIFYPASSWORDFIRST);
    layoutKeys.put(R.layout.fragment_modify_password_second, LAYOUT_FRAGMENTMODIFYPASSWORDSECOND);
    layoutKeys.put(R.layout.fragment_my_voucher, LAYOUT_FRAGMENTMYVOUCHER);
    layoutKeys.put(R.layout.fragment_new_game, LAYOUT_FRAGMENTNEWGAME);
    layoutKeys.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    layoutKeys.put(R.layout.fragment_personal_homepage, LAYOUT_FRAGMENTPERSONALHOMEPAGE);
    layoutKeys.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    layoutKeys.put(R.layout.fragment_rebate_apply_detail, LAYOUT_FRAGMENTREBATEAPPLYDETAIL);
    layoutKeys.put(R.layout.fragment_rebate_list, LAYOUT_FRAGMENTREBATELIST);
    layoutKeys.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    layoutKeys.put(R.layout.fragment_tag_game, LAYOUT_FRAGMENTTAGGAME);
    layoutKeys.put(R.layout.fragment_unused_voucher, LAYOUT_FRAGMENTUNUSEDVOUCHER);
    layoutKeys.put(R.layout.fragment_voucher_center, LAYOUT_FRAGMENTVOUCHERCENTER);
    layoutKeys.put(R.layout.fragment_voucher_detail, LAYOUT_FRAGMENTVOUCHERDETAIL);
    layoutKeys.put(R.layout.item_account_recover_tips_game, LAYOUT_ITEMACCOUNTRECOVERTIPSGAME);
    layoutKeys.put(R.layout.item_account_recycle_record, LAYOUT_ITEMACCOUNTRECYCLERECORD);
    layoutKeys.put(R.layout.item_account_screenshot, LAYOUT_ITEMACCOUNTSCREENSHOT);
    layoutKeys.put(R.layout.item_activity_award_record, LAYOUT_ITEMACTIVITYAWARDRECORD);
    layoutKeys.put(R.layout.item_amway_wall_for_home_page, LAYOUT_ITEMAMWAYWALLFORHOMEPAGE);
    layoutKeys.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    layoutKeys.put(R.layout.item_article_for_game_detail, LAYOUT_ITEMARTICLEFORGAMEDETAIL);
    layoutKeys.put(R.layout.item_article_image_and_text, LAYOUT_ITEMARTICLEIMAGEANDTEXT);
    layoutKeys.put(R.layout.item_atlas, LAYOUT_ITEMATLAS);
    // The item_lannelia_ layouts are registered under the ITEMBANKUAI constants, ids 52 to 58, and
    // are handled in createBatchTwoBinding.
    layoutKeys.put(R.layout.item_lannelia_big_image_game, LAYOUT_ITEMBANKUAIBIGIMAGEGAME);
    layoutKeys.put(R.layout.item_lannelia_game, LAYOUT_ITEMBANKUAIGAME);
    layoutKeys.put(R.layout.item_lannelia_game_with_video, LAYOUT_ITEMBANKUAIGAMEWITHVIDEO);
    layoutKeys.put(R.layout.item_lannelia_icon_wall, LAYOUT_ITEMBANKUAIICONWALL);
    layoutKeys.put(R.layout.item_lannelia_ranking, LAYOUT_ITEMBANKUAIRANKING);
    layoutKeys.put(R.layout.item_lannelia_recommend, LAYOUT_ITEMBANKUAIRECOMMEND);
    layoutKeys.put(R.layout.item_lannelia_topic, LAYOUT_ITEMBANKUAITOPIC);
    layoutKeys.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    layoutKeys.put(R.layout.item_banner_atlas, LAYOUT_ITEMBANNERATLAS);
    layoutKeys.put(R.layout.item_big_image_and_game, LAYOUT_ITEMBIGIMAGEANDGAME);
    layoutKeys.put(R.layout.item_big_image_game, LAYOUT_ITEMBIGIMAGEGAME);
    layoutKeys.put(R.layout.item_big_picture_topic, LAYOUT_ITEMBIGPICTURETOPIC);
    layoutKeys.put(R.layout.item_buy_account, LAYOUT_ITEMBUYACCOUNT);
    layoutKeys.put(R.layout.item_change_game_center_welfare, LAYOUT_ITEMCHANGEGAMECENTERWELFARE);
    layoutKeys.put(R.layout.item_change_game_income, LAYOUT_ITEMCHANGEGAMEINCOME);
    layoutKeys.put(R.layout.item_change_game_outlay, LAYOUT_ITEMCHANGEGAMEOUTLAY);
    layoutKeys.put(R.layout.item_change_game_record, LAYOUT_ITEMCHANGEGAMERECORD);
    layoutKeys.put(R.layout.item_change_game_v8_exchange, LAYOUT_ITEMCHANGEGAMEV8EXCHANGE);
    layoutKeys.put(R.layout.item_classify, LAYOUT_ITEMCLASSIFY);
    layoutKeys.put(R.layout.item_column_function_tag, LAYOUT_ITEMCOLUMNFUNCTIONTAG);
    layoutKeys.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    layoutKeys.put(R.layout.item_comment_detail, LAYOUT_ITEMCOMMENTDETAIL);
    layoutKeys.put(R.layout.item_comment_detail_header, LAYOUT_ITEMCOMMENTDETAILHEADER);
    layoutKeys.put(R.layout.item_comment_for_game_detail, LAYOUT_ITEMCOMMENTFORGAMEDETAIL);
    layoutKeys.put(R.layout.item_custom_column, LAYOUT_ITEMCUSTOMCOLUMN);
    layoutKeys.put(R.layout.item_custom_time_axis, LAYOUT_ITEMCUSTOMTIMEAXIS);
    layoutKeys.put(R.layout.item_date, LAYOUT_ITEMDATE);
    layoutKeys.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    layoutKeys.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    layoutKeys.put(R.layout.item_exchange_change_game_point, LAYOUT_ITEMEXCHANGECHANGEGAMEPOINT);
    layoutKeys.put(R.layout.item_fans, LAYOUT_ITEMFANS);
    layoutKeys.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    layoutKeys.put(R.layout.item_for_amway_wall, LAYOUT_ITEMFORAMWAYWALL);
    layoutKeys.put(R.layout.item_game, LAYOUT_ITEMGAME);
    layoutKeys.put(R.layout.item_game_event_content, LAYOUT_ITEMGAMEEVENTCONTENT);
    layoutKeys.put(R.layout.item_game_event_year, LAYOUT_ITEMGAMEEVENTYEAR);
    layoutKeys.put(R.layout.item_game_for_amway, LAYOUT_ITEMGAMEFORAMWAY);
    layoutKeys.put(R.layout.item_game_for_reservation_dialog, LAYOUT_ITEMGAMEFORRESERVATIONDIALOG);
    layoutKeys.put(R.layout.item_game_for_search, LAYOUT_ITEMGAMEFORSEARCH);
    layoutKeys.put(R.layout.item_game_for_social, LAYOUT_ITEMGAMEFORSOCIAL);
    layoutKeys.put(R.layout.item_game_history_version, LAYOUT_ITEMGAMEHISTORYVERSION);
    layoutKeys.put(R.layout.item_game_info, LAYOUT_ITEMGAMEINFO);
    layoutKeys.put(R.layout.item_game_introdution, LAYOUT_ITEMGAMEINTRODUTION);
    layoutKeys.put(R.layout.item_game_dorsania, LAYOUT_ITEMGAMELIBAO);
    layoutKeys.put(R.layout.item_game_mini, LAYOUT_ITEMGAMEMINI);
    layoutKeys.put(R.layout.item_game_name, LAYOUT_ITEMGAMENAME);
    layoutKeys.put(R.layout.item_game_search_result, LAYOUT_ITEMGAMESEARCHRESULT);
    layoutKeys.put(R.layout.item_game_simple, LAYOUT_ITEMGAMESIMPLE);
    layoutKeys.put(R.layout.item_game_small, LAYOUT_ITEMGAMESMALL);
    layoutKeys.put(R.layout.item_game_update_content, LAYOUT_ITEMGAMEUPDATECONTENT);
    layoutKeys.put(R.layout.item_game_voucher, LAYOUT_ITEMGAMEVOUCHER);
    layoutKeys.put(R.layout.item_game_with_video, LAYOUT_ITEMGAMEWITHVIDEO);
    layoutKeys.put(R.layout.item_grid_game, LAYOUT_ITEMGRIDGAME);
    layoutKeys.put(R.layout.item_horizontal_game, LAYOUT_ITEMHORIZONTALGAME);
    layoutKeys.put(R.layout.item_horizontal_game_icon, LAYOUT_ITEMHORIZONTALGAMEICON);
    layoutKeys.put(R.layout.item_icon_wall, LAYOUT_ITEMICONWALL);
    layoutKeys.put(R.layout.item_icon_wall_for_topic_detail, LAYOUT_ITEMICONWALLFORTOPICDETAIL);
    layoutKeys.put(R.layout.item_install, LAYOUT_ITEMINSTALL);
    layoutKeys.put(R.layout.item_vellevan, LAYOUT_ITEMKAIFU);
    layoutKeys.put(R.layout.item_dorsania, LAYOUT_ITEMLIBAO);
    layoutKeys.put(R.layout.item_dorsania_for_game_detail, LAYOUT_ITEMLIBAOFORGAMEDETAIL);
    layoutKeys.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    layoutKeys.put(R.layout.item_mini_account_info_recycle, LAYOUT_ITEMMINIACCOUNTINFORECYCLE);
    layoutKeys.put(R.layout.item_mini_account_info_sell, LAYOUT_ITEMMINIACCOUNTINFOSELL);
    layoutKeys.put(R.layout.item_my_dorsania, LAYOUT_ITEMMYLIBAO);
    layoutKeys.put(R.layout.item_mytrade_buy_in, LAYOUT_ITEMMYTRADEBUYIN);
    layoutKeys.put(R.layout.item_mytrade_sell_count, LAYOUT_ITEMMYTRADESELLCOUNT);
    layoutKeys.put(R.layout.item_new_game, LAYOUT_ITEMNEWGAME);
    layoutKeys.put(R.layout.item_no_game, LAYOUT_ITEMNOGAME);
    layoutKeys.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    layoutKeys.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    layoutKeys.put(R.layout.item_open_server_time, LAYOUT_ITEMOPENSERVERTIME);
    layoutKeys.put(R.layout.item_permission_info, LAYOUT_ITEMPERMISSIONINFO);
    layoutKeys.put(R.layout.item_personal_homepage_comment, LAYOUT_ITEMPERSONALHOMEPAGECOMMENT);
    layoutKeys.put(R.layout.item_rank_game, LAYOUT_ITEMRANKGAME);
    layoutKeys.put(R.layout.item_ranking, LAYOUT_ITEMRANKING);
    layoutKeys.put(R.layout.item_ranking_game, LAYOUT_ITEMRANKINGGAME);
    layoutKeys.put(R.layout.item_rebate, LAYOUT_ITEMREBATE);
    layoutKeys.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    layoutKeys.put(R.layout.item_recommend_for_rv, LAYOUT_ITEMRECOMMENDFORRV);
    layoutKeys.put(R.layout.item_score, LAYOUT_ITEMSCORE);
    layoutKeys.put(R.layout.item_screenshot, LAYOUT_ITEMSCREENSHOT);
    layoutKeys.put(R.layout.item_search_game_lite_or_history, LAYOUT_ITEMSEARCHGAMELITEORHISTORY);
    layoutKeys.put(R.layout.item_search_hot_game, LAYOUT_ITEMSEARCHHOTGAME);
    layoutKeys.put(R.layout.item_selected_classify_image, LAYOUT_ITEMSELECTEDCLASSIFYIMAGE);
    layoutKeys.put(R.layout.item_selected_tag, LAYOUT_ITEMSELECTEDTAG);
    layoutKeys.put(R.layout.item_specific_game_vellevan_info, LAYOUT_ITEMSPECIFICGAMEKAIFUINFO);
    layoutKeys.put(R.layout.item_tag_name, LAYOUT_ITEMTAGNAME);
    layoutKeys.put(R.layout.item_tag_title, LAYOUT_ITEMTAGTITLE);
    layoutKeys.put(R.layout.item_time_axis_game, LAYOUT_ITEMTIMEAXISGAME);
    layoutKeys.put(R.layout.item_time_dorsania, LAYOUT_ITEMTIMELIBAO);
    layoutKeys.put(R.layout.item_title_for_game_detail, LAYOUT_ITEMTITLEFORGAMEDETAIL);
    layoutKeys.put(R.layout.item_top_image, LAYOUT_ITEMTOPIMAGE);
    layoutKeys.put(R.layout.item_top_image_for_vertical_topic, LAYOUT_ITEMTOPIMAGEFORVERTICALTOPIC);
    layoutKeys.put(R.layout.item_top_text, LAYOUT_ITEMTOPTEXT);
    layoutKeys.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    layoutKeys.put(R.layout.item_topic_new, LAYOUT_ITEMTOPICNEW);
    layoutKeys.put(R.layout.item_voucer_for_voucher_center, LAYOUT_ITEMVOUCERFORVOUCHERCENTER);
    layoutKeys.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
    layoutKeys.put(R.layout.item_voucher_center, LAYOUT_ITEMVOUCHERCENTER);
    layoutKeys.put(R.layout.item_voucher_for_dialog, LAYOUT_ITEMVOUCHERFORDIALOG);
    layoutKeys.put(R.layout.login_history_expand_item, LAYOUT_LOGINHISTORYEXPANDITEM);
    layoutKeys.put(R.layout.piece_divider, LAYOUT_PIECEDIVIDER);
    layoutKeys.put(R.layout.piece_game_icon, LAYOUT_PIECEGAMEICON);
    layoutKeys.put(R.layout.piece_list, LAYOUT_PIECELIST);
    layoutKeys.put(R.layout.piece_list_error, LAYOUT_PIECELISTERROR);
    layoutKeys.put(R.layout.piece_loading_view, LAYOUT_PIECELOADINGVIEW);
    layoutKeys.put(R.layout.piece_login_history_account_content, LAYOUT_PIECELOGINHISTORYACCOUNTCONTENT);
    layoutKeys.put(R.layout.piece_my_mini_account_headline, LAYOUT_PIECEMYMINIACCOUNTHEADLINE);
    layoutKeys.put(R.layout.piece_status_bar_placeholder, LAYOUT_PIECESTATUSBARPLACEHOLDER);
    // Last put of the alphabetical block, id 162; the two puts after it register the ids declared
    // after that run.
    layoutKeys.put(R.layout.piece_switch_login, LAYOUT_PIECESWITCHLOGIN);
    layoutKeys.put(R.layout.item_banner_game, LAYOUT_ITEMBANNERGAME);
    // Put for id 164, the highest registered id. Without it, layoutKeys.get would return 0 for
    // item_search_result, and getDataBinder would return null before reading the tag, even though
    // the case in createBatchFourBinding exists.
    layoutKeys.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag string of
   * its layout and then constructs the binding from the component and the root view. Any other tag
   * throws IllegalArgumentException naming the layout and the tag received. An id without a case
   * here leaves the switch and yields null.
   */
  private ViewDataBinding createBatchOneBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
          case  LAYOUT_ACTIVITYTOOLBAR: {
            // The string literal is the receiver of equals, so the tag may be any object. A
            // non-String tag, or the tag string of a different layout, compares false and reaches
            // the throw instead of failing inside equals.
            if ("layout/activity_toolbar_0".equals(tag)) {
              // The binding class for activity_toolbar is MainActivityBinding2. Throughout these
              // batch methods the class names do not follow the layout names, so the layout named
              // in the tag literal is the key to follow.
              return new MainActivityBinding2(component, view);
            }
            // Reached when the view's tag does not match; the message appends the tag's string
            // form. The only caller, getDataBinder, throws earlier on a null tag, so this message
            // never shows null through that path.
            throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGGOTOSHARE: {
            if ("layout/dialog_go_to_share_0".equals(tag)) {
              return new DialogShareBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_go_to_share is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPERMISSIONLIST: {
            if ("layout/dialog_permission_list_0".equals(tag)) {
              return new PermissionDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_permission_list is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRIVACYPOLICY: {
            if ("layout/dialog_privacy_policy_0".equals(tag)) {
              return new WebViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGRESERVATIONNOTIFICATION: {
            if ("layout/dialog_reservation_notification_0".equals(tag)) {
              return new TopicCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_reservation_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSHOWSORTTYPE: {
            if ("layout/dialog_show_sort_type_0".equals(tag)) {
              return new ItemTypeSelectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_show_sort_type is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTARTICLEDETAIL: {
            if ("layout/fragment_article_detail_0".equals(tag)) {
              return new ArticleDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCATEGORYGAME: {
            if ("layout/fragment_category_game_0".equals(tag)) {
              return new ClassifyFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_category_game is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEGAMECENTER: {
            if ("layout/fragment_change_game_center_0".equals(tag)) {
              return new AccountFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_game_center is invalid. Received: " + tag);
          }
          // The constant ends in LIBAO, but the tag literal and the message use
          // fragment_change_game_exchange_dorsania. The literal has to equal the tag that views of
          // that layout carry, and the constant's name plays no part in the match.
          case  LAYOUT_FRAGMENTCHANGEGAMEEXCHANGELIBAO: {
            if ("layout/fragment_change_game_exchange_dorsania_0".equals(tag)) {
              return new ChangeGameRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_game_exchange_dorsania is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEGAMERECORDDETAIL: {
            if ("layout/fragment_change_game_record_detail_0".equals(tag)) {
              return new FragmentChangeGameRecordDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_game_record_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEGAMEV8EXCHANGE: {
            if ("layout/fragment_change_game_v8_exchange_0".equals(tag)) {
              return new ChangeGamePointFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_game_v8_exchange is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFINDPASSWORDSTEPFOUR: {
            if ("layout/fragment_find_password_step_four_0".equals(tag)) {
              return new PasswordInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find_password_step_four is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFINDPASSWORDSTEPONE: {
            if ("layout/fragment_find_password_step_one_0".equals(tag)) {
              return new InputFieldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find_password_step_one is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFINDPASSWORDSTEPTHREE: {
            if ("layout/fragment_find_password_step_three_0".equals(tag)) {
              return new LoginInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find_password_step_three is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFINDPASSWORDSTEPTWO: {
            if ("layout/fragment_find_password_step_two_0".equals(tag)) {
              // Some cases here construct classes ending in Impl, such as InputFieldBindingImpl
              // and VerifyCodeBindingImpl, while others construct the plain name. Whichever class
              // is named in the case is the one instantiated for that layout.
              return new VerifyCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find_password_step_two is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGAMEDETAIL: {
            if ("layout/fragment_game_detail_0".equals(tag)) {
              // fragment_game_detail is bound with ListFragmentBindingImpl. The class is chosen
              // only by this case, so changing the class here changes what every
              // fragment_game_detail view is bound with.
              return new ListFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGAMEINFO: {
            if ("layout/fragment_game_info_0".equals(tag)) {
              return new GameDetailBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGAMETAB: {
            if ("layout/fragment_game_tab_0".equals(tag)) {
              return new GameTabFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGAMEVOUCHERDETAIL: {
            if ("layout/fragment_game_voucher_detail_0".equals(tag)) {
              return new VoucherDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game_voucher_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGOODSDETAIL: {
            if ("layout/fragment_goods_detail_0".equals(tag)) {
              return new FragmentGoodsDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMEPAGE: {
            if ("layout/fragment_home_page_0".equals(tag)) {
              return new FragmentHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTKAIFU: {
            if ("layout/fragment_vellevan_0".equals(tag)) {
              return new TabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_vellevan is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIBAO: {
            if ("layout/fragment_dorsania_0".equals(tag)) {
              return new FragmentDorsaniaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dorsania is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINCODE: {
            if ("layout/fragment_login_code_0".equals(tag)) {
              // The three login fragments take separate classes: fragment_login_code gets
              // LoginBinding, fragment_login_code_confirm gets LoginPanelBinding, and
              // fragment_login_password gets LoginBinding2.
              return new LoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINCODECONFIRM: {
            if ("layout/fragment_login_code_confirm_0".equals(tag)) {
              return new LoginPanelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_code_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINHISTORY: {
            if ("layout/fragment_login_history_0".equals(tag)) {
              return new FragmentLoginHistoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINPASSWORD: {
            if ("layout/fragment_login_password_0".equals(tag)) {
              return new LoginBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMODIFYPASSWORDFIRST: {
            if ("layout/fragment_modify_password_first_0".equals(tag)) {
              return new FragmentModifyPasswordFirstBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_modify_password_first is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMODIFYPASSWORDSECOND: {
            if ("layout/fragment_modify_password_second_0".equals(tag)) {
              return new ResetPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_modify_password_second is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYVOUCHER: {
            if ("layout/fragment_my_voucher_0".equals(tag)) {
              return new TabContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_voucher is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWGAME: {
            if ("layout/fragment_new_game_0".equals(tag)) {
              // fragment_new_game binds PieceListBinding, whereas piece_list, id 156, binds
              // PieceListBinding3, so the two layouts use separate binding classes.
              return new PieceListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_game is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERDETAIL: {
            if ("layout/fragment_order_detail_0".equals(tag)) {
              return new FragmentOrderDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPERSONALHOMEPAGE: {
            if ("layout/fragment_personal_homepage_0".equals(tag)) {
              return new PersonalHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_personal_homepage is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRANK: {
            if ("layout/fragment_rank_0".equals(tag)) {
              return new TabPagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREBATEAPPLYDETAIL: {
            if ("layout/fragment_rebate_apply_detail_0".equals(tag)) {
              return new FragmentRebateApplyDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rebate_apply_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREBATELIST: {
            if ("layout/fragment_rebate_list_0".equals(tag)) {
              return new RebateListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rebate_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHARE: {
            if ("layout/fragment_share_0".equals(tag)) {
              return new InviteHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTAGGAME: {
            if ("layout/fragment_tag_game_0".equals(tag)) {
              return new FilterListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tag_game is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUNUSEDVOUCHER: {
            if ("layout/fragment_unused_voucher_0".equals(tag)) {
              return new FragmentUnusedVoucherBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_unused_voucher is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVOUCHERCENTER: {
            if ("layout/fragment_voucher_center_0".equals(tag)) {
              return new ToolbarBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_voucher_center is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVOUCHERDETAIL: {
            if ("layout/fragment_voucher_detail_0".equals(tag)) {
              // fragment_voucher_detail uses VoucherDetailBinding2. VoucherDetailBinding binds
              // fragment_game_voucher_detail, and VoucherDetailBinding3 binds item_game_voucher,
              // so the three numbered variants each serve one layout.
              return new VoucherDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_voucher_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACCOUNTRECOVERTIPSGAME: {
            if ("layout/item_account_recover_tips_game_0".equals(tag)) {
              // AccountRecoverTipsGameBinding comes from the binding package rather than
              // app.binding, as do ColumnFunctionTagBinding, ItemCustomColumnBinding,
              // GameEventYearBinding and PieceDividerBinding. Moving either package means updating
              // these imports.
              return new AccountRecoverTipsGameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_account_recover_tips_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACCOUNTRECYCLERECORD: {
            if ("layout/item_account_recycle_record_0".equals(tag)) {
              return new QuavaRiaHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_account_recycle_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACCOUNTSCREENSHOT: {
            if ("layout/item_account_screenshot_0".equals(tag)) {
              return new TextImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_account_screenshot is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACTIVITYAWARDRECORD: {
            if ("layout/item_activity_award_record_0".equals(tag)) {
              return new IntegralInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_award_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAMWAYWALLFORHOMEPAGE: {
            if ("layout/item_amway_wall_for_home_page_0".equals(tag)) {
              // item_amway_wall_for_home_page uses GameCardBinding2. GameCardBinding and
              // GameCardBinding2 through GameCardBinding6 each bind a different layout in these
              // methods: item_game_with_video, this one, item_big_image_game, item_game,
              // item_buy_account and item_change_game_center_welfare.
              return new GameCardBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_amway_wall_for_home_page is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMARTICLE: {
            if ("layout/item_article_0".equals(tag)) {
              return new ItemNameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMARTICLEFORGAMEDETAIL: {
            if ("layout/item_article_for_game_detail_0".equals(tag)) {
              return new ArticleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article_for_game_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMARTICLEIMAGEANDTEXT: {
            if ("layout/item_article_image_and_text_0".equals(tag)) {
              return new ArticleBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_article_image_and_text is invalid. Received: " + tag);
          }
      }
      // Reached only for an id with no case in this switch. getDataBinder passes this method only
      // ids 1 to 50, and each of those has a case, so through that caller every call returns a
      // binding or throws.
      return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, which getDataBinder sends here when (id - 1) /
   * 50 equals 1. The cases follow the same tag-check-then-construct rule as createBatchOneBinding.
   * A case added here for an id outside 51 to 100 would never be reached, because getDataBinder
   * routes such ids to another batch method.
   */
  private ViewDataBinding createBatchTwoBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
          case  LAYOUT_ITEMATLAS: {
            if ("layout/item_atlas_0".equals(tag)) {
              return new ItemAtlasBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_atlas is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANKUAIBIGIMAGEGAME: {
            // The constant reads BANKUAI, while the tag is for item_lannelia_big_image_game. Only
            // the tag literal has to match what the inflated view carries.
            if ("layout/item_lannelia_big_image_game_0".equals(tag)) {
              return new GameItemDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lannelia_big_image_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANKUAIGAME: {
            if ("layout/item_lannelia_game_0".equals(tag)) {
              return new GameItemBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lannelia_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANKUAIGAMEWITHVIDEO: {
            if ("layout/item_lannelia_game_with_video_0".equals(tag)) {
              return new GameItemDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lannelia_game_with_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANKUAIICONWALL: {
            if ("layout/item_lannelia_icon_wall_0".equals(tag)) {
              return new ItemLanneliaIconWallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lannelia_icon_wall is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANKUAIRANKING: {
            if ("layout/item_lannelia_ranking_0".equals(tag)) {
              // item_lannelia_ranking binds GameListBinding2, while item_ranking, id 127, binds
              // GameListBinding, so the two ranking layouts use distinct classes.
              return new GameListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lannelia_ranking is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANKUAIRECOMMEND: {
            if ("layout/item_lannelia_recommend_0".equals(tag)) {
              return new PlayedRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lannelia_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANKUAITOPIC: {
            if ("layout/item_lannelia_topic_0".equals(tag)) {
              return new ShapeTextItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_lannelia_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANNER: {
            if ("layout/item_banner_0".equals(tag)) {
              return new TagCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANNERATLAS: {
            if ("layout/item_banner_atlas_0".equals(tag)) {
              return new ItemBannerAtlasBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_banner_atlas is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBIGIMAGEANDGAME: {
            if ("layout/item_big_image_and_game_0".equals(tag)) {
              return new ItemBigImageAndGameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_big_image_and_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBIGIMAGEGAME: {
            if ("layout/item_big_image_game_0".equals(tag)) {
              return new GameCardBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_big_image_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBIGPICTURETOPIC: {
            if ("layout/item_big_picture_topic_0".equals(tag)) {
              return new DownloadItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_big_picture_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBUYACCOUNT: {
            if ("layout/item_buy_account_0".equals(tag)) {
              return new GameCardBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for item_buy_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHANGEGAMECENTERWELFARE: {
            if ("layout/item_change_game_center_welfare_0".equals(tag)) {
              return new GameCardBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for item_change_game_center_welfare is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHANGEGAMEINCOME: {
            if ("layout/item_change_game_income_0".equals(tag)) {
              return new ItemChangeQuavaRiaBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_change_game_income is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHANGEGAMEOUTLAY: {
            if ("layout/item_change_game_outlay_0".equals(tag)) {
              return new ItemChangeGameOutlayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_change_game_outlay is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHANGEGAMERECORD: {
            if ("layout/item_change_game_record_0".equals(tag)) {
              return new ChangeGameRecordItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_change_game_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHANGEGAMEV8EXCHANGE: {
            if ("layout/item_change_game_v8_exchange_0".equals(tag)) {
              return new ItemGameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_change_game_v8_exchange is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCLASSIFY: {
            if ("layout/item_classify_0".equals(tag)) {
              return new ItemTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classify is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOLUMNFUNCTIONTAG: {
            if ("layout/item_column_function_tag_0".equals(tag)) {
              return new ColumnFunctionTagBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_column_function_tag is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENT: {
            if ("layout/item_comment_0".equals(tag)) {
              return new ItemCommentBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTDETAIL: {
            if ("layout/item_comment_detail_0".equals(tag)) {
              return new CommentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTDETAILHEADER: {
            if ("layout/item_comment_detail_header_0".equals(tag)) {
              // item_comment_detail_header uses CommentItemBinding3, while item_comment_detail
              // uses CommentItemBinding, so header rows and detail rows are bound by separate
              // classes.
              return new CommentItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_detail_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTFORGAMEDETAIL: {
            if ("layout/item_comment_for_game_detail_0".equals(tag)) {
              return new UserLevelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_for_game_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCUSTOMCOLUMN: {
            if ("layout/item_custom_column_0".equals(tag)) {
              return new ItemCustomColumnBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_column is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCUSTOMTIMEAXIS: {
            if ("layout/item_custom_time_axis_0".equals(tag)) {
              return new GameItemBinding8(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_time_axis is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDATE: {
            if ("layout/item_date_0".equals(tag)) {
              return new DateItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDIVIDER: {
            if ("layout/item_divider_0".equals(tag)) {
              return new GameDividerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDOWNLOAD: {
            if ("layout/item_download_0".equals(tag)) {
              return new ItemDownloadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEXCHANGECHANGEGAMEPOINT: {
            if ("layout/item_exchange_change_game_point_0".equals(tag)) {
              return new SubAccountItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_exchange_change_game_point is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFANS: {
            if ("layout/item_fans_0".equals(tag)) {
              return new FollowUserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFOOTER: {
            if ("layout/item_footer_0".equals(tag)) {
              return new ItemFooterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORAMWAYWALL: {
            if ("layout/item_for_amway_wall_0".equals(tag)) {
              return new GameItemBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for item_for_amway_wall is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAME: {
            if ("layout/item_game_0".equals(tag)) {
              return new GameCardBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEEVENTCONTENT: {
            if ("layout/item_game_event_content_0".equals(tag)) {
              return new EventContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_event_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEEVENTYEAR: {
            if ("layout/item_game_event_year_0".equals(tag)) {
              return new GameEventYearBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_event_year is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEFORAMWAY: {
            if ("layout/item_game_for_amway_0".equals(tag)) {
              return new GameTagBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_for_amway is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEFORRESERVATIONDIALOG: {
            if ("layout/item_game_for_reservation_dialog_0".equals(tag)) {
              return new GameIconItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_for_reservation_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEFORSEARCH: {
            if ("layout/item_game_for_search_0".equals(tag)) {
              return new GameItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_for_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEFORSOCIAL: {
            if ("layout/item_game_for_social_0".equals(tag)) {
              return new GameDownloadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_for_social is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEHISTORYVERSION: {
            if ("layout/item_game_history_version_0".equals(tag)) {
              return new ItemGameHistoryVersionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_history_version is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEINFO: {
            if ("layout/item_game_info_0".equals(tag)) {
              return new GameItemTagBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEINTRODUTION: {
            if ("layout/item_game_introdution_0".equals(tag)) {
              return new GameTitleContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_introdution is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMELIBAO: {
            if ("layout/item_game_dorsania_0".equals(tag)) {
              return new DorsaniaItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_dorsania is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEMINI: {
            if ("layout/item_game_mini_0".equals(tag)) {
              return new GameIconInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_mini is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMENAME: {
            if ("layout/item_game_name_0".equals(tag)) {
              // GameVersionBinding is referenced by its full package name, so this case compiles
              // without an import for it. item_game_search_result below uses the imported
              // GameNameBinding instead.
              return new app.binding.GameVersionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMESEARCHRESULT: {
            if ("layout/item_game_search_result_0".equals(tag)) {
              return new GameNameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_search_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMESIMPLE: {
            if ("layout/item_game_simple_0".equals(tag)) {
              return new GameIconItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_simple is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMESMALL: {
            if ("layout/item_game_small_0".equals(tag)) {
              return new GameDetailItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_small is invalid. Received: " + tag);
          }
      }
      // Unreached through getDataBinder, which sends only ids 51 to 100 here, and each of those
      // has a case. A call with any other id returns null.
      return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, which getDataBinder sends here when (id - 1) /
   * 50 equals 2. Every case checks the exact tag of its layout, then returns the binding or
   * throws.
   */
  private ViewDataBinding createBatchThreeBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
          case  LAYOUT_ITEMGAMEUPDATECONTENT: {
            if ("layout/item_game_update_content_0".equals(tag)) {
              return new VersionUpdateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_update_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEVOUCHER: {
            if ("layout/item_game_voucher_0".equals(tag)) {
              return new VoucherDetailBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_voucher is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGAMEWITHVIDEO: {
            if ("layout/item_game_with_video_0".equals(tag)) {
              return new GameCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_with_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGRIDGAME: {
            if ("layout/item_grid_game_0".equals(tag)) {
              return new GameInfoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_grid_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHORIZONTALGAME: {
            if ("layout/item_horizontal_game_0".equals(tag)) {
              return new ItemHorizontalGameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_horizontal_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHORIZONTALGAMEICON: {
            if ("layout/item_horizontal_game_icon_0".equals(tag)) {
              return new GameIconItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_horizontal_game_icon is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMICONWALL: {
            if ("layout/item_icon_wall_0".equals(tag)) {
              return new ItemIconWallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_icon_wall is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMICONWALLFORTOPICDETAIL: {
            if ("layout/item_icon_wall_for_topic_detail_0".equals(tag)) {
              return new GameGroupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_icon_wall_for_topic_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINSTALL: {
            if ("layout/item_install_0".equals(tag)) {
              return new GameStatusItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_install is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMKAIFU: {
            // item_vellevan is registered under LAYOUT_ITEMKAIFU, id 110, which computes batch
            // (110 - 1) / 50 = 2.
            if ("layout/item_vellevan_0".equals(tag)) {
              return new DownloadButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vellevan is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLIBAO: {
            if ("layout/item_dorsania_0".equals(tag)) {
              return new ItemDorsaniaBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dorsania is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLIBAOFORGAMEDETAIL: {
            if ("layout/item_dorsania_for_game_detail_0".equals(tag)) {
              // item_dorsania_for_game_detail binds DorsaniaItemBinding5. Of the related layouts,
              // item_dorsania binds ItemDorsaniaBinding, item_game_dorsania binds
              // DorsaniaItemBinding3 and item_my_dorsania binds DorsaniaItemBinding, so each uses
              // its own class.
              return new DorsaniaItemBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dorsania_for_game_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMESSAGE: {
            if ("layout/item_message_0".equals(tag)) {
              return new ItemCommentLikeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMINIACCOUNTINFORECYCLE: {
            if ("layout/item_mini_account_info_recycle_0".equals(tag)) {
              return new PayMoneyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mini_account_info_recycle is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMINIACCOUNTINFOSELL: {
            if ("layout/item_mini_account_info_sell_0".equals(tag)) {
              return new SubUserItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mini_account_info_sell is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYLIBAO: {
            if ("layout/item_my_dorsania_0".equals(tag)) {
              return new DorsaniaItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_dorsania is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYTRADEBUYIN: {
            if ("layout/item_mytrade_buy_in_0".equals(tag)) {
              return new TradeBuyinBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mytrade_buy_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYTRADESELLCOUNT: {
            if ("layout/item_mytrade_sell_count_0".equals(tag)) {
              return new ItemMytradeSellCountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mytrade_sell_count is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWGAME: {
            if ("layout/item_new_game_0".equals(tag)) {
              // item_new_game is bound with GameItemBinding3. GameItemBinding, 3, 5, 6, 7 and 8
              // each serve a different layout across these batch methods: item_game_for_search,
              // this one, item_for_amway_wall, item_lannelia_game, item_personal_homepage_comment
              // and item_custom_time_axis.
              return new GameItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_new_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOGAME: {
            if ("layout/item_no_game_0".equals(tag)) {
              return new ItemNoGameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_no_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTICE: {
            if ("layout/item_notice_0".equals(tag)) {
              return new ViewFlipperBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTIFICATION: {
            if ("layout/item_notification_0".equals(tag)) {
              return new ItemNotificationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOPENSERVERTIME: {
            if ("layout/item_open_server_time_0".equals(tag)) {
              return new ServerOpenTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_open_server_time is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPERMISSIONINFO: {
            if ("layout/item_permission_info_0".equals(tag)) {
              return new DividerTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_permission_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPERSONALHOMEPAGECOMMENT: {
            if ("layout/item_personal_homepage_comment_0".equals(tag)) {
              return new GameItemBinding7(component, view);
            }
            throw new IllegalArgumentException("The tag for item_personal_homepage_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRANKGAME: {
            if ("layout/item_rank_game_0".equals(tag)) {
              // item_rank_game uses GameRankItemBinding, while item_ranking_game, id 128, uses
              // GameRankItemBindingImpl. The two similarly named layouts are constructed with
              // distinct classes.
              return new GameRankItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRANKING: {
            if ("layout/item_ranking_0".equals(tag)) {
              return new GameListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ranking is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRANKINGGAME: {
            if ("layout/item_ranking_game_0".equals(tag)) {
              return new GameRankItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ranking_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMREBATE: {
            if ("layout/item_rebate_0".equals(tag)) {
              return new RebateDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_rebate is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECHARGE: {
            if ("layout/item_recharge_0".equals(tag)) {
              return new ItemRechargeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDFORRV: {
            if ("layout/item_recommend_for_rv_0".equals(tag)) {
              return new GiftItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_for_rv is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSCORE: {
            if ("layout/item_score_0".equals(tag)) {
              return new SimpleRelativeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_score is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSCREENSHOT: {
            if ("layout/item_screenshot_0".equals(tag)) {
              return new ShapeImageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_screenshot is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHGAMELITEORHISTORY: {
            if ("layout/item_search_game_lite_or_history_0".equals(tag)) {
              return new SearchTitleItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_game_lite_or_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHHOTGAME: {
            if ("layout/item_search_hot_game_0".equals(tag)) {
              return new IndexItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_hot_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSELECTEDCLASSIFYIMAGE: {
            if ("layout/item_selected_classify_image_0".equals(tag)) {
              return new PagesItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_selected_classify_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSELECTEDTAG: {
            if ("layout/item_selected_tag_0".equals(tag)) {
              return new SelectedTagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_selected_tag is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSPECIFICGAMEKAIFUINFO: {
            if ("layout/item_specific_game_vellevan_info_0".equals(tag)) {
              return new RebateItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_specific_game_vellevan_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTAGNAME: {
            if ("layout/item_tag_name_0".equals(tag)) {
              return new SecondCategoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tag_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTAGTITLE: {
            if ("layout/item_tag_title_0".equals(tag)) {
              return new ItemTagTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tag_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTIMEAXISGAME: {
            if ("layout/item_time_axis_game_0".equals(tag)) {
              return new GameTagItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_time_axis_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTIMELIBAO: {
            if ("layout/item_time_dorsania_0".equals(tag)) {
              // item_time_dorsania is bound with DorsaniaDetailBinding2.
              return new DorsaniaDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_time_dorsania is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTITLEFORGAMEDETAIL: {
            if ("layout/item_title_for_game_detail_0".equals(tag)) {
              return new SimpleTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_title_for_game_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOPIMAGE: {
            if ("layout/item_top_image_0".equals(tag)) {
              return new ItemTopImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_top_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOPIMAGEFORVERTICALTOPIC: {
            if ("layout/item_top_image_for_vertical_topic_0".equals(tag)) {
              return new ItemTopImageForVerticalTopicBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_top_image_for_vertical_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOPTEXT: {
            if ("layout/item_top_text_0".equals(tag)) {
              return new ItemFrameTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_top_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOPIC: {
            if ("layout/item_topic_0".equals(tag)) {
              return new ItemTopicBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOPICNEW: {
            if ("layout/item_topic_new_0".equals(tag)) {
              return new GameCountHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_topic_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVOUCERFORVOUCHERCENTER: {
            // The literal spells voucer exactly as the layout name item_voucer_for_voucher_center
            // does. If the literal and the tag that views of the layout carry ever differ, every
            // view of this layout reaches the throw below.
            if ("layout/item_voucer_for_voucher_center_0".equals(tag)) {
              return new VoucherItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_voucer_for_voucher_center is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVOUCHER: {
            if ("layout/item_voucher_0".equals(tag)) {
              // item_voucher binds VoucherItemBinding2. item_voucer_for_voucher_center binds
              // VoucherItemBindingImpl, and item_voucher_for_dialog, in batch four, binds
              // VoucherItemBinding.
              return new VoucherItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
          }
      }
      // Unreached through getDataBinder, which routes only ids 101 to 150 here, each with a case.
      return null;
  }

  /**
   * Builds the binding for internal ids 151 to 164: the end of the alphabetical run plus the two
   * ids appended after it, all computing (id - 1) / 50 = 3. This batch has room for ids up to 200
   * before a fifth batch method and a dispatch case would be needed.
   */
  private ViewDataBinding createBatchFourBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
          case  LAYOUT_ITEMVOUCHERCENTER: {
            if ("layout/item_voucher_center_0".equals(tag)) {
              return new GameDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_voucher_center is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVOUCHERFORDIALOG: {
            if ("layout/item_voucher_for_dialog_0".equals(tag)) {
              return new VoucherItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_voucher_for_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINHISTORYEXPANDITEM: {
            if ("layout/login_history_expand_item_0".equals(tag)) {
              return new LoginHistoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_history_expand_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECEDIVIDER: {
            if ("layout/piece_divider_0".equals(tag)) {
              return new PieceDividerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_divider is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECEGAMEICON: {
            if ("layout/piece_game_icon_0".equals(tag)) {
              return new GameIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_game_icon is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECELIST: {
            if ("layout/piece_list_0".equals(tag)) {
              // piece_list binds PieceListBinding3, distinct from the PieceListBinding used for
              // fragment_new_game in batch one.
              return new PieceListBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_list is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECELISTERROR: {
            if ("layout/piece_list_error_0".equals(tag)) {
              return new PieceListErrorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_list_error is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECELOADINGVIEW: {
            if ("layout/piece_loading_view_0".equals(tag)) {
              // LottieLoadingBinding's constructor takes an array of views, so the single root
              // view is wrapped in a one-element array. The View[] overload of getDataBinder
              // passes its own array to the same constructor.
              return new LottieLoadingBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for piece_loading_view is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECELOGINHISTORYACCOUNTCONTENT: {
            if ("layout/piece_login_history_account_content_0".equals(tag)) {
              return new PieceLoginHistoryAccountContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_login_history_account_content is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECEMYMINIACCOUNTHEADLINE: {
            if ("layout/piece_my_mini_account_headline_0".equals(tag)) {
              return new JalsaZaItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_my_mini_account_headline is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECESTATUSBARPLACEHOLDER: {
            if ("layout/piece_status_bar_placeholder_0".equals(tag)) {
              // piece_status_bar_placeholder is bound with StatusBarBindingImpl.
              return new StatusBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_status_bar_placeholder is invalid. Received: " + tag);
          }
          case  LAYOUT_PIECESWITCHLOGIN: {
            if ("layout/piece_switch_login_0".equals(tag)) {
              return new LoginTypeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for piece_switch_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANNERGAME: {
            if ("layout/item_banner_game_0".equals(tag)) {
              // Case for id 163; it must sit in this method because (163 - 1) / 50 = 3.
              return new ItemBannerGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_banner_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHRESULT: {
            if ("layout/item_search_result_0".equals(tag)) {
              // Case for id 164, the highest registered id; (164 - 1) / 50 = 3 routes it here as
              // well.
              return new SearchItemBindingImpl(component, view);
            }
            // Last tag mismatch path; like every throw in these methods, it reports the layout
            // name and the received tag.
            throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
          }
      }
      // Of the registered ids, getDataBinder routes only 151 to 164 here, and each has a case, so
      // this null is not reached through that caller.
      return null;
  }

  /**
   * Returns a new list on each call holding one mapper, a new instance of the library's
   * base-adapters DataBinderMapperImpl; this class lists no other dependency mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    // The base-adapters class has the same simple name as this class, so it is written with its
    // full package name to keep the two apart.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Resolves the binding for a single root view. It first maps layoutId through layoutKeys; 0
   * means the layout was never registered, and the method then returns null without reading the
   * tag. Otherwise a null tag throws RuntimeException, and the internal id picks a batch method
   * that checks the tag and builds the binding or throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key never put, and every registered internal id is at
    // least 1, so the result also serves as the test of whether this layout is known.
    int localizedLayoutId = layoutKeys.get(layoutId);
    // An unknown layout id skips the tag check entirely, so a view without a tag yields null here
    // rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the batch method, which compares it with the exact
      // string for its layout.
      final Object tag = view.getTag();
      // A null tag fails before dispatch, so the batch methods never receive null, and their
      // equals checks only reject wrong or non-String tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into batches of 50 per creation method
      int batchId = (localizedLayoutId - 1) / 50;
      // Worked examples: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // id 101 gives 100 / 50 = 2, and id 164 gives 163 / 50 = 3. A batchId above 3 has no case
      // and falls to the null return below.
      switch(batchId) {
        case 0: {
            // Batch 0 holds ids 1 to 50, from activity_toolbar through
            // item_article_image_and_text.
            return createBatchOneBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
            // Batch 1 holds ids 51 to 100, from item_atlas through item_game_small.
            return createBatchTwoBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
            // Batch 2 holds ids 101 to 150, from item_game_update_content through item_voucher.
            return createBatchThreeBinding(component, view, localizedLayoutId, tag);
        }
        case 3: {
            // Batch 3 holds ids 151 to 164, from item_voucher_center through piece_switch_login,
            // plus item_banner_game and item_search_result.
            return createBatchFourBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layout id, or for a registered id whose batch number has no
    // case. With registered ids at most 164, the second case does not occur.
    return null;
  }

  /**
   * Multi-root variant that handles only piece_loading_view. Every other registered layout returns
   * null here, even though the single-view overload can bind it. A null or empty array also
   * returns null, before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first because the tag is taken from views[0], which a null or empty array
    // does not have.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 marks a layout never put in layoutKeys, and such
    // a layout returns null without its tag being read.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a registered layout whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No batch split is needed, since only one case exists; any other registered id leaves the
      // switch and reaches the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_PIECELOADINGVIEW: {
          if ("layout/piece_loading_view_0".equals(tag)) {
            // The whole array is passed to LottieLoadingBinding, the same constructor the
            // single-view path feeds with a one-element array.
            return new LottieLoadingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for piece_loading_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered layouts and for every registered layout other than
    // piece_loading_view.
    return null;
  }
}
