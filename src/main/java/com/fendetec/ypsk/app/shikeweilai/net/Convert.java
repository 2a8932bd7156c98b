/*
 * Gives the app one shared Gson instance for converting between JSON and objects, plus helpers
 * that re-serialise JSON for display. The instance is created in the nested holder class the first
 * time create() touches it, and every fromJson and toJson overload delegates to it. The formatJson
 * methods instead parse the text into a tree and write it back out through
 * JsonConvertor.getInstance().
 */
package com.fendetec.ypsk.app.shikeweilai.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * The JVM initialises the holder class once, and class initialisation is thread-safe, so no
     * locking is needed to share the instance.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    /**
     * This overload declares no throws clause, but Gson can still throw the same unchecked parse
     * exceptions the other overloads list.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * 格式化json
     */
    public static String formatJson(String json)  {
        // Text that is not valid JSON is returned unchanged, so the caller always gets back either
        // the reformatted JSON or the original input.
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            Gson gson = JsonConvertor.getInstance();
            String jsonStr = gson.toJson(el);
            return jsonStr;
        } catch (Exception e) {
            return json;
        }
    }

    public static String formatJson(Object obj)  {
        try {
            String json = toJson(obj);
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            Gson gson = JsonConvertor.getInstance();
            String jsonStr = gson.toJson(el);
            return jsonStr;
        } catch (Exception e) {
            // This overload returns the exception's message instead of the input on failure, and
            // that message may be null.
            return e.getMessage();
        }
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
