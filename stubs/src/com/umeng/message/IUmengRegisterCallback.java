// Stand-in for the Umeng push SDK interface com.umeng.message.IUmengRegisterCallback:
// result of PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
