// Stand-in for the Umeng push SDK class com.umeng.message.UmengNotificationClickHandler:
// the app overrides dealWithCustomAction; PushAgent only stores the handler.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
