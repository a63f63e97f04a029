/*
 * Provides the screen where a user enters a new password and types it again to confirm. The views
 * are bound in onCreateView and released in onDestroyView, and the header title and status bar
 * height are set once the activity exists. Taps on the header or the submit button arrive at
 * onClick through the binding class. Submit validates the two fields in order: it shows an
 * empty-field toast if either is blank, and a mismatch toast if the texts differ.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.module.controls.ClearEditText;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

import org.json.JSONObject;

/**
 * 描    述：设置密码
 */
public class SetUpPasswordFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.edt_set_up_password_new)
    ClearEditText edtSetUpPasswordNew;
    @BindView(R.id.edt_set_up_password_confirm)
    ClearEditText edtSetUpPasswordConfirm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Set in onCreateView and used in onDestroyView; onActivityCreated and onClick rely on the
     * fields it filled while it remains bound.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_set_up_password, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //沉浸式状态栏
        adjustStatusBarHeight(viewStatusBar);
        txvHeadLeftTitle.setText(R.string.set_up_password);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResponse(Object tag, JSONObject json) {
        // Only the base class handles responses here; no request is started anywhere in this
        // fragment.
        super.onResponse(tag, json);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.btn_submit:
                // Both texts are read at the moment of the click, so whatever the fields show at
                // that time is what gets validated.
                String passwordNew = edtSetUpPasswordNew.getText().toString();
                String passwordConfirm = edtSetUpPasswordConfirm.getText().toString();
                // The empty check runs first, so two blank fields report the empty message instead
                // of matching each other.
                if (StringUtils.isEmpty(passwordNew) || StringUtils.isEmpty(passwordConfirm)) {
                    ToastUtils.showText(getContext(), "密码不能为空");
                } else {
                    // The comparison is exact and case-sensitive, so "abc" and "Abc" produce the
                    // mismatch toast.
                    if (!passwordNew.equals(passwordConfirm)) {
                        ToastUtils.showText(getContext(), "密码不一致");
                    }
                }
                break;
        }

    }
}
