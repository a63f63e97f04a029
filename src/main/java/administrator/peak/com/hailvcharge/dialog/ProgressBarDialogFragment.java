/*
 * Shows a small translucent square dialog holding one line of text, sized in onStart to a quarter
 * of the screen width. The text comes from infoText. It is written into the bound TextView once
 * the activity is created and again whenever the handler receives a message. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.module.utils.ScreenUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class ProgressBarDialogFragment extends BaseDialogFragment { Unbinder
        unbinder;
    @BindView(R.id.txv_info) TextView txvInfo;
    private String infoText;
    /**
     * Any message posted here only refreshes the text; the Handler runs it on the looper of the
     * thread that created this fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateInfo();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Width and height both use this value, e.g. a 1080-wide screen gives a 270 by 270 window.
        int dimension = ScreenUtils.getScreenWidth(getContext())/4;
        Dialog dialog = getDialog();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dimension;
        lp.height = dimension;
        lp.gravity = Gravity.CENTER;
        // The whole window is drawn at 60% opacity, and with no dimming the screen behind stays as
        // it is.
        lp.alpha = 0.6f;        //设置本身透明度
        lp.dimAmount = 0f;      //设置黑暗度
        Window window = dialog.getWindow();
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_progress_bar_dialog, container,
                false);
        unbinder=ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateInfo();
    }

    /**
     * txvInfo is null before onCreateView binds it and after onDestroyView unbinds it, so calling
     * this outside that span throws.
     */
    public void updateInfo() {
        txvInfo.setText(infoText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
