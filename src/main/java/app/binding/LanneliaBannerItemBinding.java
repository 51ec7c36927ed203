/*
 * Finds and holds the views of the item_lannelia_banner layout without data binding: a card with a
 * banner image, game info, name, tag and welfare-tag areas, and several texts. inflate creates the
 * layout and passes it to bind. bind looks up each required view by ID and either builds the
 * holder or throws, naming the first ID it could not find. The constructor is private, so holders
 * come only from bind, and every public field is non-null once a holder exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import views.ViewFinder;

public final class LanneliaBannerItemBinding {

    /**
     * The layout's root, cast to CardView in bind; it is private and read through getRoot.
     */
    private final CardView rootView;

    public final ImageView bannerIv;

    public final CustomPainSizeTextView briefText;

    public final TextView descText;

    public final LinearLayout gameDescriptionLayout;

    public final ConstraintLayout gameInfoLayout;

    public final ShrinkWrapLinearLayout gameNameLayout;

    public final LinearLayout gameTagLayout;

    public final SuperTextView nameText;

    public final TextView openServerTimeText;

    public final TextView scoreText;

    public final View infoBackground;

    public final TextView versionSuffixText;

    public final LinearLayout welfareTagsLayout;

    public final TagView welfareTag1;

    public final TagView welfareTag2;

    public final TagView welfareTag3;

    private LanneliaBannerItemBinding(
            CardView rootView,
            ImageView bannerIv,
            LinearLayout gameDescriptionLayout,
            ConstraintLayout gameInfoLayout,
            ShrinkWrapLinearLayout gameNameLayout,
            LinearLayout gameTagLayout,
            LinearLayout welfareTagsLayout,
            TagView welfareTag1,
            TagView welfareTag2,
            TagView welfareTag3,
            CustomPainSizeTextView briefText,
            TextView descText,
            SuperTextView nameText,
            TextView openServerTimeText,
            TextView scoreText,
            TextView versionSuffixText,
            View infoBackground) {
        this.rootView = rootView;
        this.bannerIv = bannerIv;
        this.gameDescriptionLayout = gameDescriptionLayout;
        this.gameInfoLayout = gameInfoLayout;
        this.gameNameLayout = gameNameLayout;
        this.gameTagLayout = gameTagLayout;
        this.welfareTagsLayout = welfareTagsLayout;
        this.welfareTag1 = welfareTag1;
        this.welfareTag2 = welfareTag2;
        this.welfareTag3 = welfareTag3;
        this.briefText = briefText;
        this.descText = descText;
        this.nameText = nameText;
        this.openServerTimeText = openServerTimeText;
        this.scoreText = scoreText;
        this.versionSuffixText = versionSuffixText;
        this.infoBackground = infoBackground;
    }

    /**
     * Returns the CardView that was passed to bind.
     */
    public CardView getRoot() {
        return rootView;
    }

    public static LanneliaBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so when parent is given it still supplies the root's
        // layout params without adding the root yet. The root is added below only when asked, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lannelia_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same lookups, so a layout missing any required ID throws here too.
        return bind(root);
    }

    /**
     * Looks up sixteen views under rootView in a fixed order and stops at the first null result
     * from ViewFinder.find.
     */
    public static LanneliaBannerItemBinding bind(View rootView) {

        // Holds the ID being looked up; it is set before each find, so after a break it still
        // names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw below.
        missingId: {
            id = R.id.banner_iv;
            ImageView bannerIv = ViewFinder.find(rootView, id);
            if (bannerIv == null) {
                break missingId;
            }
            id = R.id.layout_game_description;
            LinearLayout gameDescriptionLayout = ViewFinder.find(rootView, id);
            if (gameDescriptionLayout == null) {
                break missingId;
            }
            id = R.id.layout_game_info;
            ConstraintLayout gameInfoLayout = ViewFinder.find(rootView, id);
            if (gameInfoLayout == null) {
                break missingId;
            }
            id = R.id.layout_game_name;
            ShrinkWrapLinearLayout gameNameLayout = ViewFinder.find(rootView, id);
            if (gameNameLayout == null) {
                break missingId;
            }
            id = R.id.layout_game_tag_layout;
            LinearLayout gameTagLayout = ViewFinder.find(rootView, id);
            if (gameTagLayout == null) {
                break missingId;
            }
            id = R.id.layout_game_welfare_tags;
            LinearLayout welfareTagsLayout = ViewFinder.find(rootView, id);
            if (welfareTagsLayout == null) {
                break missingId;
            }
            id = R.id.tag_welfare_1;
            TagView welfareTag1 = ViewFinder.find(rootView, id);
            if (welfareTag1 == null) {
                break missingId;
            }
            // For example, if tag_welfare_2 is absent, this lookup returns null and breaks with id
            // still R.id.tag_welfare_2. tag_welfare_3 and the later views are never searched, and
            // the exception names tag_welfare_2.
            id = R.id.tag_welfare_2;
            TagView welfareTag2 = ViewFinder.find(rootView, id);
            if (welfareTag2 == null) {
                break missingId;
            }
            id = R.id.tag_welfare_3;
            TagView welfareTag3 = ViewFinder.find(rootView, id);
            if (welfareTag3 == null) {
                break missingId;
            }
            id = R.id.tv_game_brief;
            CustomPainSizeTextView briefText = ViewFinder.find(rootView, id);
            if (briefText == null) {
                break missingId;
            }
            id = R.id.tv_game_desc;
            TextView descText = ViewFinder.find(rootView, id);
            if (descText == null) {
                break missingId;
            }
            id = R.id.tv_game_name;
            SuperTextView nameText = ViewFinder.find(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tv_game_open_server_time;
            TextView openServerTimeText = ViewFinder.find(rootView, id);
            if (openServerTimeText == null) {
                break missingId;
            }
            id = R.id.tv_game_score;
            TextView scoreText = ViewFinder.find(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.tv_game_version_suffix;
            TextView versionSuffixText = ViewFinder.find(rootView, id);
            if (versionSuffixText == null) {
                break missingId;
            }
            id = R.id.view_bg_game_info;
            View infoBackground = ViewFinder.find(rootView, id);
            if (infoBackground == null) {
                break missingId;
            }

            // The root is cast to CardView, so binding a view of another type throws
            // ClassCastException even when every ID is found.
            return new LanneliaBannerItemBinding((CardView) rootView, bannerIv,
                    gameDescriptionLayout, gameInfoLayout, gameNameLayout, gameTagLayout,
                    welfareTagsLayout, welfareTag1, welfareTag2, welfareTag3, briefText, descText,
                    nameText, openServerTimeText, scoreText, versionSuffixText, infoBackground);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // This is reached only after a break, so every failed lookup ends in this exception and
        // bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
