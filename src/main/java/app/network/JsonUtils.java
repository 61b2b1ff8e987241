/*
 * Static JSON helpers that share one Gson, parsing a String or Reader into a Class or a generic
 * Type and serializing any object.
 */
package app.network;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonUtils {
    public final static Gson gson = new Gson();

    private JsonUtils() {

    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * The Type overloads serve generic targets, such as a list of a model, which a Class cannot
     * express.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(Reader reader, Class<T> clazz) {
        return gson.fromJson(reader, clazz);
    }
    public static <T> T fromJson(Reader reader, Type type) { return gson.fromJson(reader, type); }

    public static String toJson(Object model) {
        return gson.toJson(model);
    }
}
