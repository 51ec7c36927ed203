/*
 * Fills one game list row from a Game: name, brief, subtitle, discount text, up to three welfare
 * tags, a combined label of theme, play and style tags, and an included icon binding. setGame
 * stores the game, marks bit 0x2 and requests a rebind, while invalidateAll marks bit 0x4 and also
 * invalidates the icon binding. executeBindings takes and clears the flags under the lock and
 * reads the current game's values when either bit is set. It then pushes those values to the views
 * and the icon, and runs the icon binding's own pass in the same call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.DiscountInfo;
import app.model.Game;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

public class GameItemBinding extends GameItemBindingBase2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final CustomPainSizeTextView gameNameView;

  @NonNull
  private final TextView descriptionView;

  @NonNull
  private final TextView subtitleView;

  @NonNull
  private final TextView discountLabelView;

  @NonNull
  private final LinearLayout tagLayout;

  @NonNull
  private final TagView firstTagView;

  @NonNull
  private final TagView secondTagView;

  @NonNull
  private final TagView thirdTagView;

  private long dirtyFlags = -1L;

  static {
    // Sixteen slots in all: the root and tagged views take 0 to 10, the included piece_game_icon
    // takes slot 11, and the id-only views registered below take 12 to 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{11}, new int[]{R.layout.piece_game_icon});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_game_name, 12);
    sViewsWithIds.put(R.id.layout_game_description, 13);
    sViewsWithIds.put(R.id.discount_label_view, 14);
    sViewsWithIds.put(R.id.tag_layout, 15);
  }

  public GameItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private GameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (DiscountTagView) bindings[14]
        , (TagItemBinding) bindings[11]
        , (LinearLayout) bindings[13]
        , (ShrinkWrapLinearLayout) bindings[12]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[4]
        , (CustomPainSizeTextView) bindings[1]
        );
    // The binding tags were only needed for mapBindings to place each view in its slot, so they
    // are cleared once the fields hold the views.
    this.itemContainer.setTag(null);

    // Makes this binding the container of the included icon binding.
    setContainedBinding(gameIcon);
    this.gameNameView = (CustomPainSizeTextView) bindings[10];
    this.gameNameView.setTag(null);
    this.descriptionView = (TextView) bindings[2];
    this.descriptionView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.discountLabelView = (TextView) bindings[5];
    this.discountLabelView.setTag(null);
    this.tagLayout = (LinearLayout) bindings[6];
    this.tagLayout.setTag(null);
    this.firstTagView = (TagView) bindings[7];
    this.firstTagView.setTag(null);
    this.secondTagView = (TagView) bindings[8];
    this.secondTagView.setTag(null);
    this.thirdTagView = (TagView) bindings[9];
    this.thirdTagView.setTag(null);
    this.labelView.setTag(null);
    this.titleView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The included icon binding counts too, so a pending icon change keeps the row reporting work
    // even when its own flags are zero.
    if (gameIcon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 means full refresh: it passes the 0x6 test in executeBindings and also triggers
      // the icon radius, which setGame's 0x2 does not.
      this.dirtyFlags = 4L;
    }
    gameIcon.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long j;
    synchronized (this) {
      j = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Game game = this.game;
    // Nonzero when the game changed (0x2) or everything was invalidated (0x4); for example a plain
    // setGame leaves j at 0x2, so l is 0x2 and the game's values are reread.
    long l = j & 0x6L;
    String name;
    Tag iconTag;
    List<Tag> extraTags;
    Tag firstTag;
    Tag secondTag;
    ArrayList<Tag> tags;
    List<Tag> primaryTags;
    String discountText;
    String icon;
    String iconFrame;
    String brief;
    Tag thirdTag;
    String title;
    String subtitle;
    List<Tag> secondaryTags;
    int briefVisibility;
    String iconMark;
    if (l != 0L) {
      List<Tag> iconTags;
      DiscountInfo discountInfo;
      // A null game leaves every value null, so the block below hands null to every view and to
      // the icon binding.
      if (game != null) {
        name = game.getName();
        iconTags = game.getFunctionTags();
        primaryTags = game.getThemeTags();
        discountInfo = new DiscountInfo(game.getDiscountAmount());
        icon = game.getIcon();
        iconFrame = game.getOriginalIcon();
        brief = game.getBrief();
        tags = game.getWelfareTags();
        title = game.getShowName();
        iconMark = game.getCornerMark();
        subtitle = game.getSubTitle();
        secondaryTags = game.getPlayTags();
        extraTags = game.getStyleTags();
      } else {
        extraTags = null;
        tags = null;
        name = null;
        iconTags = null;
        primaryTags = null;
        discountInfo = null;
        icon = null;
        iconFrame = null;
        brief = null;
        title = null;
        iconMark = null;
        subtitle = null;
        secondaryTags = null;
      }
      iconTag = iconTags != null ? getFromList(iconTags, 0) : null;
      discountText = discountInfo != null ? discountInfo.getText() : null;
      boolean bool;
      // A null brief counts as not empty, so the description stays visible and only an empty
      // string hides it.
      if (brief != null) {
        bool = brief.isEmpty();
      } else {
        bool = false;
      }
      if (l != 0L) {
        j |= bool ? 0x10L : 0x8L;
      }
      // Welfare tags at positions 0, 1 and 2 feed the three tag views, and the same list drives
      // tagLayout visibility and the name line's tag text.
      if (tags != null) {
        thirdTag = getFromList(tags, 2);
        firstTag = getFromList(tags, 0);
        secondTag = getFromList(tags, 1);
      } else {
        firstTag = null;
        secondTag = null;
        thirdTag = null;
      }
      // an empty brief hides the description
      briefVisibility = bool ? 8 : 0;
    } else {
      iconFrame = null;
      iconMark = null;
      tags = null;
      briefVisibility = 0;
      icon = null;
      name = null;
      iconTag = null;
      brief = null;
      subtitle = null;
      discountText = null;
      firstTag = null;
      secondTag = null;
      thirdTag = null;
      primaryTags = null;
      secondaryTags = null;
      extraTags = null;
      title = null;
    }
    // Uses the same 0x6 test as the reads above, so the values computed there are written in this
    // pass.
    if ((0x6L & j) != 0L) {
      gameIcon.setIcon(icon);
      gameIcon.setIconFrame(iconFrame);
      gameIcon.setIconMark(iconMark);
      gameIcon.setIconTag(iconTag);
      BindingAdapters.bindTagsText(this.gameNameView, tags, null, null);
      TextBindingAdapter.setText(this.gameNameView, name);
      TextBindingAdapter.setText(this.descriptionView, brief);
      this.descriptionView.setVisibility(briefVisibility);
      BindingAdapters.setVisibleIfNotBlank(this.subtitleView, subtitle);
      TextBindingAdapter.setText(this.subtitleView, subtitle);
      TextBindingAdapter.setText(this.discountLabelView, discountText);
      BindingAdapters.setVisibleIfNotEmpty(this.tagLayout, tags);
      BindingAdapters.bindTag(this.firstTagView, firstTag);
      BindingAdapters.bindTag(this.secondTagView, secondTag);
      BindingAdapters.bindTag(this.thirdTagView, thirdTag);
      BindingAdapters.bindTagsText(this.labelView, primaryTags, secondaryTags, extraTags);
      TextBindingAdapter.setText(this.titleView, title);
    }
    // The radius comes from a dimension resource, not from the game, so it is set only on a full
    // invalidation (bit 0x4).
    if ((j & 0x4L) != 0L)
      gameIcon.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
    // Flushes the icon binding now so the icon, frame, mark, tag and radius set above reach its
    // views in this pass.
    executeBindingsOn(gameIcon);
  }

  @Override
  public void setGame(@Nullable Game paramGame) {
    // The game is stored before the flag is set; the views change only at the next
    // executeBindings, after property id 15 is announced to observers.
    this.game = paramGame;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
}
