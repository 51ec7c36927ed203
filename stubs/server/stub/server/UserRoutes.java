/*
 * Stand-in of the app's server, for tests and the start command: the ApiService endpoints of the
 * signed-in user (profile, uploads, messages, notifications, recharge orders, sign-in, point
 * missions, invites) and of the app itself (settings, update rules, pop-ups, copy texts, the
 * reports it sends, which are kept in the "reports" table).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class UserRoutes extends Routes {
    UserRoutes(StubServer s) {
        super(s);
    }

    @Override
    void register() {
        profile();
        inbox();
        points();
        app();
    }

    // ---- profile, uploads, orders, invites ----

    private void profile() {
        get("user-info", c -> userInfo(c.user(), c));
        post("user-socials:update", c -> {
            for (String f : new String[]{"nickname", "introduction", "icon", "background_picture"}) {
                if (c.b(f) != null) c.user().addProperty(f, c.b(f));
            }
            return userInfo(c.user(), c);
        });
        post("user-images", c -> upload(c, true));
        post("images", c -> upload(c, false));
        post("account-images", c -> upload(c, true));
        get("orders", c -> {
            List<JsonObject> rows = Store.filter(store.where("orders", o -> c.uid().equals(Store.str(o, "user_id"))), c,
                    "status", "create_time:start", "create_time:end");
            return list(c, Store.sort(rows, c.q("sort")));
        });
        get("invite-code", c -> {
            JsonObject code = store.find("invite_codes", "user_id", c.uid());
            if (code == null) {
                code = StubServer.obj("_id", "INV" + store.newId().toUpperCase(), "user_id", c.uid());
                store.insert("invite_codes", code);
            }
            return code;
        });
        get("invite-info", c -> {
            List<JsonObject> invites = store.where("invites", i -> c.uid().equals(Store.str(i, "user_id")));
            return StubServer.obj("invite_user_count", invites.size(), "score", invites.stream().mapToInt(i -> (int) Store.num(i, "score")).sum());
        });
        get("activity-user-records", c -> list(c, Store.sort(store.where("activity_records", r -> c.uid().equals(Store.str(r, "user_id"))), "created_time:-1")));
        get("user-activity-info", c -> StubServer.obj("user_id", c.uid(), "records", store.where("activity_records",
                r -> c.uid().equals(Store.str(r, "user_id"))).size()));
    }

    /** Keeps the first file of a multipart upload and answers its URL (UploadResult). */
    private JsonObject upload(Call c, boolean needUser) {
        if (needUser) c.user();
        String type = "image/png";
        byte[] file = c.raw;
        String ct = c.contentType;
        int b = ct.indexOf("boundary=");
        if (b >= 0) {
            byte[] boundary = ("--" + ct.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            String text = new String(c.raw, StandardCharsets.ISO_8859_1);
            int head = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1));
            int start = text.indexOf("\r\n\r\n", head) + 4;
            int end = text.indexOf("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1), start);
            String headers = text.substring(head, start).toLowerCase();
            int t = headers.indexOf("content-type:");
            if (t >= 0) type = headers.substring(t + 13, headers.indexOf("\r\n", t)).trim();
            file = Arrays.copyOfRange(c.raw, start, end < 0 ? c.raw.length : end);
        }
        JsonObject up = store.insert("uploads", StubServer.obj("type", type, "bytes", Base64.getEncoder().encodeToString(file),
                "user_id", c.user == null ? null : c.uid(), "channel", c.q("upload_channel")));
        return StubServer.obj("url", "/files/upload/" + Store.str(up, "_id"));
    }

    // ---- messages and notifications ----

    private void inbox() {
        get("messages", c -> list(c, Store.sort(store.where("messages", m -> c.uid().equals(Store.str(m, "user_id"))), c.q("sort")), m -> {
            JsonObject v = m.deepCopy();
            JsonObject comment = store.find("comments", Store.str(m, "comment_id"));
            JsonObject game = store.find("games", Store.str(m, "game_id"));
            v.addProperty("game_name", Store.str(game, "name"));
            v.addProperty("original", Store.str(comment, "content"));
            v.addProperty("reply_status", "show");
            v.add("comment", StubServer.obj("comment_state", comment == null ? "hide" : Store.str(comment, "status")));
            return v;
        }));
        put("messages/read", c -> {
            store.where("messages", m -> c.uid().equals(Store.str(m, "user_id"))).forEach(m -> m.addProperty("read", true));
            return StubServer.ok();
        });
        get("notifys", c -> list(c, Store.sort(store.where("notifys", n -> c.uid().equals(Store.str(n, "user_id"))), "show_time:-1"), n -> {
            JsonObject v = n.deepCopy();
            v.add("comment", StubServer.obj("status", "show"));
            return v;
        }));
        get("notifys-red-point", c -> StubServer.obj("notify_read_point", unreadNotifys(c)));
        put("notifys:read", c -> {
            store.where("notifys", n -> c.uid().equals(Store.str(n, "user_id"))).forEach(n -> n.addProperty("status", "read"));
            return StubServer.ok();
        });
        get("red-point", c -> StubServer.obj(
                "message_read_point", store.where("messages", m -> c.uid().equals(Store.str(m, "user_id")) && !m.get("read").getAsBoolean()).size() > 0,
                "notify_read_point", unreadNotifys(c),
                "rebate_read_point", store.where("rebate_applies", a -> c.uid().equals(Store.str(a, "user_id")) && !a.has("read")).size() > 0));
    }

    private boolean unreadNotifys(Call c) {
        return store.where("notifys", n -> c.uid().equals(Store.str(n, "user_id")) && "unread".equals(Store.str(n, "status"))).size() > 0;
    }

    // ---- sign-in and point missions ----

    private void points() {
        get("today-sign-up", c -> todaySignUp(c.user()));
        // Needs a bound phone (4000098); a second sign-in on the same day answers 4000237.
        post("app/earn-score-missions/sign", c -> {
            JsonObject u = c.user();
            if (Store.str(u, "mobile") == null || Store.str(u, "mobile").isEmpty()) throw new Call.Fail(400, Call.NEEDS_PHONE, "签到需要先绑定手机号");
            if (signedToday(u)) throw new Call.Fail(400, 4000237, "今天已经签到过了");
            int days = streak(u) + 1;
            u.addProperty("sign_days", days);
            u.addProperty("last_sign_time", store.now());
            JsonObject today = award(days);
            u.addProperty("score", (int) Store.num(u, "score") + (int) Store.num(today, "score"));
            u.addProperty("experience", (int) Store.num(u, "experience") + (int) Store.num(today, "exp"));
            store.insert("mission_records", StubServer.obj("user_id", c.uid(), "kind", "sign", "score", today.get("score")));
            return StubServer.obj("continue_day", days, "today_award", today, "tomorrow_award", award(days + 1));
        });
        get("app/earn-score-missions", c -> {
            Map<String, JsonObject> sections = new LinkedHashMap<>();
            for (JsonObject m : Store.sort(store.rows("missions"), "weight:-1")) {
                JsonObject section = sections.computeIfAbsent(Store.str(m, "section"), k -> StubServer.obj("_id", k, "type", k,
                        "name", Store.str(m, "section_name"), "rule", Store.str(m, "section_name"), "missions", new JsonArray()));
                JsonObject v = m.deepCopy();
                v.addProperty("status", missionStatus(m, c));
                v.addProperty("target", Store.str(v, "status")); // the app picks each row's button by "target"
                v.addProperty("total", 1);
                v.addProperty("process", "doing".equals(Store.str(v, "status")) ? 0 : 1);
                v.add("vouchers", new JsonArray());
                if ("sign".equals(Store.str(m, "kind")) && c.user != null) { // the sign row gives today-sign-up's awards
                    JsonObject sign = todaySignUp(c.user);
                    v.add("score", sign.getAsJsonObject("today_award").get("score"));
                    v.add("tomorrow_score", sign.getAsJsonObject("tomorrow_award").get("score"));
                }
                section.getAsJsonArray("missions").add(v);
            }
            return Store.array(new ArrayList<>(sections.values()));
        });
        post("app/earn-score-missions/finish", c -> {
            String kind = c.need("kind");
            JsonObject m = store.find("missions", "kind", kind);
            if (m == null) throw notFound("任务");
            switch (missionStatus(m, c)) {
                case "finish": throw new Call.Fail(400, 4000237, "奖励已领取");
                case "doing": throw new Call.Fail(400, 4000238, "任务尚未完成");
                default: break;
            }
            int score = (int) Store.num(m, "score");
            c.user().addProperty("score", (int) Store.num(c.user, "score") + score);
            store.insert("mission_records", StubServer.obj("user_id", c.uid(), "kind", kind, "score", score));
            return StubServer.obj("score", score);
        });
        post("user-mission-packages", c -> {
            c.user();
            return new JsonArray();
        });
        post("daily-share", c -> {
            store.insert("reports", StubServer.obj("kind", "daily_share", "user_id", c.uid(), "body", c.body()));
            return StubServer.ok();
        });
    }

    private boolean sameDay(long a, long b) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochSecond(a).atZone(zone).toLocalDate().equals(Instant.ofEpochSecond(b).atZone(zone).toLocalDate());
    }

    /** today-sign-up's answer: signed today or not, the streak, and the awards of today and tomorrow. */
    private JsonObject todaySignUp(JsonObject u) {
        boolean today = signedToday(u);
        int days = streak(u);
        return StubServer.obj("status", today, "continue", days, "today_award", award(today ? days : days + 1),
                "tomorrow_award", award(today ? days + 1 : days + 2));
    }

    private boolean signedToday(JsonObject u) {
        return u.has("last_sign_time") && sameDay((long) Store.num(u, "last_sign_time"), store.now());
    }

    /** Days signed in a row up to yesterday or today; a missed day starts over. */
    private int streak(JsonObject u) {
        if (!u.has("last_sign_time")) return 0;
        LocalDate last = Instant.ofEpochSecond((long) Store.num(u, "last_sign_time")).atZone(ZoneId.systemDefault()).toLocalDate();
        return last.isBefore(LocalDate.now().minusDays(1)) ? 0 : (int) Store.num(u, "sign_days");
    }

    /** The award of the n-th day in a row; the week's table repeats. */
    private JsonObject award(int day) {
        List<JsonObject> table = Store.sort(store.rows("sign_awards"), "day:1");
        JsonObject a = table.get(Math.max(0, day - 1) % table.size());
        return StubServer.obj("score", a.get("score"), "exp", a.get("exp"), "sign_voucher", new JsonArray());
    }

    /** doing, attain (done, award waiting) or finish (award taken); daily missions start over each day. */
    private String missionStatus(JsonObject m, Call c) {
        if (c.user == null) return "doing";
        String kind = Store.str(m, "kind");
        boolean daily = !"once".equals(Store.str(m, "type"));
        boolean taken = store.where("mission_records", r -> c.uid().equals(Store.str(r, "user_id")) && kind.equals(Store.str(r, "kind"))
                && (!daily || sameDay((long) Store.num(r, "created_time"), store.now()))).size() > 0;
        if (taken) return "finish";
        boolean done;
        switch (kind) {
            case "sign": done = true; break;
            case "bind_mobile": done = Store.str(c.user, "mobile") != null && !Store.str(c.user, "mobile").isEmpty(); break;
            case "set_nickname": done = Store.str(c.user, "nickname") != null && !Store.str(c.user, "nickname").isEmpty(); break;
            case "daily_share_app": done = store.where("reports", r -> "daily_share".equals(Store.str(r, "kind")) && c.uid().equals(Store.str(r, "user_id"))
                    && sameDay((long) Store.num(r, "created_time"), store.now())).size() > 0; break;
            default: done = false;
        }
        return done ? "attain" : "doing";
    }

    // ---- the app: settings, updates, texts, reports ----

    private void app() {
        get("app-set", c -> store.rows("app_settings").get(0));
        get("startup-storage-permission", c -> store.rows("app_settings").get(0).get("storage_permission"));
        get("about-page", c -> {
            JsonObject set = store.rows("app_settings").get(0);
            return StubServer.obj("qq", Store.str(set, "qq"), "qq_link", Store.str(set, "qq_link"));
        });
        get("toutiao-advertise-sdk-status", c -> StubServer.obj("status", Store.str(store.rows("app_settings").get(0), "toutiao_status")));
        post("app-button-status", c -> StubServer.obj("armour_mode", Store.str(store.rows("app_settings").get(0), "armour_mode")));
        get("copywritings", c -> Store.array(Store.filter(store.rows("copywritings"), c, "kind")));
        get("app-updating", c -> updates(c, "start"));
        get("app-updating-setting", c -> updates(c, "setting"));
        get("devices-sign-up-status", c -> StubServer.obj("status", c.user != null));
        get("baidu-monitor-sdk-event-list", c -> list(c, store.where("baidu_events", e -> !e.get("uploaded").getAsBoolean())));
        put("baidu-monitor-sdk-events-uploaded", c -> {
            List<String> ids = ids(c.body(), "event_ids");
            store.where("baidu_events", e -> ids.contains(Store.str(e, "_id"))).forEach(e -> e.addProperty("uploaded", true));
            return StubServer.ok();
        });
        post("suggests", c -> report(c, "suggest"));
        post("suggests:request-update", c -> report(c, "request_update"));
        for (String path : new String[]{"active-register", "apps:open", "risk-logs", "record-game-download", "apk-download-record", "games:record-h5-click"}) {
            post(path, c -> report(c, path));
        }
    }

    private JsonObject report(Call c, String kind) {
        store.insert("reports", StubServer.obj("kind", kind, "user_id", c.user == null ? null : c.uid(), "body", c.body()));
        return StubServer.ok();
    }

    /** The update rules of the scope newer than the app's version, for its channel, newest first. */
    private JsonArray updates(Call c, String scope) {
        String have = c.q("app_version") == null ? "0" : c.q("app_version");
        List<JsonObject> rows = Store.filter(store.where("update_rules", r -> scope.equals(Store.str(r, "scope"))
                && newer(Store.str(r, "new_version"), have) && (Store.str(r, "channel").isEmpty() || Store.str(r, "channel").equals(c.q("channel")))), c, "status");
        return Store.array(Store.sort(rows, c.q("sort")).stream().map(JsonObject::deepCopy).collect(Collectors.toList()));
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
