/*
 * Shows a reusable confirm/cancel hint dialog whose icon, button labels and built-in actions are
 * chosen by an integer hint type. Callers get it through findOrCreate, call configure and the text
 * setters, then show it. onActivityCreated applies skinned button backgrounds and draws the fields
 * through updateViews. A click first runs the type's built-in action in handleCancel or
 * handleConfirm, then tells the HintListener with the same type. Fields changed after showing
 * appear only once refresh posts to the handler, which redraws.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.download.DownloadFileServices;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.entity.ApkInstallEntity;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.user.AccountFragment;
import administrator.peak.com.hailvcharge.frg.user.DepositFragment;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.module.utils.ApkInstaller;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.module.manager.AppManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;

public class HintDialogFragment extends BaseDialogFragment implements View.OnClickListener {

	Unbinder binder;
	@BindView(R.id.imv_hint_dialog_frg_icon)
	ImageView imvHintDialogFrgIcon;
	@BindView(R.id.txv_hint_dialog_frg_title)
	TextView txvHintDialogFrgTitle;
	@BindView(R.id.txv_hint_dialog_frg_text)
	TextView txvHintDialogFrgText;
	@BindView(R.id.btn_hint_cancel)
	Button btnHintCancel;
	@BindView(R.id.btn_hint_confirm)
	Button btnHintConfirm;

	private String installJson;// 安装信息的json

	/**
	 * When false, cancel dismisses the dialog after the listener runs; for confirm, handleConfirm
	 * decides dismissal per type.
	 */
	private boolean persistent;// 是否持久提示
	private HintListener listener2;

	private int iconRes;
	private CharSequence title;
	private CharSequence cancelText;
	private CharSequence confirmText;
	protected CharSequence message;
	/**
	 * Starts visible; configure only lowers it to GONE, for types 1 and 7, and no type sets it
	 * back.
	 */
	private int cancelVisibility = View.VISIBLE;

	/**
	 * Stays -1 until configure runs. It selects both built-in actions and is the code passed to
	 * the listener.
	 */
	private int hintType = -1;

	/**
	 * The no-argument Handler redraws on the Looper of the thread that constructed the fragment.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			updateViews();
		}
	};

	/**
	 * Reuses the instance added under this class-name tag or creates a new one, and returns null
	 * when context is null. A reused instance keeps whatever configure and the setters stored
	 * earlier.
	 */
	public static HintDialogFragment findOrCreate(Context context, FragmentManager manager) {
		Fragment fragment = null;
		if (context != null) {
			String tag = HintDialogFragment.class.getName();
			fragment = manager.findFragmentByTag(tag);
			if (fragment == null) {
				fragment = Fragment.instantiate(context, tag);
			}
		}
		HintDialogFragment frg = null;
		if (fragment != null) {
			frg = (HintDialogFragment) fragment;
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
		View view = inflater.inflate(R.layout.fragment_hint_dialog, container, false);
		binder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		applyButtonBackgrounds();
		updateViews();
	}

	private void applyButtonBackgrounds() {
		ResourceCompat.setBackground(btnHintCancel, SkinManager.getInstance().getDrawable(
			getContext(), R.drawable.selector_bg_hint_dialog_btn_cancel));
		ResourceCompat.setBackground(btnHintConfirm, SkinManager.getInstance().getDrawable(
			getContext(), R.drawable.selector_bg_hint_dialog_btn_confirm));
	}

	private void updateViews() {
		// Runs from onActivityCreated and refresh with no null checks, so the views must still be
		// bound.
		imvHintDialogFrgIcon.setImageDrawable(SkinManager.getInstance().getDrawable(getContext(), iconRes));
		txvHintDialogFrgTitle.setText(title);
		// The title is hidden for null or empty text, so a message-only hint takes less height.
		txvHintDialogFrgTitle.setVisibility(title == null || title.equals("") ? View.GONE : View.VISIBLE);
		btnHintCancel.setText(cancelText);
		btnHintConfirm.setText(confirmText);
		txvHintDialogFrgText.setText(message);
		btnHintCancel.setVisibility(cancelVisibility);

		//btnHintCancel隐藏是重新设置位置
		if (cancelVisibility == View.GONE) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnHintConfirm.getLayoutParams();
			params.gravity = Gravity.RIGHT;
			params.width = getResources().getDimensionPixelOffset(R.dimen.hint_dialog_frg_btn_confirm_width);
			btnHintConfirm.setLayoutParams(params);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binder.unbind();
	}

	@OnClick({R.id.btn_hint_cancel, R.id.btn_hint_confirm})
	@Override
	public void onClick(View v) {
		// Cancel runs handleCancel before the listener. Confirm runs handleConfirm first, so for
		// most types the dialog is already dismissing when onConfirm arrives.
		switch (v.getId()) {
			case R.id.btn_hint_cancel:
				handleCancel();
				if (listener2 != null) {
					listener2.onCancel(hintType);
				}
				if (!persistent) {
					dismissDialog(isResumed());
				}
				break;

			case R.id.btn_hint_confirm:
				handleConfirm();
				if (listener2 != null) {
					listener2.onConfirm(hintType);
				}
				break;
		}
	}

	//设置标题
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	//设置信息内容
	public void setMessage(CharSequence message) {
		this.message = message;
	}

	//apk安装的信息
	public void setInstallJson(String installJson) {
		this.installJson = installJson;
	}

	//根据HintType配置不同的图片文字信息
	public void configure(Context context, int hintType) {
		this.hintType = hintType;
		switch (hintType) {
			case 0:
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.go_recharge);
				iconRes = R.mipmap.other_wallet;
				break;
			case 1://微信登录失败
				cancelVisibility = View.GONE;
				confirmText = context.getString(R.string.confirm);
				iconRes = R.mipmap.other_warning;
				break;
			case 2://强制开启通知权限
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.go_open);
				iconRes = R.mipmap.other_horn;
				break;
			case 3://升级前提示
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.backstage_upgrade);
				iconRes = R.mipmap.other_rocket;
				break;
			case 4://退出应用或升级
				cancelText = context.getString(R.string.quit_application);
				confirmText = context.getString(R.string.upgrade);
				iconRes = R.mipmap.other_rocket;
				break;
			case 5://安装apk
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.install_now);
				iconRes = R.mipmap.other_rocket;
				break;
			case 6://重新开启下载
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.restart_download);
				iconRes = R.mipmap.other_rocket;
				break;
			case 7://请求失败(请求异常)
				cancelVisibility = View.GONE;
				confirmText = context.getString(R.string.confirm);
				iconRes = R.mipmap.other_warning;
				break;
			case 8://支付押金
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.pay_deposit);
				iconRes = R.mipmap.other_wallet;
				break;
			case 9://关闭押金
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.close_deposit);
				iconRes = R.mipmap.other_wallet;
				break;
			case 10: //押金匹配优惠券
				cancelText = context.getString(R.string.talk_later);
				confirmText = context.getString(R.string.getcoupon);
				iconRes = R.mipmap.other_wallet;
				break;
			case 11: //取消订单返回优惠券
				cancelText = context.getString(R.string.direct);
				confirmText = context.getString(R.string.use_coupon);
				iconRes = R.mipmap.other_wallet;
				break;
		}
	}

	/**
	 * Only type 6 has a cancel action: a broadcast whose action is DownloadFileServices's class
	 * name, with an index extra of 4. Other types rely on the listener.
	 */
	public void handleCancel() {
		switch (hintType) {
			case 6://通知下载服务
				Intent intent = new Intent();
				intent.putExtra("index", 4);
				intent.setAction(DownloadFileServices.class.getName());
				getContext().sendBroadcast(intent);
				break;
		}
	}

	/**
	 * Types 0 to 2 and 6 to 10 dismiss after acting. Types 3, 4, 5 and 11 leave the dialog open
	 * for the listener to handle.
	 */
	public void handleConfirm() {
		switch (hintType) {
			case 0:
				launchActivityWithTag(WXPayEntryActivity.class, AccountFragment.class.getName(), null);
				dismissDialog(isResumed());
				break;
			case 1://微信登录失败
				Bundle bundle = new Bundle();
				bundle.putBoolean("isOut", true);
				launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), bundle);
				dismissDialog(isResumed());
				break;
			case 2:
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				startActivity(intent);
				dismissDialog(isResumed());
				break;
			case 5://安装apk
				// installJson is parsed with the shared Gson; when that yields null, nothing is
				// installed and the dialog stays up.
				ApkInstallEntity entity = GsonHolder.getGson().fromJson(installJson, ApkInstallEntity.class);
				if (entity != null) {
					ApkInstaller.install(getContext(), entity.getFileName(), entity.getFilePath());
				}
				break;
			case 6://重新开启下载
				Intent intent2 = new Intent();
				// Same action as the type-6 cancel broadcast, but with index 0 instead of 4.
				intent2.putExtra("index", 0);
				intent2.setAction(DownloadFileServices.class.getName());
				getContext().sendBroadcast(intent2);
				dismissDialog(isResumed());
				break;
			case 7://请求异常时退出当前页面(请求异常)
				AppManager.getInstance().finishTopActivity();
				dismissDialog(isResumed());
				break;
			case 8://充值押金
				launchActivityWithTag(WXPayEntryActivity.class, DepositFragment.class.getName(), null);
				dismissDialog(isResumed());
				break;
			case 9://关闭押金
				// Looks up a live MainActivity through AppManager. When none is found a toast is
				// shown, and the dialog is dismissed either way.
				MainActivity act = (MainActivity) AppManager.getInstance().findActivity(MainActivity.class);
				if (act != null) {
					act.closeDeposit();
				} else {
					ToastUtils.showShort(getContext(), "发生异常,请联系管理员");
				}
				dismissDialog(isResumed());
				break;
			case 10: //押金匹配优惠券
				dismissDialog(isResumed());
				break;
		}
	}

	/**
	 * Both methods receive, as requestCode, the hintType the dialog was configured with.
	 */
	public interface HintListener {
		void onConfirm(int requestCode);

		void onCancel(int requestCode);
	}

	/**
	 * Posts an empty message so updateViews runs on the handler's thread; fields set after showing
	 * stay unseen until this is called.
	 */
	public void refresh() {
		handler.sendEmptyMessage(0);
	}

	public void setListener(HintListener listener) {
		this.listener2 = listener;
	}

}
