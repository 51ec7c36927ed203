/*
 * Describes a popup that Gson reads from JSON: its title and content, two button texts with the
 * right button's type and link string, an image, a target package, a time window, the pages it
 * belongs to, a structured Href link, and sequence and weight values. A second set of getters
 * returns the same fields under other names, so callers may use either set. Equality and hashing
 * cover the twenty constructor fields but not sequence or weight, so two popups that differ only
 * in those compare equal.
 */
package app.model;

import com.gh.zqzs.data.Href;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopUp {
    @SerializedName(value = "_id")
    private final String id;
    @SerializedName(value = "frequency")
    private final String frequency;
    @SerializedName(value = "status")
    private final String status;
    /**
     * Created, start and end times are kept as longs and compared by value. The shown code does no
     * check on the window.
     */
    @SerializedName(value = "created_time")
    private final long createdTime;
    @SerializedName(value = "start_time")
    private final long startTime;
    @SerializedName(value = "end_time")
    private final long endTime;
    @SerializedName(value = "title")
    private final String title;
    @SerializedName(value = "content")
    private final String content;
    @SerializedName(value = "left_button")
    private final String leftButton;
    @SerializedName(value = "right_button")
    private final String rightButton;
    @SerializedName(value = "right_button_type")
    private final String rightButtonType;
    /**
     * The right button's type and link are plain strings, separate from the structured href field
     * below.
     */
    @SerializedName(value = "right_button_href")
    private final String rightButtonHref;
    /**
     * "package" and "switch" are Java keywords, so these two fields carry other names and keep the
     * keys through SerializedName.
     */
    @SerializedName(value = "package")
    private final String packageName;
    @SerializedName(value = "switch")
    private final String switchState;
    @SerializedName(value = "type")
    private final String popUpType;
    @SerializedName(value = "image")
    private final String image;
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "show_type")
    private final String showType;
    @SerializedName(value = "view")
    private final List<String> view;
    /**
     * This is the structured link, distinct from rightButtonHref. It may be null, and equals and
     * hashCode allow for that.
     */
    @SerializedName(value = "href")
    private final Href href;

    /**
     * The parameters named type, href and hrefType fill rightButtonType, rightButtonHref and href
     * in turn, so callers must pass them in that order despite the names.
     */
    public PopUp(String id, String frequency, String status, long createdTime, long startTime, long endTime, String title, String content, String leftButton, String rightButton, String type, String href, String packageName, String switchState, String popUpType, String image, String name, String showType, List<String> view, Href hrefType) {
        this.id = id;
        this.frequency = frequency;
        this.status = status;
        this.createdTime = createdTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.content = content;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rightButtonType = type;
        this.rightButtonHref = href;
        this.packageName = packageName;
        this.switchState = switchState;
        this.popUpType = popUpType;
        this.image = image;
        this.name = name;
        this.showType = showType;
        this.view = view;
        this.href = hrefType;
    }

    public final String getContent() {
        return content;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    public final String getFrequency() {
        return frequency;
    }

    public final String getRightButtonHref() {
        return rightButtonHref;
    }

    public final Href getHref() {
        return href;
    }

    public final String getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getLeftButton() {
        return leftButton;
    }

    public final String getName() {
        return name;
    }

    public final String getPopUpType() {
        return popUpType;
    }

    public final String getRightButton() {
        return rightButton;
    }

    public final String getShowType() {
        return showType;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final String getTitle() {
        return title;
    }

    public final String getRightButtonType() {
        return rightButtonType;
    }

    public final List<String> getView() {
        return view;
    }

    /** Order among popups of one page (lowest first) and weight among equals; absent in older answers. */
    @SerializedName(value = "sequence")
    private long sequence;
    /**
     * Neither this field nor sequence is set by a constructor, so both read 0 unless the JSON
     * carries them.
     */
    @SerializedName(value = "weight")
    private long weight;

    public final long getSequence() {
        return sequence;
    }

    public final long getWeight() {
        return weight;
    }

    /** The names DialogHelper reads: the popup's type (JSON "type"), its pages ("view"), button texts and the right button's action. */
    public final String getType() {
        return popUpType;
    }

    public final List<String> getPages() {
        return view;
    }

    public final String getNegativeText() {
        return leftButton;
    }

    public final String getPositiveText() {
        return rightButton;
    }

    public final String getAction() {
        return rightButtonType;
    }

    /** The right button's link and its show type, as the score page routes them. */
    public final String getLink() {
        return rightButtonHref;
    }

    public final String getExtra() {
        return showType;
    }

    /**
     * Every string starts empty, every time 0, and view and href null. This matches hashCode,
     * which null-checks only view and href and calls hashCode on every string directly.
     */
    public PopUp() {
        this("", "", "", 0L, 0L, 0L, "", "", "", "", "", "", "", "", "", "", "", "", null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopUp)) {
            return false;
        }
        PopUp other = (PopUp) o;
        // Fields are compared in declaration order and the first difference returns false. view
        // compares as lists, element by element and in order.
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(frequency, other.frequency)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        if (createdTime != other.createdTime) {
            return false;
        }
        if (startTime != other.startTime) {
            return false;
        }
        if (endTime != other.endTime) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(leftButton, other.leftButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(rightButton, other.rightButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(rightButtonType, other.rightButtonType)) {
            return false;
        }
        if (!Intrinsics.areEqual(rightButtonHref, other.rightButtonHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(switchState, other.switchState)) {
            return false;
        }
        if (!Intrinsics.areEqual(popUpType, other.popUpType)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(showType, other.showType)) {
            return false;
        }
        if (!Intrinsics.areEqual(view, other.view)) {
            return false;
        }
        if (!Intrinsics.areEqual(href, other.href)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each string, and each long through Long.hashCode, is folded in with the 31 multiplier.
        // For the no-argument instance every string hashes to 0 and every time to 0, and the null
        // view and href add 0, so the result is 0. A startTime of 5 alone would contribute 5 at
        // its step.
        int hash = (((((((((((((((((id.hashCode() * 31
                + frequency.hashCode()) * 31
                + status.hashCode()) * 31
                + Long.hashCode(createdTime)) * 31
                + Long.hashCode(startTime)) * 31
                + Long.hashCode(endTime)) * 31
                + title.hashCode()) * 31
                + content.hashCode()) * 31
                + leftButton.hashCode()) * 31
                + rightButton.hashCode()) * 31
                + rightButtonType.hashCode()) * 31
                + rightButtonHref.hashCode()) * 31
                + packageName.hashCode()) * 31
                + switchState.hashCode()) * 31
                + popUpType.hashCode()) * 31
                + image.hashCode()) * 31
                + name.hashCode()) * 31
                + showType.hashCode()) * 31;
        List<String> view = this.view;
        // Only these two parts allow null, counted as 0, since the no-argument constructor leaves
        // them null.
        int viewHash = (hash + (view == null ? 0 : view.hashCode())) * 31;
        Href href = this.href;
        return viewHash + (href != null ? href.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels follow the constructor's parameter names: type and href for the right button's
        // fields, and hrefType for the Href object.
        return "PopUp(id=" + id + ", frequency=" + frequency + ", status=" + status + ", createdTime=" + createdTime + ", startTime=" + startTime + ", endTime=" + endTime + ", title=" + title + ", content=" + content + ", leftButton=" + leftButton + ", rightButton=" + rightButton + ", type=" + rightButtonType + ", href=" + rightButtonHref + ", packageName=" + packageName + ", switch=" + switchState + ", popUpType=" + popUpType + ", image=" + image + ", name=" + name + ", showType=" + showType + ", view=" + view + ", hrefType=" + href + ")";
    }
}
