/*
 * Holds one row record parsed from JSON by Gson, with text fields, int ordering values, long
 * timing values, an optional icon and tag list of nested Icon2 entries, and an optional nested
 * Link. Most fields are final, but position and the three expand and tips flags have setters, so
 * callers can change them after parsing. equals, hashCode and toString cover all twenty-two
 * fields, mutable ones included. Changing a flag or the position of a row already used as a key in
 * a hash-based set or map therefore changes its hash, and the lookup no longer finds it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class RowData {

    @SerializedName("name")
    private final String name;

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

    @SerializedName("title")
    private final String title;

    @SerializedName("subtitle")
    private final String subtitle;

    /**
     * weight, location and line are plain ints that default to 0, and the getters return them as
     * stored with no range check.
     */
    @SerializedName("weight")
    private final int weight;

    @SerializedName("location")
    private final int location;

    /**
     * The no-argument constructor leaves icon, tags and link null, so readers of these three must
     * check for null.
     */
    @SerializedName("icon")
    private final Icon2 icon;

    /**
     * Null when the JSON omits the key or sends null; the constructor stores the list reference as
     * given, without copying it.
     */
    @SerializedName("tags")
    private final List<Icon2> tags;

    @SerializedName("content")
    private final String content;

    @SerializedName("line")
    private final int line;

    @SerializedName("status")
    private final String status;

    @SerializedName("time")
    private final long time;

    /**
     * time and hideTime are longs that default to 0; hashCode folds each to an int with
     * Long.hashCode.
     */
    @SerializedName("hide_time")
    private final long hideTime;

    @SerializedName("intercept")
    private final boolean intercept;

    @SerializedName("url")
    private final String url;

    @SerializedName("note")
    private final String note;

    /**
     * Not final: setPosition overwrites it. The no-argument constructor starts it at -1 rather
     * than 0, so -1 is the value a row has when neither the JSON nor a caller set it.
     */
    @SerializedName("position")
    private int position;

    /**
     * These three flags are not final and default to false; their JSON keys keep the is prefix,
     * while the setters drop it, as in setExpandTags.
     */
    @SerializedName("isExpandTags")
    private boolean isExpandTags;

    @SerializedName("isExpandContent")
    private boolean isExpandContent;

    @SerializedName("isShowingTips")
    private boolean isShowingTips;

    @SerializedName("link")
    private final Link link;

    /**
     * Stores every argument as given, the tags list included, with no null checks or copying.
     */
    public RowData(String name, String key, String value, String title, String subtitle, int weight, int location,
            Icon2 icon, List<Icon2> tags, String content, int line, String status, long time, long hideTime,
            boolean intercept, String url, String note, int position, boolean isExpandTags, boolean isExpandContent,
            boolean isShowingTips, Link link) {
        this.name = name;
        this.key = key;
        this.value = value;
        this.title = title;
        this.subtitle = subtitle;
        this.weight = weight;
        this.location = location;
        this.icon = icon;
        this.tags = tags;
        this.content = content;
        this.line = line;
        this.status = status;
        this.time = time;
        this.hideTime = hideTime;
        this.intercept = intercept;
        this.url = url;
        this.note = note;
        this.position = position;
        this.isExpandTags = isExpandTags;
        this.isExpandContent = isExpandContent;
        this.isShowingTips = isShowingTips;
        this.link = link;
    }

    /**
     * Gson runs this constructor before setting fields from JSON, so keys missing from the input
     * keep these defaults: empty strings, zeros, false, null for icon, tags and link, and -1 for
     * position.
     */
    public RowData() {
        this("", "", "", "", "", 0, 0, null, null, "", 0, "", 0L, 0L, false, "", "", -1, false, false, false, null);
    }

    /**
     * Each bit of mask, 1 to 0x200000 in parameter order, replaces that parameter with the
     * default the no-argument constructor gives.
     */
    public RowData(String name, String key, String value, String title, String subtitle, int weight, int location,
            Icon2 icon, List<Icon2> tags, String content, int line, String status, long time, long hideTime,
            boolean intercept, String url, String note, int position, boolean isExpandTags, boolean isExpandContent,
            boolean isShowingTips, Link link, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 0x20001 sets bits 1 and 0x20000, so name becomes an empty string and
        // position becomes -1, while every other argument passes through unchanged; mask 0 keeps
        // every argument.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : key, (mask & 4) != 0 ? "" : value,
                (mask & 8) != 0 ? "" : title, (mask & 0x10) != 0 ? "" : subtitle, (mask & 0x20) != 0 ? 0 : weight,
                (mask & 0x40) != 0 ? 0 : location, (mask & 0x80) != 0 ? null : icon, (mask & 0x100) != 0 ? null : tags,
                (mask & 0x200) != 0 ? "" : content, (mask & 0x400) != 0 ? 0 : line, (mask & 0x800) != 0 ? "" : status,
                (mask & 0x1000) != 0 ? 0L : time, (mask & 0x2000) != 0 ? 0L : hideTime,
                (mask & 0x4000) != 0 ? false : intercept, (mask & 0x8000) != 0 ? "" : url,
                (mask & 0x10000) != 0 ? "" : note, (mask & 0x20000) != 0 ? -1 : position,
                (mask & 0x40000) != 0 ? false : isExpandTags, (mask & 0x80000) != 0 ? false : isExpandContent,
                (mask & 0x100000) != 0 ? false : isShowingTips, (mask & 0x200000) != 0 ? null : link);
    }

    /** Where a welfare row goes on the game page (above the game info, after it, or at the end), as the page names it. */
    public final int getGroup() {
        // Returns exactly the same int as getLocation.
        return getLocation();
    }

    /** The row's text, as the game page names it. */
    public final String getText() {
        // Returns exactly the same String as getContent.
        return getContent();
    }

    public final String getContent() {
        return content;
    }

    public final long getHideTime() {
        return hideTime;
    }

    public final Icon2 getIcon() {
        return icon;
    }

    public final boolean getIntercept() {
        return intercept;
    }

    public final String getKey() {
        return key;
    }

    public final int getLine() {
        return line;
    }

    public final Link getLink() {
        return link;
    }

    public final int getLocation() {
        return location;
    }

    public final String getName() {
        return name;
    }

    public final String getNote() {
        return note;
    }

    public final int getPosition() {
        return position;
    }

    public final String getStatus() {
        return status;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final List<Icon2> getTags() {
        return tags;
    }

    public final long getTime() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }

    public final int getWeight() {
        return weight;
    }

    public final boolean isExpandContent() {
        return isExpandContent;
    }

    public final boolean isExpandTags() {
        return isExpandTags;
    }

    public final boolean isShowingTips() {
        return isShowingTips;
    }

    /**
     * Like the other three setters, this changes a value that equals and hashCode read.
     */
    public final void setExpandContent(boolean expandContent) {
        isExpandContent = expandContent;
    }

    public final void setExpandTags(boolean expandTags) {
        isExpandTags = expandTags;
    }

    public final void setPosition(int i) {
        position = i;
    }

    public final void setShowingTips(boolean showingTips) {
        isShowingTips = showingTips;
    }

    /**
     * Two rows are equal only when all twenty-two fields match, so rows with the same data but a
     * different position or flag value are not equal; icon, tags and link compare through their
     * own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RowData)) {
            return false;
        }
        RowData other = (RowData) o;
        return Objects.equals(name, other.name)
                && Objects.equals(key, other.key)
                && Objects.equals(value, other.value)
                && Objects.equals(title, other.title)
                && Objects.equals(subtitle, other.subtitle)
                && weight == other.weight
                && location == other.location
                && Objects.equals(icon, other.icon)
                && Objects.equals(tags, other.tags)
                && Objects.equals(content, other.content)
                && line == other.line
                && Objects.equals(status, other.status)
                && time == other.time
                && hideTime == other.hideTime
                && intercept == other.intercept
                && Objects.equals(url, other.url)
                && Objects.equals(note, other.note)
                && position == other.position
                && isExpandTags == other.isExpandTags
                && isExpandContent == other.isExpandContent
                && isShowingTips == other.isShowingTips
                && Objects.equals(link, other.link);
    }

    @Override
    public int hashCode() {
        // String fields go through hashCode directly and so must be non-null, while icon, tags and
        // link go through Objects.hashCode, which gives 0 for null. Booleans add 1 or 0. Four more
        // multiplications by 31 follow the position step, so two rows that differ only in position
        // 0 versus 1 hash 923521 apart, modulo int overflow.
        int result = name.hashCode();
        result = result * 31 + key.hashCode();
        result = result * 31 + value.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + subtitle.hashCode();
        result = result * 31 + weight;
        result = result * 31 + location;
        result = result * 31 + Objects.hashCode(icon);
        result = result * 31 + Objects.hashCode(tags);
        result = result * 31 + content.hashCode();
        result = result * 31 + line;
        result = result * 31 + status.hashCode();
        result = result * 31 + Long.hashCode(time);
        result = result * 31 + Long.hashCode(hideTime);
        result = result * 31 + (intercept ? 1 : 0);
        result = result * 31 + url.hashCode();
        result = result * 31 + note.hashCode();
        result = result * 31 + position;
        result = result * 31 + (isExpandTags ? 1 : 0);
        result = result * 31 + (isExpandContent ? 1 : 0);
        result = result * 31 + (isShowingTips ? 1 : 0);
        result = result * 31 + Objects.hashCode(link);
        return result;
    }

    @Override
    public String toString() {
        // Prints the icon and each tag through Icon2.toString, whose label is Icon rather than
        // Icon2, and prints null for an absent icon, tags or link.
        return "RowData(name=" + name + ", key=" + key + ", value=" + value + ", title=" + title + ", subtitle="
                + subtitle + ", weight=" + weight + ", location=" + location + ", icon=" + icon + ", tags=" + tags
                + ", content=" + content + ", line=" + line + ", status=" + status + ", time=" + time
                + ", hideTime=" + hideTime + ", intercept=" + intercept + ", url=" + url + ", note=" + note
                + ", position=" + position + ", isExpandTags=" + isExpandTags + ", isExpandContent="
                + isExpandContent + ", isShowingTips=" + isShowingTips + ", link=" + link + ")";
    }

    /**
     * Icon2 declares no constructor and no setters, so Gson reflection sets its private fields
     * while parsing.
     */
    public static final class Icon2 {
        /**
         * id has no getter; only equals, hashCode and toString read it.
         */
        @SerializedName("_id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("icon")
        private String icon;

        @SerializedName("color")
        private String color;

        @SerializedName("description")
        private String description;

        /**
         * Every getter may return null, as no default is assigned.
         */
        public final String getColor() {
            return this.color;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Icon2)) {
                return false;
            }
            // Compares all five fields null-safely, in the same order that hashCode mixes them.
            Icon2 other = (Icon2) o;
            return Objects.equals(this.id, other.id)
                    && Objects.equals(this.name, other.name)
                    && Objects.equals(this.icon, other.icon)
                    && Objects.equals(this.color, other.color)
                    && Objects.equals(this.description, other.description);
        }

        @Override
        public int hashCode() {
            // An Icon2 missing any JSON key leaves that field null, which hashes as 0, as equals
            // accepts nulls.
            int result = Objects.hashCode(this.id);
            result = result * 31 + Objects.hashCode(this.name);
            result = result * 31 + Objects.hashCode(this.icon);
            result = result * 31 + Objects.hashCode(this.color);
            result = result * 31 + Objects.hashCode(this.description);
            return result;
        }

        @Override
        public String toString() {
            return "Icon(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", color=" + this.color
                    + ", description=" + this.description + ")";
        }

    }
}
