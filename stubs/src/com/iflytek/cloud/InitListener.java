// Stand-in for the iFlytek MSC speech SDK interface com.iflytek.cloud.InitListener:
// told the result code once a synthesizer has been created (0 = success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
