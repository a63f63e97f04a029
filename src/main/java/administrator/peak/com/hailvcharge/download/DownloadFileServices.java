/*
 * Runs an Android service that cannot be bound and downloads one file, whose URL, name and save
 * path arrive as Intent extras. onStartCommand builds an ApkDownloader and starts it, and its
 * callbacks decide what happens next. On success, the install is handed to the foreground activity
 * by broadcast, or done directly when no activity is tracked. On failure, handler message 3 either
 * tells the foreground activity or posts a failure notification. ActionReceiver shares the
 * apkDownloader field, so a retry restarts whichever download was started last.
 */
package administrator.peak.com.hailvcharge.download;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.entity.ApkInstallEntity;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.network.FileDownloader;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.ApkInstaller;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.techsum.tomorrow.R;

/**
 * <p>Description:  后台下载服务类</p>
 * <p>充电桩下载服务类</p>
 */
public class DownloadFileServices extends Service {
    private int retryCount = 0;
    /**
     * <P>@字段说明:后台下载类</P>
     */
    private ApkDownloader apkDownloader;
    /**
     * <P>@字段说明:Action的接收</P>
     */
    private ActionReceiver actionReceiver;

    /**
     * 不支持绑定
     *
     * @param intent 服务的intent
     * @return 返回null
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // The receiver is registered here, before any onStartCommand, so retry or abandon
        // broadcasts can arrive while a download runs; onDestroy unregisters it.
        registerActionReceiver();

        ToastUtils.showShort(this, "正在为您后台更新");
    }

    /**
     * @param intent  服务的Intent
     * @param flags   启动标志
     * @param startId 请求的Id
     * @return 返回父类
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            // Each start command replaces apkDownloader, so the receiver's retry only restarts the
            // most recent download. Note that the name comes from key 15 and the path from key 14.
            String downloadUrl = intent.getStringExtra(IntentKeys.getKey(13));
            String fileName = intent.getStringExtra(IntentKeys.getKey(15));
            String savePath = intent.getStringExtra(IntentKeys.getKey(14));
            apkDownloader = new ApkDownloader(downloadUrl, fileName, savePath);
            apkDownloader.startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
        stopSelf();
    }

    /**
     * <p>@意义:注册接收器</p>
     */
    protected void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The action is the fully qualified class name, so a sender must use exactly that string
        // to reach this receiver.
        intentFilter.addAction(DownloadFileServices.class.getName());
        intentFilter.setPriority(Integer.MAX_VALUE);
        actionReceiver = new ActionReceiver();
        // From API 33 the receiver is registered as not exported; on older versions, senders must
        // hold BaseActivity.RECEIVER_PERMISSION instead.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intentFilter, BaseActivity.RECEIVER_PERMISSION, null);
        }
    }

    /**
     * <p>Description:   充电桩下载文件管理类</p>
     */
    private class ApkDownloader extends FileDownloader {

        /**
         * 初始化
         *
         * @param url      文件链接
         * @param fileName 文件名称
         * @param savePath 保存路径
         */
        public ApkDownloader(String url, String fileName, String savePath) {
            super(url, fileName, savePath);
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {
        }

        @Override
        public void onComplete(String fileName, String savePath) {

            // When any activity is tracked, the JSON of the save path and file name goes under key
            // 20, with 1 under key 19, to a broadcast whose action is the current activity's class
            // name. Otherwise the service installs the file itself.
            if (AppManager.getInstance().getActivityCount() > 0) {

                String simpleClassName = AppManager.getInstance().getCurrentActivity().getClass().getName();
                String value = GsonHolder.getGson().toJson(new ApkInstallEntity(savePath, fileName), ApkInstallEntity.class);
                Intent intent = new Intent();
                intent.putExtra(IntentKeys.getKey(20), value);
                intent.putExtra(IntentKeys.getKey(19), 1);
                intent.setAction(simpleClassName);
                sendBroadcast(intent);
            } else {
                ApkInstaller.install(DownloadFileServices.this, fileName, savePath);
            }
            // The service stops after either branch, because the install has been handed off.
            stopSelf();
        }

        @Override
        public void onError(int totalSize, String exception) {
            AppLogger.getInstance().log(getClass().getName(), "下载失败");
            // With an activity present, message 3 is sent at once; otherwise it is delayed 3000
            // ms. The handler checks the activity count again when the message is delivered, so
            // the branch it takes may differ from this one.
            if (AppManager.getInstance().getActivityCount() > 0) {
                handler.sendEmptyMessage(3);
            } else {
                AppLogger.getInstance().log(getClass().getName(), "发动延迟");
                handler.sendEmptyMessageDelayed(3, 3000);
            }
        }
    }

    /**
     * <p>后台接收器</p>
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {


            // If "index" is missing, the default of -1 matches no case, and the broadcast is
            // ignored.
            switch (intent.getIntExtra("index", -1)) {
                case 0:
                    AppLogger.getInstance().log(DownloadFileServices.class.getName(), "重新下载");
                    if (apkDownloader != null) {

                        // This restarts the same downloader object, with the URL, name and path
                        // from the last start command.
                        apkDownloader.startDownload();
                    }
                    break;

                case 4:
                    AppLogger.getInstance().log(DownloadFileServices.class.getName(), "放弃下载");
                    // Abandoning stops the service, which makes onDestroy unregister this
                    // receiver.
                    stopSelf();
                    break;
            }
        }
    }

    /**
     * <P>@字段说明:接发送消息</P>
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 3 is the only message handled. It sends 2 under key 19, unlike the 1 sent on
            // completion, and no payload. With no activity present, it shows notification id 0 at
            // progress 0 with the failure text.
            switch (msg.what) {
                case 3:
                    if (AppManager.getInstance().getActivityCount() > 0) {
                        String simpleClassName = AppManager.getInstance().getCurrentActivity().getClass().getName();
                        Intent intent = new Intent();
                        intent.putExtra(IntentKeys.getKey(19), 2);
                        intent.setAction(simpleClassName);
                        sendBroadcast(intent);
                    } else {
                        new DownloadNotification(DownloadFileServices.this, 0)
                                .updateProgress(getString(R.string.hai_lv_out_apk_download), 0,
                                        getString(R.string.download_fail_error), true);
                    }
                    break;
            }
        }
    };
}
