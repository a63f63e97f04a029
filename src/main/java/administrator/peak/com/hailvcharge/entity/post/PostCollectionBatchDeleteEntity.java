/*
 * Request body naming the devices to drop from a member's collection in one call.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the collection batch deletion (api 32).
 */
public class PostCollectionBatchDeleteEntity {
    /**
     * The setter stores the list as given, without copying it, so later changes by the caller
     * alter the body.
     */
    @SerializedName("deviceIds")
    @Expose
    private ArrayList<Long> deviceIds;
    @SerializedName("memberId")
    @Expose
    private Long memberId;

    public void setDeviceIds(ArrayList<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
