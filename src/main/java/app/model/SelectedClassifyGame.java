/*
 * Gson model of a classification entry with fifteen JSON-mapped fields, including a list of
 * SecondClassify children read from "second_classify". The outer class and SecondClassify follow
 * one pattern: a full constructor that stores every argument as given, a mask constructor that
 * swaps chosen arguments for null or 0, and a no-argument constructor that masks them all. equals,
 * hashCode and toString walk every field in the same order, so outer equality also compares each
 * child through SecondClassify.equals. Only some fields have getters; the rest are reachable only
 * through those three methods.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SelectedClassifyGame {
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("type")
    private String type;
    @SerializedName("link")
    private String link;
    @SerializedName("link_name")
    private String linkName;
    /**
     * createdTime and modifiedTime are plain ints with no getter; they take part only in equals,
     * hashCode and toString.
     */
    @SerializedName("created_time")
    private int createdTime;
    @SerializedName("modified_time")
    private int modifiedTime;
    @SerializedName("creator")
    private String creator;
    @SerializedName("updater")
    private String updater;
    @SerializedName("weight")
    private int weight;
    @SerializedName("count")
    private int count;

    public final int getCount() {
        return count;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getLink() {
        return link;
    }

    public final String getLinkName() {
        return linkName;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it alter this
     * object's equals and hashCode results.
     */
    public final List<SecondClassify> getSecondClassify() {
        return secondClassify;
    }

    public final String getShowType() {
        return showType;
    }

    public final String getType() {
        return type;
    }

    public final String getId() {
        return id;
    }

    /**
     * These three fields are declared after the getters but still follow linkName through updater
     * in the constructor's parameter order and in the equals and hashCode order.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("second_classify")
    private List<SecondClassify> secondClassify;
    @SerializedName("show_type")
    private String showType;

    /**
     * Stores every argument without checks, so any reference, including the list, may be null and
     * is kept as passed.
     */
    public SelectedClassifyGame(String id, String name, String icon, String type, String link, String linkName, int createdTime, int modifiedTime, String creator, String updater, int weight, int count, String status, List<SecondClassify> secondClassify, String showType) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.link = link;
        this.linkName = linkName;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.creator = creator;
        this.updater = updater;
        this.weight = weight;
        this.count = count;
        this.status = status;
        this.secondClassify = secondClassify;
        this.showType = showType;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public SelectedClassifyGame(String id, String name, String icon, String type, String link, String linkName, int createdTime, int modifiedTime, String creator, String updater, int weight, int count, String status, List list, String showType, int mask, DefaultConstructorMarker marker) {
        // Bit values 1, 2, 4 … 16384 match the parameters in order. For example, mask 8192 only
        // swaps the list for null and keeps everything else.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : icon, (mask & 8) != 0 ? null : type, (mask & 16) != 0 ? null : link, (mask & 32) != 0 ? null : linkName, (mask & 64) != 0 ? 0 : createdTime, (mask & 128) != 0 ? 0 : modifiedTime, (mask & 256) != 0 ? null : creator, (mask & 512) != 0 ? null : updater, (mask & 1024) != 0 ? 0 : weight, (mask & 2048) != 0 ? 0 : count, (mask & 4096) != 0 ? null : status, (mask & 8192) != 0 ? null : list, (mask & 16384) != 0 ? null : showType);
    }

    public SelectedClassifyGame() {
        // 32767 is 2^15 - 1, one bit for each of the fifteen parameters, so every field becomes
        // null or 0 whatever is passed.
        this(null, null, null, null, null, null, 0, 0, null, null, 0, 0, null, null, null, 32767, null);
    }

    @Override
    public String toString() {
        // The list prints through each SecondClassify.toString.
        return "SelectedClassifyGame(_id=" + id + ", name=" + name + ", icon=" + icon + ", type=" + type + ", link=" + link + ", linkName=" + linkName + ", created_time=" + createdTime + ", modified_time=" + modifiedTime + ", creator=" + creator + ", updater=" + updater + ", weight=" + weight + ", count=" + count + ", status=" + status + ", second_classify=" + secondClassify + ", showType=" + showType + ")";
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int showTypeHash = 0;
        // Standard 31-multiplier fold in declaration order, with null adding 0. For example, an
        // instance whose only non-default field is count = 1 hashes to 31^3 = 29791, because
        // status, secondClassify and showType each add one more multiplication after it.
        int afterId = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int afterName = (afterId + (name != null ? name.hashCode() : 0)) * 31;
        String icon = this.icon;
        int afterIcon = (afterName + (icon != null ? icon.hashCode() : 0)) * 31;
        String type = this.type;
        int afterType = (afterIcon + (type != null ? type.hashCode() : 0)) * 31;
        String link = this.link;
        int afterLink = (afterType + (link != null ? link.hashCode() : 0)) * 31;
        String linkName = this.linkName;
        // linkName, createdTime and modifiedTime are folded in one expression; the ints are added
        // directly as their own hash.
        int afterTimes = (((((afterLink + (linkName != null ? linkName.hashCode() : 0)) * 31) + createdTime) * 31) + modifiedTime) * 31;
        String creator = this.creator;
        int afterCreator = (afterTimes + (creator != null ? creator.hashCode() : 0)) * 31;
        String updater = this.updater;
        int afterCounts = (((((afterCreator + (updater != null ? updater.hashCode() : 0)) * 31) + weight) * 31) + count) * 31;
        String status = this.status;
        int afterStatus = (afterCounts + (status != null ? status.hashCode() : 0)) * 31;
        // The list hash is built from each child's SecondClassify.hashCode, so changing any child
        // changes this hash too.
        List<SecondClassify> list = secondClassify;
        int afterSecondClassify = (afterStatus + (list != null ? list.hashCode() : 0)) * 31;
        String showType = this.showType;
        // showType is added last without a trailing * 31, so it enters the hash with weight 1.
        if (showType != null) {
            showTypeHash = showType.hashCode();
        }
        return afterSecondClassify + showTypeHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedClassifyGame)) {
            return false;
        }
        SelectedClassifyGame other = (SelectedClassifyGame) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkName, other.linkName)) {
            return false;
        }
        if (this.createdTime != other.createdTime) {
            return false;
        }
        if (this.modifiedTime != other.modifiedTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creator, other.creator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updater, other.updater)) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        // List equality goes element by element in order using SecondClassify.equals, so the same
        // children in a different order are unequal.
        if (!Intrinsics.areEqual(this.secondClassify, other.secondClassify)) {
            return false;
        }
        return Intrinsics.areEqual(this.showType, other.showType);
    }

    /**
     * Child entry of second_classify, mapped from the same kinds of keys as the outer class plus
     * parent_id. It has no nested list and has getters only for name, type, link, linkName and
     * showType.
     */
    public static final class SecondClassify {
        @SerializedName("_id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("parent_id")
        private String parent_id;
        @SerializedName("icon")
        private String icon;
        @SerializedName("type")
        private String type;
        @SerializedName("link")
        private String link;
        @SerializedName("link_name")
        private String linkName;
        @SerializedName("status")
        private String status;
        @SerializedName("created_time")
        private int createdTime;
        @SerializedName("modified_time")
        private int modifiedTime;
        @SerializedName("creator")
        private String creator;
        @SerializedName("updater")
        private String updater;
        @SerializedName("show_type")
        private String showType;

        public final String getLink() {
            return link;
        }

        public final String getLinkName() {
            return linkName;
        }

        public final String getName() {
            return name;
        }

        public final String getShowType() {
            return showType;
        }

        public final String getType() {
            return type;
        }

        /**
         * Stores every argument without checks; all references may be null.
         */
        public SecondClassify(String id, String name, String parentId, String icon, String type, String link, String linkName, String status, int createdTime, int modifiedTime, String creator, String updater, String showType) {
            this.id = id;
            this.name = name;
            this.parent_id = parentId;
            this.icon = icon;
            this.type = type;
            this.link = link;
            this.linkName = linkName;
            this.status = status;
            this.createdTime = createdTime;
            this.modifiedTime = modifiedTime;
            this.creator = creator;
            this.updater = updater;
            this.showType = showType;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public SecondClassify(String id, String name, String parentId, String icon, String type, String link, String linkName, String status, int createdTime, int modifiedTime, String creator, String updater, String showType, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : parentId, (mask & 8) != 0 ? null : icon, (mask & 16) != 0 ? null : type, (mask & 32) != 0 ? null : link, (mask & 64) != 0 ? null : linkName, (mask & 128) != 0 ? null : status, (mask & 256) != 0 ? 0 : createdTime, (mask & 512) != 0 ? 0 : modifiedTime, (mask & 1024) != 0 ? null : creator, (mask & 2048) != 0 ? null : updater, (mask & 4096) != 0 ? null : showType);
        }

        public SecondClassify() {
            // 8191 is 2^13 - 1, covering all thirteen parameters, so every field becomes null or
            // 0.
            this(null, null, null, null, null, null, null, null, 0, 0, null, null, null, 8191, null);
        }

        @Override
        public String toString() {
            return "SecondClassifyBean(_id=" + id + ", name=" + name + ", parent_id=" + parent_id + ", icon=" + icon + ", type=" + type + ", link=" + link + ", linkName=" + linkName + ", status=" + status + ", created_time=" + createdTime + ", modified_time=" + modifiedTime + ", creator=" + creator + ", updater=" + updater + ", showType=" + showType + ")";
        }

        @Override
        public int hashCode() {
            String id = this.id;
            int showTypeHash = 0;
            // Same fold as the outer hashCode. If only showType is set, the result equals
            // showType.hashCode(), since every earlier term is 0 and showType is added last with
            // no multiplication.
            int afterId = (id != null ? id.hashCode() : 0) * 31;
            String name = this.name;
            int afterName = (afterId + (name != null ? name.hashCode() : 0)) * 31;
            String parentId = parent_id;
            int afterParentId = (afterName + (parentId != null ? parentId.hashCode() : 0)) * 31;
            String icon = this.icon;
            int afterIcon = (afterParentId + (icon != null ? icon.hashCode() : 0)) * 31;
            String type = this.type;
            int afterType = (afterIcon + (type != null ? type.hashCode() : 0)) * 31;
            String link = this.link;
            int afterLink = (afterType + (link != null ? link.hashCode() : 0)) * 31;
            String linkName = this.linkName;
            int afterLinkName = (afterLink + (linkName != null ? linkName.hashCode() : 0)) * 31;
            String status = this.status;
            // Here status comes before the two int timestamps, following this class's declaration
            // order, which differs from the outer class where linkName does.
            int afterTimes = (((((afterLinkName + (status != null ? status.hashCode() : 0)) * 31) + createdTime) * 31) + modifiedTime) * 31;
            String creator = this.creator;
            int afterCreator = (afterTimes + (creator != null ? creator.hashCode() : 0)) * 31;
            String updater = this.updater;
            int afterUpdater = (afterCreator + (updater != null ? updater.hashCode() : 0)) * 31;
            String showType = this.showType;
            if (showType != null) {
                showTypeHash = showType.hashCode();
            }
            return afterUpdater + showTypeHash;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SecondClassify)) {
                return false;
            }
            SecondClassify other = (SecondClassify) obj;
            // Same first-mismatch comparison as the outer equals, including parent_id, with null
            // equal only to null.
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.parent_id, other.parent_id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.link, other.link)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.linkName, other.linkName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.status, other.status)) {
                return false;
            }
            if (this.createdTime != other.createdTime) {
                return false;
            }
            if (this.modifiedTime != other.modifiedTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.creator, other.creator)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updater, other.updater)) {
                return false;
            }
            return Intrinsics.areEqual(this.showType, other.showType);
        }
    }
}
