/*
 * Runs the second step of password retrieval: the user types a new password twice and submits it
 * with the phone number that came in the fragment's arguments. onCreateView inflates and binds the
 * layout, and onActivityCreated then sets the status bar, skin colours and title, reads the phone
 * and creates the presenter. onClick validates the two fields and sends request 27. onResponse
 * handles the reply to 27 and hands replies to request 44 to the presenter. onDestroyView cancels
 * this fragment's requests before unbinding the views.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.LoginEntity;
import administrator.peak.com.hailvcharge.entity.response.RPRetrievePasswordEntity;
import administrator.peak.com.hailvcharge.presenter.LoginPresenter;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.module.controls.ClearEditText;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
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

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import org.json.JSONObject;

/**
 * 找回密码第二步： 设置新密码
 */
public class RetrievePasswordSecondStepFragment extends BaseFragment implements View.OnClickListener {
	@BindView(R.id.txv_head_left_title)
	TextView txvHeadLeftTitle;
	@BindView(R.id.edt_retrieve_new_password)
	ClearEditText edtRetrieveNewPassword;
	@BindView(R.id.edt_retrieve_confirm_password)
	ClearEditText edtRetrieveConfirmPassword;
	@BindView(R.id.imv_head_left)
	ImageView imvHeadLeft;
	@BindView(R.id.view_status_bar)
	View viewStatusBar;
	@BindView(R.id.rel_the_inc_head)
	RelativeLayout relTheIncHead;
	@BindView(R.id.btn_retrieve_submit_login)
	Button btnRetrieveSubmitLogin;
	/**
	 * Set in onCreateView and used in onDestroyView to release the bound views.
	 */
	Unbinder unbinder;

	/**
	 * Stays null until onActivityCreated; onResponse depends on it for both request codes.
	 */
	private LoginPresenter presenter;
	/**
	 * Stays null when the fragment has no arguments, and is then passed as is to the request
	 * builder.
	 */
	private String phone;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_retrieve_password_second_step, container, false);
		unbinder = ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the views are bound in onCreateView, so the bound fields are already set
		// here.
		adjustStatusBarHeight(viewStatusBar);
		applyThemeColors();

		txvHeadLeftTitle.setText(R.string.retrieve_password_2);

		Bundle bundle = getArguments();
		if (bundle != null){
			phone = bundle.getString(IntentKeys.getKey(3));
		}

		presenter = LoginPresenter.of(this);
	}

	private void applyThemeColors() {
		// Colours come from SkinManager, so the header and submit button follow the current skin
		// instead of fixed resources.
		relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
		ResourceCompat.setBackground(btnRetrieveSubmitLogin,
				SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
		btnRetrieveSubmitLogin.setTextColor(SkinManager.getInstance()
				.getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
	}

	@Override
	public void onErrorResponse(Object requestCode, VolleyError error) {
		super.onErrorResponse(requestCode, error);
		// Both requests (27 and 44) follow showLoading.
		hideLoading();
	}

	@Override
	public void onResponse(Object requestCode, JSONObject response) {
		super.onResponse(requestCode, response);
		// requestCode is the int passed to request, boxed as an Integer; for example, onClick
		// sends 27.
		switch ((Integer) requestCode){
			case 27:
				RPRetrievePasswordEntity retrieveData = GsonHolder.getGson().fromJson(response.toString(), RPRetrievePasswordEntity.class);
				if (retrieveData == null){
					return;
				}
				// Only code 10000 is treated as success. Any other code shows the server's message
				// and hides the loading view.
				if (retrieveData.getCode().intValue() == 10000){
					LoginEntity loginData = retrieveData.getRecord();
					if (loginData != null && loginData.getUserId() != null){
						// On success the loading view is not hidden here. It switches to a login
						// message while presenter.bindPushAlias continues with the returned user
						// id.
						showLoading("登录中...");
						ToastUtils.showText(getContext(), "密码修改成功");
						presenter.bindPushAlias(loginData.getUserId().longValue());
					}
					else {
						// A success code with no record or no user id is reported to the user
						// instead of being continued.
						hideLoading();
						ToastUtils.showText(getContext(), "用户不存在");
					}
				}
				else {
					hideLoading();
					ToastUtils.showText(getContext(), retrieveData.getMessage());
				}
				break;
			case 44:
				// The raw JSON of request 44 is passed to the presenter without any parsing here.
				presenter.onLoginResponse(response);
				break;
			default:
				break;
		}
	}

	@OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_retrieve_submit_login})
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.imv_head_left:
			case R.id.txv_head_left_title:
				goBack();
				break;
			case R.id.btn_retrieve_submit_login:
				String newPassword = edtRetrieveNewPassword.getText().toString();
				String confirmPassword = edtRetrieveConfirmPassword.getText().toString();
				// If either field is empty, only a toast is shown and no request is sent.
				if (StringUtils.isEmpty(newPassword) || StringUtils.isEmpty(confirmPassword)){
					ToastUtils.showText(getContext(), "密码不能为空");
				}
				else {
					// The comparison is exact and does not trim, so "abc" and "abc " count as
					// different passwords.
					if (!newPassword.equals(confirmPassword)){
						ToastUtils.showText(getContext(), "前后密码不一致");
					}
					else {
						showLoading("修改密码...");
						String retrieveJson = RequestBuilder.toRetrievePasswordJson(phone, newPassword);
						// The fragment is passed both as the first argument and as the listener;
						// onDestroyView calls cancel with this same fragment.
						RequestManager.getInstance(getContext())
								.request(this, 27, retrieveJson, this);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending requests are cancelled before the views are unbound, and both use the fragment
		// as it was bound in onCreateView.
		RequestManager.getInstance(getContext()).cancel(this);
		unbinder.unbind();
	}
}
