/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it prints the
 * stack trace, shows a toast from a new looper thread, then waits about three seconds and asks
 * AppManager to exit. The single instance is created lazily by getInstance. init must run before
 * any crash so the toast has a context. The handler that was the default before init is saved in
 * defaultHandler.
 */
package administrator.peak.com.hailvcharge.util;

import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.ConcurrentHashMap;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    // 程序的Context对象
    private static Context context;

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private OnCrashListener listener;
    private ConcurrentHashMap<String, String> infos = new ConcurrentHashMap<String, String>();
    private ConcurrentHashMap<String, String> errorInfos = new ConcurrentHashMap<String, String>();
    private ConcurrentHashMap<String, String> crashInfos = new ConcurrentHashMap<String, String>();
    private ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<String, String>();
    private ConcurrentHashMap<String, Object> objects = new ConcurrentHashMap<String, Object>();

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化,注册Context对象, 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器
     *
     * @param ctx
     */
    public void init(Context ctx, OnCrashListener crashListener) {
        // context is static, so the most recent init call sets it for every use.
        context = ctx;
        this.listener = crashListener;
        // The old handler must be read before it is replaced, or this handler itself would be
        // returned.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
    }

    /**
     * 自定义错误处理.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */

    private boolean handleException(Throwable ex) {
        // A null throwable returns false with no toast and no exit.
        if (ex == null) {
            return false;
        }
        ex.printStackTrace();
        // 使用Toast来显示异常信息
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                ToastUtils.showText(context, "程序发生异常,异常信息已上传,即将关闭");
                Looper.loop();
            }
        }.start();
        // Runs on the crashing thread and blocks it during the sleep while the toast thread shows
        // the message.
        exitApp();
        return true;
    }

    /**
     * 退出App
     */
    private static void exitApp() {
        // 延迟3s左右关闭应用
        try {
            // If the sleep is interrupted, the exit call is skipped and the interruption is only
            // logged.
            Thread.sleep(3000);
            AppManager.getInstance().exitApp();
        } catch (InterruptedException e) {
            Log.e("application", "error : ", e);
            e.printStackTrace();
        }
    }

    public interface OnCrashListener {

    }

}
