/*
 * Lets the user change their password: the layout is inflated and bound in onCreateView, the
 * header and submit button are restyled through SkinManager once the view exists, and the title is
 * set once the activity is created. Tapping confirm checks the three fields locally, then sends a
 * single request under tag 3. onResponse handles that tag by closing the top activity on success
 * or showing the server's message otherwise. The same tag is cancelled when the view is torn down,
 * before the bindings are released.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.controls.ClearEditText;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

import org.json.JSONObject;

public class ModifyPasswordFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.edt_modify_password_ord)
    ClearEditText edtModifyPasswordOrd;
    @BindView(R.id.edt_modify_password_new)
    ClearEditText edtModifyPasswordNew;
    @BindView(R.id.edt_modify_password_repeat)
    ClearEditText edtModifyPasswordRepeat;
    @BindView(R.id.btn_modify_password_confirm_modify)
    Button btnModifyPasswordConfirmModify;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * Handle returned by ButterKnife.bind. Its unbind sets every bound view field to null, so no
     * view field may be read after onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_password, container, false);
        // Binding must happen before the view is returned, because onViewCreated and
        // onActivityCreated read the bound fields straight away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyStyles();
    }

    /**
     * Takes the header colour, button drawable and button text colours from SkinManager rather
     * than from static resources, so the screen follows the active skin; it needs a non-null
     * context and the bound views.
     */
    private void applyStyles(){
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(),R.color.color_inc_head));
        ResourceCompat.setBackground(btnModifyPasswordConfirmModify,
                SkinManager.getInstance().getDrawable(getContext(),R.drawable.selector_btn_submit));
        btnModifyPasswordConfirmModify.setTextColor(SkinManager.getInstance()
                .getColorStateList(getContext(),R.color.selector_btn_submit_text_color));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvHeadLeftTitle.setText(R.string.modify_password);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending password request by its tag 3 so its response is not delivered after
        // unbind has set the views to null; that is why the cancel comes before unbind.
        RequestManager.getInstance(getContext()).cancel(Integer.valueOf(3));
        unbinder.unbind();
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        super.onResponse(tag, jsonObject);
        // The tag is unboxed to int, so every request sent from this fragment must carry an
        // Integer tag; only tag 3, the password change, is acted on.
        switch ((int)tag){
            case 3:
                BaseResponseEntity entity = GsonHolder.getGson().fromJson(jsonObject.toString(),BaseResponseEntity.class);
                if (entity != null){
                    // 10000 is the code treated as success: a confirmation toast is shown and the
                    // top activity is finished, which leaves the screen. Any other code shows the
                    // server's message, and a null parse result is ignored without feedback.
                    if (entity.getCode() == 10000){
                        ToastUtils.showText(getContext(),"密码修改成功");
                        AppManager.getInstance().finishTopActivity();
                    }else {
                        ToastUtils.showText(getContext(),entity.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.imv_head_left, R.id.btn_modify_password_confirm_modify,
            R.id.txv_head_left_title})
    @Override
    public void onClick(View v) {
        // The back icon and the title text both lead to goBack.
        switch (v.getId()){
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.btn_modify_password_confirm_modify:
                String oldPwd = edtModifyPasswordOrd.getText().toString();
                String newPwd = edtModifyPasswordNew.getText().toString();
                String repeatPwd = edtModifyPasswordRepeat.getText().toString();
                // The checks run in a fixed order. Any empty field shows the empty-password
                // message and nothing else is checked. Only when all three fields are filled is
                // the new password compared with the repeat. Example: old "a", new "b", repeat "c"
                // shows the mismatch toast and sends no request.
                if (!StringUtils.isEmpty(oldPwd) && !StringUtils.isEmpty(newPwd) && !StringUtils.isEmpty(repeatPwd)){
                    if (newPwd.equals(repeatPwd)){
                        // Only the old and new passwords go into the request body; the repeat
                        // field serves only the local match check.
                        String postJson = RequestBuilder.toModifyPasswordJson(getContext(),oldPwd,newPwd);
                        RequestManager.getInstance(getContext()).request(3,
                                postJson,this);
                    }else {
                        ToastUtils.showText(getContext(),"新密码不一致");
                    }
                }else {
                    ToastUtils.showText(getContext(),"密码不能为空");
                }
                break;
            default:
                break;
        }
    }
}
