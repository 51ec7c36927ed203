/*
 * Gson fills the fields by their SerializedName keys. String fields start as "", so keys absent
 * from the JSON read as empty rather than null, while game has no initial value and stays null
 * when absent. Several getters return the same field under a second name. Parcelling writes the
 * whole object as one JSON string and reads it back with Gson. The transient expanded and position
 * fields are not part of that JSON, so they come back as false and 0.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A gift pack ("libao") of a game as the gift centre, a game's gift list, the user's gifts and the
 * gift detail receive it; in the gift centre's "by game" tab a row stands for a game with its
 * packs (icon name, subtitle and count). Its status is the server's string (processing, used,
 * over, more, complete, not_started...). Parcelled as its JSON.
 */
public final class Dorsania implements Parcelable {
    @SerializedName("_id")
    private String id = "";
    @SerializedName("game_id")
    private String gameId = "";
    @SerializedName("game_name")
    private String gameName = "";
    @SerializedName("icon")
    private String icon = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("title")
    private String title = "";
    @SerializedName("content")
    private String content = "";
    @SerializedName("description")
    private String description = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("status")
    private String status = "";
    /**
     * The one field besides status with a setter, so a pack's code can be replaced in place after
     * it was parsed.
     */
    @SerializedName("code")
    private String code = "";
    @SerializedName("code_type")
    private String codeType = "";
    @SerializedName("public_type")
    private String publicType = "";
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("time")
    private long time;
    @SerializedName("expire_text")
    private String expireText = "";
    @SerializedName("valid_date")
    private String validDate = "";
    @SerializedName("receive_frequency")
    private String receiveFrequency = "";
    @SerializedName("condition_type")
    private String conditionType = "";
    /**
     * A double, so JSON values with a fraction are kept; getRequiredAmount returns it unchanged.
     */
    @SerializedName("condition_value")
    private double conditionValue;
    @SerializedName("condition")
    private String condition = "";
    @SerializedName("vip_value")
    private String vipValue = "";
    @SerializedName("total")
    private int total;
    @SerializedName("remaining")
    private int remaining;
    @SerializedName("usage_limit")
    private String usageLimit = "";
    @SerializedName("volume")
    private String volume = "";
    @SerializedName("card_pwd")
    private String cardPwd = "";
    @SerializedName("acquire_guide")
    private String acquireGuide = "";
    @SerializedName("platform")
    private String platform = "";
    @SerializedName("label")
    private String label = "";
    @SerializedName("icon_name")
    private String iconName = "";
    @SerializedName("icon_subtitle")
    private String iconSubtitle = "";
    @SerializedName("icon_description")
    private String iconDescription = "";
    @SerializedName("price")
    private String price = "";
    @SerializedName("keywords")
    private String keywords = "";
    @SerializedName("service_special")
    private String serviceSpecial = "";
    @SerializedName("sub_account_count")
    private String subAccountCount = "";
    /**
     * Null when the JSON has no game object, and getGame and getGameInfo both return that null.
     */
    @SerializedName("game")
    private DorsaniaGameInfo game;
    /** Whether the row's content is unfolded in a list; kept while the list is refreshed. */
    private transient boolean expanded;
    /**
     * This is list-side state like expanded: Gson skips transient fields in both directions.
     */
    private transient int position;

    public final String getId() {
        return id;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getDescription() {
        return description;
    }

    public final String getType() {
        return type;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * Lets a list row show a new status without reloading the pack.
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getCodeType() {
        return codeType;
    }

    public final String getPublicType() {
        return publicType;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getTime() {
        return time;
    }

    public final String getExpireText() {
        return expireText;
    }

    public final String getValidDate() {
        return validDate;
    }

    public final String getReceiveFrequency() {
        return receiveFrequency;
    }

    public final String getConditionType() {
        return conditionType;
    }

    public final double getConditionValue() {
        return conditionValue;
    }

    public final String getCondition() {
        return condition;
    }

    public final String getVipValue() {
        return vipValue;
    }

    public final int getTotal() {
        return total;
    }

    public final int getRemaining() {
        return remaining;
    }

    public final String getUsageLimit() {
        return usageLimit;
    }

    public final String getVolume() {
        return volume;
    }

    public final String getCardPwd() {
        return cardPwd;
    }

    public final String getAcquireGuide() {
        return acquireGuide;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getLabel() {
        return label;
    }

    public final String getIconName() {
        return iconName;
    }

    public final String getIconSubtitle() {
        return iconSubtitle;
    }

    public final String getIconDescription() {
        return iconDescription;
    }

    public final String getPrice() {
        return price;
    }

    public final String getKeywords() {
        return keywords;
    }

    public final String getServiceSpecial() {
        return serviceSpecial;
    }

    public final String getSubAccountCount() {
        return subAccountCount;
    }

    public final DorsaniaGameInfo getGame() {
        return game;
    }

    /** The same values under the names the gift centre's list reads. */
    public final String getLimitType() {
        return receiveFrequency;
    }

    public final double getRequiredAmount() {
        return conditionValue;
    }

    /**
     * getSource and getChannel both read platform, so they always return the same value.
     */
    public final String getSource() {
        return platform;
    }

    public final String getChannel() {
        return platform;
    }

    /**
     * Returns the same id as getId, as getGiftName returns name and getMode returns type.
     */
    public final String getGiftId() {
        return id;
    }

    public final String getGiftName() {
        return name;
    }

    public final String getMode() {
        return type;
    }

    public final DorsaniaGameInfo getGameInfo() {
        return game;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Gson omits transient fields and, by default, null fields, so a null game is simply
        // absent from the string.
        out.writeString(new Gson().toJson(this));
    }

    public static final Creator<Dorsania> CREATOR = new Creator<Dorsania>() {
        @Override
        public Dorsania createFromParcel(Parcel in) {
            // Gson runs the field initialisers here, so a key missing from the string reads as ""
            // and the transient fields start at false and 0.
            return new Gson().fromJson(in.readString(), Dorsania.class);
        }

        @Override
        public Dorsania[] newArray(int size) {
            return new Dorsania[size];
        }
    };
}
