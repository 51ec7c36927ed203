/*
 * Holds direct references to the checkable containers and icons, Lottie animation views, red point
 * view and view pager of the activity_main layout, built without data binding. inflate always
 * inflates detached and then adds the root itself when asked. bind resolves seventeen child ids in
 * a fixed order inside a labeled block. The first lookup that returns null breaks out with that id
 * still in the local variable, which becomes a NullPointerException naming the resource; only when
 * every lookup succeeds does the private constructor receive the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CheckableImageView;
import com.gh.zqzs.common.widget.CheckableLinearLayout;
import com.gh.zqzs.common.widget.ControllableViewPager;

public final class MainActivityBinding {
  /**
   * The same object as contentLayout, since bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CheckableImageView coinCheckView;

  @NonNull
  public final CheckableImageView gameCheckView;

  @NonNull
  public final CheckableImageView homeCheckView;

  @NonNull
  public final CheckableImageView meCheckView;

  @NonNull
  public final LinearLayout checkableContainer;

  @NonNull
  public final CheckableLinearLayout gameContainer;

  @NonNull
  public final CheckableLinearLayout homeContainer;

  @NonNull
  public final CheckableLinearLayout meContainer;

  @NonNull
  public final CheckableLinearLayout recyclingTransactionContainer;

  @NonNull
  public final CheckableLinearLayout tradeContainer;

  @NonNull
  public final RelativeLayout meLayout;

  @NonNull
  public final LottieAnimationView gameLottie;

  @NonNull
  public final LottieAnimationView homeLottie;

  @NonNull
  public final LottieAnimationView meLottie;

  @NonNull
  public final LottieAnimationView recyclingTransactionLottie;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as plain View, so any view class carrying the view_red_point id is accepted without a
   * cast.
   */
  @NonNull
  public final View redPointView;

  @NonNull
  public final ControllableViewPager viewPager;

  /**
   * Private, so bind is the only way to build one; it stores the views it is given without
   * checking them.
   */
  private MainActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CheckableImageView coinCheckView, @NonNull CheckableImageView gameCheckView,
      @NonNull CheckableImageView homeCheckView, @NonNull CheckableImageView meCheckView,
      @NonNull LinearLayout checkableContainer, @NonNull CheckableLinearLayout gameContainer,
      @NonNull CheckableLinearLayout homeContainer, @NonNull CheckableLinearLayout meContainer,
      @NonNull CheckableLinearLayout recyclingTransactionContainer,
      @NonNull CheckableLinearLayout tradeContainer, @NonNull RelativeLayout meLayout,
      @NonNull LottieAnimationView gameLottie, @NonNull LottieAnimationView homeLottie,
      @NonNull LottieAnimationView meLottie,
      @NonNull LottieAnimationView recyclingTransactionLottie,
      @NonNull RelativeLayout contentLayout, @NonNull View redPointView,
      @NonNull ControllableViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.coinCheckView = coinCheckView;
    this.gameCheckView = gameCheckView;
    this.homeCheckView = homeCheckView;
    this.meCheckView = meCheckView;
    this.checkableContainer = checkableContainer;
    this.gameContainer = gameContainer;
    this.homeContainer = homeContainer;
    this.meContainer = meContainer;
    this.recyclingTransactionContainer = recyclingTransactionContainer;
    this.tradeContainer = tradeContainer;
    this.meLayout = meLayout;
    this.gameLottie = gameLottie;
    this.homeLottie = homeLottie;
    this.meLottie = meLottie;
    this.recyclingTransactionLottie = recyclingTransactionLottie;
    this.contentLayout = contentLayout;
    this.redPointView = redPointView;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that was handed to bind.
    return rootLayout;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params generated from one and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while keeping attachment under this method's control.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent then ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each break out of this block skips the constructor and jumps to the exception below; ids are
    // checked top to bottom, so the first missing one is reported. A view of the wrong class fails
    // in its cast with a ClassCastException instead.
    missingId: {
      id = R.id.check_iv_coin;
      CheckableImageView coinCheckView = (CheckableImageView) ViewFinder.findChildViewById(rootView, id);
      if (coinCheckView == null) {
        break missingId;
      }

      id = R.id.check_iv_game;
      CheckableImageView gameCheckView = (CheckableImageView) ViewFinder.findChildViewById(rootView, id);
      if (gameCheckView == null) {
        break missingId;
      }

      id = R.id.check_iv_home;
      CheckableImageView homeCheckView = (CheckableImageView) ViewFinder.findChildViewById(rootView, id);
      if (homeCheckView == null) {
        break missingId;
      }

      id = R.id.check_iv_me;
      CheckableImageView meCheckView = (CheckableImageView) ViewFinder.findChildViewById(rootView, id);
      if (meCheckView == null) {
        break missingId;
      }

      id = R.id.checkable_container;
      LinearLayout checkableContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (checkableContainer == null) {
        break missingId;
      }

      id = R.id.checkable_container_game;
      CheckableLinearLayout gameContainer = (CheckableLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.checkable_container_home;
      CheckableLinearLayout homeContainer = (CheckableLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.checkable_container_me;
      CheckableLinearLayout meContainer = (CheckableLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (meContainer == null) {
        break missingId;
      }

      id = R.id.checkable_container_recycling_transaction;
      CheckableLinearLayout recyclingTransactionContainer = (CheckableLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (recyclingTransactionContainer == null) {
        break missingId;
      }

      id = R.id.checkable_container_trade;
      CheckableLinearLayout tradeContainer = (CheckableLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (tradeContainer == null) {
        break missingId;
      }

      id = R.id.container_me;
      RelativeLayout meLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.lottie_game;
      LottieAnimationView gameLottie = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (gameLottie == null) {
        break missingId;
      }

      id = R.id.lottie_home;
      LottieAnimationView homeLottie = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (homeLottie == null) {
        break missingId;
      }

      id = R.id.lottie_me;
      LottieAnimationView meLottie = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (meLottie == null) {
        break missingId;
      }

      id = R.id.lottie_recycling_transaction;
      LottieAnimationView recyclingTransactionLottie = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (recyclingTransactionLottie == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast and the one in the constructor call
      // throw.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.view_red_point;
      View redPointView = ViewFinder.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ControllableViewPager viewPager = (ControllableViewPager) ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new MainActivityBinding((RelativeLayout) rootView, coinCheckView, gameCheckView,
          homeCheckView, meCheckView, checkableContainer, gameContainer, homeContainer, meContainer,
          recyclingTransactionContainer, tradeContainer, meLayout, gameLottie, homeLottie, meLottie,
          recyclingTransactionLottie, contentLayout, redPointView, viewPager);
    }
    // getResourceName gives the id in its package:type/entry form, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
