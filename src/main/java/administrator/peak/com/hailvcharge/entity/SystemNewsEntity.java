/*
 * Gson record for one message. id is a boxed Long that is null when missing. noticeTime is a
 * primitive long, so it stays 0 when the key is absent.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One system message (api 47). noticeTime is in epoch milliseconds.
 */
public class SystemNewsEntity {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("noticeTime")
    @Expose
    private long noticeTime;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public long getNoticeTime() {
        return noticeTime;
    }
}
