/*
 * Stand-in of the app's server, for tests and the start command: what the route classes share,
 * chiefly the views that turn the data set's records into the app's models (games with their apk
 * and tags, comments with their authors, users).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Gives subclasses the register hooks, which file each handler under the app group of StubServer
 * by method, and builds the views the routes return. Each view deep-copies the stored record, so
 * the store stays as loaded, then adds fields computed from other tables at call time. A game gets
 * empty arrays for absent list fields, its tag ids split by classify_name into theme and play
 * tags, its stored reserved_count plus its reservation rows, and servers_schedule: the server
 * whose time is now or later and closest, else the latest earlier one. A user gets fans, follows
 * and likes counted from rows. A comment gets its author's fields, its like count and at most its
 * two oldest replies, nested one level only. relativeDay reads the system time zone: 0 gives an
 * empty string, one day back gives 昨天, further either way MM-dd.
 */
abstract class Routes {
    static final String[] GAME_LISTS = {"play_tags", "style_tags", "peculiarity_tags", "welfare_tags", "discount_tags",
            "complex_tags", "feature_tag", "function_tags", "images", "comments", "articles", "dorsania", "welfare_content",
            "rebate_content", "advertisements"};

    final StubServer s;
    final Store store;

    Routes(StubServer s) {
        this.s = s;
        this.store = s.store;
    }

    abstract void register();

    void get(String path, StubServer.Handler h) {
        s.on("GET", "app", path, h);
    }

    void post(String path, StubServer.Handler h) {
        s.on("POST", "app", path, h);
    }

    void put(String path, StubServer.Handler h) {
        s.on("PUT", "app", path, h);
    }

    void delete(String path, StubServer.Handler h) {
        s.on("DELETE", "app", path, h);
    }

