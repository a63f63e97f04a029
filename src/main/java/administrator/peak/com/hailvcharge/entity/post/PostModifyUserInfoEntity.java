/*
 * Request body carrying the editable profile fields: name, nickname, sex and birthday.
 */
package administrator.peak.com.hailvcharge.entity.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the member profile update (api 10).
 */
public class PostModifyUserInfoEntity {
    @SerializedName("userId")
    @Expose
    private Long userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * Sent under nickName, while the profile reply reads userNicName.
     */
    @SerializedName("nickName")
    @Expose
    private String nickName;
    /**
     * Primitive int: 0 if never set, while the profile screen works with 1 and 2.
     */
    @SerializedName("userSex")
    @Expose
    private int userSex;
    /**
     * A plain string; no date format is checked here.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
