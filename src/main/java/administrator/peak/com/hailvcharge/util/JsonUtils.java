/*
 * One shared default Gson used in both directions. It maps every non-transient field by name and
 * can be reused across threads.
 */
package administrator.peak.com.hailvcharge.util;

import com.google.gson.Gson;

/**
 * Plain Gson (no @Expose needed), for the Bean_* replies and the Map request bodies.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
