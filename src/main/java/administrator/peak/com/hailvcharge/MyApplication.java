/*
 * Sets up process-wide services at application start: a crash handler, Bugly upgrade checks, the
 * LogUtil configuration and Umeng push. Push registration only logs the device token or the
 * failure. Custom push messages are passed on the main thread to the fragment currently shown,
 * through a local broadcast whose action is that fragment's tag. Each incoming notification also
 * triggers a broadcast limited to this package and aimed at the current activity.
 */
package administrator.peak.com.hailvcharge;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.util.CrashHandler;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;

import com.logutil.LogUtil;
import com.techsum.tomorrow.AppConfig;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this, new CrashHandler.OnCrashListener() {
        });
        // The value is in milliseconds, so 60000 is one minute. These Beta fields are assigned
        // before Bugly.init so that initialization picks them up.
        Beta.upgradeCheckPeriod = 60000L;
        // Downloaded upgrade packages are stored in the public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", AppConfig.DEBUG);
        initSdk();

        PushAgent mPushAgent = PushAgent.getInstance(this);

        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                AppLogger.getInstance().log(MyApplication.class.getName(), "deviceToken:" + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                AppLogger.getInstance().log(MyApplication.class.getName(), "deviceToken:失败");
            }
        });

        //接收友盟丰富推送内容
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage message) {
                // Posted to the main looper, so the activity lookup and the broadcast run on the
                // UI thread.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("UMengMsg", message.custom);
                        // The top activity must be a non-null BaseActivity. Any other value makes
                        // the cast or the call throw on the main thread.
                        String frgTag = ((BaseActivity) AppManager.getInstance().getTopActivity()).getFragmentTag();            //推送时 拿当前显示的 frg tag 作为接收方 处理 推送消息广播
                        AppLogger.getInstance().log(MyApplication.class.getName(), "frgTag: " + frgTag);
                        intent.setAction(frgTag);
                        // A local broadcast stays inside this process; the receiver gets
                        // message.custom under the UMengMsg extra.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        AppLogger.getInstance().log(MyApplication.class.getName(), "UMengMsg: " + message.custom);
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, final UMessage message) {
                AppLogger.getInstance().log(MyApplication.class.getName(), "Raw: " + message.getRaw().toString());
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the custom-message path, a missing current activity just skips
                        // the broadcast.
                        Activity activity = AppManager.getInstance().getCurrentActivity();
                        if (activity != null) {
                            String name = activity.getClass().getName();
                            Intent intent = new Intent();
                            intent.putExtra("raw", message.getRaw().toString());
                            // The value 3 is stored under the key IntentKeys.getKey(19), alongside
                            // the raw message text.
                            intent.putExtra(IntentKeys.getKey(19), 3);
                            intent.setAction(name);
                            // setPackage limits this global broadcast to receivers in this app.
                            // The action is the activity's class name, so it is meant for that
                            // activity's receiver.
                            intent.setPackage(MyApplication.this.getPackageName());
                            sendBroadcast(intent);
                        }
                    }
                });
                // The notification itself comes from the default handler; the posted broadcast
                // runs later, on the main thread.
                return super.getNotification(context, message);
            }
        });

        //接收友盟通知 点击/打开 的处理
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {

            }
        });
    }

    private void initSdk() {
        // Console logging follows AppConfig.DEBUG and file output stays off. The resulting builder
        // text is passed to LogUtil.log.
        LogUtil.log(LogUtil.builder(this).setLogSwitch(AppConfig.DEBUG).setConsoleSwitch(AppConfig.DEBUG).setGlobalTag("alex.zhang").setLogHeadSwitch(true)
                .setLog2FileSwitch(false).setDir("").setFilePrefix("").setBorderSwitch(true).setSingleTagSwitch(true).setConsoleFilter(2).setFileFilter(2)
                .setStackDeep(1).setStackOffset(0).toString());
    }
}
