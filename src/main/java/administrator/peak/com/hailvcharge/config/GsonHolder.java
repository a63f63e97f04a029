/*
 * Keeps one lazily built Gson that the whole app shares.
 */
package administrator.peak.com.hailvcharge.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/*
 * @描述: Gson的持有者类
 */
public class GsonHolder {
    // gson提供序列化和反序列化
    private static Gson gson;

    public static Gson getGson(){
        if (gson == null){
            synchronized (GsonBuilder.class){
                if (gson == null){
                    gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .serializeNulls()
                            .create();
                }
            }
        }
        return gson;
    }

}
