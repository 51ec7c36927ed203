/*
 * View binding for the fragment_recycling_transaction layout. It holds three entry cards (change
 * game, sub-account recycle, sub-account trade), each with a container, icon, title and subtitle,
 * plus an outer container and a top image. bind looks up all fourteen child views in a fixed order
 * and fails on the first one it cannot find. inflate inflates the layout, optionally adds it to a
 * parent, then binds it; the class holds only view references and does no data binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

public final class RecyclingTransactionBinding {
   /**
    * Private; callers reach it through getRoot, which keeps its concrete type.
    */
   private final ConstraintLayout rootView;
   public final ConstraintLayout clChangeGame;
   public final ConstraintLayout clContainer;
   public final ConstraintLayout clSubAccountRecycle;
   public final ConstraintLayout clSubAccountTrade;
   public final ImageView ivChangeGame;
   public final ImageView ivSubAccountRecycle;
   public final ImageView ivSubAccountTrade;
   public final ImageView ivTop;
   public final TextView tvChangeGameSubTitle;
   public final TextView tvChangeGameTitle;
   public final TextView tvSubAccountRecycleSubTitle;
   public final TextView tvSubAccountRecycleTitle;
   public final TextView tvSubAccountTradeSubTitle;
   public final TextView tvSubAccountTradeTitle;

   /**
    * Private, so instances come only from bind, which passes only non-null views.
    */
   private RecyclingTransactionBinding(ConstraintLayout rootView, ConstraintLayout clChangeGame, ConstraintLayout clContainer, ConstraintLayout clSubAccountRecycle, ConstraintLayout clSubAccountTrade, ImageView ivChangeGame, ImageView ivSubAccountRecycle, ImageView ivSubAccountTrade, ImageView ivTop, TextView tvChangeGameSubTitle, TextView tvChangeGameTitle, TextView tvSubAccountRecycleSubTitle, TextView tvSubAccountRecycleTitle, TextView tvSubAccountTradeSubTitle, TextView tvSubAccountTradeTitle) {
      this.rootView = rootView;
      this.clChangeGame = clChangeGame;
      this.clContainer = clContainer;
      this.clSubAccountRecycle = clSubAccountRecycle;
      this.clSubAccountTrade = clSubAccountTrade;
      this.ivChangeGame = ivChangeGame;
      this.ivSubAccountRecycle = ivSubAccountRecycle;
      this.ivSubAccountTrade = ivSubAccountTrade;
      this.ivTop = ivTop;
      this.tvChangeGameSubTitle = tvChangeGameSubTitle;
      this.tvChangeGameTitle = tvChangeGameTitle;
      this.tvSubAccountRecycleSubTitle = tvSubAccountRecycleSubTitle;
      this.tvSubAccountRecycleTitle = tvSubAccountRecycleTitle;
      this.tvSubAccountTradeSubTitle = tvSubAccountTradeSubTitle;
      this.tvSubAccountTradeTitle = tvSubAccountTradeTitle;
   }

   /**
    * Each lookup is nested inside the previous non-null check, so the constructor runs only when
    * all fourteen views exist.
    */
   public static RecyclingTransactionBinding bind(View rootView) {
      // id always holds the id currently being looked up, so when a lookup returns null, the code
      // after the nesting knows which view was missing.
      int id = R.id.cl_change_game;
      // A null result skips all deeper lookups and falls through to the error below.
      ConstraintLayout clChangeGame = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_change_game);
      if (clChangeGame != null) {
         id = R.id.cl_container;
         // Each cast assumes the id belongs to a view of the declared type; a mismatch throws
         // ClassCastException instead of reaching the missing-view error.
         ConstraintLayout clContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_container);
         if (clContainer != null) {
            id = R.id.cl_sub_account_recycle;
            ConstraintLayout clSubAccountRecycle = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_sub_account_recycle);
            if (clSubAccountRecycle != null) {
               id = R.id.cl_sub_account_trade;
               ConstraintLayout clSubAccountTrade = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_sub_account_trade);
               if (clSubAccountTrade != null) {
                  id = R.id.iv_change_game;
                  ImageView ivChangeGame = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_change_game);
                  if (ivChangeGame != null) {
                     id = R.id.iv_sub_account_recycle;
                     ImageView ivSubAccountRecycle = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_sub_account_recycle);
                     if (ivSubAccountRecycle != null) {
                        id = R.id.iv_sub_account_trade;
                        ImageView ivSubAccountTrade = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_sub_account_trade);
                        if (ivSubAccountTrade != null) {
                           id = R.id.iv_top;
                           ImageView ivTop = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_top);
                           // Order matters for the error message: when several views are missing,
                           // only the first in this sequence is reported.
                           if (ivTop != null) {
                              id = R.id.tv_change_game_sub_title;
                              TextView tvChangeGameSubTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_change_game_sub_title);
                              if (tvChangeGameSubTitle != null) {
                                 id = R.id.tv_change_game_title;
                                 TextView tvChangeGameTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_change_game_title);
                                 if (tvChangeGameTitle != null) {
                                    id = R.id.tv_sub_account_recycle_sub_title;
                                    TextView tvSubAccountRecycleSubTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_sub_account_recycle_sub_title);
                                    if (tvSubAccountRecycleSubTitle != null) {
                                       id = R.id.tv_sub_account_recycle_title;
                                       TextView tvSubAccountRecycleTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_sub_account_recycle_title);
                                       if (tvSubAccountRecycleTitle != null) {
                                          id = R.id.tv_sub_account_trade_sub_title;
                                          TextView tvSubAccountTradeSubTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_sub_account_trade_sub_title);
                                          if (tvSubAccountTradeSubTitle != null) {
                                             id = R.id.tv_sub_account_trade_title;
                                             TextView tvSubAccountTradeTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_sub_account_trade_title);
                                             if (tvSubAccountTradeTitle != null) {
                                                // rootView itself is cast to ConstraintLayout
                                                // without a type check, so any other root type
                                                // throws ClassCastException.
                                                return new RecyclingTransactionBinding((ConstraintLayout)rootView, clChangeGame, clContainer, clSubAccountRecycle, clSubAccountTrade, ivChangeGame, ivSubAccountRecycle, ivSubAccountTrade, ivTop, tvChangeGameSubTitle, tvChangeGameTitle, tvSubAccountRecycleSubTitle, tvSubAccountRecycleTitle, tvSubAccountTradeSubTitle, tvSubAccountTradeTitle);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the id into its full package:type/entry name; for example, a missing
      // cl_sub_account_trade is reported by that entry name under the package and the id type.
      String missingId = rootView.getResources().getResourceName(id);
      // Throws rather than returning null, so bind never yields a partial binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static RecyclingTransactionBinding inflate(LayoutInflater inflater) {
      // Passes no parent, so nothing is attached and the XML root's layout params are not resolved
      // against a parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static RecyclingTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here because with true LayoutInflater returns the parent and
      // bind would search the wrong view; attaching is done by hand with addView, and parent must
      // be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_recycling_transaction, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the layout's own root, never the parent it may have been added to.
    */
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
