/*
 * Stand-in of the app's server, for tests and the start command: the ApiService endpoints of
 * sub-account trading and recycling. Payment is a stand-in: an order stays unpaid ("unprocessed")
 * and is closed 600 s after it was made, as the app's countdown expects.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.List;

final class TradeRoutes extends Routes {
    private static final long PAY_SECONDS = 600;

    TradeRoutes(StubServer s) {
        super(s);
    }

    @Override
    void register() {
        get("buy-accounts", c -> {
            List<JsonObject> rows = Store.filter(store.rows("sell_accounts"), c, "game_id", "_id:not", "status");
            if (c.q("status") == null || c.q("status").isEmpty()) rows.removeIf(a -> !"sale".equals(Store.str(a, "status")));
            String sort = c.q("sort");
            return list(c, Store.sort(rows, sort == null || sort.isEmpty() ? "created_time:-1" : sort), this::listingView);
        });
        get("buy-accounts/{account_id}", c -> {
            JsonObject a = needListing(c.p("account_id"));
            JsonObject v = listingView(a);
            JsonObject game = store.find("games", Store.str(a, "game_id"));
            if (game != null) v.add("game", gameView(game));
            String me = c.user == null ? null : c.uid();
            JsonObject open = me == null ? null : openOrder(me, Store.str(a, "_id"));
            v.addProperty("button_action", buttonAction(a, me, open));
            v.addProperty("order_id", open == null ? "" : Store.str(open, "_id"));
            v.addProperty("username", Store.str(store.find("users", Store.str(a, "user_id")), "username"));
            return v;
        });
        post("account-orders", c -> {
            JsonObject a = needListing(c.need("sell_account_id"));
            if (c.uid().equals(Store.str(a, "user_id"))) throw new Call.Fail(400, 4000112, "不能购买自己出售的小号");
            if (!"sale".equals(Store.str(a, "status"))) throw new Call.Fail(400, 4000111, "该小号已下架或已售出");
            JsonObject open = openOrder(c.uid(), Store.str(a, "_id"));
            if (open == null) {
                // one unpaid order at a time (the app sends the buyer to its order list on 4000417)
                if (!store.where("account_orders", o -> c.uid().equals(Store.str(o, "user_id")) && "unprocessed".equals(orderStatus(o))).isEmpty()) {
                    throw new Call.Fail(400, 4000417, "你还有订单尚未支付");
                }
                open = store.insert("account_orders", StubServer.obj("user_id", c.uid(), "sell_account_id", Store.str(a, "_id"),
                        "price", a.get("price"), "amount", a.get("price"), "status", "unprocessed"));
            }
            return StubServer.obj("order_id", Store.str(open, "_id"), "status", "unprocessed");
        });
        post("account-orders:cancel", c -> {
            JsonObject o = myOrder(c, c.need("order_id"));
            if ("unprocessed".equals(orderStatus(o))) o.addProperty("status", "cancel");
            return StubServer.ok();
        });
        post("account-orders:remove", c -> {
            String id = c.need("order_id");
            store.remove("account_orders", o -> id.equals(Store.str(o, "_id")) && c.uid().equals(Store.str(o, "user_id")) && !"unprocessed".equals(orderStatus(o)));
            return StubServer.ok();
        });
        get("user-account-orders", c -> {
            List<JsonObject> rows = store.where("account_orders", o -> c.uid().equals(Store.str(o, "user_id")));
            String status = c.q("status");
            rows.removeIf(o -> status != null && !status.isEmpty() && !status.equals("all") && !status.equals(orderStatus(o)));
            return list(c, Store.sort(rows, c.q("sort")), this::buyinView);
        });
        post("sell-accounts:send-code", c -> phoneCode(c, "sell_account"));
        post("sell-accounts", c -> {
            String mobile = Store.str(c.user(), "mobile");
            s.checkCode(null, mobile, c.need("code"));
            JsonObject su = store.find("sub_users", c.need("sub_user_id"));
            if (su == null || !c.uid().equals(Store.str(su, "user_id"))) throw notFound("小号");
            if (!"normal".equals(Store.str(su, "status"))) throw new Call.Fail(400, 4000113, "该小号已兑换或回收，不可出售");
            JsonObject a = c.body().deepCopy();
            a.remove("code");
            a.addProperty("user_id", c.uid());
            a.addProperty("game_id", Store.str(su, "game_id"));
            a.addProperty("status", "review");
            a.addProperty("sub_user_number", (int) Store.num(su, "number"));
            a.add("sub_user_created_time", su.get("created_time"));
            a.addProperty("platform", "android");
            store.insert("sell_accounts", a);
            return StubServer.obj("_id", Store.str(a, "_id"), "status", "review");
        });
        get("sell-accounts", c -> {
            List<JsonObject> rows = store.where("sell_accounts", a -> c.uid().equals(Store.str(a, "user_id")));
            return list(c, Store.sort(Store.filter(rows, c, "status"), c.q("sort")), a -> {
                JsonObject v = a.deepCopy();
                JsonObject icon = new JsonObject();
                copyGameFields(icon, store.find("games", Store.str(a, "game_id")), "game_id");
                v.add("game", icon);
                v.addProperty("name", Store.str(icon, "name"));
                return v;
            });
        });
        post("sell-accounts/{id}/change-price", c -> {
            JsonObject a = myListing(c, c.p("id"));
            a.addProperty("price", Integer.parseInt(c.need("price")));
            return StubServer.ok();
        });
        post("sell-accounts/{id}/change-status", c -> {
            JsonObject a = myListing(c, c.p("id"));
            a.addProperty("status", c.need("status"));
            return StubServer.ok();
        });
        delete("sell-accounts/{id}", c -> {
            JsonObject a = myListing(c, c.p("id"));
            store.remove("sell_accounts", x -> x == a);
            return StubServer.ok();
        });
        post("recycle-accounts:send-code", c -> phoneCode(c, "recycle_account"));
        // A sub-account is recycled for platform coins (one a yuan it was paid); it can be redeemed.
        post("recycle-accounts", c -> {
            s.checkCode(null, Store.str(c.user(), "mobile"), c.need("code"));
            JsonObject su = store.find("sub_users", c.need("sub_user_id"));
            if (su == null || !c.uid().equals(Store.str(su, "user_id")) || !"normal".equals(Store.str(su, "status"))) throw notFound("小号");
            int coin = (int) Store.num(su, "real_pay_amount");
            su.addProperty("status", "recycled");
            c.user.addProperty("coin", (int) Store.num(c.user, "coin") + coin);
            JsonObject game = store.find("games", Store.str(su, "game_id"));
            JsonObject r = store.insert("recycle_accounts", StubServer.obj("user_id", c.uid(), "username", Store.str(c.user, "username"),
                    "game_id", Store.str(su, "game_id"), "sub_user_id", Store.str(su, "_id"), "sub_user_name", Store.str(su, "name"),
                    "sub_user_number", su.get("number"), "amount", su.get("real_pay_amount"), "coin", coin, "score", 0,
                    "status", "can_redeem", "redeem_type", "coin", "game_name", Store.str(game, "name"), "game_icon", Store.str(game, "icon")));
            return StubServer.obj("_id", Store.str(r, "_id"), "coin", coin);
        });
        get("user-recycle-accounts", c -> list(c, Store.sort(store.where("recycle_accounts", r -> c.uid().equals(Store.str(r, "user_id"))), c.q("sort"))));
        // The redeem quote as the record screen reads it: the coins (or points) recycled, and the fee.
        get("redeem-system-fee/{account_id}", c -> {
            JsonObject r = myRecycle(c, c.p("account_id"));
            return StubServer.obj("redeem_type", Store.str(r, "redeem_type"), "redeem_coin", r.get("coin"), "system_fee_coin", fee(r),
                    "redeem_score", r.get("score"), "system_fee_score", 0);
        });
        post("recycle-accounts:redeem", c -> {
            JsonObject r = myRecycle(c, c.need("recycle_account_id"));
            if (!"can_redeem".equals(Store.str(r, "status"))) throw new Call.Fail(400, 4000398, "该小号已赎回");
            int cost = (int) Store.num(r, "coin") + fee(r);
            // 4000399: not enough coins (the record screen then offers to top up)
            if (Store.num(c.user, "coin") < cost) throw new Call.Fail(400, 4000399, "平台币不足");
            c.user.addProperty("coin", (int) Store.num(c.user, "coin") - cost);
            r.addProperty("status", "redeem");
            JsonObject su = store.find("sub_users", Store.str(r, "sub_user_id"));
            if (su != null) su.addProperty("status", "normal");
            return StubServer.ok();
        });
    }

    private JsonObject phoneCode(Call c, String service) {
        String mobile = Store.str(c.user(), "mobile");
        if (mobile == null || mobile.isEmpty()) throw new Call.Fail(400, Call.NEEDS_PHONE, "请先绑定手机号");
        s.sendCode(mobile, service);
        return StubServer.ok();
    }

    /** The redeem fee: a tenth of the coins, at least one. */
    private static int fee(JsonObject r) {
        return Math.max(1, (int) Store.num(r, "coin") / 10);
    }

    private JsonObject needListing(String id) {
        JsonObject a = store.find("sell_accounts", id);
        if (a == null) throw notFound("商品");
        return a;
    }

    private JsonObject myListing(Call c, String id) {
        JsonObject a = needListing(id);
        if (!c.uid().equals(Store.str(a, "user_id"))) throw notFound("商品");
        return a;
    }

    private JsonObject myOrder(Call c, String id) {
        JsonObject o = store.find("account_orders", id);
        if (o == null || !c.uid().equals(Store.str(o, "user_id"))) throw notFound("订单");
        return o;
    }

    private JsonObject myRecycle(Call c, String id) {
        JsonObject r = store.find("recycle_accounts", id);
        if (r == null || !c.uid().equals(Store.str(r, "user_id"))) throw notFound("回收记录");
        return r;
    }

    /** An unpaid order closes once its pay time is over. */
    private String orderStatus(JsonObject o) {
        String status = Store.str(o, "status");
        return "unprocessed".equals(status) && Store.num(o, "created_time") + PAY_SECONDS < store.now() ? "cancel" : status;
    }

    private JsonObject openOrder(String userId, String listingId) {
        return store.where("account_orders", o -> userId.equals(Store.str(o, "user_id")) && listingId.equals(Store.str(o, "sell_account_id"))
                && "unprocessed".equals(orderStatus(o))).stream().findFirst().orElse(null);
    }

    /**
     * The goods detail's button: the seller may pause a listing on sale ("pause") or resume a paused
     * one ("sale"); a buyer buys ("buy"), pays an open order ("pay"), or waits while another buyer
     * pays ("buying"); other states show as they are.
     */
    private String buttonAction(JsonObject a, String me, JsonObject myOpenOrder) {
        String status = Store.str(a, "status");
        if (me != null && me.equals(Store.str(a, "user_id"))) {
            return "sale".equals(status) ? "pause" : "pause".equals(status) ? "sale" : status;
        }
        if (!"sale".equals(status)) return status;
        if (myOpenOrder != null) return "pay";
        String id = Store.str(a, "_id");
        boolean paying = !store.where("account_orders", o -> id.equals(Store.str(o, "sell_account_id")) && "unprocessed".equals(orderStatus(o))).isEmpty();
        return paying ? "buying" : "buy";
    }

    /** A listing as SellingAccountEntity reads it. */
    private JsonObject listingView(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject game = store.find("games", Store.str(a, "game_id"));
        if (game != null) {
            v.addProperty("game_name", Store.str(game, "name"));
            v.addProperty("show_name", Store.str(game, "show_name"));
            v.addProperty("game_icon", Store.str(game, "icon"));
            v.addProperty("original_icon", Store.str(game, "original_icon"));
            v.addProperty("game_status", Store.str(game, "status"));
        }
        v.addProperty("real_pay_amount", Store.num(a, "pay_amount"));
        return v;
    }

    /** An order as com.gh.zqzs.data.MyTradeBuyin reads it, with its listing's details (the account once paid). */
    private JsonObject buyinView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("status", orderStatus(o));
        JsonObject a = store.find("sell_accounts", Store.str(o, "sell_account_id"));
        if (a != null) {
            JsonObject l = listingView(a);
            for (String f : new String[]{"title", "server_name", "game_name", "game_icon", "images", "game_id", "sub_user_id"}) {
                if (l.has(f)) v.add(f, l.get(f));
            }
            JsonObject game = store.find("games", Store.str(a, "game_id"));
            v.addProperty("game_subtitle", Store.str(game, "brief"));
            v.addProperty("game_description", Store.str(game, "introduction"));
            v.addProperty("role_title", Store.str(a, "role"));
            v.addProperty("seller_notes", Store.str(a, "note"));
            v.add("time", o.get("created_time"));
            v.addProperty("account", "success".equals(orderStatus(o)) ? Store.str(a, "sub_user_id") : "");
        }
        return v;
    }
}
