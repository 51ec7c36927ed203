/*
 * Describes one account listing offered for sale, parsed by Gson from eighteen JSON keys. The keys
 * cover the account id, its game, prices, text labels, icons, status, three timestamps and an
 * image list. The main constructor requires eleven of the strings to be non-null and accepts a
 * nullable image list. The no-arg constructor passes mask 262143, which has all eighteen low bits
 * set, so every field takes its default. equals, hashCode and toString walk the fields in
 * constructor order rather than declaration order, and reviewedTime, the only field with a setter,
 * counts in equality.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SellingAccountEntity {

    @SerializedName("_id")
    private final String accountId;
    @SerializedName("game_id")
    private final String gameId;

    @SerializedName("platform")
    private final String platform;
    @SerializedName("title")
    private final String title;
    /**
     * price is an int while payAmount and realPayAmount are doubles. equals compares price exactly
     * and the two amounts through boxed Double comparison.
     */
    @SerializedName("price")
    private final int price;
    @SerializedName("real_pay_amount")
    private final double realPayAmount;
    @SerializedName("pay_amount")
    private final double payAmount;
    /**
     * createdTime, finishTime and reviewedTime are longs. equals compares them with == and
     * hashCode hashes them with Long.hashCode.
     */
    @SerializedName("created_time")
    private long createdTime;
    @SerializedName("status")
    private final String status;
    @SerializedName("version_suffix")
    private final String versionSuffix;
    @SerializedName("corner_mark")
    private final String cornerMark;
    @SerializedName("game_name")
    private final String gameName;
    @SerializedName("show_name")
    private final String showName;
    @SerializedName("game_icon")
    private final String gameIcon;
    @SerializedName("original_icon")
    private final String originalIcon;
    @SerializedName("finish_time")
    private final long finishTime;
    @SerializedName("reviewed_time")
    private long reviewedTime;
    /**
     * The constructor stores the list reference as given. Later changes to that list therefore
     * show up in equals and hashCode.
     */
    @SerializedName("images")
    private List<String> images;

    /**
     * The parameters run in a different order from the fields: the amounts come before price and
     * title, and createdTime sits between platform and game_name.
     */
    public SellingAccountEntity(String id, String game_id, double payAmount, double realPayAmount,
                                int price, String title, String platform, long createdTime,
                                String game_name, String showName, String versionSuffix, String cornerMark, String game_icon,
                                String originalIcon, String status, long finishTime, long reviewedTime,
                                List<String> images) {
        // Each check throws on null before any field is assigned. The doubles, the int, the longs
        // and images are not checked, so images is the only field that can end up null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(game_id, "game_id");

        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(game_name, "game_name");
        Intrinsics.checkNotNullParameter(showName, "showName");
        Intrinsics.checkNotNullParameter(versionSuffix, "versionSuffix");
        Intrinsics.checkNotNullParameter(cornerMark, "cornerMark");
        Intrinsics.checkNotNullParameter(game_icon, "game_icon");
        Intrinsics.checkNotNullParameter(originalIcon, "originalIcon");
        Intrinsics.checkNotNullParameter(status, "status");

        this.accountId = id;
        this.gameId = game_id;
        this.payAmount = payAmount;
        this.realPayAmount = realPayAmount;
        this.price = price;
        this.title = title;
        this.platform = platform;
        this.createdTime = createdTime;
        this.gameName = game_name;

        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.cornerMark = cornerMark;
        this.gameIcon = game_icon;
        this.originalIcon = originalIcon;
        this.status = status;
        this.finishTime = finishTime;
        this.reviewedTime = reviewedTime;
        this.images = images;
    }
    public SellingAccountEntity() {
        // 262143 is 2^18 - 1, with one bit for each of the eighteen parameters, so the nulls and
        // zeros passed here are all replaced by defaults.
        this(null, null, 0.0d, 0.0d, 0, null, null, 0L, null, null,
                null, null, null, null, null,
                0L, 0L, null, 262143, null);
    }
    public final String getAccountId() {
        return accountId;
    }

    public final String getCornerMark() {
        return cornerMark;
    }

    public final long getFinishTime() {
        return finishTime;
    }

    public final String getGameIcon() {
        return gameIcon;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getGameName() {
        return gameName;
    }

    public final List<String> getImages() {
        return images;
    }

    public final String getOriginalIcon() {
        return originalIcon;
    }

    public final String getPlatform() {
        return platform;
    }

    public final int getPrice() {
        return price;
    }

    public final double getRealPayAmount() {
        return realPayAmount;
    }

    public final long getReviewedTime() {
        return reviewedTime;
    }

    public final String getShowName() {
        return showName;
    }

    public final String getStatus() {
        return status;
    }

    public final String getTitle() {
        return title;
    }

    public final String getVersionSuffix() {
        return versionSuffix;
    }

    /**
     * reviewedTime counts in equals and hashCode, so changing it changes the entity's hash. Update
     * it before putting the entity in a hash-based collection, not after.
     */
    public final void setReviewedTime(long reviewedTime) {
        this.reviewedTime = reviewedTime;
    }

    // Each bit of mask set means the matching argument takes its default value
    public SellingAccountEntity(String id, String gameId, double payAmount, double realPayAmount, int price, String title, String platform, long createdTime, String gameName, String showName, String versionSuffix, String cornerMark, String gameIcon, String originalIcon, String status, long finishTime, long reviewedTime, List images, int mask, DefaultConstructorMarker marker) {
        // The bits run in parameter order from 1 for id up to 131072 for images. For example, mask
        // 33 (1 + 32) replaces id and title with "" and keeps everything else.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : gameId, (mask & 4) != 0 ? 0.0d : payAmount, (mask & 8) != 0 ? 0.0d : realPayAmount, (mask & 16) != 0 ? 0 : price, (mask & 32) != 0 ? "" : title, (mask & 64) != 0 ? "" : platform, (mask & 128) != 0 ? 0L : createdTime, (mask & 256) != 0 ? "" : gameName, (mask & 512) != 0 ? "" : showName, (mask & 1024) != 0 ? "" : versionSuffix, (mask & 2048) != 0 ? "" : cornerMark, (mask & 4096) != 0 ? "" : gameIcon, (mask & 8192) != 0 ? "" : originalIcon, (mask & 16384) != 0 ? "" : status, (mask & 32768) != 0 ? 0L : finishTime, (mask & 65536) != 0 ? 0L : reviewedTime, (mask & 131072) != 0 ? null : images);
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SellingAccountEntity)) {
            return false;
        }
        SellingAccountEntity sellingAccountEntity = (SellingAccountEntity) obj;
        if (!Intrinsics.areEqual(this.accountId, sellingAccountEntity.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, sellingAccountEntity.gameId)) {
            return false;
        }
        // Boxing the doubles makes this Double.equals. That treats two NaN values as equal and 0.0
        // and -0.0 as different, which matches Double.hashCode in hashCode.
        if (!Intrinsics.areEqual((Object) this.payAmount, (Object) sellingAccountEntity.payAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.realPayAmount, (Object) sellingAccountEntity.realPayAmount)) {
            return false;
        }

        // The comparisons run in constructor order and return false at the first field that
        // differs.
        if (this.price != sellingAccountEntity.price) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, sellingAccountEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, sellingAccountEntity.platform)) {
            return false;
        }
        if (this.createdTime != sellingAccountEntity.createdTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, sellingAccountEntity.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showName, sellingAccountEntity.showName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionSuffix, sellingAccountEntity.versionSuffix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cornerMark, sellingAccountEntity.cornerMark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameIcon, sellingAccountEntity.gameIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalIcon, sellingAccountEntity.originalIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, sellingAccountEntity.status)) {
            return false;
        }
        if (this.finishTime != sellingAccountEntity.finishTime) {
            return false;
        }
        if (this.reviewedTime != sellingAccountEntity.reviewedTime) {
            return false;
        }
        // images is compared with List.equals. Two entities with distinct but element-wise equal
        // lists are equal, and a null list equals only null.
        return Intrinsics.areEqual(this.images, sellingAccountEntity.images);
    }

    public int hashCode() {
        // Each field is added after the running value is multiplied by 31, in constructor order.
        // The strings are hashed without guards because the constructor rejects null for them.
        int result = ((((((((((((((((((((((((((((((((this.accountId.hashCode() * 31) + this.gameId.hashCode()) * 31) + Double.hashCode(this.payAmount)) * 31) + Double.hashCode(this.realPayAmount)) * 31) + this.price) * 31) + this.title.hashCode()) * 31) + this.platform.hashCode()) * 31) + Long.hashCode(this.createdTime)) * 31) + this.gameName.hashCode()) * 31) + this.showName.hashCode()) * 31) + this.versionSuffix.hashCode()) * 31) + this.cornerMark.hashCode()) * 31) + this.gameIcon.hashCode()) * 31) + this.originalIcon.hashCode()) * 31) + this.status.hashCode()) * 31) + Long.hashCode(this.finishTime)) * 31) + Long.hashCode(this.reviewedTime)) * 31;
        List<String> list = this.images;
        // A null image list adds 0 to the hash.
        return result + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        // The labels mix JSON key spellings, such as game_id, with field names, such as
        // realPayAmount. The label id prints the accountId field.
        return "SellingAccountEntity(id=" + this.accountId + ", game_id=" + this.gameId + ", pay_amount=" + this.payAmount + ", realPayAmount=" + this.realPayAmount + ", price=" + this.price + ", title=" + this.title + ", platform=" + this.platform + ", created_time=" + this.createdTime + ", game_name=" + this.gameName + ", showName=" + this.showName + ", versionSuffix=" + this.versionSuffix + ", cornerMark=" + this.cornerMark + ", game_icon=" + this.gameIcon + ", originalIcon=" + this.originalIcon + ", status=" + this.status + ", finish_time=" + this.finishTime + ", reviewed_time=" + this.reviewedTime + ", images=" + this.images + ')';
    }
}
