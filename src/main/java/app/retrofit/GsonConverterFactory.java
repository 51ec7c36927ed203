/*
 * Plugs Gson into Retrofit for both request and response bodies. Each factory method resolves a
 * Gson TypeAdapter for the declared type and passes it, along with the shared Gson, to a
 * converter. Requests are written as UTF-8 JSON. Responses are read into a JsonElement tree,
 * optionally narrowed to the member named by an Unwrap annotation on the service method, and then
 * converted by the adapter. The body is closed on both success and failure.
 */
package app.retrofit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.text.Charsets;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.Unit;

import okio.Buffer;

public final class GsonConverterFactory extends Converter.Factory {
  public static final Companion Companion = new Companion(null);
  private final Gson gson;

  /**
   * Holds the factory entry points. createDefault builds a factory around a new Gson with default
   * settings.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final GsonConverterFactory createDefault() {
      return create(new Gson());
    }

    public final GsonConverterFactory create(Gson gson) {
      if (gson != null) {
        return new GsonConverterFactory(gson);
      }
      // A null Gson is rejected before any factory is built.
      throw new NullPointerException("gson == null");
    }
  }

  private static final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final Companion Companion = new Companion(null);
    /**
     * Every request body built here is labelled as UTF-8 JSON, which matches the writer's charset
     * in convert.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
        this();
      }
    }

    public RequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
      this.gson = gson;
      this.adapter = typeAdapter;
    }

    @Override
    public RequestBody convert(T t) throws IOException {
      // Serializes into an in-memory okio Buffer through a UTF-8 writer, so the whole body is held
      // in memory before the RequestBody is created.
      Buffer buffer = new Buffer();
      OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);
      JsonWriter newJsonWriter = this.gson.newJsonWriter(outputStreamWriter);
      this.adapter.write(newJsonWriter, t);
      // Closing the JsonWriter also flushes and closes the OutputStreamWriter. Without this, bytes
      // still held in the writer would be missing from readByteString.
      newJsonWriter.close();
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
  }

  /**
   * Turns a response body into the declared type. The annotations are those Retrofit passes for
   * the service method, and they are searched for Unwrap.
   */
  static final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Annotation[] annotations;
    private final Gson gson;
    private final Type type;

    public ResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter, Type type, Annotation[] annotationArr) {
      this.gson = gson;
      this.adapter = typeAdapter;
      this.type = type;
      this.annotations = annotationArr;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      // A declared type of Unit skips parsing and returns Unit.INSTANCE.
      if (Intrinsics.areEqual(type, Unit.class)) {
        return (T) Unit.INSTANCE;
      }
      String key;
      // Takes the first annotation that UnwrapPredicate accepts, which is the first Unwrap
      // instance, or null when there is none.
      Unwrap unwrap = (Unwrap) kotlin.sequences.SequencesKt.firstOrNull(kotlin.sequences.SequencesKt.filter(kotlin.collections.ArraysKt.asSequence(annotations), UnwrapPredicate.INSTANCE));
      // The annotation's default key is empty, and the check below treats an empty key the same as
      // having no annotation.
      if (unwrap != null) {
        key = unwrap.key();
      } else {
        key = null;
      }

      // The whole body is read into a tree first, so the unwrap step can pick a member before type
      // conversion.
      JsonElement jsonElement = this.gson.fromJson(value.charStream(), JsonElement.class);
      // With an unwrap key, only that member of the top-level object is converted
      if ((key == null || key.length() == 0 ? 1 : 0) == 0) {
        // This throws if the top level is not an object. A key that is absent is read as
        // JsonNull.
        jsonElement = jsonElement.getAsJsonObject().get(key);
        if (jsonElement == null) {
          jsonElement = JsonNull.INSTANCE;
        }
      }

      T fromJson;
      try {
        // A null body for a List type is read as an empty list
        if ((jsonElement instanceof JsonNull) && (type instanceof ParameterizedType) && Intrinsics.areEqual(((ParameterizedType) type).getRawType(), List.class)) {
          // Example: with @Unwrap(key = "items") and a body of {"total":0}, the missing member
          // becomes JsonNull, and a List return type then yields an empty list rather than null.
          fromJson = this.adapter.fromJsonTree(new JsonArray());
        } else {
          fromJson = this.adapter.fromJsonTree(jsonElement);
        }
      } catch (Throwable th) {
        // The original throwable still propagates after kotlin.io.CloseableKt.closeFinally receives it. On success it
        // receives null.
        try {
          throw th;
        } finally {
          kotlin.io.CloseableKt.closeFinally(value, th);
        }
      }
      // On success the body is closed before the parsed value is returned.
      kotlin.io.CloseableKt.closeFinally(value, null);
      return fromJson;
    }
  }

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
    // The adapter is resolved once here and reused by every convert call on the returned
    // converter.
    TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
    return new RequestBodyConverter(this.gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
    TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
    return new ResponseBodyConverter(this.gson, adapter, type, annotationArr);
  }
}
