// Stand-in for the iFlytek MSC speech SDK class com.iflytek.cloud.SpeechUtility:
// registers the app's parameters ("appid=...") before synthesizers are created.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        // The context and params are only kept and the appid is never checked, unlike the SDK,
        // which sets up its engine from them.
        return new SpeechUtility(params);
    }
}
