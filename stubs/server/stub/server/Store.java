/*
 * Stand-in of the app's server, for tests and the start command: the in-memory data set.
 * It loads every JSON file of stubs/server/data (each an object of named tables, each table an
 * array of records; "_about" says what the file holds), keeps the tables in memory, and offers the list work the endpoints share:
 * filter, keyword, sort and page. A value written "@-86400" in the files is a time in seconds
 * relative to the stub's start (here a day before), so the data set stays current.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {
    final long started = System.currentTimeMillis() / 1000;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                JsonObject all = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> table : all.entrySet()) {
                    if (table.getKey().startsWith("_")) continue;
                    List<JsonObject> rows = table(table.getKey());
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        JsonObject r = settle(row.getAsJsonObject());
                        if (!r.has("_id")) r.addProperty("_id", newId());
                        rows.add(r);
                    }
                }
            }
        }
    }

    /** Turns the "@offset" times of the files into times relative to the start. */
    private JsonObject settle(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                settle(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement item : v.getAsJsonArray()) {
                    if (item.isJsonObject()) settle(item.getAsJsonObject());
                }
            } else if (v.isJsonPrimitive() && v.getAsString().matches("@[-+]?\\d+")) {
                e.setValue(new JsonPrimitive(started + Long.parseLong(v.getAsString().substring(1))));
            }
        }
        return row;
    }

    synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** A copy of the table's rows, safe to filter and sort. */
    synchronized List<JsonObject> rows(String name) {
        return new ArrayList<>(table(name));
    }

    synchronized JsonObject find(String name, String id) {
        return find(name, "_id", id);
    }

    synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject row : table(name)) {
            if (value != null && value.equals(str(row, field))) return row;
        }
        return null;
    }

    synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        return table(name).stream().filter(test).collect(Collectors.toList());
    }

    synchronized JsonObject insert(String name, JsonObject row) {
        if (!row.has("_id")) row.addProperty("_id", newId());
        if (!row.has("created_time")) row.addProperty("created_time", now());
        table(name).add(row);
        return row;
    }

    synchronized boolean remove(String name, Predicate<JsonObject> test) {
        return table(name).removeIf(test);
    }

    String newId() {
        return Long.toHexString(0x5f00000000L + ids.incrementAndGet());
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double num(JsonObject row, String field) {
        JsonElement v = row.get(field);
        if (v == null || !v.isJsonPrimitive()) return 0;
        try {
            return v.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Keeps the rows whose fields match the named query values: "a,b" matches either value,
     * "name:not" excludes a value, "name:start" and "name:end" bound a number. An absent or empty
     * query value, or "all", keeps every row.
     */
    static List<JsonObject> filter(List<JsonObject> rows, Call c, String... keys) {
        List<JsonObject> out = rows;
        for (String key : keys) {
            String value = c.q(key);
            if (value == null || value.isEmpty() || value.equals("all")) continue;
            int colon = key.indexOf(':');
            String field = colon < 0 ? key : key.substring(0, colon);
            String op = colon < 0 ? "" : key.substring(colon + 1);
            List<String> values = Arrays.asList(value.split(","));
            out = out.stream().filter(row -> {
                String have = str(row, field);
                switch (op) {
                    case "not": return !values.contains(have);
                    case "start": return num(row, field) >= Double.parseDouble(value);
                    case "end": return num(row, field) <= Double.parseDouble(value);
                    default: return values.contains(have);
                }
            }).collect(Collectors.toList());
        }
        return out;
    }

    /** Keeps the rows where any of the fields contains the keyword, ignoring case. */
    static List<JsonObject> keyword(List<JsonObject> rows, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) return rows;
        String k = keyword.trim().toLowerCase();
        return rows.stream().filter(row -> {
            for (String f : fields) {
                String v = str(row, f);
                if (v != null && v.toLowerCase().contains(k)) return true;
            }
            return false;
        }).collect(Collectors.toList());
    }

    /**
     * Sorts by a spec such as "weight:-1,end_time:1" (-1 descending); a bare field name sorts
     * descending. Numbers compare as numbers, other values as text.
     */
    static List<JsonObject> sort(List<JsonObject> rows, String spec) {
        if (spec == null || spec.isBlank()) return rows;
        Comparator<JsonObject> order = null;
        for (String part : spec.split(",")) {
            String[] f = part.split(":");
            String field = f[0];
            boolean desc = f.length < 2 || f[1].startsWith("-");
            Comparator<JsonObject> by = (a, b) -> {
                JsonElement x = a.get(field), y = b.get(field);
                boolean xn = x != null && x.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber();
                boolean yn = y != null && y.isJsonPrimitive() && y.getAsJsonPrimitive().isNumber();
                if (xn || yn) return Double.compare(num(a, field), num(b, field));
                String s = str(a, field), t = str(b, field);
                return (s == null ? "" : s).compareTo(t == null ? "" : t);
            };
            if (desc) by = by.reversed();
            order = order == null ? by : order.thenComparing(by);
        }
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(order);
        return out;
    }

    /** The page that page and page_size ask for (1-based); all rows when no page is asked. */
    static List<JsonObject> page(List<JsonObject> rows, Call c) {
        c.total = rows.size();
        int size = c.qi("page_size", 0);
        if (size <= 0) return rows;
        int page = Math.max(1, c.qi("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }
}
