/*
 * Looks up and holds the child views of the item_lannelia_card_big_image layout, so callers reach
 * them through typed public fields. inflate builds the view tree, optionally adds it to the
 * parent, and passes it to bind. bind searches the tree for each id in a fixed order. It either
 * builds the binding from all the found views or throws, naming the first id it could not find.
 * Every field is final, so the held views never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import views.ViewFinder;

/**
 * View binding for the big-image lannelia card layout; every field is non-null once bind returns,
 * because bind throws before construction if any lookup fails.
 */
public final class LanneliaCardBigImageBinding {
  /**
   * This is the same object as root, because bind passes the one cast root view into both
   * parameters.
   */
  private final LinearLayout rootView;

  /**
   * Public handle on the root view, identical to what getRoot returns.
   */
  public final LinearLayout root;

  public final GameIconView gameIconView;

  public final ImageView bigPicture;

  public final LinearLayout gameDescriptionLayout;

  public final ShrinkWrapLinearLayout gameNameLayout;

  public final LinearLayout gameTagLayout;

  public final LinearLayout gameWelfareTagsLayout;

  public final RelativeLayout topicNameLayout;

  public final TagView welfareTag1;

  public final TagView welfareTag2;

  public final TagView welfareTag3;

  public final CustomPainSizeTextView gameBriefText;

  public final TextView gameDescText;

  public final TextView gameIntroductionText;

  public final SuperTextView gameNameText;

  public final TextView gameOpenServerTimeText;

  public final TextView gameScoreText;

  public final TextView gameVersionSuffixText;

  public final TextView showMoreText;

  public final CustomPainSizeTextView topicNameText;

  /**
   * Typed as a plain View because bind applies no cast to it.
   */
  public final View splitLine;

  /**
   * Reached only through bind, after every argument has passed its null check.
   */
  private LanneliaCardBigImageBinding(LinearLayout rootView, LinearLayout root,
      GameIconView gameIconView, ImageView bigPicture,
      LinearLayout gameDescriptionLayout, ShrinkWrapLinearLayout gameNameLayout,
      LinearLayout gameTagLayout, LinearLayout gameWelfareTagsLayout,
      RelativeLayout topicNameLayout, TagView welfareTag1,
      TagView welfareTag2, TagView welfareTag3,
      CustomPainSizeTextView gameBriefText, TextView gameDescText,
      TextView gameIntroductionText, SuperTextView gameNameText,
      TextView gameOpenServerTimeText, TextView gameScoreText,
      TextView gameVersionSuffixText, TextView showMoreText,
      CustomPainSizeTextView topicNameText, View splitLine) {
    this.rootView = rootView;
    this.root = root;
    this.gameIconView = gameIconView;
    this.bigPicture = bigPicture;
    this.gameDescriptionLayout = gameDescriptionLayout;
    this.gameNameLayout = gameNameLayout;
    this.gameTagLayout = gameTagLayout;
    this.gameWelfareTagsLayout = gameWelfareTagsLayout;
    this.topicNameLayout = topicNameLayout;
    this.welfareTag1 = welfareTag1;
    this.welfareTag2 = welfareTag2;
    this.welfareTag3 = welfareTag3;
    this.gameBriefText = gameBriefText;
    this.gameDescText = gameDescText;
    this.gameIntroductionText = gameIntroductionText;
    this.gameNameText = gameNameText;
    this.gameOpenServerTimeText = gameOpenServerTimeText;
    this.gameScoreText = gameScoreText;
    this.gameVersionSuffixText = gameVersionSuffixText;
    this.showMoreText = showMoreText;
    this.topicNameText = topicNameText;
    this.splitLine = splitLine;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LanneliaCardBigImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the
    // caller decides attachment separately. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_lannelia_card_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the returned binding wraps the same root view.
    return bind(root);
  }

