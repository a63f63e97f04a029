/*
 * Shows the About screen. On activity creation it sends request 36 and fills the address and phone
 * rows from the reply; its click handler opens the explanation page, simple dialogs, the company
 * site, the dialer or Bugly's upgrade check. A reply with id 37 compares the server's latest
 * version code with the installed one and offers an upgrade dialog. Confirming that dialog runs a
 * storage-permission flow through EasyPermissions that ends by starting DownloadFileServices. The
 * fields aboutEntity and versionEntity carry state from the response handler to the click and
 * download paths.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.act.UrlActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.ApiUrls;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.StoragePaths;
import administrator.peak.com.hailvcharge.dialog.DialogHelper;
import administrator.peak.com.hailvcharge.dialog.HintDialogFragment;
import administrator.peak.com.hailvcharge.download.DownloadFileServices;
import administrator.peak.com.hailvcharge.entity.response.AboutEntity;
import administrator.peak.com.hailvcharge.entity.response.RPAboutEntity;
import administrator.peak.com.hailvcharge.entity.response.RPGetVersionEntity;
import administrator.peak.com.hailvcharge.entity.response.VersionEntity;
import administrator.peak.com.hailvcharge.frg.user.About_1_Fragment;
import administrator.peak.com.hailvcharge.frg.web.CurrencyWebFragment;
import administrator.peak.com.hailvcharge.module.utils.PackageInfoUtils;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;
import administrator.peak.com.hailvcharge.util.UrlUtils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;
import com.tencent.bugly.beta.Beta;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 关于我们
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_about_logo)
    ImageView imvAboutLogo;
    @BindView(R.id.txv_about_version_name)
    TextView txvAboutVersionName;
    @BindView(R.id.txv_about_explain)
    TextView txvAboutExplain;
    @BindView(R.id.txv_about_copyright)
    TextView txvAboutCopyright;
    @BindView(R.id.txv_about_check_for_updates)
    TextView txvAboutCheckForUpdates;
    @BindView(R.id.txv_about_use_agreement)
    TextView txvAboutUseAgreement;
    @BindView(R.id.txv_about_company_website)
    TextView txvAboutCompanyWebsite;
    @BindView(R.id.txv_about_company_phone)
    TextView txvAboutCompanyPhone;
    @BindView(R.id.txv_about_address)
    TextView txvAboutAddress;
    @BindView(R.id.txv_about_follow_wechat_no)
    TextView txvAboutFollowWechatNo;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    Unbinder unbinder;

    /**
     * Set only by a 36 reply with a non-null record, and null until then; while it is null, the
     * website row shows a toast and the phone row does nothing.
     */
    private AboutEntity aboutEntity;

    /**
     * Set by a 37 reply with code 10000. startDownloadService reads it without a null check, and
     * the download path is reached only through the upgrade dialog that this same reply opens.
     */
    private VersionEntity versionEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // Keeps the Unbinder so onDestroyView can release the bindings; every @BindView field
        // stays null until this call.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        // Runs after binding because it writes to relTheIncHead and relHead.
        applyThemeColors();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvHeadLeftTitle.setText(R.string.about);
        // Request 36 is sent with this fragment as its first and last arguments. cancel(this) in
        // onDestroyView passes the same object, and the reply comes back through onResponse with
        // 36 as requestId.
        RequestManager.getInstance(getContext())
                .request(this, 36, null, this);
        // The version label is set to fixed text here; it is not read through PackageInfoUtils
        // like the code compared in the 37 reply.
        txvAboutVersionName.setText("0.0.5");
        txvAboutFollowWechatNo.setText(getString(R.string.
                follow_wechat_no, getString(R.string.app_name)));
        // The address starts with an empty argument in the format string and is set again when a
        // 36 reply carries a record.
        txvAboutAddress.setText(getString(R.string.company_address, ""));
    }

    /**
     * 主题换肤
     */
    private void applyThemeColors() {
        SkinManager skManager = SkinManager.getInstance();
        relTheIncHead.setBackgroundColor(skManager.getColor(getContext(),
                R.color.color_inc_head));
        ResourceCompat.setBackground(relHead, skManager.getDrawable(getContext(),
                R.drawable.shape_my_person_info));
    }

    @Override
    public void onResponse(Object requestId, JSONObject response) {
        super.onResponse(requestId, response);
        // requestId is unboxed through an Integer cast, so an id of any other type throws
        // ClassCastException; ids other than 36 and 37 pass through the switch untouched.
        switch ((int) requestId) {
            case 36:
                RPAboutEntity rpAboutEntity = GsonHolder.getGson().fromJson(
                        response.toString(), RPAboutEntity.class);
                if (rpAboutEntity != null) {

                    // Only a non-null record changes the address and phone text, which are written
                    // as fixed strings; the record itself is kept for the website and phone
                    // clicks.
                    aboutEntity = rpAboutEntity.getRecord();
                    if (aboutEntity != null) {
                        txvAboutAddress.setText(getString(R.string.company_address, "示例区示例路1号"));
                        txvAboutCompanyPhone.setText("公司电话");
                    }
                }
                break;
            case 37:
                RPGetVersionEntity rpGetVersionEntity = GsonHolder.getGson()
                        .fromJson(response.toString(), RPGetVersionEntity.class);
                if (rpGetVersionEntity != null) {
                    // Only code 10000 reads the record; any other code shows the server's message
                    // as a toast.
                    if (rpGetVersionEntity.getCode() == 10000) {
                        versionEntity = rpGetVersionEntity.getRecord();
                        //获取到最新版本(最新版本的信息在record)
                        if (versionEntity != null) {
                            int currVersionCode = PackageInfoUtils.getVersionCode(getContext());
                            // Example: installed code 5 and server code 6 gives 5 < 6 and opens
                            // the dialog, while 6 against 6 shows the up-to-date toast. A missing
                            // server code reads as 0, so it never opens the dialog when the
                            // installed code is 0 or more.
                            if (currVersionCode < versionEntity.getVersionCode()) {
                                String title = getString(R.string.version_upgrade_title, versionEntity.getVersionName());
                                // The body joins the version text with the 。 separator;
                                // hintCallback receives the confirm or cancel choice from the
                                // dialog.
                                String content = StringUtils.joinNonEmpty(versionEntity.getVersionInfo(), "。");
                                DialogHelper.showWithCallback(getContext(), getFragmentManager(), isResumed(), title, content,
                                        3, hintCallback);
                            } else {
                                ToastUtils.showText(getContext(), "已经是最新版本");
                            }
                        }
                    } else {
                        ToastUtils.showText(getContext(), rpGetVersionEntity.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before unbinding. unbind sets every bound field to null, so a
        // response handled after it would find null views.
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title,
            R.id.txv_about_explain,
            R.id.txv_about_copyright,
            R.id.txv_about_check_for_updates,
            R.id.txv_about_use_agreement,
            R.id.txv_about_company_website,
            R.id.txv_about_follow_wechat_no,
            R.id.txv_about_company_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title: {
                goBack();
                break;
            }
            case R.id.txv_about_explain: {
                // Opens About_1_Fragment by class name inside PersonalCenterActivity, with no
                // extras.
                launchActivityWithTag(PersonalCenterActivity.class, About_1_Fragment.class.getName(), null);
                break;
            }
            case R.id.txv_about_copyright: {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).
                        setTitle("版权所有").
                        setMessage("示例集团").
                        setNegativeButton("关闭", null);
                dialog.show();
                break;
            }
            case R.id.txv_about_check_for_updates: {
                // Hands the check to Bugly's Beta.checkUpgrade; this row does not go through
                // request 37 or this fragment's dialog.
                Beta.checkUpgrade();
                break;
            }
            case R.id.txv_about_use_agreement: {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).
                        setTitle("使用协议").
                        setMessage("新国标").
                        setNegativeButton("关闭", null);
                dialog.show();
                break;
            }
            case R.id.txv_about_company_website: {
                // The site opens only when a 36 reply has stored a record whose site passes
                // UrlUtils.isValidUrl. Otherwise, including before any reply, a "not open" toast
                // is shown.
                if (aboutEntity != null && UrlUtils.isValidUrl(aboutEntity.getCompanySite())) {
                    Bundle data = new Bundle();
                    data.putString(IntentKeys.getKey(4), aboutEntity.getCompanySite());
                    launchActivityWithTag(UrlActivity.class, CurrencyWebFragment.class.getName(), data);
                } else {
                    ToastUtils.showText(getContext(), "未开放");
                }
                break;
            }
            case R.id.txv_about_company_phone: {
                // The record's tel only decides whether dialing happens; the number handed to the
                // dialer is the fixed text below.
                if (aboutEntity != null && StringUtils.isNotEmpty(aboutEntity.getCompanyTel())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "000-000-0000"));
                    // resolveActivity returns null when no app handles ACTION_DIAL; the click then
                    // does nothing instead of throwing ActivityNotFoundException.
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called by EasyPermissions after the storage request is granted. requestCode is not
        // checked because code 0 is the only one requested here.
        startDownloadService();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be reversed in system settings, so the settings dialog is
        // shown and its return is caught in onActivityResult; an ordinary denial only shows a
        // toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            ToastUtils.showText(getContext(), "权限未授予,下载更新失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Passed to the upgrade dialog: confirm starts the permission check and download, cancel does
     * nothing, and both ignore whichModel.
     */
    private HintDialogFragment.HintListener hintCallback = new HintDialogFragment.HintListener() {
        @Override
        public void onConfirm(int whichModel) {
            checkPermissionAndDownload();
        }

        @Override
        public void onCancel(int whichModel) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, except a return from settings, which sets no
        // result.
        if (resultCode != Activity.RESULT_OK && requestCode != AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            return;
        }
        switch (requestCode) {
            // returning from the app settings screen
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE: {
                // Checks again after returning from settings, since the user may have granted
                // storage there; a second denial goes back through the request and denial
                // callbacks.
                checkPermissionAndDownload();
                break;
            }
        }
    }

    /**
     * 检查权限,并下载文件
     */
    private void checkPermissionAndDownload() {
        // WRITE_EXTERNAL_STORAGE must be held before the APK is written. If it is already held,
        // the download starts at once; otherwise a request is made with code 0 and the rationale
        // string.
        String[] writePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), writePermission)) {
            startDownloadService();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_sd_permission),
                    0, writePermission);
        }
    }

    /**
     * 开启下载服务
     */
    private void startDownloadService() {
        // Passes three extras keyed by IntentKeys: the download URL (ApiUrls.getApiPath(4) joined
        // directly to versionUrl with no separator added), the normalized APK name, and a storage
        // directory. versionEntity must be non-null here.
        Intent intent = new Intent();
        intent.setClass(getContext(), DownloadFileServices.class);
        intent.putExtra(IntentKeys.getKey(13), ApiUrls.getApiPath(4)
                + versionEntity.getVersionUrl());
        intent.putExtra(IntentKeys.getKey(15), versionEntity.getApkName());
        intent.putExtra(IntentKeys.getKey(14), StoragePaths.getStorageDir(2));
        getContext().startService(intent);
    }
}
