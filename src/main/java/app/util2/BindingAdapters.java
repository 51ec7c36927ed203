/*
 * Static helpers that each take a view plus a value and set its image, text, styling or
 * visibility. Image helpers hand loading to ImageLoader, the tag helpers read Tag fields, and the
 * date helpers turn epoch seconds into text in the fixed GMT+8 zone, whatever the device zone is.
 * No state is kept between calls, so they can be called in any order.
 */
package app.util2;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.data.Tag;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BindingAdapters {
    public static void loadImage(ImageView view, String value) {
        ImageLoader.loadImage(view.getContext(), value, view);
    }
    public static void loadImageCropped(ImageView view, String url) {
        ImageLoader.loadImageHideIfEmpty(view.getContext(), url, view);
    }
    /**
     * value is only tested for emptiness and is never loaded; the image always comes from url. If
     * either is null or empty, the view is set to GONE, so it takes no layout space.
     */
    public static void bindImageOrHide(ShapeableImageView view, String value, String url) {

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(value)) {

            view.setVisibility(View.GONE);

        } else {

            loadImageFromUrl(view, url);

            view.setVisibility(View.VISIBLE);

        }

    }
    /**
     * FILL_AND_STROKE strokes each glyph's outline on top of its fill, so a width above zero
     * thickens the text. It edits the view's own TextPaint, so it applies to all text that view
     * draws.
     */
    public static void setTextStrokeWidth(TextView textView, float width) {

        TextPaint pt = textView.getPaint();

        pt.setStyle(Paint.Style.FILL_AND_STROKE);

        pt.setStrokeWidth(width);

    }
    /**
     * url is used only when check is also non-empty. Otherwise fallbackUrl is used, and url comes
     * back only if fallbackUrl is empty. For example, check "", url "a" and fallbackUrl "b" load
     * "b", while check "x" with the same urls loads "a".
     */
    public static void bindImageWithFallback(ShapeableImageView view, String fallbackUrl, String url, String check) {

        if (!TextUtils.isEmpty(check) && !TextUtils.isEmpty(url)) {

            loadImageFromUrl(view, url);

        } else {

            if (TextUtils.isEmpty(fallbackUrl)) {

                loadImageFromUrl(view, url);

            } else {

                loadImageFromUrl(view, fallbackUrl);

            }

        }

    }
    /**
     * A null text returns early and leaves whatever the view showed before.
     */
    public static void setHtmlText(TextView textView, String text) {

        if (text == null) {

            return;

        }

        // Html.fromHtml treats raw newlines as plain whitespace, so they become br tags to keep
        // the line breaks.
        text = text.replace("\n", "<br>");

        textView.setText(Html.fromHtml(text));

    }
    public static void loadImageFromUrl(ImageView view, String value) {
        ImageLoader.loadImageIfNotEmpty(view.getContext(), value, view);
    }

    public static void setLongText(TextView textView, String text) {

        // Selecting the view is what lets a marquee-ellipsized TextView scroll.
        textView.setSelected(true);

        if (text == null || text.isEmpty()) {

            textView.setText("");

        } else {

            // The text must be a decimal long, which goes to formatServerOpenTime; non-numeric
            // text throws NumberFormatException from Long.parseLong.
            textView.setText(TimeFormatter.INSTANCE.formatServerOpenTime(Long.parseLong(text)));

        }

    }
    /**
     * Rebuilds from the current shape model so that other shape settings survive, and sets all
     * four corners to r pixels.
     */
    public static void setShapeRadius(ShapeableImageView view, float r) {
        ShapeAppearanceModel sapm = view.getShapeAppearanceModel()
                .toBuilder()
                .setAllCornerSizes(r)
                .build();

        view.setShapeAppearanceModel(sapm);
    }
    /**
     * The tag is hidden when it is null, its status is "off" or its name is empty. A font value of
     * "solid" picks the filled colour style, and any other value picks the hollow one.
     */
    public static void bindTag(TagView tagView, Tag tag) {

        if (tag == null || "off".equals(tag.getStatus()) || tag.getName().isEmpty()) {

            tagView.setVisibility(View.GONE);

        } else {

            tagView.setVisibility(View.VISIBLE);

            tagView.setText(tag.getName());

            if ("solid".equals(tag.getFont())) {

                tagView.setSolidColor(tag.getColor());

            } else {

                tagView.setHollowColor(tag.getColor());

            }

        }

    }
    /**
     * Joins at most two names with a middle dot. The first comes from topSaleTags, or else from
     * bigOfficialActivityTags. The second is the first rebate tag; if there is none, it is the
     * first official tag when the lead came from top-sale, or the second official tag when the
     * lead came from that list. For example, top ["A"], no rebates and official ["B","C"] give
     * "A·B"; no top tags with the same official list give "B·C"; all lists empty give "".
     */
    public static void bindTagsText(TextView text, List<Tag> topSaleTags, List<Tag> subAccountRebatesTags, List<Tag> bigOfficialActivityTags) {

        String topText = "";

        // 0: no leading tag, 1: leading tag from topSaleTags, 2: leading tag from bigOfficialActivityTags
        int firstSource;

        // First data
        if (topSaleTags != null && !topSaleTags.isEmpty()) {

            topText = topText + topSaleTags.get(0).getName();

            firstSource = 1;
        } else if (bigOfficialActivityTags != null && !bigOfficialActivityTags.isEmpty()) {

            topText = topText + bigOfficialActivityTags.get(0).getName();

            firstSource = 2;
        } else {

            firstSource = 0;
        }

        // Second data
        if (subAccountRebatesTags != null && !subAccountRebatesTags.isEmpty()) {

            // The dot is added only after a leading name, so rebate tags on their own give just
            // the rebate name.
            if (firstSource != 0) {
                topText = topText + "·";
            }

            topText = topText + subAccountRebatesTags.get(0).getName();

        } else if (firstSource == 1) {

            if (bigOfficialActivityTags != null && !bigOfficialActivityTags.isEmpty()) {

                topText = topText + "·" + bigOfficialActivityTags.get(0).getName();

            }

        } else if (firstSource == 2 && bigOfficialActivityTags.size() > 1) {

            topText = topText + "·" + bigOfficialActivityTags.get(1).getName();

        }

        text.setText(topText);

    }

    /**
     * s is in epoch seconds and is scaled to milliseconds; with the zone fixed at GMT+8, s = 0
     * formats as 1970年01月01日.
     */
    public static void setDateText(TextView textView, long s) {

        long seconds = s;

        Date date = new Date(seconds * 1000L);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        textView.setText(sdf.format(date));

    }

    /** setDateTimeText and setDateText under the names the goods detail binding calls. */
    public static void setTime(TextView textView, long s) {
        setDateTimeText(textView, s);
    }

    public static void setDate(TextView textView, long s) {
        setDateText(textView, s);
    }

    /**
     * Same conversion as setDateText, plus hours and minutes, so s = 0 gives 1970年01月01日 08:00.
     */
    public static void setDateTimeText(TextView textView, long s) {

        long seconds = s;

        Date date = new Date(seconds * 1000L);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        textView.setText(sdf.format(date));

    }
    public static void setFormattedCountText(TextView textView, String text) {
        // Null or empty text throws NumberFormatException; the parsed number goes to
        // formatChatTime.
        textView.setText(TimeFormatter.INSTANCE.formatChatTime(Long.parseLong(text)));

    }
    public static void setValidityText(TextView textView, Long s) {

        // Unboxing a null s throws NullPointerException. The formatted time follows a fixed label,
        // so s = 0 gives the label followed by 1970.01.01  08:00, with two spaces.
        long       seconds          = s;
        Date       date             = new Date(seconds * 1000L);
        SimpleDateFormat sdf              = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        textView.setText("有效期至 " + sdf.format(date));
    }
    /**
     * The view is hidden for null, an empty List or an empty String. Any other value, including an
     * Integer 0 or an empty array, shows it.
     */
    public static void setVisibleIfNotEmpty(View view, Object value) {

        if (value != null)
            if ((value instanceof List<?> && ((List<?>) value).size() == 0) || (value instanceof String && TextUtils.isEmpty((String) value))) {

                view.setVisibility(View.GONE);

            } else {

                view.setVisibility(View.VISIBLE);

            }
        else
            view.setVisibility(View.GONE);

    }
    /**
     * Only null or an empty List shows the view; every other value, an empty String included,
     * hides it.
     */
    public static void setVisibleIfEmpty(View view, Object value) {
        if (value != null)
            if ((value instanceof List<?> && ((List<?>) value).size() == 0)) {

                view.setVisibility(View.VISIBLE);

            } else {

                view.setVisibility(View.GONE);

            }
        else
            view.setVisibility(View.VISIBLE);
    }
    /**
     * Only null or zero-length text hides the view; a string of spaces still counts as content and
     * shows it.
     */
    public static void setVisibleIfNotBlank(View view, String text) {

        if (text == null || text.isEmpty()) {

            view.setVisibility(View.GONE);

        } else {

            view.setVisibility(View.VISIBLE);

        }

    }
}
