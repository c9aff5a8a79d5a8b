package cn.galvetor.fltv.utils;

import com.google.gson.Gson;

/**
 * Turns a server's JSON text into the SDK's bean classes; null when the text does not parse.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseDataToObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
