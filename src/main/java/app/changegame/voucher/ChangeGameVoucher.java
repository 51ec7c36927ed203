/*
 * Holds one entry of the paged change-game voucher list as Gson reads it: a game and the vouchers
 * offered for it, under the JSON fields "game" and "vouchers". Either field may be null, which is
 * what the no-argument constructor leaves.
 */
package app.changegame.voucher;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.Game;

public final class ChangeGameVoucher {
    @SerializedName(value = "game")
    private final Game game;
    @SerializedName(value = "vouchers")
    private final List<ChangeGameVoucherInfo> vouchers;

    public ChangeGameVoucher(Game game, List<ChangeGameVoucherInfo> vouchers) {
        this.game = game;
        this.vouchers = vouchers;
    }

    public ChangeGameVoucher() {
        this(null, null);
    }

    public final Game getGame() {
        return this.game;
    }

    public final List<ChangeGameVoucherInfo> getVouchers() {
        return this.vouchers;
    }

    /**
     * Two entries are equal when their games and their voucher lists match under null-safe
     * equality. hashCode mixes the same two fields, counting null as 0, so equal entries hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeGameVoucher)) {
            return false;
        }
        ChangeGameVoucher other = (ChangeGameVoucher) o;
        if (!Intrinsics.areEqual(game, other.game)) {
            return false;
        }
        if (!Intrinsics.areEqual(vouchers, other.vouchers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (game == null ? 0 : game.hashCode()) * 31;
        return result + (vouchers != null ? vouchers.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChangeGameVoucher(game=" + game + ", vouchers=" + vouchers + ")";
    }
}
