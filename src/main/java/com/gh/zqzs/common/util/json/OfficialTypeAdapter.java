package com.gh.zqzs.common.util.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 将 json 中的布尔值或字符串 "on" 解析为 boolean，其余情况为 false
 */
public final class OfficialTypeAdapter extends TypeAdapter<Boolean> {

    public void writeBoolean(JsonWriter out, boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // The Boolean is unboxed here, so value must be non-null.
        writeBoolean(out, value);
    }

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        // Any token other than a boolean or a string, including null and objects, is skipped
        // and reads as false.
        final JsonToken peek = reader.peek();
        if (peek != null) switch (peek) {
            case BOOLEAN: {
                return reader.nextBoolean();
            }
            case STRING: {
                // Case-sensitive, so "ON" or "true" as strings give false.
                return "on".equals(reader.nextString());
            }
            default:
                reader.skipValue();
                return false;
        }
        return false;
    }
}
