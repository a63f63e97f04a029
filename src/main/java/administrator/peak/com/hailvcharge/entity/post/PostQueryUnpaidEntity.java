/*
 * Gson-mapped wrapper for one cardNo held as a long, so it is serialized as a JSON number, and as
 * 0 when never set.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostQueryUnpaidEntity {

    @SerializedName("cardNo")
    @Expose
    private long cardNo;

    public long getCardNo() {
        return cardNo;
    }

    public void setCardNo(long cardNo) {
        this.cardNo = cardNo;
    }
}
