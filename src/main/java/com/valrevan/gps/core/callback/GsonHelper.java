package com.valrevan.gps.core.callback;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

// GsonHelper 类，提供[Gson] 实例和 JSON 解析功能
public class GsonHelper {

    // 公开的静态方法，返回 [Gson] 实例
    public static Gson getGson() {
        // Gson instances can be shared across threads, so one default instance serves every parse.
        return GsonHolder.getGson();
    }

    // 静态内部类，持有共享的 [Gson] 实例
    public static class GsonHolder {
        // 静态属性，存储 [Gson] 实例
        public static Gson gson = new Gson();
        // 返回 [Gson] 实例
        public static Gson getGson() {
            // The field is public and not final, so replacing it changes every later parse.
            return gson;
        }
    }

    // 公开的静态方法，将 [JsonReader] 解析为指定类型的对象
    public static <T> T parseJson(JsonReader jsonReader, Type type) throws JsonIOException, JsonSyntaxException {
        // 使用 [Gson] 实例解析 JSON 为指定类型的对象
        return getGson().fromJson(jsonReader, type);
    }
}
