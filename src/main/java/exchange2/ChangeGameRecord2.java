/*
 * Holds one game-exchange record, with @SerializedName giving each field's Gson JSON key and
 * "change_game_points" accepted as an alternate key for the points. All fields but kind are final,
 * so setKind is the only change possible after construction. The full constructor requires
 * non-null id, title, subTitle and subAccountId. The mask constructor substitutes a default for
 * each argument whose bit is set before delegating, and the no-argument constructor sets every
 * bit. equals, hashCode and toString each use all twelve fields.
 */
package exchange2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.view.game.changeGame.record.GameInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 换游记录
 */
public final class ChangeGameRecord2 {

    public final int getChangeGamePoints() {
        return changeGamePoints;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    public final GameInfo getGame() {
        return game;
    }

    /**
     * Null only if null was passed to the full constructor or to setKind; the mask and no-argument
     * constructors default it to ExchangeKind.None.
     */
    public final ExchangeKind getKind() {
        return kind;
    }

    public final String getDorsaniaCode() {
        return dorsaniaCode;
    }

    /** The gift code exchanged, which the record list opens as the record's detail. */
    public final String getRecordId() {
        // Reads the same field as getDorsaniaCode, so the two getters always agree, including when
        // the code is null.
        return dorsaniaCode;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final int getWelfareValue() {
        return welfareValue;
    }

    /**
     * 唯一标识
     */
    @SerializedName("_id")
    private final String id;

    /**
     * 关联的游戏
     */
    @SerializedName("game")
    private final GameInfo game;

    /**
     * 展示标题
     */
    @SerializedName("title")
    private final String title;

    /**
     * 展示副标题
     */
    @SerializedName("sub_title")
    private final String subTitle;

    /**
     * 换游点数
     */
    @SerializedName(value = "point", alternate = "change_game_points")
    private final int changeGamePoints;

    /**
     * 关联的代金券id
     */
    @SerializedName("voucher_id")
    private final String voucherId;

    /**
     * 关联的礼包id
     */
    @SerializedName("dorsania_id")
    private final String dorsaniaId;

    /**
     * 关联的礼包兑换码
     */
    @SerializedName("dorsania_code")
    private final String dorsaniaCode;

    /**
     * 子账号ID
     */
    @SerializedName("sub_user_id")
    private final String subAccountId;

    /**
     * 福利币数量
     */
    @SerializedName("welfare_value")
    private final int welfareValue;

    /**
     * 换游记录创建时间
     */
    @SerializedName("created_time")
    private final long createdTime;

    /**
     * 换游记录种类
     */
    @SerializedName("kind")
    private ExchangeKind kind;

    /**
     * Only the four Strings checked below must be non-null; game, voucherId, dorsaniaId,
     * dorsaniaCode and kind may be null, which is why hashCode null-guards exactly those five.
     */
    public ChangeGameRecord2(final String _id, final GameInfo game, final String title,
                             final String subTitle, final int changeGamePoints, final String voucherId,
                             final String dorsaniaId, final String dorsaniaCode, final String subAccountId,
                             final int welfareValue, final long createdTime, final ExchangeKind kind) {
        Intrinsics.checkNotNullParameter(_id, "_id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(subAccountId, "subAccountId");
        this.id = _id;
        this.game = game;
        this.title = title;
        this.subTitle = subTitle;
        this.changeGamePoints = changeGamePoints;
        this.voucherId = voucherId;
        this.dorsaniaId = dorsaniaId;
        this.dorsaniaCode = dorsaniaCode;
        this.subAccountId = subAccountId;
        this.welfareValue = welfareValue;
        this.createdTime = createdTime;
        this.kind = kind;
    }

    /**
     * Bit i of n4 picks the default for the (i+1)th parameter, from 0x1 for the id string up to
     * 0x800 for exchangeKind: strings become "", game becomes null, numbers become 0 and kind
     * becomes ExchangeKind.None. For example, n4 = 0x804 replaces only title with "" and kind with
     * None and keeps every other passed value; the marker argument is never read.
     */
    public ChangeGameRecord2(final String string, final GameInfo gameInfo, final String s, final String s2, final int n, final String s3, final String s4, final String s5, final String s6, final int n2, final long n3, final ExchangeKind exchangeKind, final int n4, final DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 0x100 and 0x200 are tested with == and the branches swapped, which picks the same
        // values as the != tests around them.
        this((n4 & 0x1) != 0x0 ? "" : string, (n4 & 0x2) != 0x0 ? null : gameInfo, (n4 & 0x4) != 0x0 ? "" : s, (n4 & 0x8) != 0x0 ? "" : s2, (n4 & 0x10) != 0x0 ? 0 : n, (n4 & 0x20) != 0x0 ? "" : s3, (n4 & 0x40) != 0x0 ? "" : s4, (n4 & 0x80) != 0x0 ? "" : s5, (n4 & 0x100) == 0x0 ? s6 : "", ((n4 & 0x200) == 0x0) ? n2 : 0, (n4 & 0x400) != 0x0 ? 0 : n3, (n4 & 0x800) != 0x0 ? ExchangeKind.None : exchangeKind);
    }

    public ChangeGameRecord2() {
        // 4095 is 0xFFF, all twelve bits, so each null here is replaced by its default and the
        // full constructor's null checks pass.
        this(null, null, null, null, 0, null, null, null, null, 0, 0L, null, 4095, null);
    }

    public final String getId() {
        return this.id;
    }

    /**
     * equals and hashCode both read kind, so changing it on a record used as a hash-based set
     * element or map key leaves that record filed under its old hash.
     */
    public final void setKind(final ExchangeKind kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof ChangeGameRecord2)) {
            return false;
        }
        final ChangeGameRecord2 changeGameRecord2 = (ChangeGameRecord2) o;
        // Compares all twelve fields, including the otherwise unread voucherId, dorsaniaId and
        // subAccountId.
        return Intrinsics.areEqual(this.id, changeGameRecord2.id) && Intrinsics.areEqual(this.game, changeGameRecord2.game) && Intrinsics.areEqual(this.title, changeGameRecord2.title) && Intrinsics.areEqual(this.subTitle, changeGameRecord2.subTitle) && this.changeGamePoints == changeGameRecord2.changeGamePoints && Intrinsics.areEqual(this.voucherId, changeGameRecord2.voucherId) && Intrinsics.areEqual(this.dorsaniaId, changeGameRecord2.dorsaniaId) && Intrinsics.areEqual(this.dorsaniaCode, changeGameRecord2.dorsaniaCode) && Intrinsics.areEqual(this.subAccountId, changeGameRecord2.subAccountId) && this.welfareValue == changeGameRecord2.welfareValue && this.createdTime == changeGameRecord2.createdTime && this.kind == changeGameRecord2.kind;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, adding ints directly and
        // createdTime through Long.hashCode. For a record built with the no-argument constructor
        // every term before kind is 0, so the result is just ExchangeKind.None.hashCode().
        int n = this.id.hashCode() * 31;
        n = ((((n + ((this.game == null) ? 0 : this.game.hashCode())) * 31 + this.title.hashCode()) * 31 + this.subTitle.hashCode()) * 31 + this.changeGamePoints) * 31;
        n = (n + ((this.voucherId == null) ? 0 : this.voucherId.hashCode())) * 31;
        n = (n + ((this.dorsaniaId == null) ? 0 : this.dorsaniaId.hashCode())) * 31;
        n = ((((n + ((this.dorsaniaCode == null) ? 0 : this.dorsaniaCode.hashCode())) * 31 + this.subAccountId.hashCode()) * 31 + this.welfareValue) * 31 + Long.hashCode(this.createdTime)) * 31;
        return n + ((this.kind == null) ? 0 : this.kind.hashCode());
    }

    @Override
    public String toString() {
        // The text says ChangeQuavaRiaOutlay and changeGamePoint, not this class's own name and
        // field, so logs and output parsing see those labels.
        return "ChangeQuavaRiaOutlay(_id=" + this.id + ", game=" + this.game + ", title=" + this.title + ", subTitle=" + this.subTitle + ", changeGamePoint=" + this.changeGamePoints + ", voucherId=" + this.voucherId + ", dorsaniaId=" + this.dorsaniaId + ", dorsaniaCode=" + this.dorsaniaCode + ", subAccountId=" + this.subAccountId + ", welfareValue=" + this.welfareValue + ", createdTime=" + this.createdTime + ", kind=" + this.kind + ')';
    }
}
