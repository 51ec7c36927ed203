/*
 * Declares an abstract binding for a game info layout. It stores the included icon piece, an icon
 * view and a size view passed in by a subclass, and holds the Game that the subclass's setGameInfo
 * binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.Game;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class GameInfoBinding extends ViewDataBinding {
  protected Game mGameInfo;

  public final PieceGameIconBinding pieceGameIcon;

  public final ImageView iconView;

  public final CustomPainSizeTextView sizeView;

  public final CustomPainSizeTextView gameName;

  public final CustomPainSizeTextView nameText;

  protected GameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieceGameIconBinding pieceGameIcon, ImageView iconView, CustomPainSizeTextView sizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieceGameIcon = pieceGameIcon;
    this.iconView = iconView;
    this.sizeView = sizeView;
    // gameName and nameText are the same object as sizeView, so text set through any of the three
    // names lands in one view.
    this.gameName = sizeView;
    this.nameText = sizeView;
  }

  public abstract void setGameInfo(Game gameInfo);

    public Game getGameInfo() {
        return mGameInfo;
    }
}
