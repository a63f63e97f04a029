/*
 * Gson-mapped object of a member id, a device id and an isCollection flag. Because it extends
 * BasePostEntity, Gson also serializes any fields that class declares.
 */
package administrator.peak.com.hailvcharge.entity.post;

import administrator.peak.com.hailvcharge.entity.base.BasePostEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 收藏/取消收藏
 */
public class PostToCollectionEntity extends BasePostEntity{

    @SerializedName("memberId")
    @Expose
    private long memberId;//会员Id
    @SerializedName("deviceId")
    @Expose
    private long deviceId;//设备id
    @SerializedName("isCollection")
    @Expose
    private boolean isCollection;//是否已经收藏

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The JSON key stays "isCollection" because Gson maps the field, not this accessor.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }
}