  public static LanneliaCardBigImageBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view it was
    // looking for. The block otherwise ends in a return, so the code after it runs only on a miss.
    missingId: {
      // If the root is not a LinearLayout, this throws ClassCastException straight away instead of
      // producing the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.game_icon_view;
      // A null result passes the cast, but a view of another type with this id throws
      // ClassCastException before reaching the null check.
      GameIconView gameIconView = (GameIconView) ViewFinder.findView(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.iv_big_picture;
      ImageView bigPicture = (ImageView) ViewFinder.findView(rootView, id);
      if (bigPicture == null) {
        break missingId;
      }

      id = R.id.layout_game_description;
      LinearLayout gameDescriptionLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (gameDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      ShrinkWrapLinearLayout gameNameLayout = (ShrinkWrapLinearLayout) ViewFinder.findView(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_game_tag_layout;
      LinearLayout gameTagLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (gameTagLayout == null) {
        break missingId;
      }

      id = R.id.layout_game_welfare_tags;
      LinearLayout gameWelfareTagsLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (gameWelfareTagsLayout == null) {
        break missingId;
      }

      id = R.id.rl_topic_name;
      RelativeLayout topicNameLayout = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (topicNameLayout == null) {
        break missingId;
      }

      id = R.id.tag_welfare_1;
      // The three welfare tags are looked up one at a time. The lookup order matters only in that
      // the first missing one is the one reported.
      TagView welfareTag1 = (TagView) ViewFinder.findView(rootView, id);
      if (welfareTag1 == null) {
        break missingId;
      }

      id = R.id.tag_welfare_2;
      TagView welfareTag2 = (TagView) ViewFinder.findView(rootView, id);
      if (welfareTag2 == null) {
        break missingId;
      }

      id = R.id.tag_welfare_3;
      TagView welfareTag3 = (TagView) ViewFinder.findView(rootView, id);
      if (welfareTag3 == null) {
        break missingId;
      }

      id = R.id.tv_game_brief;
      CustomPainSizeTextView gameBriefText = (CustomPainSizeTextView) ViewFinder.findView(rootView, id);
      if (gameBriefText == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView gameDescText = (TextView) ViewFinder.findView(rootView, id);
      if (gameDescText == null) {
        break missingId;
      }

      id = R.id.tv_game_introduction;
      TextView gameIntroductionText = (TextView) ViewFinder.findView(rootView, id);
      if (gameIntroductionText == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      SuperTextView gameNameText = (SuperTextView) ViewFinder.findView(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_game_open_server_time;
      TextView gameOpenServerTimeText = (TextView) ViewFinder.findView(rootView, id);
      if (gameOpenServerTimeText == null) {
        break missingId;
      }

      id = R.id.tv_game_score;
      TextView gameScoreText = (TextView) ViewFinder.findView(rootView, id);
      if (gameScoreText == null) {
        break missingId;
      }

      id = R.id.tv_game_version_suffix;
      TextView gameVersionSuffixText = (TextView) ViewFinder.findView(rootView, id);
      if (gameVersionSuffixText == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView showMoreText = (TextView) ViewFinder.findView(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      CustomPainSizeTextView topicNameText = (CustomPainSizeTextView) ViewFinder.findView(rootView, id);
      if (topicNameText == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      // No cast is applied here, so a view of any type with this id is accepted.
      View splitLine = ViewFinder.findView(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // rootView is passed both as rootView and as root, which is the same object under two names.
      return new LanneliaCardBigImageBinding((LinearLayout) rootView, root, gameIconView, bigPicture,
          gameDescriptionLayout, gameNameLayout, gameTagLayout, gameWelfareTagsLayout,
          topicNameLayout, welfareTag1, welfareTag2, welfareTag3, gameBriefText, gameDescText,
          gameIntroductionText, gameNameText, gameOpenServerTimeText, gameScoreText,
          gameVersionSuffixText, showMoreText, topicNameText, splitLine);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created in this case, and callers see a NullPointerException rather
    // than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
