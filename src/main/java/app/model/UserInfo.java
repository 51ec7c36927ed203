/*
 * Holds a user's profile, balances and flags as read from JSON by Gson, plus two nested types,
 * Member and ZhiyueMember, for the member and zhiyue_member blocks. Every object is built through
 * the 32-argument constructor, which rejects null for eleven String fields. The masked constructor
 * first substitutes defaults for chosen arguments, and the no-argument constructor sets all 32
 * mask bits. hashCode, equals and toString cover every field in the same order. Most fields are
 * non-final, but the class exposes only getters.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserInfo {
    /**
     * Both getId and getUserId return this same value.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("score")
    private int score;

    @SerializedName("expire_score")
    private int expireScore;

    @SerializedName("experience")
    private int experience;

    @SerializedName("coin")
    private int coin;

    @SerializedName("recharge_coin")
    private int rechargeCoin;

    @SerializedName("gift_coin")
    private int giftCoin;

    /**
     * member may be null: the constructor does not check it, and its mask default is null.
     */
    @SerializedName("member")
    private Member member;

    @SerializedName("level")
    private String level;

    @SerializedName("level_num")
    private int levelNum;

    @SerializedName("wealth")
    private int wealth;

    @SerializedName("wealth_level")
    private String wealthLevel;

    @SerializedName("username")
    private String username;

    @SerializedName("icon")
    private String icon;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("id_card")
    private String idCard;

    @SerializedName("wealth_color")
    private String wealthColor;

    /**
     * Exposed through getNeedPassword, and printed by toString as needPassword rather than under
     * its JSON key.
     */
    @SerializedName("set_password")
    private boolean setPassword;

    /**
     * Final and null-checked in the constructor, so hashCode hashes it with no guard.
     */
    @SerializedName("introduction")
    private final String introduction;

    /**
     * fans, like and follow are boxed, so they can hold null; the masked constructor defaults each
     * of them to Integer 0.
     */
    @SerializedName("fans")
    private final Integer fans;

    @SerializedName("like")
    private final Integer like;

    @SerializedName("follow")
    private final Integer follow;

    /**
     * Non-null by the constructor check, so it is hashed with no guard, even though the three
     * counters hashed just before it are guarded.
     */
    @SerializedName("background_picture")
    private String backgroundPicture;

    @SerializedName("is_follow")
    private boolean isFollow;

    @SerializedName("reset_avatar")
    private boolean resetAvatar;

    @SerializedName("reset_cover")
    private boolean resetCover;

    @SerializedName("reset_nickname")
    private boolean resetNickname;

    @SerializedName("reset_introduction")
    private boolean resetIntroduction;

    @SerializedName("wealth_level_num")
    private final int wealthLevelNum;

    /**
     * Like member, this can be null, including after the no-argument constructor.
     */
    @SerializedName("zhiyue_member")
    private final ZhiyueMember zhiyueMember;

    /**
     * Final int; it is the argument zeroed by the top mask bit, -2147483648.
     */
    @SerializedName("change_game_point")
    private final int changeGamePoint;

    public final String getId() {
        return this.id;
    }

    /** The name the analytics code reads the id by. */
    public final String getUserId() {
        return this.id;
    }

    public final boolean isFollow() {
        return this.isFollow;
    }

    public final int getLevelNum() {
        return this.levelNum;
    }

    public final Integer getFans() {
        return this.fans;
    }

    public final Integer getLike() {
        return this.like;
    }

    public final Integer getFollow() {
        return this.follow;
    }

    public final String getBackgroundPicture() {
        return this.backgroundPicture;
    }

    /** Whether the user still has to set a password (JSON set_password). */
    public final boolean getNeedPassword() {
        return this.setPassword;
    }

    public final boolean getResetAvatar() {
        return this.resetAvatar;
    }

    public final boolean getResetCover() {
        return this.resetCover;
    }

    public final boolean getResetNickname() {
        return this.resetNickname;
    }

    public final int getWealthLevelNum() {
        return this.wealthLevelNum;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getExpireScore() {
        return this.expireScore;
    }

    public final String getUsername() {
        return this.username;
    }

    public final Member getMember() {
        return this.member;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final ZhiyueMember getZhiyueMember() {
        return this.zhiyueMember;
    }

    public final int getChangeGamePoint() {
        return this.changeGamePoint;
    }

    public final String getIcon() {
        return this.icon;
    }

    /**
     * Each String passed to Intrinsics.e is listed together with its JSON key. member, zhiyueMember and
     * the three Integer counters are not passed to Intrinsics.e, and those are the fields that hashCode
     * checks for null.
     */
    public UserInfo(String id, int score, int expireScore, int experience, int coin, int rechargeCoin, int giftCoin, Member member, String level, int levelNum, int wealth, String wealthLevel, String username, String icon, String mobile, String nickname, String idCard, String wealthColor, boolean setPassword, String introduction, Integer fans, Integer like, Integer follow, String backgroundPicture, boolean isFollow, boolean resetAvatar, boolean resetCover, boolean resetNickname, boolean resetIntroduction, int wealthLevelNum, ZhiyueMember zhiyueMember, int changeGamePoint) {
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(wealthLevel, "wealth_level");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(idCard, "id_card");
        Intrinsics.checkNotNullParameter(wealthColor, "wealth_color");
        Intrinsics.checkNotNullParameter(introduction, "introduction");
        Intrinsics.checkNotNullParameter(backgroundPicture, "background_picture");
        // All eleven checks run before the first assignment, so a null argument makes the
        // constructor throw before anything is stored.
        this.id = id;
        this.score = score;
        this.expireScore = expireScore;
        this.experience = experience;
        this.coin = coin;
        this.rechargeCoin = rechargeCoin;
        this.giftCoin = giftCoin;
        // member, fans, like, follow and zhiyueMember are stored as given, null included.
        this.member = member;
        this.level = level;
        this.levelNum = levelNum;
        this.wealth = wealth;
        this.wealthLevel = wealthLevel;
        this.username = username;
        this.icon = icon;
        this.mobile = mobile;
        this.nickname = nickname;
        this.idCard = idCard;
        this.wealthColor = wealthColor;
        this.setPassword = setPassword;
        this.introduction = introduction;
        this.fans = fans;
        this.like = like;
        this.follow = follow;
        this.backgroundPicture = backgroundPicture;
        this.isFollow = isFollow;
        this.resetAvatar = resetAvatar;
        this.resetCover = resetCover;
        this.resetNickname = resetNickname;
        this.resetIntroduction = resetIntroduction;
        this.wealthLevelNum = wealthLevelNum;
        this.zhiyueMember = zhiyueMember;
        this.changeGamePoint = changeGamePoint;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public UserInfo(String id, int score, int expireScore, int experience, int coin, int rechargeCoin, int giftCoin, Member member, String level, int levelNum, int wealth, String wealthLevel, String username, String icon, String mobile, String nickname, String idCard, String wealthColor, boolean setPassword, String introduction, Integer fans, Integer like, Integer follow, String backgroundPicture, boolean isFollow, boolean resetAvatar, boolean resetCover, boolean resetNickname, boolean resetIntroduction, int wealthLevelNum, ZhiyueMember zhiyueMember, int changeGamePoint, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 0, stands for argument n + 1: 1 for id, 128 for member, 1048576 for
        // fans, and so on up to changeGamePoint. The top bit is written as -2147483648 because 1
        // << 31 does not fit in a positive int; it is Integer.MIN_VALUE, the sign bit.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? 0 : score,
                (mask & 4) != 0 ? 0 : expireScore,
                (mask & 8) != 0 ? 0 : experience,
                (mask & 16) != 0 ? 0 : coin,
                (mask & 32) != 0 ? 0 : rechargeCoin,
                (mask & 64) != 0 ? 0 : giftCoin,
                (mask & 128) != 0 ? null : member,
                (mask & 256) != 0 ? "" : level,
                (mask & 512) != 0 ? 0 : levelNum,
                (mask & 1024) != 0 ? 0 : wealth,
                (mask & 2048) != 0 ? "" : wealthLevel,
                (mask & 4096) != 0 ? "" : username,
                (mask & 8192) != 0 ? "" : icon,
                (mask & 16384) != 0 ? "" : mobile,
                (mask & 32768) != 0 ? "" : nickname,
                (mask & 65536) != 0 ? "" : idCard,
                (mask & 131072) != 0 ? "" : wealthColor,
                (mask & 262144) != 0 ? false : setPassword,
                (mask & 524288) != 0 ? "" : introduction,
                (mask & 1048576) != 0 ? Integer.valueOf(0) : fans,
                (mask & 2097152) != 0 ? Integer.valueOf(0) : like,
                (mask & 4194304) != 0 ? Integer.valueOf(0) : follow,
                (mask & 8388608) != 0 ? "" : backgroundPicture,
                (mask & 16777216) != 0 ? false : isFollow,
                (mask & 33554432) != 0 ? false : resetAvatar,
                (mask & 67108864) != 0 ? false : resetCover,
                (mask & 134217728) != 0 ? false : resetNickname,
                (mask & 268435456) != 0 ? false : resetIntroduction,
                (mask & 536870912) != 0 ? 0 : wealthLevelNum,
                (mask & 1073741824) != 0 ? null : zhiyueMember,
                (mask & -2147483648) != 0 ? 0 : changeGamePoint);
    }

    /**
     * When Gson builds objects through a no-argument constructor, it writes only the keys present
     * in the JSON, so any absent key keeps the default set here.
     */
    public UserInfo() {
        // -1 has all 32 bits set in two's complement, so every argument is replaced. Strings
        // become empty strings, ints 0, booleans false and the three counters Integer 0, while
        // member and zhiyueMember become null.
        this(null, 0, 0, 0, 0, 0, 0, null, null, 0, 0, null, null, null, null, null, null, null, false, null, null, null, null, null, false, false, false, false, false, 0, null, 0, -1, null);
    }

    /**
     * The labels mix JSON keys such as _id and recharge_coin with field-style names such as
     * expireScore, so they do not map one to one onto the JSON.
     */
    public String toString() {
        return "UserInfo(_id=" + this.id + ", score=" + this.score + ", expireScore=" + this.expireScore + ", experience=" + this.experience + ", coin=" + this.coin + ", recharge_coin=" + this.rechargeCoin + ", gift_coin=" + this.giftCoin + ", member=" + this.member + ", level=" + this.level + ", levelNum=" + this.levelNum + ", wealth=" + this.wealth + ", wealth_level=" + this.wealthLevel + ", username=" + this.username + ", icon=" + this.icon + ", mobile=" + this.mobile + ", nickname=" + this.nickname + ", id_card=" + this.idCard + ", wealth_color=" + this.wealthColor + ", needPassword=" + this.setPassword + ", introduction=" + this.introduction + ", fans=" + this.fans + ", like=" + this.like + ", follow=" + this.follow + ", background_picture=" + this.backgroundPicture + ", isFollow=" + this.isFollow + ", resetAvatar=" + this.resetAvatar + ", resetCover=" + this.resetCover + ", resetNickname=" + this.resetNickname + ", resetIntroduction=" + this.resetIntroduction + ", wealth_level_num=" + this.wealthLevelNum + ", zhiyueMember=" + this.zhiyueMember + ", changeGamePoint=" + this.changeGamePoint + ")";
    }
    public int hashCode() {
        // Starts from id and folds in each field as result * 31 + hash, in the order equals checks
        // them; the eleven constructor-checked Strings are hashed unguarded.
        int result = this.id.hashCode();
        // Integer.hashCode(x) is x, so the int fields add their own values; with score 10 and
        // expireScore 3, this line gives (h * 31 + 10) * 31 + 3.
        result = (result * 31 + Integer.hashCode(this.score)) * 31 + Integer.hashCode(this.expireScore);
        result = (result * 31 + Integer.hashCode(this.experience)) * 31 + Integer.hashCode(this.coin);
        result = (result * 31 + Integer.hashCode(this.rechargeCoin)) * 31 + Integer.hashCode(this.giftCoin);
        Member member = this.member;
        // member is read into a local and adds 0 when null; level is hashed with no guard.
        result = (result * 31 + (member != null ? member.hashCode() : 0)) * 31 + this.level.hashCode();
        result = (result * 31 + Integer.hashCode(this.levelNum)) * 31 + Integer.hashCode(this.wealth);
        result = (result * 31 + this.wealthLevel.hashCode()) * 31 + this.username.hashCode();
        result = (result * 31 + this.icon.hashCode()) * 31 + this.mobile.hashCode();
        result = (result * 31 + this.nickname.hashCode()) * 31 + this.idCard.hashCode();
        // Booleans add 1 for true and 0 for false, so a true setPassword adds 1 after the multiply
        // by 31.
        result = (result * 31 + this.wealthColor.hashCode()) * 31 + (this.setPassword ? 1 : 0);
        result = result * 31 + this.introduction.hashCode();
        // A null counter adds 0, the same as Integer 0 hashes to, so a null and a 0 hash alike
        // even though equals tells them apart.
        result = result * 31 + (this.fans != null ? this.fans.hashCode() : 0);
        result = result * 31 + (this.like != null ? this.like.hashCode() : 0);
        result = result * 31 + (this.follow != null ? this.follow.hashCode() : 0);
        result = result * 31 + this.backgroundPicture.hashCode();
        result = result * 31 + (this.isFollow ? 1 : 0);
        result = result * 31 + (this.resetAvatar ? 1 : 0);
        result = result * 31 + (this.resetCover ? 1 : 0);
        result = result * 31 + (this.resetNickname ? 1 : 0);
        result = result * 31 + (this.resetIntroduction ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.wealthLevelNum);
        ZhiyueMember zhiyueMember = this.zhiyueMember;
        // zhiyueMember adds 0 when null; otherwise it adds ZhiyueMember.hashCode, which is the id
        // hash times 31 plus level.
        result = result * 31 + (zhiyueMember != null ? zhiyueMember.hashCode() : 0);
        // Integer.hashCode returns its argument, so a changeGamePoint of 7 adds exactly 7 in this
        // last step.
        return result * 31 + Integer.hashCode(this.changeGamePoint);
    }
    public boolean equals(Object other) {
        // Identity shortcut first, then a type check that also returns false for null.
        if(this == other) {
            return true;
        } else if(!(other instanceof UserInfo)) {
            return false;
        } else {
            UserInfo that = (UserInfo)other;
            // Fields are compared in declaration order, and the first difference returns false;
            // primitives use != and the rest use Intrinsics.areEqual, which treats two nulls as
            // equal.
            if(!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if(this.score != that.score) {
                return false;
            } else if(this.expireScore != that.expireScore) {
                return false;
            } else if(this.experience != that.experience) {
                return false;
            } else if(this.coin != that.coin) {
                return false;
            } else if(this.rechargeCoin != that.rechargeCoin) {
                return false;
            } else if(this.giftCoin != that.giftCoin) {
                return false;
            } else if(!Intrinsics.areEqual(this.member, that.member)) {
                return false;
            } else if(!Intrinsics.areEqual(this.level, that.level)) {
                return false;
            } else if(this.levelNum != that.levelNum) {
                return false;
            } else if(this.wealth != that.wealth) {
                return false;
            } else if(!Intrinsics.areEqual(this.wealthLevel, that.wealthLevel)) {
                return false;
            } else if(!Intrinsics.areEqual(this.username, that.username)) {
                return false;
            } else if(!Intrinsics.areEqual(this.icon, that.icon)) {
                return false;
            } else if(!Intrinsics.areEqual(this.mobile, that.mobile)) {
                return false;
            } else if(!Intrinsics.areEqual(this.nickname, that.nickname)) {
                return false;
            } else if(!Intrinsics.areEqual(this.idCard, that.idCard)) {
                return false;
            } else if(!Intrinsics.areEqual(this.wealthColor, that.wealthColor)) {
                return false;
            } else if(this.setPassword != that.setPassword) {
                return false;
            } else if(!Intrinsics.areEqual(this.introduction, that.introduction)) {
                return false;
            } else if(!Intrinsics.areEqual(this.fans, that.fans)) {
                return false;
            } else if(!Intrinsics.areEqual(this.like, that.like)) {
                return false;
            } else if(!Intrinsics.areEqual(this.follow, that.follow)) {
                return false;
            } else if(!Intrinsics.areEqual(this.backgroundPicture, that.backgroundPicture)) {
                return false;
            } else if(this.isFollow != that.isFollow) {
                return false;
            } else if(this.resetAvatar != that.resetAvatar) {
                return false;
            } else if(this.resetCover != that.resetCover) {
                return false;
            } else if(this.resetNickname != that.resetNickname) {
                return false;
            } else if(this.resetIntroduction != that.resetIntroduction) {
                return false;
            } else if(this.wealthLevelNum != that.wealthLevelNum) {
                return false;
            } else if(!Intrinsics.areEqual(this.zhiyueMember, that.zhiyueMember)) {
                return false;
            } else {
                return this.changeGamePoint == that.changeGamePoint;
            }
        }
    }

    /**
     * Membership block read from the JSON key member. All four fields are primitives, so nothing
     * here needs a null check.
     */
    public static final class Member {
        /**
         * startTime is a long while endTime is an int; hashCode and equals treat each at its own
         * width.
         */
        @SerializedName("start_time")
        private long startTime;

        @SerializedName("end_time")
        private int endTime;

        @SerializedName("is_member")
        private boolean isMember;
        @SerializedName("expire_day")
        private int expireDay;

        /**
         * Only isMember has a getter; the other three fields are read only by toString, hashCode
         * and equals.
         */
        public final boolean isMember() {
            return this.isMember;
        }

        /**
         * Performs no checks; any combination of values is accepted.
         */
        public Member(long startTime, int endTime, boolean isMember, int expireDay) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.isMember = isMember;
            this.expireDay = expireDay;
        }

        // Every argument whose bit is set in mask is replaced by its default value.
        public Member(long startTime, int endTime, boolean isMember, int expireDay, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 stand for startTime, endTime, isMember and expireDay; for
            // example, mask 5 (1 + 4) zeroes startTime and sets isMember to false.
            this((mask & 1) != 0 ? 0L : startTime,
                    (mask & 2) != 0 ? 0 : endTime,
                    (mask & 4) != 0 ? false : isMember,
                    (mask & 8) != 0 ? 0 : expireDay);
        }


        @Override
        public String toString() {
            // Prints the type name as MemberBean, not Member.
            return "MemberBean(start_time=" + this.startTime + ", end_time=" + this.endTime + ", isMember=" + this.isMember + ", expire_day=" + this.expireDay + ")";
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the two 32-bit halves, so a startTime from 0 below 2^31 hashes to
            // its own value. For example, startTime 5 gives 5, and endTime 2 then makes 5 * 31 + 2
            // = 157.
            int result = Long.hashCode(this.startTime);
            result = result * 31 + Integer.hashCode(this.endTime);
            // isMember adds 1 or 0 before expireDay is folded in.
            return (result * 31 + (this.isMember ? 1 : 0)) * 31 + Integer.hashCode(this.expireDay);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Member)) {
                return false;
            } else {
                Member that = (Member)other;
                // All four fields are compared with !=, since each one is a primitive.
                if (this.startTime != that.startTime) {
                    return false;
                } else if (this.endTime != that.endTime) {
                    return false;
                } else if (this.isMember != that.isMember) {
                    return false;
                } else {
                    return this.expireDay == that.expireDay;
                }
            }
        }
        public Member() {
            // 15 sets all four bits, so the passed values are ignored and every field becomes zero
            // or false.
            this(0L, 0, false, 0, 15, (DefaultConstructorMarker)null);
        }
    }

    /**
     * Nested block under the JSON key zhiyue_member. Its id is read from the key _id, but toString
     * and the Intrinsics.e label both call it id.
     */
    public static final class ZhiyueMember {
        @SerializedName("_id")
        private final String id;

        /**
         * Exposed through getLevel; id has no getter and is read only by toString, hashCode and
         * equals.
         */
        @SerializedName("level")
        private final int level;

        public final int getLevel() {
            return this.level;
        }

        public ZhiyueMember(String id, int level) {
            // A null id throws here, which lets hashCode call id.hashCode() with no guard.
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            this.level = level;
        }

        // Every argument whose bit is set in mask is replaced by its default value.
        public ZhiyueMember(String id, int level, int mask, DefaultConstructorMarker marker) {
            // Bit 1 replaces id with an empty string, and bit 2 sets level to 0.
            this((mask & 1) != 0 ? "" : id,
                    (mask & 2) != 0 ? 0 : level);
        }

        @Override
        public String toString() {
            return "ZhiyueMember(id=" + this.id + ", level=" + this.level + ")";
        }

        @Override
        public int hashCode() {
            // The id hash times 31 plus level, since Integer.hashCode returns the int itself.
            int result = this.id.hashCode();
            return result * 31 + Integer.hashCode(this.level);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ZhiyueMember)) {
                return false;
            } else {
                ZhiyueMember that = (ZhiyueMember)other;
                if (!Intrinsics.areEqual(this.id, that.id)) {
                    return false;
                } else {
                    return this.level == that.level;
                }
            }
        }
        public ZhiyueMember() {
            // 3 sets both bits, so the null id is replaced before the constructor's null check
            // runs.
            this((String)null, 0, 3, (DefaultConstructorMarker)null);
        }
    }
}
