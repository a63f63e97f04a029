/*
 * Shows a modal dialog that downloads an update package and reports progress, success or failure.
 * The caller gets the fragment from findOrCreate and sets the URL, file name and path before
 * showing it. onActivityCreated then starts an UpdateDownloadTask. The task's callbacks write
 * updateState and post messages to messageHandler, which redraws the layout from that state and
 * fills in progress numbers or an error toast. Confirm then installs the package or restarts the
 * download, depending on updateState, and cancel exits the app.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.module.network.FileDownloader;
import administrator.peak.com.hailvcharge.module.utils.ApkInstaller;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.module.manager.AppManager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

/**
 * 强制更新Dialog
 */
public class ForceUpdateDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    Unbinder binder;
    @BindView(R.id.rel_force_update_fail_content)
    RelativeLayout relForceUpdateFailContent;
    @BindView(R.id.txv_force_update_title)
    TextView txvForceUpdateTitle;
    @BindView(R.id.txv_force_update_press_text)
    TextView txvForceUpdatePressText;
    @BindView(R.id.press_force_update_press)
    ProgressBar pressForceUpdatePress;
    @BindView(R.id.txv_force_update_press_num)
    TextView txvForceUpdatePressNum;
    @BindView(R.id.lil_force_update_content)
    LinearLayout lilForceUpdateContent;
    @BindView(R.id.imv_force_update_icon)
    ImageView imvForceUpdateIcon;
    @BindView(R.id.btn_force_update_cancel)
    Button btnForceUpdateCancel;
    @BindView(R.id.btn_force_update_confirm)
    Button btnForceUpdateConfirm;
    @BindView(R.id.lil_force_update_button)
    LinearLayout lilForceUpdateButton;

    /**
     * Download source, target name and folder. The setters fill these before showing, and
     * onSaveInstanceState carries them across recreation.
     */
    private String downloadUrl;// 下载地址
    private String fileName;// 文件名称
    private String filePath;// 文件存放的路径

    //0 为下载  1 为下载成功 2为下载失败
    private int updateState = 0;
    private UpdateDownloadTask downloadTask;

    /**
     * Reuses an instance already added under this class-name tag, or otherwise creates one by
     * reflection. Returns null when context is null. Style, outside-touch and key settings are
     * applied on every call, to found and new instances alike.
     */
    public static ForceUpdateDialogFragment findOrCreate(Context context, FragmentManager manager) {
        Fragment fragment = null;
        if (context != null) {
            String tag = ForceUpdateDialogFragment.class.getName();
            fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = Fragment.instantiate(context, tag);
            }
        }
        ForceUpdateDialogFragment frg = null;
        if (fragment != null) {
            frg = (ForceUpdateDialogFragment) fragment;
            frg.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            frg.setCanceledOnTouchOutside(false);
            frg.setKeyListenerEnabled(true);
        }
        return frg;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Done in onStart because the dialog window exists by then. Wrap-content size, centring
        // and 0.4 dim are applied on each start, and the transparent background lets only the
        // inflated layout draw.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_force_update_dialog, container, false);
        // The Unbinder is kept so onDestroyView can null the views that messageHandler checks.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the setters are not called again, so the three fields are read back
        // from the saved bundle. Every pass through here, restored or not, starts a fresh download
        // from state 0.
        if (savedInstanceState != null) {
            downloadUrl = savedInstanceState.getString("downloadUrl");
            fileName = savedInstanceState.getString("fileName");
            filePath = savedInstanceState.getString("filePath");
        }
        //初始化
        startDownload();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("downloadUrl", downloadUrl);
        outState.putString("fileName", fileName);
        outState.putString("filePath", filePath);
    }

    private void startDownload() {
        // Resets to the downloading state and redraws before the task starts, so a retry after
        // failure hides the fail panel and buttons at once.
        updateState = 0;
        refreshUi();
        downloadTask = new UpdateDownloadTask(downloadUrl, fileName, filePath);
        downloadTask.startDownload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a handler message arriving after this is ignored by the handler.
        binder.unbind();
    }

    //设置保存的文件路径
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    //设置下载地址
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    //设置保存的文件名称
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @OnClick({R.id.btn_force_update_cancel, R.id.btn_force_update_confirm})
    @Override
    public void onClick(View v) {
        // Cancel calls AppManager's exitApp instead of dismissing. Confirm does nothing in state
        // 0; state 1 installs the saved file again and state 2 starts a new download.
        switch (v.getId()) {
            case R.id.btn_force_update_cancel:
                AppManager.getInstance().exitApp();
                break;
            case R.id.btn_force_update_confirm:
                if (updateState == 1) {
                    ApkInstaller.install(getContext(), fileName, filePath);
                } else if (updateState == 2) {
                    startDownload();
                }
                break;
        }
    }

    /**
     * Maps updateState to panels. State 0 shows progress only. State 1 shows progress plus buttons
     * labelled for installing. State 2 makes progress INVISIBLE, which keeps its space, and shows
     * the fail panel and buttons labelled for restarting. Any other value leaves every panel GONE
     * with empty texts.
     */
    private void refreshUi() {
        //0 为下载  1 为下载成功 2为下载失败
        String title = "";
        String confirmStr = "";
        //进度
        int pressNumVisible = View.GONE;
        //失败
        int failVisible = View.GONE;
        //按钮
        int buttonVisible = View.GONE;
        switch (updateState) {
            case 0:
                title = getString(R.string.is_update_please);
                pressNumVisible = View.VISIBLE;
                break;
            case 1:
                title = getString(R.string.download_success);
                confirmStr = getString(R.string.install_now);
                pressNumVisible = View.VISIBLE;
                buttonVisible = View.VISIBLE;
                break;
            case 2:
                title = getString(R.string.download_fail_error);
                confirmStr = getString(R.string.restart_download);
                pressNumVisible = View.INVISIBLE;
                failVisible = View.VISIBLE;
                buttonVisible = View.VISIBLE;
                break;
        }
        txvForceUpdateTitle.setText(title);
        btnForceUpdateConfirm.setText(confirmStr);
        lilForceUpdateContent.setVisibility(pressNumVisible);
        relForceUpdateFailContent.setVisibility(failVisible);
        lilForceUpdateButton.setVisibility(buttonVisible);
    }

    /**
     * The no-argument Handler delivers on the Looper of the thread that constructed the fragment.
     * Message what is 0 for progress, 1 for completion and 2 for errors.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // unbind nulls all bound views together, so a null title means the views are gone and
            // the message is dropped.
            if (txvForceUpdateTitle == null) {
                return;
            }
            // Redraws from updateState as it is now, not as it was when the message was sent. A
            // what of 1 needs nothing beyond this redraw.
            refreshUi();
            switch (msg.what) {
                case 0:
                    Bundle progressBundle = msg.getData();
                    long downloaded = progressBundle.getLong("count");
                    long total = progressBundle.getLong("fileLength");
                    // The float division keeps the fraction: 3,145,728 of 10,485,760 bytes gives
                    // 0.3, so 30. With a total of 0, a zero count gives NaN, which casts to 0; any
                    // other count gives Infinity, which casts to Integer.MAX_VALUE.
                    int degree = (int) ((downloaded / (float) total) * 100);
                    // Byte counts are divided by 1024 twice to give megabytes, 3 and 10 in the
                    // example above, before DecimalRounder formats them with the M suffix.
                    String downloadedStr = DecimalRounder.roundToString(downloaded * 1.0 / 1024 / 1024, 2, true, "M");
                    String totalStr = DecimalRounder.roundToString(total * 1.0 / 1024 / 1024, 2, true, "M");
                    String progress = downloadedStr + "/" + totalStr;
                    pressForceUpdatePress.setProgress(degree);
                    txvForceUpdatePressText.setText(String.valueOf(degree));
                    txvForceUpdatePressNum.setText(progress);
                    break;
                case 2:
                    Bundle data = msg.getData();
                    int code = data.getInt("code");
                    // A missing errorInfo defaults to an empty string for the toast.
                    String errorInfo = data.getString("errorInfo", "");
                    ToastUtils.showText(getContext(), errorInfo);
                    break;
            }
        }
    };

    //升级下载任务
    private class UpdateDownloadTask extends FileDownloader {

        public UpdateDownloadTask(String downloadUrl, String fileName, String filePath) {
            super(downloadUrl, fileName, filePath);
        }

        @Override
        public void onProgress(long count, long fileLength) {
            //0 为下载  1 为下载成功 2为下载失败
            updateState = 0;
            // Message.obtain takes a pooled message; the counts travel in a Bundle under the keys
            // handleMessage reads.
            Message message = Message.obtain();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putLong("count", count);
            bundle.putLong("fileLength", fileLength);
            message.setData(bundle);
            messageHandler.sendMessage(message);
        }

        @Override
        public void onComplete(String fileName, String filePath) {
            //0 为下载  1 为下载成功 2为下载失败
            updateState = 1;
            // Installation starts straight after the redraw is posted; confirm in state 1 calls
            // the same install again.
            messageHandler.sendEmptyMessage(1);
            ApkInstaller.install(getContext(),fileName, filePath);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            //0 为下载  1 为下载成功 2为下载失败
            updateState = 2;
            // Code and message are packed under the keys the what-2 branch reads.
            Message message = Message.obtain();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putInt("code", errorCode);
            bundle.putString("errorInfo", errorMessage);
            message.setData(bundle);
            messageHandler.sendMessage(message);
        }
    }

}
