/*
 * Converts objects to JSON text and back through one shared Gson, including lists whose element
 * type comes as a Class, a captured generic type or a caller-supplied Type. getInstance returns a
 * lazily built singleton, though the public constructor still allows separate instances.
 */
package com.fendetec.ypsk.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * json解析工具类
 */
public class JsonSerializer {

    private final Gson gson;

    private static class HoldClass {
        /**
         * Created on the first getInstance call; JVM class initialization runs this once even
         * under concurrent calls.
         */
        private final static JsonSerializer instance = new JsonSerializer();
    }

    public static JsonSerializer getInstance() {
        return JsonSerializer.HoldClass.instance;
    }

    public JsonSerializer() {
        gson = new Gson();
    }

    public Gson getGson() {
        return gson;
    }

    public String serialize(Object obj) {
        if (obj != null) {
            // Returns null for null input instead of Gson's "null" text.
            return gson.toJson(obj, Object.class);
        } else return null;
    }

    public String serializeNoType(Object obj) {
        if (obj != null) {
            return gson.toJson(obj);
        } else return null;
    }

    public <T> T deserialize(String jsonStr, Class<T> cls) {
        return gson.fromJson(jsonStr, cls);
    }

    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> mList = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // Fails unless the text is a JSON array; each element is converted with cls, and an empty
        // array yields an empty list.
        JsonArray Jarray = parser.parse(json).getAsJsonArray();
        for (JsonElement obj : Jarray) {
            T cse = new Gson().fromJson(obj, cls);
            mList.add(cse);
        }
        return mList;
    }

    //将json格式的字符串转成List<String>
    public List<String> fromJsonList(String json) {
        List<String> mList = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return mList;
    }

    //将json格式的字符串转成对应的集合
    public ArrayList fromJsonList(String json, Type typeToken) {
        ArrayList jsonobj = gson.fromJson(json, typeToken);
        return jsonobj;
    }
}
