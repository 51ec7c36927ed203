/*
 * Describes one game and its sub-accounts as read from JSON: six required strings for id, names,
 * version suffix and two icons, plus a nullable list of ChangeGameSubAccount. Constructors chain
 * as in ChangeGameSubAccount: the no-arg one passes mask 127, so all six strings become "" and the
 * list becomes null. The main constructor rejects a null required string. Equality and hashing
 * cover all seven fields, and the list is compared element by element through
 * ChangeGameSubAccount.equals.
 */
package app.changegame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeGameSubAccounts {
 @NotNull
        @SerializedName("_id")
        private final String gameId;
        @NotNull
        @SerializedName("name")
        private final String gameName;
        @NotNull
        @SerializedName("show_name")
        private final String gameShowName;
        @NotNull
        @SerializedName("version_suffix")
        private final String gameVersionSuffix;
        @NotNull
        @SerializedName("icon")
        private final String gameIcon;
        @NotNull
        @SerializedName("original_icon")
        private final String gameOriginalIcon;
        /**
         * Null when sub_users was absent or the default was used.
         * ChangeGameSubAccountAdapter.bindItem treats null as an empty list.
         */
        @Nullable
        @SerializedName("sub_users")
        private final List<ChangeGameSubAccount> subAccounts;

         @NotNull
        public final String getGameIcon() {
            return this.gameIcon;
        }
             @NotNull
        public final String getGameOriginalIcon() {
            return this.gameOriginalIcon;
        }
          @NotNull
        public final String getGameShowName() {
            return this.gameShowName;
        }

        @NotNull
        public final String getGameVersionSuffix() {
            return this.gameVersionSuffix;
        }
         /**
          * Returns the stored list itself, so the caller shares it with this object.
          */
         @Nullable
        public final List<ChangeGameSubAccount> getSubAccounts() {
            return this.subAccounts;
        }

        // 默认参数构造：mask 中置位的参数改用默认值
        public ChangeGameSubAccounts(@Nullable String gameId, @Nullable String gameName, @Nullable String gameShowName, @Nullable String gameVersionSuffix, @Nullable String gameIcon, @Nullable String gameOriginalIcon, @Nullable List subAccounts, int mask, DefaultConstructorMarker marker) {
            // Bits 1 through 32 default the six strings to "". Bit 64 defaults the list to null,
            // not to an empty list. Example: mask 64 with all strings given keeps the strings and
            // drops the list.
            this((mask & 1) != 0 ? "" : gameId,
                    (mask & 2) != 0 ? "" : gameName,
                    (mask & 4) != 0 ? "" : gameShowName,
                    (mask & 8) != 0 ? "" : gameVersionSuffix,
                    (mask & 16) != 0 ? "" : gameIcon,
                    (mask & 32) != 0 ? "" : gameOriginalIcon,
                    (mask & 64) != 0 ? null : subAccounts);
        }

        public ChangeGameSubAccounts(@NotNull String gameId, @NotNull String gameName, @NotNull String gameShowName, @NotNull String gameVersionSuffix, @NotNull String gameIcon, @NotNull String gameOriginalIcon, @Nullable List<ChangeGameSubAccount> subAccounts ) {
            // Checks run in parameter order, so the first null required string is the one named in
            // the thrown exception. The list may be null.
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(gameShowName, "gameShowName");
            Intrinsics.checkNotNullParameter(gameVersionSuffix, "gameVersionSuffix");
            Intrinsics.checkNotNullParameter(gameIcon, "gameIcon");
            Intrinsics.checkNotNullParameter(gameOriginalIcon, "gameOriginalIcon");
            this.gameId = gameId;
            this.gameName = gameName;
            this.gameShowName = gameShowName;
            this.gameVersionSuffix = gameVersionSuffix;
            this.gameIcon = gameIcon;
            this.gameOriginalIcon = gameOriginalIcon;
            this.subAccounts = subAccounts;
        }

        public ChangeGameSubAccounts() {
            // 127 sets every mask bit, so none of the nulls passed here reach the fields.
            this((String)null, (String)null, (String)null, (String)null, (String)null,(String)null,(List)null, 127, (DefaultConstructorMarker)null);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeGameSubAccounts)) {
                return false;
            }
            ChangeGameSubAccounts other = (ChangeGameSubAccounts)o;
            if (!Intrinsics.areEqual(this.gameId, other.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameName, other.gameName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameShowName, other.gameShowName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersionSuffix, other.gameVersionSuffix)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameIcon, other.gameIcon)) {
                return false;
            }
             if (!Intrinsics.areEqual(this.gameOriginalIcon, other.gameOriginalIcon)) {
                return false;
            }
            // Lists are equal only with the same size and pairwise-equal elements in the same
            // order. Two null lists are equal, but a null list and an empty list are not.
            if (!Intrinsics.areEqual(this.subAccounts, other.subAccounts)) {
                return false;
            }
           
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.gameId.hashCode();
            result = result * 31 + this.gameName.hashCode();
            result = result * 31 + this.gameShowName.hashCode();
            result = result * 31 + this.gameVersionSuffix.hashCode();
            result = result * 31 + this.gameIcon.hashCode();
            result = result * 31 + this.gameOriginalIcon.hashCode();
            // A null list adds 0, while an empty list adds 1, the hash List defines for no
            // elements. So null and empty hash differently, just as they compare differently.
            result = result * 31 + (this.subAccounts == null ? 0 : this.subAccounts.hashCode());
            return result;
           
        }

        @NotNull
        @Override
        public String toString() {
            // Prints the full list through each ChangeGameSubAccount.toString, so the output grows
            // with the number of sub-accounts.
            return "ChangeGameSubAccounts(gameId=" + this.gameId + ", gameName=" + this.gameName + ", gameShowName=" + this.gameShowName + ", gameVersionSuffix=" + this.gameVersionSuffix + ", gameIcon=" + this.gameIcon + ", gameOriginalIcon=" + this.gameOriginalIcon + ", subAccounts=" + this.subAccounts + ")";
        }

    
}
