/*
 * Holds one voucher record that Gson fills from JSON keys such as "discount_money", "get_type" and
 * "login_games", including a Game, a list of Game objects and an AccountOperation. Construction
 * follows the same chain as RecycleAccount. The no-argument constructor sets every bit of two
 * masks, the mask constructor swaps in empty strings, zeros, null or a new ArrayList, and the full
 * constructor rejects null for sixteen parameters. Besides getters and setters,
 * getAcquireDescription and getUsedHint turn getType and getCount into text through
 * CommonExtensionsKt helpers on App.Companion, and getInvalidType derives ADMIN from status.
 * equals, hashCode and toString cover all thirty-six fields in declaration order.
 */
package app.model;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.google.gson.annotations.SerializedName;
import app.util2.CommonExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Voucher {
    /**
     * Null-checked in the constructor and defaulting to "", so hashCode can call id.hashCode()
     * directly.
     */
    @SerializedName("_id")
    private String id;
    /**
     * 折扣券面额
     */
    @SerializedName("discount_money")
    private String discountMoney;

    /**
     * 过期时间
     */
    @SerializedName("expiry_time")
    private long expiryTime;

    /**
     * 代金券有效范围
     */
    @SerializedName("range")
    private String range;

    /**
     * 代金券状态
     */
    @SerializedName("status")
    private String status;

    /**
     * Kept as a float for arithmetic; getUsageMoneyText produces its display form.
     */
    @SerializedName("usage_money")
    private float usageMoney;

    /**
     * 折扣券名称
     */
    @SerializedName("voucher_name")
    private String voucherName;

    @SerializedName("used_game_name")
    private String usedGameName;

    @SerializedName("used_game_id")
    private String usedGameId;

    @SerializedName("used_time")
    private long usedTime;

    @SerializedName("effective_time")
    private long effectiveTime;

    @SerializedName("start_time")
    private final long startTime;

    @SerializedName("end_time")
    private long endTime;

    /**
     * Filled from JSON key "name" and returned by getName. The constructor's null-check message
     * and toString also call it "name", not displayName.
     */
    @SerializedName("name")
    private final String displayName;

    // 折扣率
    @SerializedName("usage_rate")
    private final float usageRate;

    /**
     * Mutable through setType, which rejects null just as the constructor does, so the field never
     * becomes null through these paths.
     */
    @SerializedName("type")
    private String type;

    /**
     * 累计充值
     */
    @SerializedName("recharge_money")
    private final float rechargeMoney;

    /**
     * 累计登陆天数
     */
    @SerializedName("total_login_day")
    private final int totalLoginDay;

    @SerializedName("get_method")
    private final String getMethod;

    /**
     * 使用期限 天数
     */
    @SerializedName("effective_day")
    private final int effectiveDay;

    /**
     * 使用期限 类别
     */
    @SerializedName("effective_type")
    private final String effectiveType;

    /**
     * 失效时间
     */
    @SerializedName("invalid_time")
    private long invalidTime;

    // 当前已完成金额
    @SerializedName("current_amount")
    private final float currentAmount;

    @SerializedName("total_amount")
    private final float totalAmount;

    /**
     * Mutable through setGetRate; equals compares it as a boxed Float and hashCode uses its raw
     * bits.
     */
    @SerializedName("get_rate")
    private float getRate;

    /**
     * setProgress rejects null, keeping progress.hashCode() in hashCode from failing.
     */
    @SerializedName("progress")
    private String progress;

    @SerializedName("voucher_tag")
    private String voucherTag;

    @SerializedName("voucher_seal")
    private final String voucherSeal;

    /**
     * Not null-checked and defaulted to null; equals compares it with Game.equals through
     * Intrinsics.areEqual, and hashCode maps null to 0.
     */
    @SerializedName("game")
    private final Game game;

    /**
     * Null-checked and, when defaulted, given a new ArrayList per call, so defaulted vouchers
     * never share one list. Equality is element-wise through List.equals.
     */
    @SerializedName("login_games")
    private final List<Game> loginGames;

    /**
     * Nullable and defaulted to null, unlike id, which defaults to "".
     */
    @SerializedName("voucher_id")
    private String voucherId;

    /**
     * Filled from JSON key "sub_user_note", but the null-check message and toString label it
     * subUserName.
     */
    @SerializedName("sub_user_note")
    private final String subUserNote;

    /**
     * Raw value as received; getInvalidType may return ADMIN even when this is null, while equals
     * and hashCode always use this raw field.
     */
    @SerializedName("invalid_type")
    private final AccountOperation invalidType;

    /**
     * unlimited 表示无限，limited 表示在一定条数内， once 表示领一次
     */
    @SerializedName("get_type")
    private final String getType;

    // 允许领取的次数
    @SerializedName("get_count")
    private int getCount;

    // 是否是最后一次领取
    @SerializedName("__is_last_receive_voucher")
    private boolean isLastReceiveVoucher;

    /**
     * Sixteen object parameters are checked before assignment; game, voucherId, invalidType and
     * getType are not checked and may be null. Each check's label, not the parameter name, appears
     * in the exception message; for example, displayName fails as "name".
     */
    public Voucher(String id, String discountMoney, long expiryTime, String range, String status, float usageMoney, String voucherName, String usedGameName, String usedGameId, long usedTime, long effectiveTime, long startTime, long endTime, String displayName, float usageRate, String type, float rechargeMoney, int totalLoginDay, String getMethod, int effectiveDay, String effectiveType, long invalidTime, float currentAmount, float totalAmount, float getRate, String progress, String voucherTag, String voucherSeal, Game game, List<Game> loginGames, String voucherId, String subUserNote, AccountOperation invalidType, String getType, int getCount, boolean isLastReceiveVoucher) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(discountMoney, "discountMoney");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(voucherName, "voucherName");
        Intrinsics.checkNotNullParameter(usedGameName, "usedGameName");
        Intrinsics.checkNotNullParameter(usedGameId, "usedGameId");
        Intrinsics.checkNotNullParameter(displayName, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(getMethod, "getMethod");
        Intrinsics.checkNotNullParameter(effectiveType, "effectiveType");
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(voucherTag, "voucherTag");
        Intrinsics.checkNotNullParameter(voucherSeal, "voucherSeal");
        Intrinsics.checkNotNullParameter(loginGames, "loginGames");
        Intrinsics.checkNotNullParameter(subUserNote, "subUserName");
        this.id = id;
        this.discountMoney = discountMoney;
        this.expiryTime = expiryTime;
        this.range = range;
        this.status = status;
        this.usageMoney = usageMoney;
        this.voucherName = voucherName;
        this.usedGameName = usedGameName;
        this.usedGameId = usedGameId;
        this.usedTime = usedTime;
        this.effectiveTime = effectiveTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.displayName = displayName;
        this.usageRate = usageRate;
        this.type = type;
        this.rechargeMoney = rechargeMoney;
        this.totalLoginDay = totalLoginDay;
        this.getMethod = getMethod;
        this.effectiveDay = effectiveDay;
        this.effectiveType = effectiveType;
        this.invalidTime = invalidTime;
        this.currentAmount = currentAmount;
        this.totalAmount = totalAmount;
        this.getRate = getRate;
        this.progress = progress;
        this.voucherTag = voucherTag;
        this.voucherSeal = voucherSeal;
        this.game = game;
        this.loginGames = loginGames;
        this.voucherId = voucherId;
        this.subUserNote = subUserNote;
        this.invalidType = invalidType;
        this.getType = getType;
        this.getCount = getCount;
        this.isLastReceiveVoucher = isLastReceiveVoucher;
    }

    public final String getType() {
        return this.type;
    }

    public final float getUsageMoney() {
        return this.usageMoney;
    }

    public final String getUsageMoneyText() {
        // Passes the float to CommonExtensionsKt.toTrimmedString; getCurrentAmountText and
        // getTotalAmountText do the same for their own fields.
        return CommonExtensionsKt.toTrimmedString(this.usageMoney);
    }

    public final String getUsedGameId() {
        return this.usedGameId;
    }

    public final String getUsedGameName() {
        return this.usedGameName;
    }

    public final long getUsedTime() {
        return this.usedTime;
    }

    public final String getVoucherId() {
        return this.voucherId;
    }

    public final String getVoucherName() {
        return this.voucherName;
    }

    public final String getVoucherSeal() {
        return this.voucherSeal;
    }

    public final String getVoucherTag() {
        return this.voucherTag;
    }

    public final boolean isLastReceiveVoucher() {
        return this.isLastReceiveVoucher;
    }

    public final void setEndTime(long j) {
        // endTime, getCount, getRate, invalidTime and isLastReceiveVoucher all take part in equals
        // and hashCode, so calling these setters changes the object's hash.
        this.endTime = j;
    }

    public final void setGetCount(int i) {
        this.getCount = i;
    }

    public final void setGetRate(float f) {
        this.getRate = f;
    }

    public final void setInvalidTime(long j) {
        this.invalidTime = j;
    }

    public final void setLastReceiveVoucher(boolean z) {
        this.isLastReceiveVoucher = z;
    }

    public final void setProgress(String str) {
        // Same null guard as the constructor check on progress; without it, hashCode would fail on
        // a null progress.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.progress = str;
    }

    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }

    public final void setVoucherName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.voucherName = str;
    }

    public final String getAcquireDescription() {
        // Uses Intrinsics.areEqual, so a null getType matches neither "unlimited" nor "limited"
        // and the method returns "".
        if (Intrinsics.areEqual(this.getType, "unlimited")) {
            return CommonExtensionsKt.getString2(App.Companion, R.string.fragment_voucher_detail_get_unlimited);
        }
        // "limited" needs getCount above 1 before the formatted text, with the count filled in, is
        // returned. For example, getCount 3 yields the limited string with 3, while getCount 1
        // yields "".
        return Intrinsics.areEqual(this.getType, "limited") && this.getCount > 1 ? CommonExtensionsKt.getFormattedString(App.Companion, R.string.fragment_voucher_detail_get_limited, this.getCount) : "";
    }

    public final String getUsedHint() {
        // "unlimited" qualifies whatever getCount is, while "limited" and "once" need getCount of
        // at least 1. For example, "once" with getCount 1 returns the hint and "once" with 0
        // returns "". Here "limited" with getCount 1 gets a hint even though getAcquireDescription
        // returns "" for the same voucher.
        if (Intrinsics.areEqual(this.getType, "unlimited")
                || ((Intrinsics.areEqual(this.getType, "limited") || Intrinsics.areEqual(this.getType, "once")) && this.getCount >= 1)) {
            return CommonExtensionsKt.getString2(App.Companion, R.string.fragment_voucher_detail_get_after_used);
        }
        return "";
    }

    public final float getCurrentAmount() {
        return this.currentAmount;
    }

    public final String getCurrentAmountText() {
        return CommonExtensionsKt.toTrimmedString(this.currentAmount);
    }

    public final String getDiscountMoney() {
        return this.discountMoney;
    }

    public final int getEffectiveDay() {
        return this.effectiveDay;
    }

    public final long getEffectiveTime() {
        return this.effectiveTime;
    }

    public final String getEffectiveType() {
        return this.effectiveType;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getExpiryTime() {
        return this.expiryTime;
    }

    public final Game getGame() {
        return this.game;
    }

    public final int getGetCount() {
        return this.getCount;
    }

    public final float getGetRate() {
        return this.getRate;
    }

    public final String getId() {
        return this.id;
    }

    public final long getInvalidTime() {
        return this.invalidTime;
    }

    // An invalid voucher without a given reason counts as invalidated by an admin.
    public final AccountOperation getInvalidType() {
        // The result is derived on each read and the field is not updated. For example, status
        // "invalid" with a null invalidType returns ADMIN, status "used" with a null invalidType
        // returns null, and equals still compares the raw null.
        if (this.invalidType == null && Intrinsics.areEqual(this.status, "invalid")) {
            return AccountOperation.ADMIN;
        }
        return this.invalidType;
    }

    public final List<Game> getLoginGames() {
        return this.loginGames;
    }

    public final String getName() {
        return this.displayName;
    }

    public final String getProgress() {
        return this.progress;
    }

    public final String getRange() {
        return this.range;
    }

    public final float getRechargeMoney() {
        return this.rechargeMoney;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSubUserNote() {
        return this.subUserNote;
    }

    public final float getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTotalAmountText() {
        return CommonExtensionsKt.toTrimmedString(this.totalAmount);
    }

    public final int getTotalLoginDay() {
        return this.totalLoginDay;
    }

    // Each bit of mask and mask2 selects the default value for the matching parameter.
    public Voucher(String id, String discountMoney, long expiryTime, String range, String status, float usageMoney, String voucherName, String usedGameName, String usedGameId, long usedTime, long effectiveTime, long startTime, long endTime, String displayName, float usageRate, String type, float rechargeMoney, int totalLoginDay, String getMethod, int effectiveDay, String effectiveType, long invalidTime, float currentAmount, float totalAmount, float getRate, String progress, String voucherTag, String voucherSeal, Game game, List loginGames, String voucherId, String subUserNote, AccountOperation invalidType, String getType, int getCount, boolean isLastReceiveVoucher, int mask, int mask2, DefaultConstructorMarker marker) {
        // Bits 1 through 0x80000000 of mask cover the first thirty-two parameters in order, and
        // bits 1 to 8 of mask2 cover the last four. For example, bit 0x20000000 gives loginGames a
        // fresh ArrayList, and mask2 bit 2 sets getType to null. Game, voucherId, invalidType and
        // getType default to null because the full constructor does not check them.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : discountMoney, (mask & 4) != 0 ? 0L : expiryTime, (mask & 8) != 0 ? "" : range,
                (mask & 0x10) != 0 ? "" : status, (mask & 0x20) != 0 ? 0.0F : usageMoney, (mask & 0x40) != 0 ? "" : voucherName,
                (mask & 0x80) != 0 ? "" : usedGameName, (mask & 0x100) != 0 ? "" : usedGameId, (mask & 0x200) != 0 ? 0L : usedTime,
                (mask & 0x400) != 0 ? 0L : effectiveTime, (mask & 0x800) != 0 ? 0L : startTime, (mask & 0x1000) != 0 ? 0L : endTime,
                (mask & 0x2000) != 0 ? "" : displayName, (mask & 0x4000) != 0 ? 0.0F : usageRate, (mask & 0x8000) != 0 ? "" : type,
                (mask & 0x10000) != 0 ? 0.0F : rechargeMoney, (mask & 0x20000) != 0 ? 0 : totalLoginDay, (mask & 0x40000) != 0 ? "" : getMethod,
                (mask & 0x80000) != 0 ? 0 : effectiveDay, (mask & 0x100000) != 0 ? "" : effectiveType, (mask & 0x200000) != 0 ? 0L : invalidTime,
                (mask & 0x400000) != 0 ? 0.0F : currentAmount, (mask & 0x800000) != 0 ? 0.0F : totalAmount, (mask & 0x1000000) != 0 ? 0.0F : getRate,
                (mask & 0x2000000) != 0 ? "" : progress, (mask & 0x4000000) != 0 ? "" : voucherTag, (mask & 0x8000000) != 0 ? "" : voucherSeal,
                (mask & 0x10000000) != 0 ? null : game, (mask & 0x20000000) != 0 ? new ArrayList() : loginGames,
                (mask & 0x40000000) != 0 ? null : voucherId, (mask & 0x80000000) != 0 ? "" : subUserNote, (mask2 & 1) != 0 ? null : invalidType,
                (mask2 & 2) != 0 ? null : getType, (mask2 & 4) != 0 ? 0 : getCount, (mask2 & 8) != 0 ? false : isLastReceiveVoucher);
    }

    public Voucher() {
        // -1 has all thirty-two bits of mask set and 15 sets mask2's four low bits, so all
        // thirty-six parameters are replaced and none of these nulls reaches a null check. Because
        // the resulting getType is null, getAcquireDescription and getUsedHint both return "" on a
        // default voucher.
        this(null, null, 0L, null, null, 0.0F, null, null, null, 0L, 0L, 0L, 0L, null, 0.0F, null, 0.0F, 0, null, 0,
                null, 0L, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null, null, null, 0, false, -1, 15,
                null);
    }

    public boolean equals(Object obj) {
        // Walks every field in declaration order and stops at the first difference; object fields
        // use the null-tolerant Intrinsics.areEqual.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Voucher)) {
            return false;
        }
        Voucher voucher = (Voucher) obj;
        if (!Intrinsics.areEqual(this.id, voucher.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountMoney, voucher.discountMoney)) {
            return false;
        }
        if (this.expiryTime != voucher.expiryTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, voucher.range)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, voucher.status)) {
            return false;
        }
        // Boxing uses Float.equals, so NaN equals NaN but 0.0f differs from -0.0f, consistent with
        // Float.floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.usageMoney), Float.valueOf(voucher.usageMoney))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherName, voucher.voucherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usedGameName, voucher.usedGameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usedGameId, voucher.usedGameId)) {
            return false;
        }
        if (this.usedTime != voucher.usedTime) {
            return false;
        }
        if (this.effectiveTime != voucher.effectiveTime) {
            return false;
        }
        if (this.startTime != voucher.startTime) {
            return false;
        }
        if (this.endTime != voucher.endTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, voucher.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.usageRate), Float.valueOf(voucher.usageRate))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, voucher.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.rechargeMoney), Float.valueOf(voucher.rechargeMoney))) {
            return false;
        }
        if (this.totalLoginDay != voucher.totalLoginDay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getMethod, voucher.getMethod)) {
            return false;
        }
        if (this.effectiveDay != voucher.effectiveDay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effectiveType, voucher.effectiveType)) {
            return false;
        }
        if (this.invalidTime != voucher.invalidTime) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.currentAmount), Float.valueOf(voucher.currentAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.totalAmount), Float.valueOf(voucher.totalAmount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.getRate), Float.valueOf(voucher.getRate))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, voucher.progress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherTag, voucher.voucherTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherSeal, voucher.voucherSeal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, voucher.game)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginGames, voucher.loginGames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherId, voucher.voucherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subUserNote, voucher.subUserNote)) {
            return false;
        }
        // Compared by reference on the raw field, not on the value that getInvalidType derives.
        if (this.invalidType != voucher.invalidType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getType, voucher.getType)) {
            return false;
        }
        if (this.getCount != voucher.getCount) {
            return false;
        }
        return this.isLastReceiveVoucher == voucher.isLastReceiveVoucher;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with int overflow wrapping.
        // Only game, voucherId, invalidType and getType are null-guarded, since the constructor
        // checks or defaults the other object fields.
        int result = this.id.hashCode();
        result = result * 31 + this.discountMoney.hashCode();
        // Long.hashCode XORs the two 32-bit halves; for example, 5L contributes 5.
        result = result * 31 + Long.hashCode(this.expiryTime);
        result = result * 31 + this.range.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + Float.floatToIntBits(this.usageMoney);
        result = result * 31 + this.voucherName.hashCode();
        result = result * 31 + this.usedGameName.hashCode();
        result = result * 31 + this.usedGameId.hashCode();
        result = result * 31 + Long.hashCode(this.usedTime);
        result = result * 31 + Long.hashCode(this.effectiveTime);
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + this.displayName.hashCode();
        result = result * 31 + Float.floatToIntBits(this.usageRate);
        result = result * 31 + this.type.hashCode();
        result = result * 31 + Float.floatToIntBits(this.rechargeMoney);
        result = result * 31 + this.totalLoginDay;
        result = result * 31 + this.getMethod.hashCode();
        result = result * 31 + this.effectiveDay;
        result = result * 31 + this.effectiveType.hashCode();
        result = result * 31 + Long.hashCode(this.invalidTime);
        result = result * 31 + Float.floatToIntBits(this.currentAmount);
        result = result * 31 + Float.floatToIntBits(this.totalAmount);
        result = result * 31 + Float.floatToIntBits(this.getRate);
        result = result * 31 + this.progress.hashCode();
        result = result * 31 + this.voucherTag.hashCode();
        result = result * 31 + this.voucherSeal.hashCode();
        result = result * 31 + (this.game == null ? 0 : this.game.hashCode());
        result = result * 31 + this.loginGames.hashCode();
        result = result * 31 + (this.voucherId == null ? 0 : this.voucherId.hashCode());
        result = result * 31 + this.subUserNote.hashCode();
        result = result * 31 + (this.invalidType == null ? 0 : this.invalidType.hashCode());
        result = result * 31 + (this.getType == null ? 0 : this.getType.hashCode());
        result = result * 31 + this.getCount;
        // The boolean adds 1 when true and 0 when false after the last multiply.
        return result * 31 + (this.isLastReceiveVoucher ? 1 : 0);
    }

    public String toString() {
        // Field names mostly appear as labels, except displayName, which prints as "name", and
        // subUserNote, which prints as "subUserName". game and loginGames rely on their own
        // toString.
        return "Voucher(id=" + this.id + ", discountMoney=" + this.discountMoney + ", expiryTime=" + this.expiryTime + ", range=" + this.range + ", status=" + this.status
                + ", usageMoney=" + this.usageMoney + ", voucherName=" + this.voucherName + ", usedGameName=" + this.usedGameName + ", usedGameId=" + this.usedGameId
                + ", usedTime=" + this.usedTime + ", effectiveTime=" + this.effectiveTime + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", name=" + this.displayName
                + ", usageRate=" + this.usageRate + ", type=" + this.type + ", rechargeMoney=" + this.rechargeMoney + ", totalLoginDay=" + this.totalLoginDay + ", getMethod="
                + this.getMethod + ", effectiveDay=" + this.effectiveDay + ", effectiveType=" + this.effectiveType + ", invalidTime=" + this.invalidTime + ", currentAmount=" + this.currentAmount
                + ", totalAmount=" + this.totalAmount + ", getRate=" + this.getRate + ", progress=" + this.progress + ", voucherTag=" + this.voucherTag + ", voucherSeal="
                + this.voucherSeal + ", game=" + this.game + ", loginGames=" + this.loginGames + ", voucherId=" + this.voucherId + ", subUserName=" + this.subUserNote + ", invalidType="
                + this.invalidType + ", getType=" + this.getType + ", getCount=" + this.getCount + ", isLastReceiveVoucher=" + this.isLastReceiveVoucher + ")";
    }
}
