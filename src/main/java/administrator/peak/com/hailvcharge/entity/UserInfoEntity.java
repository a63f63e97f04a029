/*
 * Gson-mapped reply record for a member's profile and balance, exposed through read-only getters.
 */
package administrator.peak.com.hailvcharge.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Record of the member detail reply (api 5). headImgPath is relative to the server base url.
 */
public class UserInfoEntity {
    /**
     * Boxed, like every field here, so a key missing from the reply leaves null rather than zero.
     */
    @SerializedName("balance")
    @Expose
    private Double balance;
    @SerializedName("headImgPath")
    @Expose
    private String headImgPath;
    /**
     * The reply spells this key userNicName, while the profile update body sends nickName.
     */
    @SerializedName("userNicName")
    @Expose
    private String userNicName;
    // Read by UserInfoFragment: sex 1 male, 2 female.
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * The profile screen compares this with 1 and 2, and showUserInfo skips the sex selection when
     * it is null.
     */
    @SerializedName("userSex")
    @Expose
    private Integer userSex;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public Double getBalance() {
        return balance;
    }

    public String getHeadImgPath() {
        return headImgPath;
    }

    public String getUserNicName() {
        return userNicName;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserSex() {
        return userSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
