/*
 * Holds one sub-account row of a game as read from JSON, with keys mapped to fields through Gson's
 * SerializedName. Three constructors chain into one: the no-arg constructor passes mask 127 to the
 * mask constructor, which swaps each masked argument for its default, and the main constructor
 * null-checks the three required strings before storing all seven values. equals, hashCode and
 * toString cover every field, so two instances built from identical JSON compare equal and hash
 * alike.
 */
package app.changegame;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeGameSubAccount {
    public static final Companion Companion = new Companion(null);
        /**
         * Required; both the mask constructor and the no-arg constructor default it to an empty
         * string, not null.
         */
        @NotNull
        @SerializedName("_id")
        private final String recordId;
        @NotNull
        @SerializedName("sub_user_id")
        private final String subUserId;
        @NotNull
        @SerializedName("name")
        private final String nickname;
        @Nullable
        @SerializedName("pay_amount")
        private final String payAmount;
        @Nullable
        @SerializedName("created_day")
        private final String createdDay;
        @Nullable
        @SerializedName("exchange_status")
        private final String exchangeStatus;
        /**
         * Plain int, so a masked default or an absent key leaves it at 0.
         */
        @SerializedName("change_game_point")
        private final int changeGamePoint;

        @NotNull
        public final String getRecordId() {
            return this.recordId;
        }
            
        @NotNull
        public final String getSubUserId() {
            return this.subUserId;
        }
            
        @NotNull
        public final String getNickname() {
            return this.nickname;
        }
                @Nullable
        public final String getPayAmount() {
            return this.payAmount;
        }
                @Nullable
        public final String getCreatedDay() {
            return this.createdDay;
        }
                @Nullable
        public final String getExchangeStatus() {
            return this.exchangeStatus;
        }
               public final int getChangeGamePoint() {
            return this.changeGamePoint;
        }  
       

        // 默认参数构造：mask 中置位的参数改用默认值
        public ChangeGameSubAccount(@Nullable String id, @Nullable String subUserId, @Nullable String nickname, @Nullable String payAmount, @Nullable String createdDay, @Nullable String exchangeStatus, int changeGamePoint, int mask, DefaultConstructorMarker marker) {
            // Each mask bit selects the default for one parameter: 1 id, 2 subUserId, 4 nickname,
            // 8 payAmount, 16 createdDay, 32 exchangeStatus, 64 changeGamePoint. Example: mask 5
            // (1+4) makes id and nickname "" and keeps the other five as passed. The nullable
            // strings also default to "", not to null.
            this((mask & 1) != 0 ? "" : id,
                    (mask & 2) != 0 ? "" : subUserId,
                    (mask & 4) != 0 ? "" : nickname,
                    (mask & 8) != 0 ? "" : payAmount,
                    (mask & 16) != 0 ? "" : createdDay,
                    (mask & 32) != 0 ? "" : exchangeStatus,
                    (mask & 64) != 0 ? 0 : changeGamePoint);
        }

        public ChangeGameSubAccount(@NotNull String recordId, @NotNull String subUserId, @NotNull String nickname, @Nullable String payAmount, @Nullable String createdDay, @Nullable String exchangeStatus, int changeGamePoint) {
            // A null required string throws here; payAmount, createdDay and exchangeStatus may
            // stay null.
            Intrinsics.checkNotNullParameter(recordId, "_id");
            Intrinsics.checkNotNullParameter(subUserId, "id");
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            this.recordId = recordId;
            this.subUserId = subUserId;
            this.nickname = nickname;
            this.payAmount = payAmount;
            this.createdDay = createdDay;
            this.exchangeStatus = exchangeStatus;
            this.changeGamePoint = changeGamePoint;
        }

        public ChangeGameSubAccount() {
            // 127 is 1+2+4+8+16+32+64, so every bit is set and every field takes its default: six
            // empty strings and 0 points. A deserializer that builds objects through this
            // constructor, as Gson does when a no-arg constructor exists, keeps these defaults for
            // keys missing from the JSON.
            this((String)null, (String)null, (String)null, (String)null, (String)null,(String)null,0,127, (DefaultConstructorMarker)null);
        }
            
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeGameSubAccount)) {
                return false;
            }
            ChangeGameSubAccount other = (ChangeGameSubAccount)o;
            // Fields are compared in declaration order and the first difference returns false.
            // areEqual treats two nulls as equal and otherwise uses String.equals.
            if (!Intrinsics.areEqual(this.recordId, other.recordId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subUserId, other.subUserId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nickname, other.nickname)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payAmount, other.payAmount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdDay, other.createdDay)) {
                return false;
            }
             if (!Intrinsics.areEqual(this.exchangeStatus, other.exchangeStatus)) {
                return false;
            }
            if (this.changeGamePoint != other.changeGamePoint) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds all seven fields with multiplier 31, in the same order as equals. A null
            // optional string adds 0, so equal objects always get equal hashes, and int overflow
            // simply wraps.
            int result = this.recordId.hashCode();
            result = result * 31 + this.subUserId.hashCode();
            result = result * 31 + this.nickname.hashCode();
            result = result * 31 + (this.payAmount == null ? 0 : this.payAmount.hashCode());
            result = result * 31 + (this.createdDay == null ? 0 : this.createdDay.hashCode());
            result = result * 31 + (this.exchangeStatus == null ? 0 : this.exchangeStatus.hashCode());
            result = result * 31 + this.changeGamePoint;
            return result;
           
        }

        @NotNull
        @Override
        public String toString() {
            // Labels recordId as _id and subUserId as id, so these names in log output do not
            // match the getters.
            return "ChangeGameSubAccount(_id=" + this.recordId + ", id=" + this.subUserId + ", nickname=" + this.nickname + ", payAmount=" + this.payAmount + ", createdDay=" + this.createdDay + ", exchangeStatus=" + this.exchangeStatus + ", changeGamePoint=" + this.changeGamePoint + ")";
        }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
