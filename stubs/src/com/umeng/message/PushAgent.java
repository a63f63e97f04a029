// Stand-in for the Umeng push SDK class com.umeng.message.PushAgent (one per process).
// register makes a device token locally (random, kept for the process) and reports it on the
// main looper; addAlias records the alias and reports success on the main looper; deliver hands
// a message to the stored message handler, as the push channel would.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private String deviceToken;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * This never calls onFailure, while the real SDK reports a failed registration through that
     * callback.
     */
    public void register(final IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        final String token = deviceToken;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    /** The token made by register, or "" before registering. */
    public String getRegistrationId() {
        return deviceToken == null ? "" : deviceToken;
    }

    /**
     * This always reports success without contacting a server, while the real SDK binds the alias
     * through the push service and can report failure.
     */
    public void addAlias(final String alias, final String aliasType, final UTrack.ICallBack callback) {
        aliases.put(aliasType, alias);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(true, "alias " + alias + " added for type " + aliasType);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** Hands a received message to the stored message handler (no-op without one). */
    public void deliver(UMessage message) {
        if (messageHandler != null) {
            messageHandler.handleMessage(context, message);
        }
    }
}
