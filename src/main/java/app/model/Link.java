/*
 * Holds one immutable link record parsed from JSON by Gson: seven strings and a long expiry.
 * Equality covers all eight fields, and hashCode mixes them in declaration order with a multiplier
 * of 31, so equal links hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Link {

    @SerializedName("type")
    private final String type;

    @SerializedName("url")
    private final String url;

    @SerializedName("link")
    private final String link;

    @SerializedName("title")
    private final String title;

    @SerializedName("name")
    private final String name;

    @SerializedName("content")
    private final String content;

    @SerializedName("show_type")
    private final String showType;

    /**
     * Stays 0 when the JSON has no expire_time key, because the no-argument constructor sets 0L.
     */
    @SerializedName("expire_time")
    private final long expireTime;

    public Link(String type, String url, String link, String title, String name, String content, String showType,
            long expireTime) {
        this.type = type;
        this.url = url;
        this.link = link;
        this.title = title;
        this.name = name;
        this.content = content;
        this.showType = showType;
        this.expireTime = expireTime;
    }

    /**
     * Every string defaults to empty rather than null, which hashCode needs because it calls
     * hashCode on each string field directly.
     */
    public Link() {
        this("", "", "", "", "", "", "", 0L);
    }

    /**
     * Only link, type, showType and name have getters; url, title, content and expireTime are read
     * only by equals, hashCode and toString.
     */
    public final String getLink() {
        return link;
    }

    public final String getType() {
        return type;
    }

    public final String getShowType() {
        return showType;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Link)) {
            return false;
        }
        Link other = (Link) o;
        return Objects.equals(type, other.type)
                && Objects.equals(url, other.url)
                && Objects.equals(link, other.link)
                && Objects.equals(title, other.title)
                && Objects.equals(name, other.name)
                && Objects.equals(content, other.content)
                && Objects.equals(showType, other.showType)
                && expireTime == other.expireTime;
    }

    @Override
    public int hashCode() {
        // The last step adds Long.hashCode, which folds the expiry's high and low 32 bits together
        // by XOR; for an expiry of 5 it adds 5.
        int result = type.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + link.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + content.hashCode();
        result = result * 31 + showType.hashCode();
        result = result * 31 + Long.hashCode(expireTime);
        return result;
    }

    @Override
    public String toString() {
        return "Link(type=" + type + ", url=" + url + ", link=" + link + ", title=" + title + ", name=" + name
                + ", content=" + content + ", showType=" + showType + ", expireTime=" + expireTime + ")";
    }

}
