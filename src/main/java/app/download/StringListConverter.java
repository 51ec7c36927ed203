/*
 * Lets Room keep a list of strings in one column by converting it to and from JSON with this
 * converter's Gson.
 */
package app.download;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Room converter storing a list of strings as one JSON text column; a NULL column reads back as
 * an empty list.
 */
public final class StringListConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String stringListToJson(ArrayList<String> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public ArrayList<String> jsonToStringList(String json) {
        // The TypeToken makes Gson build an ArrayList<String>. A stored JSON "null" also parses to
        // null and so reads back as an empty list.
        ArrayList<String> list = json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
