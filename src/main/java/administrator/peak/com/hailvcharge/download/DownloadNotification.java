/*
 * Shows APK download progress in a notification built from a custom RemoteViews layout. Each
 * instance owns one builder and view set. Each updateProgress call writes title, time, status text
 * and progress bar into them and posts the result under the instance's id. A progress of 100 or
 * more removes the notification instead.
 */
package administrator.peak.com.hailvcharge.download;

import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.techsum.tomorrow.R;

/*
 * @描述: 下载通知
 */
public class DownloadNotification {
    /**
     * <p>@注释:通知构建器</p>
     */
    private NotificationCompat.Builder builder;
    /**
     * <p>@注释:通知id</p>
     */
    private int notificationId;
    /**
     * <p>@注释:安卓系统通知管理器</p>
     */
    private NotificationManager notificationManager;
    /**
     * <p>@注释:上下文环境</p>
     */
    private Context context;
    /**
     * <p>@注释:RemoteViews显示</p>
     */
    private RemoteViews remoteViews;

    /**
     * 初始化
     *
     * @param context        上下文
     * @param notificationId 通知ID
     */
    public DownloadNotification(Context context, int notificationId) {
        // Only prepares the views and builder; nothing appears until updateProgress is called.
        this.context = context;
        this.notificationId = notificationId;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_apk_download_view);

        remoteViews.setImageViewResource(R.id.imv_notification_apk_download_large_icon, R.mipmap.tomorrow_logo);
        builder = new NotificationCompat.Builder(context);
        // The logo is both the large image in the layout and the small status-bar icon.
        builder.setContent(remoteViews).setSmallIcon(R.mipmap.tomorrow_logo).setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false);
    }

    /**
     * 更新进度，进度达到100时取消通知
     *
     * @param title      标题
     * @param progress   进度
     * @param press      进度说明文字
     * @param cancelable 是否可点击
     */
    public void updateProgress(String title, int progress, String press, boolean cancelable) {
        // The bar's maximum is 100, so progress is a percentage: 40 shows a bar 40% full. A value
        // of 100 or more cancels the notification without updating it.
        if (progress < 100) {

            remoteViews.setTextViewText(R.id.txv_notification_apk_download_title, title);
            // If formatting the time fails, the error is only printed, the time field keeps its
            // earlier text, and the update goes on.
            try {
                remoteViews.setTextViewText(R.id.txv_notification_apk_download_when, DateUtil.formatTimestamp(System.currentTimeMillis(), 5));
            } catch (Exception e) {
                e.printStackTrace();
            }
            remoteViews.setTextViewText(R.id.txv_notification_apk_download_press, press);
            remoteViews.setProgressBar(R.id.press_notification_apk_download_press, 100, progress, false);
            // When cancelable, tapping the status text sends a broadcast with action key 11 and
            // extra key 12 set to 1. The request code is notificationId and FLAG_UPDATE_CURRENT
            // refreshes the extras, so each id keeps a single pending intent.
            if (cancelable) {
                Intent intent = new Intent();
                intent.setAction(IntentKeys.getKey(11));
                intent.putExtra(IntentKeys.getKey(12), 1);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), notificationId,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.txv_notification_apk_download_press, pendingIntent);
            }
            Notification notification;
            // build() exists from API 16; older devices use getNotification().
            if (Build.VERSION.SDK_INT >= 16) {
                notification = builder.build();
            } else {
                notification = builder.getNotification();
            }
            notification.flags |= Notification.FLAG_INSISTENT;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notification);

        } else {
            DownloadNotification.this.cancel();
        }
    }

    /**
     * 取消该通知
     */
    public void cancel() {
        // Removes whatever is posted under this id, including a notification from another instance
        // with the same id.
        notificationManager.cancel(notificationId);
    }
}
