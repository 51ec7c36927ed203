/*
 * Stand-in of the app's server, for tests and the start command: the ApiService endpoints of the
 * welfare side (sub-accounts, vouchers, gift packs, rebates, change-game points and exchanges).
 * Membership checks are stand-ins that answer "not a member".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class WelfareRoutes extends Routes {
    /** Sub-accounts idle this long may be exchanged for change-game points. */
    private static final long IDLE_SECONDS = 7 * 86400;

    WelfareRoutes(StubServer s) {
        super(s);
    }

    @Override
    void register() {
        subAccounts();
        vouchers();
        gifts();
        rebates();
        changeGame();
    }

    // ---- sub-accounts ----

    private void subAccounts() {
        get("sub-user-list", c -> Store.array(Store.filter(mySubUsers(c, c.q("game_id")), c, "status").stream()
                .map(this::subAccountView).collect(Collectors.toList())));
        get("get-user-default-sub-user-id", c -> subAccountView(defaultSubUser(c, c.q("game_id"))));
        post("set-user-default-sub-user-id", c -> {
            JsonObject su = store.find("sub_users", c.need("sub_user_id"));
            if (su == null || !c.uid().equals(Store.str(su, "user_id"))) throw notFound("小号");
            String game = Store.str(su, "game_id");
            store.remove("default_sub_users", d -> c.uid().equals(Store.str(d, "user_id")) && game.equals(Store.str(d, "game_id")));
            store.insert("default_sub_users", StubServer.obj("user_id", c.uid(), "game_id", game, "sub_user_id", Store.str(su, "_id")));
            return StubServer.ok();
        });
        get("sub-user-accounts", c -> list(c, gamesWithSubUsers(c, su -> true), g -> g));
        get("sub-user-recycle-accounts", c -> list(c, gamesWithSubUsers(c, su -> "normal".equals(Store.str(su, "status"))), g -> g));
    }

    List<JsonObject> mySubUsers(Call c, String gameId) {
        return store.where("sub_users", su -> c.uid().equals(Store.str(su, "user_id")) && (gameId == null || gameId.equals(Store.str(su, "game_id"))));
    }

    /** The default sub-account of the game: 4000526 when there is none at all, 4000534 when none is chosen. */
    private JsonObject defaultSubUser(Call c, String gameId) {
        List<JsonObject> all = mySubUsers(c, gameId);
        if (all.isEmpty()) throw new Call.Fail(400, 4000526, "你在该游戏还没有小号");
        JsonObject d = store.where("default_sub_users", x -> c.uid().equals(Store.str(x, "user_id")) && gameId != null
                && gameId.equals(Store.str(x, "game_id"))).stream().findFirst().orElse(null);
        JsonObject su = d == null ? null : store.find("sub_users", Store.str(d, "sub_user_id"));
        if (su == null) throw new Call.Fail(400, 4000534, "请先设置默认小号");
        return su;
    }

    private JsonObject subAccountView(JsonObject su) {
        JsonObject v = su.deepCopy();
        String id = Store.str(su, "_id");
        v.addProperty("sub_user_id", id);
        v.addProperty("nickname", Store.str(su, "name"));
        v.addProperty("display_name", Store.str(su, "name"));
        v.addProperty("sub_user_note", Store.str(su, "note"));
        v.addProperty("voucher_count", store.where("user_vouchers", uv -> id.equals(Store.str(uv, "sub_user_id"))
                && "unused".equals(voucherStatus(uv))).size());
        return v;
    }

    /** The user's games, each with its sub-accounts, as com.gh.zqzs.data.JalsaZa reads them. */
    private List<JsonObject> gamesWithSubUsers(Call c, java.util.function.Predicate<JsonObject> which) {
        Map<String, JsonObject> byGame = new LinkedHashMap<>();
        for (JsonObject su : mySubUsers(c, null)) {
            if (!which.test(su)) continue;
            JsonObject game = store.find("games", Store.str(su, "game_id"));
            if (game == null) continue;
            String name = c.q("name");
            if (name != null && !name.isBlank() && !Store.str(game, "name").contains(name) && !Store.str(su, "name").contains(name)) continue;
            JsonObject g = byGame.computeIfAbsent(Store.str(game, "_id"), k -> {
                JsonObject o = new JsonObject();
                copyGameFields(o, game, "_id");
                o.add("sub_users", new JsonArray());
                return o;
            });
            JsonObject item = su.deepCopy();
            item.addProperty("sub_user_id", Store.str(su, "_id"));
            item.addProperty("game_id", Store.str(game, "_id"));
            item.addProperty("gameName", Store.str(game, "name"));
            item.addProperty("created_day", (store.now() - (long) Store.num(su, "created_time")) / 86400);
            item.addProperty("sell_status", !"normal".equals(Store.str(su, "status")) ? "off"  // exchanged or recycled: not for sale
                    : store.where("sell_accounts", a -> Store.str(su, "_id").equals(Store.str(a, "sub_user_id"))
                    && !"cancel".equals(Store.str(a, "status"))).isEmpty() ? "on" : "selling");  // "on": may be sold or recycled
            copyGameFields(item, game, "game_id");
            g.getAsJsonArray("sub_users").add(item);
        }
        return new ArrayList<>(byGame.values());
    }

    // ---- vouchers ----

    private void vouchers() {
        get("voucher-center", c -> {
            String type = c.q("type");
            Map<String, JsonObject> byGame = new LinkedHashMap<>();
            for (JsonObject v : Store.sort(store.where("vouchers", v -> type == null || type.equals("all") || type.equals(Store.str(v, "center_tab"))), "weight:-1")) {
                for (JsonObject game : scopeGames(v)) {  // a voucher of several games is listed under each
                    JsonObject entry = byGame.computeIfAbsent(Store.str(game, "_id"), k -> {
                        JsonObject o = new JsonObject();
                        copyGameFields(o, game, "game_id");
                        o.add("vouchers", new JsonArray());
                        o.add("play_tags", gameView(game).get("play_tags"));
                        o.add("rotation", new JsonArray());
                        return o;
                    });
                    entry.getAsJsonArray("vouchers").add(voucherView(v, c));
                }
            }
            c.query.put("page", String.valueOf(c.qi("page", 0) + 1));  // the centre's pages count from 0
            return list(c, new ArrayList<>(byGame.values()));
        });
        get("app-voucher-center-banners", c -> Store.array(store.where("voucher_center_banners", b -> "on".equals(Store.str(b, "status")))));
        get("vouchers/{id}/info", c -> voucherView(needVoucher(c.p("id")), c));
        get("games/{game_id}/currency-manual-vouchers", c -> list(c, gameVouchers(c.p("game_id")), v -> voucherView(v, c)));
        get("currency-manual-vouchers-total", c -> {
            List<JsonObject> all = gameVouchers(c.q("game_id")).stream().map(v -> voucherView(v, c)).collect(Collectors.toList());
            long open = all.stream().filter(v -> "unclaimed".equals(Store.str(v, "status"))).count();
            double money = all.stream().mapToDouble(v -> Store.num(v, "discount_money")).sum();
            return StubServer.obj("voucher_count", String.valueOf(all.size()), "discount_money", String.format("%.0f", money),
                    "unclaimed_count", open, "status", open > 0 ? "process" : "");
        });
        get("currency-vouchers-scope", c -> list(c, Store.keyword(scopeGames(needVoucher(c.q("voucher_id"))), c.q("keyword"), "name"),
                g -> StubServer.obj("_id", Store.str(g, "_id"), "name", Store.str(g, "name"))));
        get("vouchers/{id}/games", c -> list(c, Store.keyword(scopeGames(needVoucher(c.p("id"))), c.q("name"), "name"), this::gameView));
        post("manual-currency-vouchers/sub-user-claim", c -> {
            JsonObject v = needVoucher(c.need("voucher_id"));
            String gameId = c.b("game_id") != null ? c.b("game_id") : Store.str(v, "game_id");
            JsonObject su = defaultSubUser(c, gameId);
            JsonObject uv = claim(c, v, su);
            return StubServer.obj("voucher_count", store.where("user_vouchers", x -> c.uid().equals(Store.str(x, "user_id"))
                    && "unused".equals(voucherStatus(x))).size(), "user_count", (int) Store.num(v, "total_amount") - (int) Store.num(v, "current_amount"),
                    "expiry_time", uv.get("expiry_time"));
        });
        // Claims every voucher of the games where the user has a default sub-account.
        post("user-vouchers:claim-all", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : store.where("default_sub_users", x -> c.uid().equals(Store.str(x, "user_id")))) {
                JsonObject su = store.find("sub_users", Store.str(d, "sub_user_id"));
                for (JsonObject v : gameVouchers(Store.str(d, "game_id"))) {
                    if ("unclaimed".equals(Store.str(voucherView(v, c), "status"))) out.add(userVoucherView(claim(c, v, su)));
                }
            }
            return out;
        });
        // Also the voucher count the "me" tab reads from the headers alone.
        get("vouchers/user-vouchers", c -> {
            List<JsonObject> mine = store.where("user_vouchers", uv -> c.uid().equals(Store.str(uv, "user_id")));
            long soon = mine.stream().filter(uv -> "unused".equals(voucherStatus(uv)) && Store.num(uv, "expiry_time") < store.now() + 3 * 86400).count();
            c.headers.put("X-Voucher-Tip", soon > 0 ? soon + "张代金券即将过期" : "");
            String status = c.q("status");
            List<JsonObject> rows = mine.stream().filter(uv -> status == null ? "unused".equals(voucherStatus(uv))
                    : status.equals(voucherStatus(uv))).collect(Collectors.toList());
            String sortKey = c.q("sort_key");
            if ("time_out".equals(sortKey)) {
                rows = Store.sort(rows.stream().filter(uv -> Store.num(uv, "expiry_time") < store.now() + 3 * 86400).collect(Collectors.toList()), "expiry_time:1");
            } else if ("low_threshold".equals(sortKey)) {
                rows = rows.stream().filter(uv -> Store.num(store.find("vouchers", Store.str(uv, "voucher_id")), "usage_money") <= 50)
                        .sorted((a, b) -> Double.compare(Store.num(store.find("vouchers", Store.str(a, "voucher_id")), "usage_money"),
                                Store.num(store.find("vouchers", Store.str(b, "voucher_id")), "usage_money"))).collect(Collectors.toList());
            } else {
                rows = Store.sort(rows, "created_time:-1");
            }
            return list(c, rows, this::userVoucherView);
        });
        get("vouchers/user-vouchers/{id}", c -> {
            JsonObject uv = store.find("user_vouchers", c.p("id"));
            if (uv == null || !c.uid().equals(Store.str(uv, "user_id"))) throw notFound("代金券");
            return userVoucherView(uv);
        });
        get("vouchers/user-vouchers-red-point", c -> {
            List<JsonObject> fresh = store.where("user_vouchers", uv -> c.uid().equals(Store.str(uv, "user_id"))
                    && "unused".equals(voucherStatus(uv)) && uv.has("red_point") && uv.get("red_point").getAsBoolean());
            return StubServer.obj("time_out_red_point", fresh.stream().anyMatch(uv -> Store.num(uv, "expiry_time") < store.now() + 3 * 86400),
                    "low_threshold_red_point", fresh.stream().anyMatch(uv -> Store.num(store.find("vouchers", Store.str(uv, "voucher_id")), "usage_money") <= 50));
        });
        post("vouchers/user-vouchers-red-point/read", c -> {
            store.where("user_vouchers", uv -> c.uid().equals(Store.str(uv, "user_id"))).forEach(uv -> uv.addProperty("red_point", false));
            return StubServer.ok();
        });
        get("user/zhiyue-member/member-voucher-receive-status", c -> {
            c.user();
            return StubServer.obj("status", "not_member");
        });
        post("zhiyue-member/check", c -> {
            c.user();
            return StubServer.obj("is_member", false, "status", "unpaid");
        });
        get("save-money-card-level", c -> {
            // the "me" tab shows the card to signed-out users too
            JsonObject card = c.user == null ? null : store.find("save_money_cards", "user_id", c.uid());
            return card == null ? StubServer.obj("level", 0, "status", "off") : card;
        });
    }

    private JsonObject needVoucher(String id) {
        JsonObject v = store.find("vouchers", id);
        if (v == null) throw notFound("代金券");
        return v;
    }

    private List<JsonObject> gameVouchers(String gameId) {
        return Store.sort(store.where("vouchers", v -> gameId != null && (gameId.equals(Store.str(v, "game_id"))
                || v.has("game_ids") && v.getAsJsonArray("game_ids").toString().contains("\"" + gameId + "\""))), "weight:-1");
    }

    private List<JsonObject> scopeGames(JsonObject v) {
        if (v.has("game_ids")) return games(v.getAsJsonArray("game_ids"));
        JsonObject g = store.find("games", Store.str(v, "game_id"));
        return g == null ? new ArrayList<>() : new ArrayList<>(List.of(g));
    }

    /** A voucher with its claim status for the caller: unclaimed, claimed, over, expired or unable. */
    private JsonObject voucherView(JsonObject v, Call c) {
        JsonObject out = v.deepCopy();
        String id = Store.str(v, "_id");
        String status;
        JsonObject claimed = myVoucher(c, id);
        if (claimed != null) {
            status = "claimed";
            out.add("invalid_time", claimed.get("expiry_time"));  // valid until the claim's own expiry
        } else if (Store.num(v, "end_time") < store.now()) {
            status = "expired";
        } else if (Store.num(v, "current_amount") <= 0) {
            status = "over";
        } else if (c.user != null && "first_login".equals(Store.str(v, "type")) && !store.where("played", p -> c.uid().equals(Store.str(p, "user_id"))
                && Store.str(v, "game_id").equals(Store.str(p, "game_id"))).isEmpty()) {
            status = "unable";
        } else {
            status = "unclaimed";
        }
        out.addProperty("status", status);
        out.addProperty("total_amount", v.get("total_amount").getAsDouble());
        out.addProperty("get_rate", Store.num(v, "total_amount") == 0 ? 0 : Store.num(v, "current_amount") / Store.num(v, "total_amount"));  // the share left: the app shows 1 - get_rate as claimed
        JsonObject game = store.find("games", Store.str(v, "game_id"));
        if (game != null) out.add("game", gameView(game));
        out.add("login_games", Store.array(scopeGames(v).stream().map(this::gameView).collect(Collectors.toList())));
        return out;
    }

    /** Claims the voucher for the sub-account, with the codes the app branches on when it can't. */
    private JsonObject claim(Call c, JsonObject v, JsonObject su) {
        switch (Store.str(voucherView(v, c), "status")) {
            case "claimed": throw new Call.Fail(400, 4000541, "你已领取过该代金券");
            case "expired": throw new Call.Fail(400, 4000353, "代金券已过期");
            case "over": throw new Call.Fail(400, 4000478, "代金券已被抢光");
            case "unable": throw new Call.Fail(400, 4000473, "仅限新用户领取");
            default: break;
        }
        v.addProperty("current_amount", (int) Store.num(v, "current_amount") - 1);
        return store.insert("user_vouchers", StubServer.obj("user_id", c.uid(), "voucher_id", Store.str(v, "_id"),
                "sub_user_id", Store.str(su, "_id"), "status", "unused", "red_point", true,
                "expiry_time", store.now() + (long) Store.num(v, "effective_day") * 86400));
    }

    /** unused, used or expired: an unused voucher past its expiry time is expired. */
    private String voucherStatus(JsonObject uv) {
        String status = Store.str(uv, "status");
        return "unused".equals(status) && Store.num(uv, "expiry_time") < store.now() ? "expired" : status;
    }

    private JsonObject userVoucherView(JsonObject uv) {
        JsonObject v = store.find("vouchers", Store.str(uv, "voucher_id")).deepCopy();
        v.addProperty("voucher_id", Store.str(v, "_id"));
        v.addProperty("_id", Store.str(uv, "_id"));
        v.addProperty("status", voucherStatus(uv));
        v.add("expiry_time", uv.get("expiry_time"));
        v.add("invalid_time", uv.get("expiry_time"));
        v.add("effective_time", uv.get("created_time"));
        JsonObject su = store.find("sub_users", Store.str(uv, "sub_user_id"));
        if (su != null) v.addProperty("sub_user_note", Store.str(su, "name"));
        JsonObject game = store.find("games", Store.str(v, "game_id"));
        if (game != null) v.add("game", gameView(game));
        v.add("login_games", Store.array(scopeGames(store.find("vouchers", Store.str(uv, "voucher_id"))).stream().map(this::gameView).collect(Collectors.toList())));
        return v;
    }

    // ---- gift packs ----

    private void gifts() {
        get("games/libaos", c -> {
            JsonObject out = new JsonObject();
            for (JsonObject l : Store.sort(store.where("libaos", l -> c.q("game_id") == null || c.q("game_id").equals(Store.str(l, "game_id"))), "weight:-1")) {
                String type = Store.str(l, "type");
                if (!out.has(type)) out.add(type, new JsonArray());
                out.getAsJsonArray(type).add(giftView(l, c));
            }
            return out;
        });
        get("games/{game_id}/libaos", c -> list(c, Store.sort(store.where("libaos", l -> c.p("game_id").equals(Store.str(l, "game_id"))),
                c.q("sort")), l -> giftView(l, c)));
        get("dorsania-center-time", c -> list(c, Store.sort(store.where("libaos", l -> Store.num(l, "end_time") > store.now()), "start_time:-1"), l -> giftView(l, c)));
        get("dorsania-center-game", c -> {
            String k = c.q("keyword");
            List<JsonObject> rows = store.where("libaos", l -> k == null || k.isBlank()
                    || Store.str(store.find("games", Store.str(l, "game_id")), "name").contains(k.trim()) || Store.str(l, "name").contains(k.trim()));
            return list(c, Store.sort(rows, "game_id:1,weight:-1"), l -> giftView(l, c));
        });
        get("games/dorsania-status", c -> {
            List<JsonObject> gifts = store.where("libaos", l -> c.q("game_id") != null && c.q("game_id").equals(Store.str(l, "game_id")));
            long open = gifts.stream().filter(l -> "processing".equals(Store.str(giftView(l, c), "status"))).count();
            return StubServer.obj("status", open > 0 ? "process" : "", "process_count", open, "content", gifts.size() + "个礼包");
        });
        get("user-dorsania", c -> giftView(needGift(c.q("dorsania_id")), c));
        get("user-libaos", c -> list(c, Store.sort(store.where("libao_claims", x -> c.uid().equals(Store.str(x, "user_id"))), "created_time:-1"),
                x -> giftView(store.find("libaos", Store.str(x, "dorsania_id")), c)));
        get("user-libaos/{dorsania_id}", c -> {
            JsonObject gift = needGift(c.p("dorsania_id"));
            if (myClaim(c, Store.str(gift, "_id")) == null) throw new Call.Fail(404, 4040001, "你还没有领取该礼包");
            return giftView(gift, c);
        });
        s.on("POST", "app", "libaos/{dorsania_id}/codes:ling", c -> {
            JsonObject gift = needGift(c.p("dorsania_id"));
            switch (Store.str(giftView(gift, c), "status")) {
                case "used": throw new Call.Fail(400, 4000168, "你已领取过该礼包");
                case "over": throw new Call.Fail(400, 4000381, "礼包已领完");
                case "not_started": throw new Call.Fail(400, 4000382, "礼包领取尚未开始");
                case "not_finish": throw new Call.Fail(400, 4000383, "未达到领取条件");
                default: break;
            }
            JsonArray codes = gift.getAsJsonArray("codes");
            String code = codes.remove(0).getAsString();
            store.insert("libao_claims", StubServer.obj("user_id", c.uid(), "dorsania_id", Store.str(gift, "_id"), "code", code));
            return StubServer.obj("code", code);
        });
    }

    private JsonObject needGift(String id) {
        JsonObject l = id == null ? null : store.find("libaos", id);
        if (l == null) throw notFound("礼包");
        return l;
    }

    /** The signed-in user's first voucher of this id (a claim, or a change-game exchange's "cgv-" voucher), or null. */
    private JsonObject myVoucher(Call c, String voucherId) {
        if (c.user == null) return null;
        return store.where("user_vouchers", uv -> c.uid().equals(Store.str(uv, "user_id")) && voucherId.equals(Store.str(uv, "voucher_id")))
                .stream().findFirst().orElse(null);
    }

    private JsonObject myClaim(Call c, String giftId) {
        if (c.user == null) return null;
        return store.where("libao_claims", x -> c.uid().equals(Store.str(x, "user_id")) && giftId.equals(Store.str(x, "dorsania_id")))
                .stream().findFirst().orElse(null);
    }

    /** A gift pack without the user's part, as the game page lists it. */
    static JsonObject giftBase(JsonObject l) {
        JsonObject v = l.deepCopy();
        v.remove("codes");
        v.addProperty("total", l.getAsJsonArray("codes").size());
        return v;
    }

    /**
     * A gift pack with the caller's status: used (claimed, with its code), not_started, not_finish
     * (recharge or reservation condition unmet), over (no codes left) or processing (claimable).
     */
    private JsonObject giftView(JsonObject l, Call c) {
        JsonObject v = giftBase(l);
        String id = Store.str(l, "_id");
        String gameId = Store.str(l, "game_id");
        JsonObject game = store.find("games", gameId);
        if (game != null) {
            v.addProperty("game_name", Store.str(game, "name"));
            v.addProperty("icon", Store.str(game, "icon"));
            v.addProperty("icon_name", Store.str(game, "icon"));
            JsonObject info = StubServer.obj("name", Store.str(game, "name"), "show_name", Store.str(game, "show_name"));
            if (game.has("apk")) info.add("apk", apkView(game.getAsJsonObject("apk"), game));
            v.add("game", info);
        }
        v.addProperty("title", Store.str(l, "name"));
        v.addProperty("time", (long) Store.num(l, "start_time"));
        v.addProperty("remaining", l.getAsJsonArray("codes").size());
        // the gift centre's by-time row shows these (its binding draws card_pwd as the row's icon); acquire_guide is the data's
        v.addProperty("valid_date", "有效期：" + date((long) Store.num(l, "start_time")) + " 至 " + date((long) Store.num(l, "end_time")));
        v.addProperty("volume", "剩余" + l.getAsJsonArray("codes").size() + "份");
        if (game != null) v.addProperty("card_pwd", Store.str(game, "icon"));
        JsonObject claim = myClaim(c, id);
        String status;
        if (claim != null) {
            status = "used";
            v.addProperty("code", Store.str(claim, "code"));
        } else if (Store.num(l, "start_time") > store.now()) {
            status = "not_started";
        } else if (!conditionMet(l, c)) {
            status = "not_finish";
        } else if (l.getAsJsonArray("codes").size() == 0) {
            status = "over";
        } else {
            status = "processing";
        }
        v.addProperty("status", status);
        return v;
    }

    private boolean conditionMet(JsonObject l, Call c) {
        String gameId = Store.str(l, "game_id");
        switch (String.valueOf(Store.str(l, "condition_type"))) {
            case "recharge":
                return c.user != null && paid(c.uid(), gameId, null, 0, Long.MAX_VALUE) >= Store.num(l, "condition_value");
            case "reservation":
                return c.user != null && !store.where("reservations", r -> c.uid().equals(Store.str(r, "user_id")) && gameId.equals(Store.str(r, "game_id"))).isEmpty();
            default:
                return true;
        }
    }

    /** What the user paid in the game (and sub-account) between the two times, from the orders. */
    private double paid(String userId, String gameId, String subUserId, long from, long to) {
        return paidOrders(userId, gameId, subUserId, from, to).stream().mapToDouble(o -> Store.num(o, "money")).sum();
    }

    private List<JsonObject> paidOrders(String userId, String gameId, String subUserId, long from, long to) {
        return store.where("orders", o -> userId.equals(Store.str(o, "user_id")) && gameId.equals(Store.str(o, "game_id"))
                && "success".equals(Store.str(o, "status")) && (subUserId == null || subUserId.equals(Store.str(o, "sub_user_id")))
                && Store.num(o, "create_time") >= from && Store.num(o, "create_time") <= to);
    }

    // ---- rebates ----

    private void rebates() {
        get("rebate-list", c -> {
            JsonObject out = new JsonObject();
            for (JsonObject r : store.where("rebates", r -> c.q("game_id") == null || c.q("game_id").equals(Store.str(r, "game_id")))) {
                String type = Store.str(r, "type");
                if (!out.has(type)) out.add(type, new JsonArray());
                out.getAsJsonArray(type).add(rebateView(r, c, c.q("sub_user_id")));
            }
            return out;
        });
        get("rebate-enter", c -> {
            List<JsonObject> open = store.where("rebates", r -> c.q("game_id") != null && c.q("game_id").equals(Store.str(r, "game_id"))
                    && Store.num(r, "end_time") > store.now());
            long reach = open.stream().filter(r -> "can_apply".equals(Store.str(rebateView(r, c, c.q("sub_user_id")), "status"))).count();
            return StubServer.obj("enter_status", open.isEmpty() ? "0" : "1", "can_reach_num", reach, "content", open.size() + "个返利活动");
        });
        get("rebate-config/{rebate_id}", c -> rebateView(needRebate(c.p("rebate_id")), c, c.q("sub_user_id")));
        get("get-user-pay-count", c -> {
            JsonObject r = needRebate(c.q("rebate_id"));
            return StubServer.obj("min_recharge", (int) Store.num(r, "min_recharge"), "pay_count", payCount(r, c, c.q("sub_user_id")));
        });
        get("rebate-user-order", c -> {
            JsonObject r = needRebate(c.q("rebate_id"));
            return Store.array(Store.sort(paidOrders(c.uid(), Store.str(r, "game_id"), c.q("sub_user_id"),
                    (long) Store.num(r, "start_time"), (long) Store.num(r, "end_time")), "create_time:-1"));
        });
        get("rebate-user-apply-detail", c -> {
            JsonObject r = needRebate(c.q("rebate_id"));
            List<JsonObject> orders = Store.sort(paidOrders(c.uid(), Store.str(r, "game_id"), c.q("sub_user_id"),
                    (long) Store.num(r, "start_time"), (long) Store.num(r, "end_time")), "create_time:-1");
            return StubServer.obj("order_date", orders.isEmpty() ? "" : date((long) Store.num(orders.get(0), "create_time")));
        });
        get("rebate-server-role-map", c -> {
            JsonObject out = new JsonObject();
            for (JsonObject sr : store.where("rebate_server_roles", x -> String.valueOf(c.q("sub_user_id")).equals(Store.str(x, "sub_user_id")))) {
                out.add(Store.str(sr, "server"), sr.get("roles"));
            }
            return out;
        });
        post("rebate-user-apply", c -> {
            JsonObject r = needRebate(c.need("rebate_id"));
            String sub = c.need("sub_user_id");
            JsonObject view = rebateView(r, c, sub);
            if ("applied".equals(Store.str(view, "status"))) throw new Call.Fail(400, 4000401, "已提交过申请");
            if (!"can_apply".equals(Store.str(view, "status"))) throw new Call.Fail(400, 4000400, "未达到返利条件");
            JsonObject apply = c.body().deepCopy();
            apply.addProperty("user_id", c.uid());
            apply.addProperty("game_id", Store.str(r, "game_id"));
            apply.addProperty("status", "unprocessed");
            apply.addProperty("pay_count", payCount(r, c, sub));
            store.insert("rebate_applies", apply);
            return StubServer.ok();
        });
        get("rebate-apply-list", c -> list(c, Store.sort(store.where("rebate_applies", a -> c.uid().equals(Store.str(a, "user_id"))), "created_time:-1"), a -> applyView(a, c)));
        get("rebate-apply-data/{id}", c -> {
            JsonObject a = store.find("rebate_applies", c.p("id"));
            if (a == null || !c.uid().equals(Store.str(a, "user_id"))) throw notFound("返利申请");
            return applyView(a, c);
        });
        put("rebate-notifys/read", c -> {
            store.where("rebate_applies", a -> c.uid().equals(Store.str(a, "user_id"))).forEach(a -> a.addProperty("read", true));
            return StubServer.ok();
        });
    }

    private JsonObject needRebate(String id) {
        JsonObject r = id == null ? null : store.find("rebates", id);
        if (r == null) throw notFound("返利活动");
        return r;
    }

    private double payCount(JsonObject r, Call c, String subUserId) {
        if (c.user == null) return 0;
        return paid(c.uid(), Store.str(r, "game_id"), subUserId, (long) Store.num(r, "start_time"), (long) Store.num(r, "end_time"));
    }

    /**
     * A rebate activity as RebateActivite reads it: its type, the caller's status (applied,
     * can_apply, not_reach, not_start or closed) and the activity's details in info.
     */
    private JsonObject rebateView(JsonObject r, Call c, String subUserId) {
        String id = Store.str(r, "_id");
        JsonObject apply = c.user == null ? null : store.where("rebate_applies", a -> c.uid().equals(Store.str(a, "user_id"))
                && id.equals(Store.str(a, "rebate_id")) && (subUserId == null || subUserId.equals(Store.str(a, "sub_user_id"))))
                .stream().findFirst().orElse(null);
        String status;
        if (apply != null) {
            status = "applied";
        } else if (Store.num(r, "start_time") > store.now()) {
            status = "not_start";
        } else if (Store.num(r, "end_time") < store.now()) {
            status = "closed";
        } else {
            status = payCount(r, c, subUserId) >= Store.num(r, "min_recharge") ? "can_apply" : "not_reach";
        }
        JsonObject info = rebateInfo(r, c, apply == null ? subUserId : Store.str(apply, "sub_user_id"), apply);
        info.addProperty("status", status);
        return StubServer.obj("_id", id, "type", Store.str(r, "type"), "status", status, "info", info);
    }

    /** The activity as RebateActiviteInfo reads it, with the sub-account's recharges and the application, if any. */
    private JsonObject rebateInfo(JsonObject r, Call c, String subUserId, JsonObject apply) {
        JsonObject info = r.deepCopy();
        JsonObject game = store.find("games", Store.str(r, "game_id"));
        if (game != null) {
            info.addProperty("game_name", Store.str(game, "name"));
            info.addProperty("version_suffix", game.has("version_suffix") ? Store.str(game, "version_suffix") : "");
        }
        JsonObject su = subUserId == null ? null : store.find("sub_users", subUserId);
        info.addProperty("sub_user_id", subUserId);
        info.addProperty("sub_user_nickname", Store.str(su, "name"));
        info.addProperty("time_type", "limit");
        info.addProperty("activity_info_btn", "on");
        info.addProperty("rebate_money", Store.str(r, "award"));
        String userId = c.user != null ? c.uid() : apply == null ? null : Store.str(apply, "user_id");
        List<JsonObject> orders = userId == null ? new ArrayList<>() : Store.sort(paidOrders(userId, Store.str(r, "game_id"), subUserId,
                (long) Store.num(r, "start_time"), (long) Store.num(r, "end_time")), "create_time:-1");
        info.addProperty("recharge_money", orders.stream().mapToDouble(o -> Store.num(o, "money")).sum());
        info.add("order_list", Store.array(orders.stream().map(o -> StubServer.obj("time", date((long) Store.num(o, "create_time")),
                "amount", o.get("money"))).collect(Collectors.toList())));
        info.addProperty("order_time", orders.isEmpty() ? "" : date((long) Store.num(orders.get(0), "create_time")));
        if (apply != null) {
            info.addProperty("apply_id", Store.str(apply, "_id"));
            info.addProperty("apply_status", Store.str(apply, "status"));
            info.addProperty("apply_status_label", "unprocessed".equals(Store.str(apply, "status")) ? "待审核" : "");
            info.add("apply_time", apply.get("created_time"));
            for (String f : new String[]{"server_name", "role_name", "role_id", "remark"}) {
                if (apply.has(f)) info.add(f, apply.get(f));
            }
        }
        return info;
    }

    private static String date(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    /** An application as RebateApplyHistory reads it: its id and the activity with the application in it. */
    private JsonObject applyView(JsonObject a, Call c) {
        JsonObject r = store.find("rebates", Store.str(a, "rebate_id"));
        JsonObject info = r == null ? new JsonObject() : rebateInfo(r, c, Store.str(a, "sub_user_id"), a);
        info.addProperty("status", "applied");
        return StubServer.obj("_id", Store.str(a, "_id"), "activity_info", info);
    }

    // ---- change-game points ----

    private void changeGame() {
        get("change-games-exchange-centers", c -> {
            List<JsonObject> games = store.rows("games").stream().filter(g -> !store.where("change_game_libaos", l -> Store.str(g, "_id").equals(Store.str(l, "game_id"))).isEmpty()
                    || !store.where("change_game_vouchers", v -> Store.str(g, "_id").equals(Store.str(v, "game_id"))).isEmpty()).collect(Collectors.toList());
            return StubServer.obj("games", list(c, games, this::gameView));
        });
        get("change-games-v8-exchange-centers", c -> {
            Map<String, JsonObject> byGame = new LinkedHashMap<>();
            for (JsonObject v : store.rows("change_game_vouchers")) {
                JsonObject game = store.find("games", Store.str(v, "game_id"));
                JsonObject entry = byGame.computeIfAbsent(Store.str(game, "_id"), k -> StubServer.obj("game", gameView(game), "vouchers", new JsonArray()));
                JsonObject item = v.deepCopy();
                // "finish" (已兑换) once the user exchanged it; a short balance is refused when exchanging
                item.addProperty("status", myVoucher(c, "cgv-" + Store.str(v, "_id")) != null ? "finish" : "attain");
                entry.getAsJsonArray("vouchers").add(item);
            }
            return list(c, new ArrayList<>(byGame.values()));
        });
        get("change-games-exchange/{game_id}/libaos", c -> {
            int points = c.user == null ? 0 : (int) Store.num(c.user, "change_game_point");
            return list(c, store.where("change_game_libaos", l -> c.p("game_id").equals(Store.str(l, "game_id"))), l -> {
                JsonObject v = l.deepCopy();
                v.remove("codes");
                v.addProperty("status", points >= Store.num(l, "change_game_point") && l.getAsJsonArray("codes").size() > 0 ? "attain" : "finish");
                return v;
            });
        });
        get("change-games-records", c -> {
            List<JsonObject> rows = store.where("change_game_records", r -> c.uid().equals(Store.str(r, "user_id")));
            rows = Store.filter(rows, c, "status", "game_id", "kind");
            return list(c, Store.sort(rows, "created_time:-1"), this::recordView);
        });
        get("change-games-logs", c -> {
            Map<String, JsonObject> byGame = new LinkedHashMap<>();
            for (JsonObject r : Store.sort(store.where("change_game_records", r -> c.uid().equals(Store.str(r, "user_id"))), "created_time:-1")) {
                JsonObject game = store.find("games", Store.str(r, "game_id"));
                if (game == null) continue;
                JsonObject e = byGame.computeIfAbsent(Store.str(game, "_id"), k -> StubServer.obj("game", gameView(game), "total_welfare_value", 0));
                e.addProperty("total_welfare_value", (int) Store.num(e, "total_welfare_value") + (int) Store.num(r, "welfare_value"));
            }
            return list(c, new ArrayList<>(byGame.values()));
        });
        get("change-games/sub-users", c -> list(c, gamesWithSubUsers(c, su -> "normal".equals(Store.str(su, "status"))
                && Store.num(su, "last_login_time") < store.now() - IDLE_SECONDS), g -> {
            for (JsonElement e : g.getAsJsonArray("sub_users")) {
                JsonObject su = e.getAsJsonObject();
                su.addProperty("exchange_status", "selling".equals(Store.str(su, "sell_status")) ? "selling" : "on");
                su.addProperty("change_game_point", points(su));
                su.addProperty("pay_amount", String.valueOf(su.get("pay_amount")));
                su.addProperty("created_day", String.valueOf(su.get("created_day")));
            }
            return g;
        }));
        post("change-games/sub-users/sms", c -> {
            String mobile = Store.str(c.user(), "mobile");
            if (mobile == null || mobile.isEmpty()) throw new Call.Fail(400, Call.NEEDS_PHONE, "请先绑定手机号");
            s.sendCode(mobile, "change_game_exchange");
            return StubServer.ok();
        });
        post("change-games/sub-users/exchange", c -> {
            s.checkCode(null, Store.str(c.user(), "mobile"), c.need("code"));
            int got = 0, ok = 0, failed = 0;
            for (String id : ids(c.body(), "ids")) {
                JsonObject su = store.find("sub_users", id);
                if (su == null || !c.uid().equals(Store.str(su, "user_id")) || !"normal".equals(Store.str(su, "status"))) {
                    failed++;
                    continue;
                }
                int p = points(su);
                su.addProperty("status", "exchanged");
                su.addProperty("exchanged_time", store.now());
                addRecord(c, Store.str(su, "game_id"), "小号兑换换游积分", Store.str(su, "name"), p, "change_game_exchange", "add", 0, id);
                got += p;
                ok++;
            }
            addPoints(c, got);
            return StubServer.obj("point", got, "success_count", ok, "fail_count", failed);
        });
        // Takes exchanged sub-accounts back within the idle window, giving back their points.
        post("change-games/sub-users/redeem", c -> {
            // The income page redeems one "add" record by its `_id`: the sub-account it came from.
            JsonObject income = c.body().has("_id") ? store.find("change_game_records", c.b("_id")) : null;
            if (income != null && c.uid().equals(Store.str(income, "user_id")) && "change_game_exchange".equals(Store.str(income, "kind"))) {
                JsonObject su = store.find("sub_users", Store.str(income, "sub_user_id"));
                if (su == null || !"exchanged".equals(Store.str(su, "status"))) throw new Call.Fail(400, 4000540, "小号已过期");
            } else {
                income = null;
            }
            List<String> subUsers = new ArrayList<>(ids(c.body(), "ids"));
            if (income != null) subUsers.add(Store.str(income, "sub_user_id"));
            for (String id : subUsers) {
                JsonObject su = store.find("sub_users", id);
                if (su == null || !c.uid().equals(Store.str(su, "user_id")) || !"exchanged".equals(Store.str(su, "status"))) continue;
                int p = points(su);
                if (Store.num(c.user, "change_game_point") < p) throw new Call.Fail(400, 4000539, "换游积分不足");
                su.addProperty("status", "normal");
                addPoints(c, -p);
                addRecord(c, Store.str(su, "game_id"), "赎回小号", Store.str(su, "name"), p, "change_game_redeem", "reduce", 0, id);
                // the income record that the sub-account's exchange made reads redeemed, whichever way it was redeemed
                store.where("change_game_records", r -> id.equals(Store.str(r, "sub_user_id")) && "change_game_exchange".equals(Store.str(r, "kind")))
                        .forEach(r -> r.addProperty("kind", "change_game_redeem"));
            }
            return StubServer.ok();
        });
        post("change-games/voucher-exchange", c -> {
            JsonObject v = store.find("change_game_vouchers", c.need("voucher_id"));
            if (v == null) throw notFound("代金券");
            int cost = (int) Store.num(v, "change_game_points");
            spend(c, cost);
            JsonObject template = StubServer.obj("_id", "cgv-" + Store.str(v, "_id"), "name", Store.str(v, "name"), "voucher_name", Store.str(v, "name"),
                    "game_id", Store.str(v, "game_id"), "range", Store.str(store.find("games", Store.str(v, "game_id")), "name"), "type", "normal", "discount_money", String.valueOf(v.get("discount_money")),
                    "usage_money", Double.parseDouble(Store.str(v, "usage_money")), "effective_day", 7, "total_amount", 0, "current_amount", 0);
            if (store.find("vouchers", Store.str(template, "_id")) == null) store.insert("vouchers", template);
            JsonObject uv = store.insert("user_vouchers", StubServer.obj("user_id", c.uid(), "voucher_id", Store.str(template, "_id"),
                    "status", "unused", "expiry_time", store.now() + 7 * 86400, "red_point", true));
            addRecord(c, Store.str(v, "game_id"), "兑换代金券", Store.str(v, "name"), cost, "voucher", "reduce", (int) Store.num(v, "discount_money"), null);
            JsonArray out = new JsonArray();
            out.add(userVoucherView(uv));
            return out;
        });
        post("change-games/dorsania-exchange", c -> {
            JsonObject l = store.find("change_game_libaos", c.need("dorsania_id"));
            if (l == null) throw notFound("礼包");
            if (l.getAsJsonArray("codes").size() == 0) throw new Call.Fail(400, 4000381, "礼包已兑完");
            int cost = (int) Store.num(l, "change_game_point");
            spend(c, cost);
            String code = l.getAsJsonArray("codes").remove(0).getAsString();
            JsonObject r = addRecord(c, Store.str(l, "game_id"), "兑换礼包", Store.str(l, "name"), cost, "dorsania", "reduce", cost, null);
            r.addProperty("dorsania_id", Store.str(l, "_id"));
            r.addProperty("dorsania_code", code);
            return StubServer.obj("code", code);
        });
    }

    /** Points a sub-account is worth: 10, plus one a yuan it was paid. */
    private static int points(JsonObject su) {
        return 10 + (int) Store.num(su, "real_pay_amount");
    }

    private void spend(Call c, int cost) {
        if (Store.num(c.user(), "change_game_point") < cost) throw new Call.Fail(400, 4000539, "换游积分不足");
        addPoints(c, -cost);
    }

    private void addPoints(Call c, int delta) {
        c.user().addProperty("change_game_point", (int) Store.num(c.user, "change_game_point") + delta);
    }

    private JsonObject addRecord(Call c, String gameId, String title, String subTitle, int point, String kind, String status, int welfare, String subUserId) {
        return store.insert("change_game_records", StubServer.obj("user_id", c.uid(), "game_id", gameId, "title", title, "sub_title", subTitle,
                "point", point, "kind", kind, "status", status, "welfare_value", welfare, "sub_user_id", subUserId));
    }

    private JsonObject recordView(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject game = store.find("games", Store.str(r, "game_id"));
        if (game != null) v.add("game", gameView(game));
        return v;
    }
}
