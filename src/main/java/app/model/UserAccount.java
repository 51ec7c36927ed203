/*
 * Holds an account's profile, phone, token, expiry, last game and login values, filled by Gson
 * from JSON keys and changed through plain setters. It is Serializable, so instances can be
 * written out whole. Two instances count as the same account when their account strings match,
 * whatever their other fields hold.
 */
package app.model;

import app.util2.PackageUtils;

import com.gh.zqzs.App;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAccount implements Serializable {
    @SerializedName("icon")
    private String icon;
    @SerializedName("phone")
    private String phone;
    @SerializedName("account")
    private String account;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("expire")
    private long expire;
    @SerializedName("token")
    private String token;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("gameName")
    private String gameName;
    @SerializedName("gameNameIgnoreBox")
    private String gameNameIgnoreBox;
    @SerializedName("last_login_time")
    private long lastLoginTime;
    @SerializedName("getMobile")
    private boolean mobile;
    /**
     * Starts at -1. That value stays when the JSON has no zhiyueLevelMember key, because Gson runs
     * the implicit no-argument constructor first.
     */
    @SerializedName("zhiyueLevelMember")
    private int zhiyueLevel = -1;

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // plain UserAccount.
        if (o == null || getClass() != o.getClass()) return false;

        UserAccount that = (UserAccount) o;

        // Only account decides equality, and account has to be non-null here or this call throws.
        return account.equals(that.account);

    }

    @Override
    public int hashCode() {
        // Hashes account alone to match equals, so changing account while the object is a set
        // element or map key loses it there.
        return account.hashCode();
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameNameIgnoreBox() {
        return gameNameIgnoreBox;
    }

    public void setGameNameIgnoreBox(String gameNameIgnoreBox) {
        // A null value, or one containing the label that PackageUtils.getAppLabel returns for the
        // app instance, is dropped and the previous value kept. Once set, the field can never be
        // cleared through this setter.
        if (gameNameIgnoreBox == null || gameNameIgnoreBox.contains(PackageUtils.getAppLabel(App.instance))) {
            return;
        }
        this.gameNameIgnoreBox = gameNameIgnoreBox;
    }

    public int getZhiyueLevel() {
        return zhiyueLevel;
    }

    public void setZhiyueLevel(int zhiyueLevel) {
        this.zhiyueLevel = zhiyueLevel;
    }
}
