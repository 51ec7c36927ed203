/*
 * Describes one mission record read from JSON through Gson field annotations, holding identity
 * strings, progress counts, reward amounts, a voucher list and several yes/no flags. No
 * constructor is declared, so Java supplies the default one, and apart from the rule and target
 * setters the state is only read through getters. getRewardText turns score, the sign-in bonus and
 * vouchers into a display string. equals and hashCode both walk all nineteen fields in the same
 * order, so records are equal only when every field matches.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.gh.zqzs.data.Apk;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class Missions {
    /**
     * Shared static instance of the nested Companion, created through its marker constructor; it
     * carries no fields or methods.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("_id")
    private String id;

    @SerializedName("target")
    private String target;

    @SerializedName("type")
    private String type;

    @SerializedName("kind")
    private String kind;

    @SerializedName("name")
    private String name;

    @SerializedName("score")
    private int score;

    @SerializedName("experience")
    private int experience;

    @SerializedName("status")
    private String status;

    @SerializedName("icon")
    private String icon;

    /**
     * Appears in the reward text only when type equals "sign", and is shown there even when it is
     * 0.
     */
    @SerializedName("tomorrow_score")
    private int tomorrowScore;

    @SerializedName("total")
    private int total;

    @SerializedName("process")
    private int process;

    /**
     * May be null or empty; getRewardText skips the whole voucher part in both cases.
     */
    @SerializedName("vouchers")
    private List<MissionsVoucher> vouchers;

    @SerializedName("rule")
    private String rule;

    @SerializedName("end_time")
    private long endTime;

    @SerializedName("download")
    private boolean download;

    @SerializedName("sdk_game")
    private boolean sdkGame;

    @SerializedName("played")
    private boolean played;

    /**
     * hashCode checks apk for null, as it does every other non-primitive field.
     */
    @SerializedName("apk")
    private Apk apk;

    public final Apk getApk() {
        return this.apk;
    }

    public final boolean isDownload() {
        return this.download;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKind() {
        return this.kind;
    }

    // Builds the reward description from score, sign-in bonus and vouchers.
    public final StringBuilder getRewardText() {
        StringBuilder text = new StringBuilder();
        // A score of 0 or below adds nothing, so the text may begin with the sign-in part or with
        // the voucher part.
        if (this.score > 0) {
            text.append("+");
            text.append(this.score);
            text.append("积分");
        }
        // The next-day bonus is appended even when the score part was skipped, which leaves a
        // leading space: score 0 and tomorrowScore 5 give " 明日+5积分".
        if (Intrinsics.areEqual(this.type, "sign")) {
            text.append(" 明日+");
            text.append(this.tomorrowScore);
            text.append("积分");
        }
        List<MissionsVoucher> voucherList = this.vouchers;
        if (!(voucherList == null || voucherList.isEmpty())) {
            // The comma is added only after earlier text, so a reward made only of vouchers has no
            // leading comma.
            if (text.length() > 0) {
                text.append(",");
            }
            // A single voucher shows its own threshold and discount; a usage threshold of 0
            // selects the no-threshold wording, otherwise usage 100 and discount 10 give
            // "满100减10代金券".
            if (voucherList.size() == 1) {
                int usageMoney = voucherList.get(0).getUsageMoney();
                int discountMoney = voucherList.get(0).getDiscountMoney();
                if (usageMoney == 0) {
                    text.append("无门槛");
                    text.append(discountMoney);
                    text.append("元代金券");
                } else {
                    text.append("满");
                    text.append(usageMoney);
                    text.append("减");
                    text.append(discountMoney);
                    text.append("代金券");
                }
            } else {
                // Several vouchers are summed by discount only and their thresholds are ignored:
                // discounts 5, 10 and 20 give "价值35元代金券".
                int value = 0;
                for (MissionsVoucher voucher : voucherList) {
                    value += voucher.getDiscountMoney();
                }
                text.append("价值");
                text.append(value);
                text.append("元代金券");
            }
        }
        // The buffer is returned as a StringBuilder, not a String, and is empty when score is not
        // positive, type is not "sign" and there are no vouchers.
        return text;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isPlayed() {
        return this.played;
    }

    public final int getProcess() {
        return this.process;
    }

    public final String getRule() {
        return this.rule;
    }

    public final boolean isSdkGame() {
        return this.sdkGame;
    }

    public final String getTarget() {
        return this.target;
    }

    public final int getTotal() {
        return this.total;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Accepts null, unlike setTarget.
     */
    public final void setRule(String rule) {
        this.rule = rule;
    }

    public final void setTarget(String str) {
        // Throws before the field is assigned, so a null argument leaves the old target in place.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.target = str;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Missions)) {
            return false;
        }
        Missions that = (Missions) o;

        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, that.target)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (this.score != that.score) {
            return false;
        }
        if (this.experience != that.experience) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
        }
        if (this.tomorrowScore != that.tomorrowScore) {
            return false;
        }
        if (this.total != that.total) {
            return false;
        }
        if (this.process != that.process) {
            return false;
        }
        // Voucher lists compare element by element through each voucher's equals, and a null list
        // equals only another null list.
        if (!Intrinsics.areEqual(this.vouchers, that.vouchers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rule, that.rule)) {
            return false;
        }
        // Compared as a full long here and hashed with Long.hashCode, which folds the high and low
        // 32 bits together.
        if (this.endTime != that.endTime) {
            return false;
        }
        if (this.download != that.download) {
            return false;
        }
        if (this.sdkGame != that.sdkGame) {
            return false;
        }
        if (this.played != that.played) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apk, that.apk)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id, target, type, kind, name, status and icon hash as 0 when null, like vouchers and
        // rule.
        int i = ((((((((((((((Objects.hashCode(this.id) * 31 + Objects.hashCode(this.target)) * 31 + Objects.hashCode(this.type)) * 31
                + Objects.hashCode(this.kind)) * 31 + Objects.hashCode(this.name)) * 31 + Integer.hashCode(this.score)) * 31
                + Integer.hashCode(this.experience)) * 31 + Objects.hashCode(this.status)) * 31 + Objects.hashCode(this.icon)) * 31
                + Integer.hashCode(this.tomorrowScore)) * 31 + Integer.hashCode(this.total)) * 31
                + Integer.hashCode(this.process)) * 31 + (this.vouchers == null ? 0 : this.vouchers.hashCode())) * 31
                + (this.rule == null ? 0 : this.rule.hashCode())) * 31 + Long.hashCode(this.endTime)) * 31;
        // Each boolean adds 1 for true or 0 for false, followed by the same multiply-by-31 step
        // used for every earlier field.
        int i2 = (i + (this.download ? 1 : 0)) * 31;
        int i3 = (i2 + (this.sdkGame ? 1 : 0)) * 31;
        int i4 = (i3 + (this.played ? 1 : 0)) * 31;
        return i4 + (this.apk != null ? this.apk.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Missions(id=" + this.id + ", target=" + this.target + ", type=" + this.type + ", kind=" + this.kind + ", name=" + this.name + ", score=" + this.score + ", experience=" + this.experience + ", status=" + this.status + ", icon=" + this.icon + ", tomorrowScore=" + this.tomorrowScore + ", total=" + this.total + ", process=" + this.process + ", vouchers=" + this.vouchers + ", rule=" + this.rule + ", endTime=" + this.endTime + ", download=" + this.download + ", sdkGame=" + this.sdkGame + ", played=" + this.played + ", apk=" + this.apk + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only gives this constructor a distinct signature; it is ignored, and
         * the call delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorDefaultsTag) {
            this();
        }
    }
}
