/*
 * Fills the profile form from the member detail reply, lets the user edit it and send it back, and
 * replaces the avatar through a chain of activity results and network calls. Every network reply
 * reaches onResponse or onErrorResponse with the request number as its tag, and the switch there
 * picks the next step. The avatar path runs in a fixed order: picker choice, camera or album
 * result, crop result, file upload, then a save of the uploaded file. A successful save reloads
 * the profile. The userSex, photoUri and cropFile fields carry state between these steps.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.ImageCropHelper;
import administrator.peak.com.hailvcharge.config.PhotoOptions;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.dialog.SelectDialogFragment;
import administrator.peak.com.hailvcharge.entity.FileListEntity;
import administrator.peak.com.hailvcharge.entity.UpLoadIconEntity;
import administrator.peak.com.hailvcharge.entity.UserInfoEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPUpLoadIconEntity;
import administrator.peak.com.hailvcharge.entity.response.RPUserInfoEntity;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.transform.CircleCropTransform;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.techsum.tomorrow.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Personal info: shows the profile (request 5), saves name, nickname, sex and birthday (request
 * 10) and changes the avatar (camera or album, crop, upload 9, then save 35).
 */
public class UserInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreateView sets these fields and unbind in onDestroyView resets them
     * to null, so they are valid only between those calls.
     */
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_user_info_head)
    ImageView imvUserInfoHead;
    @BindView(R.id.edt_user_info_name)
    EditText edtUserInfoName;
    @BindView(R.id.edt_user_info_nickname)
    EditText edtUserInfoNickname;
    @BindView(R.id.txv_user_info_male)
    TextView txvUserInfoMale;
    @BindView(R.id.txv_user_info_female)
    TextView txvUserInfoFemale;
    @BindView(R.id.txv_user_info_card_id)
    TextView txvUserInfoCardId;
    @BindView(R.id.txv_user_info_birth_date)
    TextView txvUserInfoBirthDate;
    @BindView(R.id.txv_user_info_mobile)
    TextView txvUserInfoMobile;
    @BindView(R.id.btn_user_info_Preservation)
    Button btnUserInfoPreservation;
    @BindView(R.id.scroll_view_user_info)
    ScrollView scrollViewUserInfo;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_information_sex)
    ImageView imvInformationSex;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    /**
     * 1 male, 2 female, as sent in request 10.
     */
    private int userSex = 1;
    /**
     * Uri returned by ImageCropHelper.takePhoto when the camera is chosen; the camera result
     * handler reads this field rather than the returned intent.
     */
    private Uri photoUri;
    /**
     * Crop output file returned when the crop starts; it is read again when the crop result (code
     * 0) arrives, and uploaded if it exists.
     */
    private File cropFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here makes the fields usable from onActivityCreated on.
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Styling comes from SkinManager at runtime, so the header, card and button follow the
        // current skin instead of fixed layout values.
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(relHead, SkinManager.getInstance().getDrawable(getContext(), R.drawable.shape_my_person_info));
        ResourceCompat.setBackground(btnUserInfoPreservation, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnUserInfoPreservation.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
        txvHeadLeftTitle.setText("个人信息");
        // Selects the default male value before the profile request, so the pair never shows
        // neither choice while the reply is pending.
        selectSex(userSex);
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Shows no loading dialog; the reply lands in onResponse case 5.
        RequestManager.getInstance(getContext()).request(this, 5, RequestBuilder.toUserInfoJson(getContext()), this);
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        // The tag is the request number passed to request or uploadFile, and each case handles one
        // of them.
        switch ((Integer) tag) {
            case 5:
                RPUserInfoEntity userInfo = GsonHolder.getGson().fromJson(response.toString(), RPUserInfoEntity.class);
                // A failed or empty reply leaves the form as it was, with no message.
                if (userInfo != null && userInfo.getCode().intValue() == 10000 && userInfo.getRecord() != null) {
                    showUserInfo(userInfo.getRecord());
                }
                break;
            case 10:
                // Closes the dialog opened by the save button.
                hideLoading();
                BaseResponseEntity saved = GsonHolder.getGson().fromJson(response.toString(), BaseResponseEntity.class);
                if (saved != null) {
                    ToastUtils.showText(getContext(), saved.getCode().intValue() == 10000 ? "保存成功" : saved.getMessage());
                }
                break;
            case 9:
                // The uploaded file is then saved as the member's head image (request 35).
                RPUpLoadIconEntity uploaded = GsonHolder.getGson().fromJson(response.toString(), RPUpLoadIconEntity.class);
                // Example: a reply with code 10000 and a fileList of two entries saves only the
                // first; a null record or an empty list ends the chain with a toast.
                UpLoadIconEntity record = uploaded != null ? uploaded.getRecord() : null;
                if (uploaded != null && uploaded.getCode().intValue() == 10000 && record != null
                        && record.getFileList() != null && record.getFileList().size() > 0) {
                    FileListEntity file = record.getFileList().get(0);
                    String json = RequestBuilder.toSaveImageJson(getContext(), 0, file.getFileName(), file.getVisitPath(), null);
                    RequestManager.getInstance(getContext()).request(this, 35, json, this);
                } else {
                    // The loading dialog opened for the upload stays up through request 35, so it
                    // is closed here when the chain stops early.
                    hideLoading();
                    ToastUtils.showText(getContext(), uploaded != null ? uploaded.getMessage() : "上传失败");
                }
                break;
            case 35:
                // End of the avatar chain: the dialog from the upload is closed whatever the
                // result.
                hideLoading();
                BaseResponseEntity head = GsonHolder.getGson().fromJson(response.toString(), BaseResponseEntity.class);
                if (head != null) {
                    if (head.getCode().intValue() == 10000) {
                        ToastUtils.showText(getContext(), "头像修改成功");
                        // Reloading refreshes the avatar view with the newly saved head image.
                        loadUserInfo();
                    } else {
                        ToastUtils.showText(getContext(), head.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Only requests that showed a loading dialog need it closed; request 5 never opens one, so
        // it is left out.
        switch ((Integer) tag) {
            case 9:
            case 10:
            case 35:
                hideLoading();
                break;
        }
    }

    private void showUserInfo(UserInfoEntity entity) {
        // One image serves as both placeholder and error image, so a null or failing head path
        // shows the default avatar; the path goes through RequestBuilder.withPrefix before
        // loading.
        GlideFragments.with(this)
                .load(RequestBuilder.withPrefix(entity.getHeadImgPath()))
                .placeholder(R.mipmap.hp)
                .error(R.mipmap.hp)
                .transform(new CircleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imvUserInfoHead);
        // Text fields take the reply's values as they are; a null value leaves the field empty.
        edtUserInfoName.setText(entity.getUserName());
        edtUserInfoNickname.setText(entity.getUserNicName());
        txvUserInfoCardId.setText(entity.getCardId());
        txvUserInfoBirthDate.setText(entity.getBirthday());
        txvUserInfoMobile.setText(entity.getPhoneNumber());
        // A null sex keeps whatever was selected before, 1 by default.
        if (entity.getUserSex() != null) {
            selectSex(entity.getUserSex().intValue());
        }
    }

    /**
     * Male and female act as a radio pair.
     */
    private void selectSex(int sex) {
        // The field is what the save button sends, so the highlighted view and the sent value stay
        // in step.
        userSex = sex;
        // Any value other than 1 or 2 clears both views while still being stored.
        txvUserInfoMale.setSelected(sex == 1);
        txvUserInfoFemale.setSelected(sex == 2);
    }

    @OnClick({R.id.txv_head_left_title, R.id.imv_user_info_head, R.id.txv_user_info_male, R.id.txv_user_info_female,
            R.id.txv_user_info_card_id, R.id.txv_user_info_birth_date, R.id.txv_user_info_mobile,
            R.id.btn_user_info_Preservation, R.id.imv_head_left})
    @Override
    public void onClick(View v) {
        // ButterKnife routes the ids listed in @OnClick here; the back icon and the title both
        // leave the screen.
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.imv_user_info_head:
                showPictureChooser();
                break;
            case R.id.txv_user_info_male:
                selectSex(1);
                break;
            case R.id.txv_user_info_female:
                selectSex(2);
                break;
            case R.id.txv_user_info_birth_date:
                showDatePicker();
                break;
            case R.id.btn_user_info_Preservation:
                // The dialog stays up until case 10 of onResponse or onErrorResponse closes it.
                showLoading("正在保存");
                // Sends the current text of every field and the selected sex, whether or not
                // anything changed.
                String json = RequestBuilder.toModifyUserInfoJson(getContext(), edtUserInfoName.getText().toString(),
                        edtUserInfoNickname.getText().toString(), userSex, txvUserInfoBirthDate.getText().toString());
                RequestManager.getInstance(getContext()).request(this, 10, json, this);
                break;
        }
    }

    private void showDatePicker() {
        // The picker opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1: month index 0 prints as 01 and
                // single-digit days gain a leading zero, giving a yyyy-MM-dd string, while the
                // fixed locale keeps ASCII digits on any device.
                txvUserInfoBirthDate.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //头像来源: 相册或相机
    private void showPictureChooser() {
        // getInstance may return null, and then the chooser is skipped entirely.
        SelectDialogFragment dialog = SelectDialogFragment.getInstance(getContext(), getFragmentManager());
        if (dialog != null) {
            dialog.setTitle(getString(R.string.choice_picture));
            dialog.setOptions(PhotoOptions.buildOptions(getContext()));
            dialog.setListener(new SelectDialogFragment.OnChoiceListener() {
                @Override
                public void onSelected(int optionId) {
                    // Camera results come back to onActivityResult under code 1, album picks under
                    // code 2.
                    if (optionId == R.id.camera) {
                        photoUri = ImageCropHelper.takePhoto(UserInfoFragment.this);
                    } else if (optionId == R.id.album) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);
                    }
                }
            });
            // Skips showing when the dialog is already up, so repeated taps do not stack a second
            // one.
            if (!dialog.isDialogShowing()) {
                dialog.showDialog(getFragmentManager(), SelectDialogFragment.class.getName(), isResumed());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or crop leaves cropFile and photoUri untouched and starts
        // nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1://相机
                // Starts the crop on the camera output; the crop result returns later under code
                // 0.
                cropFile = ImageCropHelper.startCropWithOutput(this, photoUri, true);
                break;
            case 2://相册
                // An album result without a uri starts no crop.
                if (data != null && data.getData() != null) {
                    cropFile = ImageCropHelper.startCropWithOutput(this, data.getData(), true);
                }
                break;
            case 0://裁剪完成, 上传头像
                // Uploads the cropped file as a JPEG part named files; the reply comes back as
                // case 9.
                if (cropFile != null && cropFile.exists()) {
                    showLoading("上传头像...");
                    RequestManager.getInstance(getContext()).uploadFile(this, 9, "image/jpeg", cropFile, "files", this);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reply handlers write to the bound views, which unbind sets to null, so requests
        // issued with this fragment are cancelled first.
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }
}
