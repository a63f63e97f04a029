/*
 * Gson record for one service entry. name and introduction are for display, and visitPath is
 * joined to the server base url for the icon. All four fields are strings and are null when
 * absent.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service link (api 56). visitPath is the icon, relative to the server base url.
 */
public class FindServiceEntity {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("introduction")
    @Expose
    private String introduction;
    @SerializedName("visitPath")
    @Expose
    private String visitPath;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getVisitPath() {
        return visitPath;
    }

    public String getUrl() {
        return url;
    }
}