    /** One page of the rows, each turned into its view. */
    static JsonArray list(Call c, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Store.page(rows, c)) out.add(view.apply(row));
        return Store.array(out);
    }

    static JsonArray list(Call c, List<JsonObject> rows) {
        return list(c, rows, r -> r);
    }

    static Call.Fail notFound(String what) {
        return new Call.Fail(404, 4040001, what + "不存在");
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList == null) return out;
        for (String id : commaList.split(",")) {
            if (!id.isBlank()) out.add(id.trim());
        }
        return out;
    }

    /** A comma list or a JSON array in the body, as a list of ids. */
    static List<String> ids(JsonObject body, String name) {
        JsonElement v = body.get(name);
        if (v == null || v.isJsonNull()) return new ArrayList<>();
        if (!v.isJsonArray()) return ids(v.getAsString());
        List<String> out = new ArrayList<>();
        v.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        return out;
    }

    // ---- games ----

    JsonObject needGame(String id) {
        JsonObject g = store.find("games", id);
        if (g == null) throw notFound("游戏");
        return g;
    }

    List<JsonObject> games(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids == null) return out;
        for (JsonElement id : ids) {
            JsonObject g = store.find("games", id.getAsString());
            if (g != null) out.add(g);
        }
        return out;
    }

    /** A game as t6.Game reads it: apk with its download URL, size and md5, tags, counts. */
    JsonObject gameView(JsonObject g) {
        JsonObject v = g.deepCopy();
        for (String f : GAME_LISTS) {
            if (!v.has(f)) v.add(f, new JsonArray());
        }
        // The game's tags by their classify: 题材 (subject) ones are its theme tags, the others (类型) its play tags.
        JsonArray themeTags = new JsonArray();
        JsonArray playTags = new JsonArray();
        if (g.has("tags")) {
            for (JsonElement id : g.getAsJsonArray("tags")) {
                JsonObject tag = store.find("tags", id.getAsString());
                if (tag != null) ("题材".equals(Store.str(tag, "classify_name")) ? themeTags : playTags).add(tag.deepCopy());
            }
        }
        v.add("theme_tags", themeTags);
        v.add("play_tags", playTags);
        if (!v.has("comment")) v.add("comment", StubServer.obj("status", "show"));
        String id = Store.str(g, "_id");
        v.addProperty("reserved_count", (int) Store.num(g, "reserved_count")
                + store.where("reservations", r -> id.equals(Store.str(r, "game_id"))).size());
        v.addProperty("relative_time", relativeDay((long) Store.num(g, "online_time")));
        v.addProperty("date", (long) Store.num(g, "online_time"));
        // 开服 (RowData): the game's next server to open, else its last opened; the game page reads name and time, the rows value
        long now = store.now();
        store.where("servers", srv -> id.equals(Store.str(srv, "game_id"))).stream().min(java.util.Comparator.comparing((JsonObject srv) -> Store.num(srv, "time") < now)
                .thenComparingDouble(srv -> Math.abs(Store.num(srv, "time") - now))).ifPresent(srv -> v.add("servers_schedule",
                StubServer.obj("name", Store.str(srv, "name"), "time", (long) Store.num(srv, "time"), "value", Store.str(srv, "time"))));
        if (!v.has("game_show_name")) v.addProperty("game_show_name", Store.str(g, "show_name"));  // the name banners show
        if (g.has("apk")) v.add("apk", apkView(g.getAsJsonObject("apk"), g));
        return v;
    }

    JsonObject apkView(JsonObject apk, JsonObject game) {
        JsonObject a = apk.deepCopy();
        String file = Store.str(apk, "package") + "-" + Store.str(apk, "version") + ".apk";
        byte[] bytes = StubServer.apkBytes(file);
        a.addProperty("url", "/files/apk/" + file);
        a.addProperty("size_byte", bytes.length);
        a.addProperty("size", String.format("%.1fKB", bytes.length / 1024.0));
        a.addProperty("md5", StubServer.md5(bytes));
        a.addProperty("game_id", Store.str(game, "_id"));
        a.addProperty("icon", Store.str(game, "icon"));
        a.addProperty("originalIcon", Store.str(game, "original_icon"));
        if (!a.has("permissions")) a.add("permissions", new JsonArray());
        return a;
    }

    /** The few game fields that icon rows (GameIcon, SearchEntry, trade rows) copy. */
    static void copyGameFields(JsonObject into, JsonObject game, String idField) {
        if (game == null) return;
        into.addProperty(idField, Store.str(game, "_id"));
        for (String f : new String[]{"name", "show_name", "icon", "original_icon", "corner_mark", "version_suffix"}) {
            if (!into.has(f) && game.has(f)) into.add(f, game.get(f));
        }
    }

    static String relativeDay(long time) {
        if (time == 0) return "";
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochSecond(time).atZone(zone).toLocalDate();
        long diff = ChronoUnit.DAYS.between(LocalDate.now(zone), day);
        if (diff == 0) return "今天";
        if (diff == -1) return "昨天";
        if (diff == 1) return "明天";
        return day.format(DateTimeFormatter.ofPattern("MM-dd"));
    }

    // ---- users and comments ----

    JsonObject needUser(String id) {
        JsonObject u = store.find("users", id);
        if (u == null) throw notFound("用户");
        return u;
    }

    /** A user as app.model.UserInfo reads it, with follow counts seen from the caller. */
    JsonObject userInfo(JsonObject u, Call c) {
        JsonObject v = u.deepCopy();
        String id = Store.str(u, "_id");
        v.addProperty("fans", store.where("follows", f -> id.equals(Store.str(f, "follow_id"))).size());
        v.addProperty("follow", store.where("follows", f -> id.equals(Store.str(f, "user_id"))).size());
        v.addProperty("like", store.where("comments", m -> id.equals(Store.str(m, "user_id"))).stream()
                .mapToInt(m -> likes(Store.str(m, "_id"), (int) Store.num(m, "like"))).sum());
        String me = c.user == null ? null : Store.str(c.user, "_id");
        v.addProperty("is_follow", me != null && !store.where("follows",
                f -> me.equals(Store.str(f, "user_id")) && id.equals(Store.str(f, "follow_id"))).isEmpty());
        v.addProperty("set_password", Store.str(u, "password") == null);
        v.add("member", StubServer.obj("is_member", false, "start_time", 0, "end_time", 0, "expire_day", 0));
        v.add("zhiyue_member", StubServer.obj("_id", "", "level", 0));
        return v;
    }

    int likes(String commentId, int base) {
        return base + store.where("likes", l -> commentId.equals(Store.str(l, "comment_id"))).size();
    }

    /** A comment as app.model.Comment reads it: author, likes, replies and its game. */
    JsonObject commentView(JsonObject m, Call c, boolean withReplies) {
        JsonObject v = m.deepCopy();
        String id = Store.str(m, "_id");
        JsonObject author = store.find("users", Store.str(m, "user_id"));
        if (author != null) {
            for (String f : new String[]{"nickname", "icon", "username", "level_num", "wealth_level", "wealth_level_num"}) {
                if (author.has(f)) v.add(f, author.get(f));
            }
            v.addProperty("level", Store.str(author, "level"));
        }
        v.addProperty("like", likes(id, (int) Store.num(m, "like")));
        String me = c.user == null ? null : Store.str(c.user, "_id");
        v.addProperty("is_like", me != null && !store.where("likes",
                l -> me.equals(Store.str(l, "user_id")) && id.equals(Store.str(l, "comment_id"))).isEmpty());
        List<JsonObject> replies = Store.sort(store.where("comments", r -> id.equals(Store.str(r, "reply_to"))), "created_time:1");
        v.addProperty("reply_count", replies.size());
        JsonArray reply = new JsonArray();
        if (withReplies) {
            for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) reply.add(commentView(r, c, false));
        }
        v.add("reply", reply);
        v.addProperty("relative_time", relativeDay((long) Store.num(m, "created_time")));
        if (m.has("reply_user_id")) {
            JsonObject to = store.find("users", Store.str(m, "reply_user_id"));
            if (to != null) v.addProperty("reply_name", Store.str(to, "nickname"));
        }
        JsonObject game = store.find("games", Store.str(m, "game_id"));
        if (game != null) {
            v.addProperty("game_name", Store.str(game, "name"));
            JsonObject small = new JsonObject();
            copyGameFields(small, game, "_id");
            small.add("comment", StubServer.obj("status", "show"));
            v.add("game", small);
        }
        return v;
    }
}
