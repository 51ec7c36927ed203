/*
 * Holds one shared default Gson for the package, reached through getGson or the static fromJson
 * and toJson; instance and INSTANCE are the same object.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class JsonUtils {
  public static final JsonUtils instance = new JsonUtils();
  public static final JsonUtils INSTANCE = instance;

  private static final Gson gson = new Gson();
  private static final Gson gsonNulls;

  static {
    gsonNulls = new GsonBuilder().serializeNulls().create();
  }

  private JsonUtils() {
  }

  public final Gson getGson() {
    return gson;
  }

  public static final <T> T fromJson(String json, Class<T> t) {
    Intrinsics.checkNotNullParameter(json, "json");
    Intrinsics.checkNotNullParameter(t, "t");
    // Rejects null arguments first; Gson returns null for empty input.
    return gson.fromJson(json, t);
  }

  public static final String toJson(Object any) {
    String s = gson.toJson(any);
    Intrinsics.checkNotNullExpressionValue(s, "gson.toJson(any)");
    return s;
  }

}
