/*
 * Inflates the exchange page and binds its children in the constructor, each through
 * ViewFinder.findChildView with a cast to the widget type its callers use. The only entry point is
 * inflate with no parent, so the root is created detached and the caller adds it to a container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;

import views.ViewFinder;

/**
 * View binding of fragment_exchange_change_game_point, exchanging sub-accounts for change-game
 * points: the user header with the points, the rule, the game search, the list (piece_list) and
 * the bottom bar with the selection and the exchange button.
 */
public final class ExchangeChangeGamePointBinding {
  private final RelativeLayout rootView;

  public final ImageView ivAvatar;
  public final TextView tvNickname;
  public final ImageView ivWealthLevel;
  public final TextView tvCoinCount;
  public final TextView tvAccountSecurity;
  public final View clExchangeRule;
  public final DWebView webviewExchangeSimpleRule;
  public final EditText etGameName;
  public final ImageView ivClearInput;
  public final RecyclerView recyclerView;
  public final View clBottomOperation;
  public final TextView tvCurrentSelected;
  public final TextView tvSelectLimitTips;
  public final TextView tvExchange;

  /**
   * All fourteen lookups run here at construction, in declaration order. A view of an unexpected
   * class fails at its cast.
   */
  private ExchangeChangeGamePointBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    this.ivAvatar = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_avatar);
    this.tvNickname = (TextView) ViewFinder.findChildView(rootView, R.id.tv_nickname);
    this.ivWealthLevel = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_wealth_level);
    this.tvCoinCount = (TextView) ViewFinder.findChildView(rootView, R.id.tv_coin_count);
    this.tvAccountSecurity = (TextView) ViewFinder.findChildView(rootView, R.id.tv_account_security);
    // The rule block and the bottom bar are kept as plain View, so the layout may use any
    // container type there without a cast failing.
    this.clExchangeRule = ViewFinder.findChildView(rootView, R.id.cl_exchange_rule);
    this.webviewExchangeSimpleRule = (DWebView) ViewFinder.findChildView(rootView, R.id.webview_exchange_simple_rule);
    this.etGameName = (EditText) ViewFinder.findChildView(rootView, R.id.et_game_name);
    this.ivClearInput = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_clear_input);
    // The field is recyclerView, but the id it reads is recyclerview, all lower case.
    this.recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, R.id.recyclerview);
    this.clBottomOperation = ViewFinder.findChildView(rootView, R.id.cl_bottom_operation);
    this.tvCurrentSelected = (TextView) ViewFinder.findChildView(rootView, R.id.tv_current_selected);
    this.tvSelectLimitTips = (TextView) ViewFinder.findChildView(rootView, R.id.tv_select_limit_tips);
    this.tvExchange = (TextView) ViewFinder.findChildView(rootView, R.id.tv_exchange);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ExchangeChangeGamePointBinding inflate(LayoutInflater inflater) {
    // With a null root, no layout params are built from the layout file's root attributes, since
    // there is no parent to build them from. The cast requires the root to be a RelativeLayout.
    return new ExchangeChangeGamePointBinding(
        (RelativeLayout) inflater.inflate(R.layout.fragment_exchange_change_game_point, null, false));
  }
}
