/*
 * An immutable sub-account of a played game, parsed from JSON: its id, its display name, two paid
 * amounts and a list of MyGameRole entries. Only the nickname, the real paid amount and the role
 * list have getters; SubAccountAdapter reads these three to draw one row. The id and payAmount
 * appear only in equals, hashCode and toString. The role list may be null, so readers must check
 * it before use.
 */
package app.mygame;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MyGameSubAccount {
    @SerializedName("sub_user_id")
    private final String subUserId;
    /**
     * The JSON key is "sub_user_name", but the Java name is nickname; equals and toString use the
     * same field.
     */
    @SerializedName("sub_user_name")
    private final String nickname;
    @SerializedName("pay_amount")
    private final double payAmount;
    @SerializedName("real_pay_amount")
    private final double realPayAmount;
    /**
     * Unlike the text fields, this defaults to null and not to an empty list, so callers must
     * handle a missing list.
     */
    @SerializedName("role_list")
    private final List<MyGameRole> roleList;

    public MyGameSubAccount() {
        // A mask of 31 is binary 11111, so all five defaults apply: "" for both texts, 0.0 for
        // both amounts and null for the role list.
        this(null, null, 0.0, 0.0, null, 31, null);
    }

    public MyGameSubAccount(String subUserId, String nickname, double payAmount, double realPayAmount, List roleList, int mask, DefaultConstructorMarker defConstructor) {
        // Each bit picks the default for one argument, in order: 1 id, 2 nickname, 4 payAmount, 8
        // realPayAmount, 16 roleList.
        this((mask & 1) != 0 ? "" : subUserId,
                (mask & 2) != 0 ? "" : nickname,
                (mask & 4) != 0 ? 0.0 : payAmount,
                (mask & 8) != 0 ? 0.0 : realPayAmount, (mask & 16) != 0 ? null : roleList);
    }

    public MyGameSubAccount(String subUserId, String nickname, double payAmount, double realPayAmount, List<MyGameRole> roleList) {
        super();
        this.subUserId = subUserId;
        this.nickname = nickname;
        this.payAmount = payAmount;
        this.realPayAmount = realPayAmount;
        this.roleList = roleList;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final double getRealPayAmount() {
        return this.realPayAmount;
    }

    public final List<MyGameRole> getRoleList() {
        return this.roleList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyGameSubAccount)) {
            return false;
        } else {
            MyGameSubAccount account = (MyGameSubAccount) other;
            if (!Intrinsics.areEqual(this.subUserId, account.subUserId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nickname, account.nickname)) {
                return false;
            } else if (!Intrinsics.areEqual(Double.valueOf(this.payAmount), Double.valueOf(account.payAmount))) {
                return false;
            } else if (!Intrinsics.areEqual(Double.valueOf(this.realPayAmount), Double.valueOf(account.realPayAmount))) {
                return false;
            } else {
                // Role lists are equal when both are null, or when they hold equal MyGameRole
                // items in the same order.
                return Intrinsics.areEqual(this.roleList, account.roleList);
            }
        }
    }

    @Override
    public int hashCode() {
        String subUserId = this.subUserId;
        int result = 0;
        result = (subUserId != null ? subUserId.hashCode() : 0) * 31;
        String name = this.nickname;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        // Double.hashCode works from the bit pattern, matching the Double.equals comparison above.
        // Each step multiplies the running result by 31 before adding the next field.
        result = (result + Double.hashCode(this.payAmount)) * 31;
        result = (result + Double.hashCode(this.realPayAmount)) * 31;
        List roles = this.roleList;
        return result + (roles != null ? roles.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label is "id=", not the field name subUserId; anything that reads this text must
        // expect that label.
        builder.append("MyGameSubAccount(id=");
        builder.append(this.subUserId);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", payAmount=");
        builder.append(this.payAmount);
        builder.append(", realPayAmount=");
        builder.append(this.realPayAmount);
        builder.append(", roleList=");
        builder.append(this.roleList);
        builder.append(')');
        return builder.toString();
    }
}
