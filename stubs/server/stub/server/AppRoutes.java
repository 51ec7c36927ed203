/*
 * Stand-in of the app's server, for tests and the start command: the ApiService endpoints of the
 * catalogue and the community (home channels and cards, games, classifies, tags, topics, search,
 * servers, articles, comments, reservations, collections, played games, follows).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class AppRoutes extends Routes {
    AppRoutes(StubServer s) {
        super(s);
    }

    @Override
    void register() {
        homeAndTopics();
        gamesAndLists();
        comments();
        myGames();
    }

    // ---- home channels, tabs, cards, topics ----

    private void homeAndTopics() {
        // The channel in effect when the user became active: the latest that started by then.
        get("homepage-channel-info", c -> {
            long active = c.qi("active_time", 0);
            List<JsonObject> channels = Store.sort(store.rows("home_channels"), "start_time:1");
            JsonObject pick = channels.get(0);
            for (JsonObject ch : channels) {
                if (Store.num(ch, "start_time") <= active) pick = ch;
            }
            return pick;
        });
        get("homepage-channels/{id}/homepage-tabs", c -> {
            JsonObject channel = store.find("home_channels", c.p("id"));
            String group = channel == null ? c.p("id") : Store.str(channel, "homepage_tab_group_id");
            return Store.array(Store.sort(store.where("home_tabs",
                    t -> group.equals(Store.str(t, "group_id")) && "on".equals(Store.str(t, "status"))), "weight:-1"));
        });
        get("homepage-channels/{id}/searchs", c -> {
            JsonObject channel = store.find("home_channels", c.p("id"));
            String group = channel == null ? c.p("id") : Store.str(channel, "search_group_id");
            List<JsonObject> rows = Store.filter(store.where("homepage_searchs", e -> group.equals(Store.str(e, "group_id"))), c, "type");
            return list(c, Store.sort(rows, "weight:-1"), e -> {
                JsonObject v = e.deepCopy();
                copyGameFields(v, store.find("games", Store.str(e, "game_id")), "game_id");
                return v;
            });
        });
        get("lannelia-contents", c -> list(c, Store.sort(Store.filter(store.rows("topics"), c, "lannelia_id"), "weight:-1"), t -> topicView(t, c)));
        get("bankuais/{lannelia_id}", c -> {
            JsonObject l = store.find("lannelias", c.p("lannelia_id"));
            if (l == null) throw notFound("板块");
            return l;
        });
        get("welfare/homepages", c -> list(c, Store.sort(store.where("topics", t -> t.has("homepage")), "weight:-1"), t -> topicView(t, c)));
        get("welfare/ranks", c -> list(c, Store.sort(store.where("topics", t -> t.has("rank")), "weight:-1"), t -> topicView(t, c)));
        get("welfare/recommendations", c -> list(c, Store.sort(Store.filter(store.rows("recommends"), c, "status"), c.q("sort"))));
        get("welfare/rotations", c -> list(c, Store.sort(Store.filter(store.rows("rotations"), c, "status"), c.q("sort")), this::rotationView));
        get("topics/{topic-id}", c -> topicView(needTopic(c.p("topic-id")), c));
        get("topics/{topic-id}/topic-game", c -> {
            JsonObject topic = needTopic(c.p("topic-id"));
            List<JsonObject> games = games(topic.getAsJsonArray("game_ids"));
            String sortType = c.q("sort_type");
            if (sortType == null) sortType = Store.str(topic, "sort_type");
            return list(c, Store.sort(games, gameSort(sortType, null)), this::gameView);
        });
        get("atlases/{atlas_id}", c -> {
            JsonObject a = store.find("atlases", c.p("atlas_id"));
            if (a == null) throw notFound("专辑");
            return a;
        });
        get("atlases/{atlas_id}/contents", c -> list(c, Store.sort(store.where("atlas_contents",
                a -> c.p("atlas_id").equals(Store.str(a, "atlas_id"))), c.q("sort")), this::atlasView));
        get("app-start-popups", c -> Store.array(store.where("popups", p -> "on".equals(Store.str(p, "status"))
                && Store.num(p, "start_time") <= store.now() && Store.num(p, "end_time") >= store.now())));
        get("floating-icons", c -> Store.array(store.where("floating_icons", f -> c.q("link") == null
                || !f.has("link") || c.q("link").equals(Store.str(f, "link")))));
        get("page-control", c -> Store.array(store.rows("page_controls")));
        get("guide-download-popup", c -> {
            List<JsonObject> all = store.where("guide_download_popups", g -> "on".equals(Store.str(g, "status")));
            if (all.isEmpty()) return new JsonObject();
            JsonObject v = all.get(0).deepCopy();
            JsonObject game = store.find("games", Store.str(v, "game_id"));
            if (game != null) v.add("game", gameView(game));
            return v;
        });
    }

    private JsonObject needTopic(String id) {
        JsonObject t = store.find("topics", id);
        if (t == null) throw notFound("专题");
        return t;
    }

    /** A topic card as app.model.Topic reads it, its games, banners and entries filled in. */
    private JsonObject topicView(JsonObject t, Call c) {
        JsonObject v = t.deepCopy();
        List<JsonObject> games = games(t.getAsJsonArray("game_ids"));
        v.add("games", Store.array(games.stream().map(this::gameView).collect(Collectors.toList())));
        v.addProperty("topic_game_count", games.size());
        JsonArray data1 = new JsonArray();
        if (t.has("rotation_ids")) {
            for (JsonElement id : t.getAsJsonArray("rotation_ids")) {
                JsonObject r = store.find("rotations", id.getAsString());
                if (r != null) data1.add(rotationView(r));
            }
        }
        v.add("data1", data1);
        JsonArray data2 = new JsonArray();
        if (t.has("recommend_ids")) {
            for (JsonElement id : t.getAsJsonArray("recommend_ids")) {
                JsonObject r = store.find("recommends", id.getAsString());
                if (r != null) data2.add(r);
            }
        }
        v.add("data2", data2);
        String atlas = Store.str(t, "atlas_id");
        v.add("atlas_contents", Store.array(store.where("atlas_contents", a -> atlas != null && atlas.equals(Store.str(a, "atlas_id")))
                .stream().map(this::atlasView).collect(Collectors.toList())));
        v.add("amways", Store.array(store.where("comments", m -> "amway".equals(Store.str(m, "type")) && t.has("amway"))
                .stream().map(m -> commentView(m, c, false)).collect(Collectors.toList())));
        v.add("icon_corner_wall", new JsonArray());
        // an icon-wall topic's wall: the icons of the games it names
        if (t.has("icon_wall_game_ids")) v.add("icon_corner_wall", Store.array(games(t.getAsJsonArray("icon_wall_game_ids")).stream().map(g -> {
            JsonObject icon = new JsonObject();
            copyGameFields(icon, g, "game_id");
            return icon;
        }).collect(Collectors.toList())));
        return v;
    }

    private JsonObject rotationView(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject game = store.find("games", Store.str(r, "game_id"));
        if (game != null) v.add("game_data", gameView(game));
        return v;
    }

    private JsonObject atlasView(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject game = "game".equals(Store.str(a, "link_type")) ? store.find("games", Store.str(a, "link_id")) : null;
        if (game != null) v.add("game_data", gameView(game));
        return v;
    }

    /** The sort a list names: "hot", "updated" or "score", a field spec, or the given default. */
    static String gameSort(String sort, String def) {
        if (sort == null || sort.isBlank()) return def;
        switch (sort) {
            case "hot": return "hot:-1";
            case "updated": case "new": return "online_time:-1";
            case "score": return "official_score_float:-1";
            default: return sort.contains(":") && !sort.startsWith("weight") ? sort : def;
        }
    }

    // ---- games, classifies, tags, search, servers, articles ----

    private void gamesAndLists() {
        get("games/{game-id}/client", c -> gameDetail(needGame(c.p("game-id")), c));
        get("search-games", c -> {
            List<JsonObject> rows = Store.filter(store.rows("games"), c, "status");
            String k = c.q("keyword");
            List<JsonObject> byName = Store.keyword(rows, k, "name", "show_name", "brief");
            List<JsonObject> byTag = rows.stream().filter(g -> !byName.contains(g) && tagNames(g).stream()
                    .anyMatch(n -> k != null && !k.isBlank() && n.contains(k.trim()))).collect(Collectors.toList());
            byName.addAll(byTag);
            return list(c, Store.sort(byName, c.q("sort")), this::gameView);
        });
        // The splash's check: the shelf's games among the installed packages sent, with the version the server has now.
        get("game-updates", c -> {
            Set<String> packages = new HashSet<>(ids(c.q("packages")));
            return Store.array(store.where("games", g -> "on".equals(Store.str(g, "status")) && g.has("apk")
                    && packages.contains(Store.str(g.getAsJsonObject("apk"), "package"))).stream().map(this::gameView).collect(Collectors.toList()));
        });
        // The event schedule the splash waits for: the server's time now.
        get("event-time", c -> StubServer.obj("current", store.now()));
        get("install-games", c -> {
            Set<String> packages = new HashSet<>(ids(c.q("packages")));
            return list(c, store.where("games", g -> g.has("apk") && packages.contains(Store.str(g.getAsJsonObject("apk"), "package"))), this::gameView);
        });
        get("history-versions", c -> {
            List<JsonObject> rows = Store.filter(store.rows("history_versions"), c, "game_id", "_id:not");
            return list(c, Store.sort(rows, c.q("sort") == null ? "update_time:-1" : c.q("sort")), h -> {
                JsonObject v = h.deepCopy();
                String file = Store.str(h, "package") + "-" + Store.str(h, "version") + ".apk";
                v.addProperty("url", "/files/apk/" + file);
                v.addProperty("apk_download", "/files/apk/" + file);
                return v;
            });
        });
        get("categorys/{id}/tabs", c -> {
            JsonObject cat = store.find("categories", c.p("id"));
            if (cat == null) throw notFound("分类");
            return cat;
        });
        get("categorys/{id}/choices", c -> list(c, store.where("choices", ch -> c.p("id").equals(Store.str(ch, "category_id"))), ch -> {
            JsonObject v = new JsonObject();
            v.add("type", ch.get("type"));
            JsonArray data = new JsonArray();
            if (ch.has("data")) {
                for (JsonElement e : ch.getAsJsonArray("data")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    JsonObject game = store.find("games", Store.str(item, "game_id"));
                    if (game != null) item.add("game", gameView(game));
                    data.add(item);
                }
            }
            v.add("data", data);
            JsonObject topic = store.find("topics", Store.str(ch, "topic_id"));
            if (topic != null) v.add("topic_data", topicView(topic, c));
            return v;
        }));
        get("classifys/{id}/{view}", c -> {
            List<JsonObject> rows = store.where("selected_classifys", sc -> c.p("id").equals(Store.str(sc, "category_id")));
            return Store.array(Store.sort(rows, c.p("view").equals("side") ? "weight:-1" : c.p("view") + ":-1"));
        });
        // The classify groups are the tags grouped by their classify.
        get("classifies", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject tag : store.rows("tags")) {
                String k = Store.str(tag, "classify_id");
                JsonObject group = null;
                for (JsonElement e : out) {
                    if (k.equals(Store.str(e.getAsJsonObject(), "_id"))) group = e.getAsJsonObject();
                }
                if (group == null) {
                    group = StubServer.obj("_id", k, "classify_name", Store.str(tag, "classify_name"), "tags", new JsonArray());
                    // Each group's first tag is its "all" (the classify page sends `all` for it).
                    group.getAsJsonArray("tags").add(StubServer.obj("_id", "all", "name", "全部", "classify_id", k));
                    out.add(group);
                }
                group.getAsJsonArray("tags").add(tag);
            }
            return out;
        });
        get("classify-games-new", c -> list(c, filterGames(store.rows("games"), c), this::gameView));
        get("category-games", c -> list(c, filterGames(store.rows("games"), c), this::gameView));
        get("games-tags-new/{id}/games", c -> list(c, filterGames(store.where("games", g -> hasTag(g, c.p("id"))), c), this::gameView));
        // The test table: the games under test grouped by the day of their test (NewGameDay), with today always there.
        get("history-new-games", c -> {
            List<JsonObject> rows = Store.filter(store.where("games", g -> g.has("test_time")), c, "test_type", "class");
            Map<Long, JsonArray> days = new TreeMap<>();
            days.put(dayStart(store.now()), new JsonArray());
            for (JsonObject g : Store.sort(rows, "test_time:1")) {
                days.computeIfAbsent(dayStart((long) Store.num(g, "test_time")), d -> new JsonArray()).add(gameView(g));
            }
            JsonArray out = new JsonArray();
            days.forEach((day, games) -> out.add(StubServer.obj("date", day, "games", games)));
            return out;
        });
        get("no-score-pay-login-games", c -> Store.array(store.where("games", g -> g.has("no_score_pay")).stream().map(g -> {
            JsonObject icon = new JsonObject();
            copyGameFields(icon, g, "game_id");
            return icon;
        }).collect(Collectors.toList())));
        get("games/{game_id}/games-servers", c -> list(c, Store.sort(store.where("servers",
                v -> c.p("game_id").equals(Store.str(v, "game_id"))), c.q("sort")), v -> inMillis(serverView(v, c))));
        // opening: today; hasOpen: already open; openSoon: later. Kept to this week either way.
        get("all-games-servers", c -> {
            long now = store.now();
            String type = c.q("type") == null ? "opening" : c.q("type");
            List<JsonObject> rows = store.where("servers", v -> {
                long t = (long) Store.num(v, "time");
                String day = relativeDay(t);
                switch (type) {
                    case "hasOpen": return t <= now && t > now - 7 * 86400;
                    case "openSoon": return t > now && !day.equals("今天") && t < now + 7 * 86400;
                    default: return day.equals("今天");
                }
            });
            return list(c, Store.sort(rows, c.q("sort") == null ? "time:1" : c.q("sort")), v -> serverView(v, c));
        });
        post("games-servers/{id}:subscribe", c -> {
            if (store.find("servers", c.p("id")) == null) throw notFound("开服信息");
            store.remove("server_subscriptions", r -> c.uid().equals(Store.str(r, "user_id")) && c.p("id").equals(Store.str(r, "server_id")));
            store.insert("server_subscriptions", StubServer.obj("user_id", c.uid(), "server_id", c.p("id")));
            return StubServer.ok();
        });
        delete("games-servers-subscribe/{id}", c -> {
            store.remove("server_subscriptions", r -> c.uid().equals(Store.str(r, "user_id")) && c.p("id").equals(Store.str(r, "server_id")));
            return StubServer.ok();
        });
        get("games-servers-notes", c -> {
            JsonObject note = store.find("server_notes", "game_id", c.q("game_id"));
            return note == null ? StubServer.obj("note", "") : note;
        });
        get("install-guide-list", c -> Store.array(store.rows("install_guides")));
        get("articles/{gameId}/classifys", c -> {
            Set<String> used = store.where("articles", a -> c.p("gameId").equals(Store.str(a, "game_id"))).stream()
                    .map(a -> Store.str(a, "classify")).collect(Collectors.toSet());
            return Store.array(store.where("article_classifys", k -> used.contains(Store.str(k, "classify"))));
        });
        get("games/{game-id}/articles", c -> {
            List<JsonObject> rows = Store.filter(store.where("articles", a -> c.p("game-id").equals(Store.str(a, "game_id"))), c, "classify");
            return list(c, Store.sort(Store.keyword(rows, c.q("keyword"), "title", "content"), "published_time:-1"), this::articleView);
        });
        get("articles/{article_id}/view/web", c -> {
            JsonObject a = store.find("articles", c.p("article_id"));
            if (a == null) throw notFound("文章");
            a.addProperty("click", (int) Store.num(a, "click") + 1);
            return articleView(a);
        });
    }

    private JsonObject articleView(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject game = store.find("games", Store.str(a, "game_id"));
        if (game != null) {
            v.addProperty("game_name", Store.str(game, "name"));
            v.add("game", gameView(game));
        }
        return v;
    }

    /** One game's server table (VellevanAdapter2) reads the opening time in milliseconds. */
    private static JsonObject inMillis(JsonObject v) {
        v.addProperty("time", (long) Store.num(v, "time") * 1000);
        return v;
    }

    private JsonObject serverView(JsonObject srv, Call c) {
        JsonObject v = srv.deepCopy();
        v.addProperty("relative_time", relativeDay((long) Store.num(srv, "time")));
        String id = Store.str(srv, "_id");
        boolean on = c.user != null && !store.where("server_subscriptions",
                r -> c.uid().equals(Store.str(r, "user_id")) && id.equals(Store.str(r, "server_id"))).isEmpty();
        v.addProperty("subscribe", on ? "on" : "off");
        JsonObject game = store.find("games", Store.str(srv, "game_id"));
        if (game != null) v.add("game", gameView(game));
        return v;
    }

    /** The game page: the game with its first comments, articles and gift packs. */
    private JsonObject gameDetail(JsonObject g, Call c) {
        JsonObject v = gameView(g);
        String id = Store.str(g, "_id");
        List<JsonObject> comments = Store.sort(store.where("comments", m -> id.equals(Store.str(m, "game_id")) && !m.has("reply_to")), "created_time:-1");
        v.add("comments", Store.array(comments.subList(0, Math.min(3, comments.size())).stream().map(m -> commentView(m, c, false)).collect(Collectors.toList())));
        List<JsonObject> articles = Store.sort(store.where("articles", a -> id.equals(Store.str(a, "game_id"))), "published_time:-1");
        v.add("articles", Store.array(articles.subList(0, Math.min(3, articles.size()))));
        List<JsonObject> gifts = Store.sort(store.where("libaos", l -> id.equals(Store.str(l, "game_id"))), "weight:-1");
        v.add("dorsania", Store.array(gifts.subList(0, Math.min(3, gifts.size())).stream().map(WelfareRoutes::giftBase).collect(Collectors.toList())));
        if (c.user != null) {
            v.addProperty("collection_id", store.where("collections", r -> c.uid().equals(Store.str(r, "user_id")) && id.equals(Store.str(r, "game_id")))
                    .stream().map(r -> Store.str(r, "_id")).findFirst().orElse(""));
        }
        return v;
    }

    static long dayStart(long time) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochSecond(time).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    private List<String> tagNames(JsonObject g) {
        List<String> out = new ArrayList<>();
        if (g.has("tags")) {
            for (JsonElement id : g.getAsJsonArray("tags")) {
                JsonObject tag = store.find("tags", id.getAsString());
                if (tag != null) out.add(Store.str(tag, "name"));
            }
        }
        return out;
    }

    private static boolean hasTag(JsonObject g, String tag) {
        if (!g.has("tags")) return false;
        for (JsonElement id : g.getAsJsonArray("tags")) {
            if (id.getAsString().equals(tag)) return true;
        }
        return false;
    }

    /** The filters of the classify and tag lists: tags or categories, download status, class, score, keyword. */
    private List<JsonObject> filterGames(List<JsonObject> rows, Call c) {
        List<JsonObject> out = Store.filter(rows, c, "download_status", "class", "status", "official_score_float:start", "official_score_float:end");
        for (String key : new String[]{"category_ids", "tag_ids", "tag_id", "tags"}) {
            String v = c.q(key);
            if (v == null || v.isEmpty() || v.equals("all")) continue;
            if (key.equals("tags") && v.contains(":")) {
                // The classify page's `<group>:<tag id or all>,...`: one tag a group, each narrowing the games.
                for (String groupTag : ids(v)) {
                    String t = groupTag.substring(groupTag.indexOf(':') + 1);
                    if (!t.equals("all")) out = out.stream().filter(g -> hasTag(g, t)).collect(Collectors.toList());
                }
                continue;
            }
            List<String> wanted = ids(v);
            out = out.stream().filter(g -> wanted.stream().anyMatch(t -> hasTag(g, t))).collect(Collectors.toList());
        }
        out = Store.keyword(out, c.q("keyword"), "name", "show_name");
        return Store.sort(out, gameSort(c.q("sort"), "hot:-1"));
    }

    // ---- comments, amways, likes, follows ----

    private void comments() {
        get("games/{gameId}/comments", c -> list(c, rootComments(c.p("gameId"), c), m -> commentView(m, c, true)));
        s.on("HEAD", "app", "games/{gameId}/comments", c -> {
            Store.page(rootComments(c.p("gameId"), c), c);
            return null;
        });
        get("comments/{comment_id}/detail", c -> commentView(needComment(c.p("comment_id")), c, false));
        get("comments/{comment_id}/reply-comments", c -> {
            String root = Store.str(needComment(c.p("comment_id")), "_id");
            List<JsonObject> rows = store.where("comments", m -> root.equals(Store.str(m, "reply_to")));
            return list(c, Store.sort(rows, c.q("sort") == null ? "created_time:1" : c.q("sort")), m -> commentView(m, c, false));
        });
        post("comments", c -> {
            JsonObject b = c.body();
            JsonObject game = needGame(c.need("game_id"));
            String type = "amway".equals(c.b("type")) ? "amway" : "comment";
            String gameId = Store.str(game, "_id");
            if (type.equals("comment") && !store.where("comments", m -> c.uid().equals(Store.str(m, "user_id"))
                    && gameId.equals(Store.str(m, "game_id")) && "comment".equals(Store.str(m, "type"))).isEmpty()) {
                throw new Call.Fail(400, 4000234, "你已经评论过这款游戏了");
            }
            JsonObject m = StubServer.obj("game_id", gameId, "user_id", c.uid(), "content", c.need("content"),
                    "score", b.has("score") ? b.get("score") : null, "type", type, "status", "show", "like", 0,
                    "zq_version", c.b("zq_version"));
            store.insert("comments", m);
            return commentView(m, c, false);
        });
        post("comments/{comment_id}:reply-comments", c -> {
            JsonObject target = needComment(c.p("comment_id"));
            String root = target.has("reply_to") ? Store.str(target, "reply_to") : Store.str(target, "_id");
            JsonObject m = StubServer.obj("game_id", Store.str(target, "game_id"), "user_id", c.uid(), "content", c.need("content"),
                    "type", "reply", "status", "show", "like", 0, "reply_to", root, "reply_user_id", Store.str(target, "user_id"),
                    "reply_comment", target.has("reply_to") ? Store.str(target, "content") : null);
            store.insert("comments", m);
            return commentView(m, c, false);
        });
        // A like counts once: a second like keeps it.
        post("comments/{comment_id}:like", c -> {
            String id = Store.str(needComment(c.p("comment_id")), "_id");
            if (store.where("likes", l -> c.uid().equals(Store.str(l, "user_id")) && id.equals(Store.str(l, "comment_id"))).isEmpty()) {
                store.insert("likes", StubServer.obj("user_id", c.uid(), "comment_id", id));
            }
            return StubServer.obj("is_like", true, "like", likes(id, (int) Store.num(store.find("comments", id), "like")));
        });
        get("app-amways", c -> {
            List<JsonObject> rows = Store.sort(store.where("comments", m -> "amway".equals(Store.str(m, "type"))), "created_time:-1");
            String first = c.q("comment_id");
            rows.sort((a, b) -> Boolean.compare(!Store.str(a, "_id").equals(first), !Store.str(b, "_id").equals(first)));
            return list(c, rows, m -> {
                JsonObject v = commentView(m, c, false);
                JsonObject game = store.find("games", Store.str(m, "game_id"));
                if (game != null) v.add("game", gameView(game));
                return v;
            });
        });
        get("user-socials/{userId}", c -> userInfo(needUser(c.p("userId")), c));
        get("user-socials/{userId}/comments", c -> list(c, Store.sort(store.where("comments",
                m -> c.p("userId").equals(Store.str(m, "user_id"))), "created_time:-1"), m -> commentView(m, c, false)));
        get("user-socials/{userId}/played-games", c -> list(c, Store.sort(store.where("played",
                p -> c.p("userId").equals(Store.str(p, "user_id"))), "last_login_time:-1"), this::playedView));
        get("user-socials/{userId}/fans", c -> Store.array(store.where("follows", f -> c.p("userId").equals(Store.str(f, "follow_id")))
                .stream().map(f -> fanView(Store.str(f, "user_id"), c)).collect(Collectors.toList())));
        get("user-socials/{userId}/follows", c -> Store.array(store.where("follows", f -> c.p("userId").equals(Store.str(f, "user_id")))
                .stream().map(f -> fanView(Store.str(f, "follow_id"), c)).collect(Collectors.toList())));
        post("user-socials/{userId}:follow", c -> {
            String id = Store.str(needUser(c.p("userId")), "_id");
            if (id.equals(c.uid())) throw new Call.Fail(400, 4000020, "不能关注自己");
            store.remove("follows", f -> c.uid().equals(Store.str(f, "user_id")) && id.equals(Store.str(f, "follow_id")));
            store.insert("follows", StubServer.obj("user_id", c.uid(), "follow_id", id));
            return StubServer.ok();
        });
        post("user-socials/{userId}:unfollow", c -> {
            store.remove("follows", f -> c.uid().equals(Store.str(f, "user_id")) && c.p("userId").equals(Store.str(f, "follow_id")));
            return StubServer.ok();
        });
    }

    private List<JsonObject> rootComments(String gameId, Call c) {
        List<JsonObject> rows = store.where("comments", m -> gameId.equals(Store.str(m, "game_id")) && !m.has("reply_to")
                && "show".equals(Store.str(m, "status")));
        String sort = c.q("sort");
        return Store.sort(rows, sort == null || sort.equals("new") ? "created_time:-1" : sort.equals("hot") ? "like:-1,created_time:-1" : sort);
    }

    private JsonObject needComment(String id) {
        JsonObject m = store.find("comments", id);
        if (m == null) throw notFound("评论");
        return m;
    }

    private JsonObject fanView(String userId, Call c) {
        JsonObject u = store.find("users", userId);
        JsonObject info = userInfo(u, c);
        return StubServer.obj("user_id", userId, "nickname", Store.str(u, "nickname"), "icon", Store.str(u, "icon"),
                "introduction", Store.str(u, "introduction"), "is_follow", info.get("is_follow"));
    }

    // ---- reservations, collections, played games (signed-in user) ----

    private void myGames() {
        post("game-reservation", c -> {
            JsonObject game = needGame(c.need("game_id"));
            String id = Store.str(game, "_id");
            if (!"reservation".equals(Store.str(game, "download_status"))) throw new Call.Fail(400, 4000030, "该游戏无需预约");
            if (store.where("reservations", r -> c.uid().equals(Store.str(r, "user_id")) && id.equals(Store.str(r, "game_id"))).isEmpty()) {
                store.insert("reservations", StubServer.obj("user_id", c.uid(), "game_id", id, "popup", true));
            }
            return StubServer.obj("status", "success", "reserved_count", gameView(game).get("reserved_count"));
        });
        put("cancel-game-reservations", c -> {
            List<String> ids = ids(c.body(), "reservation_ids");
            ids.addAll(ids(c.body(), "game_ids"));
            store.remove("reservations", r -> c.uid().equals(Store.str(r, "user_id"))
                    && (ids.contains(Store.str(r, "_id")) || ids.contains(Store.str(r, "game_id"))));
            return StubServer.ok();
        });
        // the app's start tells the server who is back; the answer is the user's reserved games now out
        get("remind", c -> Store.array(myReservations(c).stream().filter(r ->
                !"reservation".equals(Store.str(needGame(Store.str(r, "game_id")), "download_status")))
                .collect(java.util.stream.Collectors.toList())));
        // the app asks for it on every sign-in and sign-out and whenever it has none: a signed-out user has none
        get("user-all-reservations", c -> c.user == null ? new JsonArray() : list(c, myReservations(c), this::reservationView));
        get("user-game-reservations", c -> list(c, myReservations(c), this::reservationView));
        // Reserved games that came online and whose popup was not yet seen.
        get("game-reservation-popups", c -> list(c, myReservations(c).stream().filter(r -> r.has("popup") && r.get("popup").getAsBoolean()
                && "on".equals(Store.str(store.find("games", Store.str(r, "game_id")), "download_status"))).collect(Collectors.toList()), this::reservationView));
        put("game-reservation-popups", c -> {
            List<String> ids = ids(c.body(), "ids");  // the game ids the popup showed
            for (JsonObject r : myReservations(c)) {
                if (ids.contains(Store.str(r, "game_id"))) r.addProperty("popup", false);
            }
            return StubServer.ok();
        });
        post("game-collection", c -> {
            String id = Store.str(needGame(c.need("game_id")), "_id");
            if (store.where("collections", r -> c.uid().equals(Store.str(r, "user_id")) && id.equals(Store.str(r, "game_id"))).isEmpty()) {
                store.insert("collections", StubServer.obj("user_id", c.uid(), "game_id", id));
            }
            return StubServer.ok();
        });
        put("game-collections:cancel", c -> {
            String id = c.need("game_id");
            store.remove("collections", r -> c.uid().equals(Store.str(r, "user_id")) && id.equals(Store.str(r, "game_id")));
            return StubServer.ok();
        });
        put("cancel-game-collections", c -> {
            List<String> ids = ids(c.body(), "ids");
            store.remove("collections", r -> c.uid().equals(Store.str(r, "user_id"))
                    && (ids.contains(Store.str(r, "_id")) || ids.contains(Store.str(r, "game_id"))));
            return StubServer.ok();
        });
        get("user-game-collections", c -> {
            List<JsonObject> rows = Store.filter(store.where("collections", r -> c.uid().equals(Store.str(r, "user_id"))), c, "game_id");
            return list(c, Store.sort(rows, "created_time:-1"), r -> {
                JsonObject v = gameView(store.find("games", Store.str(r, "game_id")));
                v.addProperty("collection_id", Store.str(r, "_id"));
                return v;
            });
        });
        get("users/games-played", c -> list(c, Store.sort(store.where("played", p -> c.uid().equals(Store.str(p, "user_id"))), "last_login_time:-1"), this::playedView));
        post("users/remove-games-played", c -> {
            List<String> ids = ids(c.body(), "game_ids");
            store.remove("played", p -> c.uid().equals(Store.str(p, "user_id")) && ids.contains(Store.str(p, "game_id")));
            return StubServer.ok();
        });
    }

    private List<JsonObject> myReservations(Call c) {
        return Store.sort(store.where("reservations", r -> c.uid().equals(Store.str(r, "user_id"))), "created_time:-1");
    }

    private JsonObject reservationView(JsonObject r) {
        JsonObject v = gameView(store.find("games", Store.str(r, "game_id")));
        v.addProperty("reservation_id", Store.str(r, "_id"));
        v.addProperty("reserve_time", (long) Store.num(r, "created_time"));
        return withoutEmptyTags(v);
    }

    /** A played game as MyGamePlayedGame reads it, with the user's sub-accounts in it. */
    private JsonObject playedView(JsonObject p) {
        JsonObject v = gameView(store.find("games", Store.str(p, "game_id")));
        v.add("last_login_time", p.get("last_login_time"));
        v.addProperty("online_time", (long) Store.num(p, "online_time"));  // seconds the user has played it
        JsonArray subs = new JsonArray();
        for (JsonObject su : store.where("sub_users", su -> Store.str(p, "user_id").equals(Store.str(su, "user_id"))
                && Store.str(p, "game_id").equals(Store.str(su, "game_id")))) {
            subs.add(StubServer.obj("sub_user_id", Store.str(su, "_id"), "sub_user_name", Store.str(su, "name"),
                    "pay_amount", su.get("pay_amount"), "real_pay_amount", su.get("real_pay_amount"), "role_list", new JsonArray()));
        }
        v.add("sub_user_data", subs);
        return withoutEmptyTags(v);
    }

    /** My games' rows take the first feature tag when the list is there: a game without any has none (null), not []. */
    private static JsonObject withoutEmptyTags(JsonObject v) {
        if (v.has("peculiarity_tags") && v.getAsJsonArray("peculiarity_tags").size() == 0) v.remove("peculiarity_tags");
        return v;
    }
}
