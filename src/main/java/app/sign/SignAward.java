/*
 * Gson-mapped sign-in award made of a score, an exp value and a list of vouchers. The no-argument
 * constructor sets every mask bit, so such an instance has score and exp of -1 and a null voucher
 * list, not the zeros passed in. exp has no getter and is read only by equals, hashCode and
 * toString.
 */
package app.sign;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignAward {

    @SerializedName(value = "score")
    private final int score;

    @SerializedName(value = "exp")
    private final int exp;

    @SerializedName(value = "sign_voucher")
    private final List<SignAwardVoucher> signVouchers;

    public SignAward(int score, int exp, List<SignAwardVoucher> signVouchers) {
        this.score = score;
        this.exp = exp;
        this.signVouchers = signVouchers;
    }

    // Each bit set in the mask replaces the matching argument with its default
    public SignAward(int score, int exp, List signVouchers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 keeps the given score and vouchers but sets exp to -1.
        this((mask & 1) != 0 ? -1 : score, (mask & 2) != 0 ? -1 : exp, (mask & 4) != 0 ? null : signVouchers);
    }

    public SignAward() {
        // Mask 7 discards all three arguments, which gives score -1, exp -1 and null vouchers.
        this(0, 0, null, 7, null);
    }

    public final int getScore() {
        return this.score;
    }

    public final List<SignAwardVoucher> getSignVouchers() {
        return this.signVouchers;
    }


    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof SignAward) {
                SignAward signAward = (SignAward) that;
                if (this.score != signAward.score) {
                    return false;
                } else if (this.exp != signAward.exp) {
                    return false;
                } else if (!Intrinsics.areEqual(this.signVouchers, signAward.signVouchers)) {
                    return false;
                }

            } else {
                return false;
            }
        }

        return true;
    }


    public int hashCode() {
        // Computes (score*31 + exp)*31 plus the list hash, counting a null list as 0. Score 10,
        // exp 5 and no list give (310 + 5)*31 = 9765.
        int result = ((this.score * 31) + this.exp) * 31;
        List<SignAwardVoucher> list = this.signVouchers;
        return result + (list == null ? 0 : list.hashCode());
    }


    public String toString() {
        return "SignAward(score=" + this.score + ", exp=" + this.exp + ", vouchers=" + this.signVouchers + ')';
    }
}
