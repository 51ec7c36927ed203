/*
 * Holds a group number and a key read from the JSON keys "qq_group" and "qq_key". parse builds an
 * instance from a JSON string.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class QqGroupInfo {
    @SerializedName("qq_group")
    private String qqGroup;
    @SerializedName("qq_key")
    private String qqKey;

    public QqGroupInfo(String qqGroup, String qqKey) {
        this.qqGroup = qqGroup;
        this.qqKey = qqKey;
    }

    /**
     * 解析QQ群的信息
     *
     * @param qqGroupInfoJson - json
     * @return QqGroupInfo
     */
    public static QqGroupInfo parse(String qqGroupInfoJson) {
        // Any exception from Gson, such as malformed JSON, is printed and replaced by an instance
        // with two empty strings. Gson returns null without throwing for null or empty input, and
        // that null is passed through.
        try {
            return new Gson().fromJson(qqGroupInfoJson, QqGroupInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new QqGroupInfo("", "");
        }
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getQqKey() {
        return qqKey;
    }
}
