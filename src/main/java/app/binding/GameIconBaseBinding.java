/*
 * Abstract data binding for a game row: the included game icon binding, two image views, name and
 * sub-name marquee texts, a price view and a divider, plus four variables (a Game, a Topic and two
 * Boolean flags). Subclasses implement the four abstract setters. The getters read the protected
 * fields directly and return null until something assigns them. setShowFirstLine and
 * setShowSecondLine forward to setFlagA and setFlagB, so both pairs of names reach the same two
 * values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;

import app.model.Game;
import app.model.Topic;

public abstract class GameIconBaseBinding extends ViewDataBinding {
   public final PieceGameIconBinding pieceGameIcon;
   public final ImageView ivIcon1;
   public final ImageView ivIcon2;
   public final MarqueeTextView tvName;
   public final MarqueeTextView tvSubName;
   public final CustomPainSizeTextView tvPrice;
   public final View viewDivider;
   protected Game item;
   protected Topic gameInfo;
   protected Boolean flagA;
   protected Boolean flagB;

   /**
    * Only the view references are set here; the four variable fields start as null.
    */
   protected GameIconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, PieceGameIconBinding pieceGameIcon, ImageView ivIcon1, ImageView ivIcon2, MarqueeTextView tvName, MarqueeTextView tvSubName, CustomPainSizeTextView tvPrice, View viewDivider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.pieceGameIcon = pieceGameIcon;
      this.ivIcon1 = ivIcon1;
      this.ivIcon2 = ivIcon2;
      this.tvName = tvName;
      this.tvSubName = tvSubName;
      this.tvPrice = tvPrice;
      this.viewDivider = viewDivider;
   }

   public abstract void setItem(Game item);

   public abstract void setGameInfo(Topic gameInfo);

   public abstract void setFlagA(Boolean flagA);

   public abstract void setFlagB(Boolean flagB);

    public Topic getGameInfo() {
        return gameInfo;
    }

    public Game getItem() {
        return item;
    }

    public Boolean getFlagA() {
        return flagA;
    }

    public Boolean getFlagB() {
        return flagB;
    }

    /** The two line flags under the names the time-axis list gives them. */
    public void setShowFirstLine(Boolean showFirstLine) {
        setFlagA(showFirstLine);
    }

    /**
     * Reads the same field as getFlagA, so the two getters always return the same value.
     */
    public Boolean getShowFirstLine() {
        return flagA;
    }

    public void setShowSecondLine(Boolean showSecondLine) {
        setFlagB(showSecondLine);
    }

    public Boolean getShowSecondLine() {
        return flagB;
    }
}
