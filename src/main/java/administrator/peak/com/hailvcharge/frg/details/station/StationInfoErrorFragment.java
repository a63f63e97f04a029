/*
 * Shows a form for reporting wrong station details, made of free text plus up to five pictures in
 * a grid, and submits it in two chained requests. Tapping one of the first five grid cells records
 * that position and opens a chooser. The camera option goes through a permission check before the
 * camera opens, while the album option opens the picker directly. onActivityResult then places the
 * resulting file path at the recorded cell. Submitting validates the station and text, uploads the
 * bitmaps under tag 9, and onResponse turns the returned file list into the tag 51 report request.
 * A global layout listener keeps the form above the soft keyboard for as long as the view exists.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.adpter.StationInfoErrorAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.ImageCropHelper;
import administrator.peak.com.hailvcharge.config.PhotoOptions;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.config.ApiUrls;
import administrator.peak.com.hailvcharge.config.StoragePaths;
import administrator.peak.com.hailvcharge.dialog.SelectDialogFragment;
import administrator.peak.com.hailvcharge.entity.FileListEntity;
import administrator.peak.com.hailvcharge.entity.StationInfoErrorEntity;
import administrator.peak.com.hailvcharge.entity.UpLoadIconEntity;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPUpLoadIconEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.noscroll.NoScrollGridView;
import administrator.peak.com.hailvcharge.module.utils.RandomStrings;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.PathUtils;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.techsum.tomorrow.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StationInfoErrorFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.edt_station_error_info)
    EditText edtStationErrorInfo;
    @BindView(R.id.btn_error_info_submit)
    Button btnErrorInfoSubmit;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.grv_station_error_info_picture)
    NoScrollGridView grvStationErrorInfoPicture;
    @BindView(R.id.scroll_view_error_info)
    ScrollView scrollViewErrorInfo;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    Unbinder unbinder;

    private View decorView;
    private Long stationId;
    private StationInfoErrorAdapter adapter;
    private int selectedPosition;
    private Uri photoUri;

    /**
     * Measures how much of the root view the keyboard covers as root height minus the bottom of
     * the visible frame, for example 1920 - 1200 = 720 px of bottom margin, and 1920 - 1920 = 0
     * once the keyboard hides.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);

            int screenHeight = decorView.getRootView().getHeight();
            int heightDiff = screenHeight - r.bottom;

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scrollViewErrorInfo.getLayoutParams();
            // Lays out again only when the margin changes; otherwise each pass would request the next.
            if (lp.bottomMargin != heightDiff) {
                lp.setMargins(0,0,0,heightDiff);//为ScrollView设置底部margin，避开软键盘
                scrollViewErrorInfo.requestLayout();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_info_error, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyTheme();
        // stationId is only assigned when arguments exist; with no bundle it stays null, which the
        // submit branch checks.
        Bundle bundle = getArguments();
        if(bundle!=null){
            stationId = bundle.getLong("stationId");
        }
        txvHeadLeftTitle.setText(R.string.info_error);
        // The listener is registered on the activity's decor view, which outlives this fragment's
        // view, so onDestroyView must remove it.
        decorView = getActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        adapter = new StationInfoErrorAdapter(this);
        grvStationErrorInfoPicture.setHaveScrollbar(false);
        grvStationErrorInfoPicture.setAdapter(adapter);
        adapter.setImage("");
        grvStationErrorInfoPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only cells 0 to 4 open the chooser; the position is stored because the picture
                // arrives later in onActivityResult and must replace that cell.
                if (position < 5) {
                    selectedPosition = position;
                    showPictureChooser();
                }
            }
        });
    }

    private void applyTheme(){
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnErrorInfoSubmit, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_error_info_submit));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String picturePath;
            switch (requestCode) {
                case 1://从相机获取图片
                    // The camera writes to the URI prepared in openCamera, so the path is resolved
                    // from the saved photoUri field rather than from the result intent.
                    picturePath = PathUtils.getPath(getContext(), photoUri);
                    adapter.insertImage(selectedPosition, picturePath);
                    break;
                case 2://从相册获取图片
                    // The album result carries the chosen image URI in the intent; an unresolvable
                    // path only shows a toast.
                    picturePath = PathUtils.getPath(getContext(), data.getData());
                    if (StringUtils.isNotEmpty(picturePath)) {
                        adapter.insertImage(selectedPosition, picturePath);
                    }else {
                        ToastUtils.showText(getContext(), "图片为空");
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests registered under this fragment before the views are unbound, so no
        // upload or submit response is handled afterwards.
        RequestManager.getInstance(getContext()).cancel(this);
        // The listener reads scrollViewErrorInfo, so it is detached here before unbind clears that
        // field.
        decorView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        unbinder.unbind();
    }

    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_error_info_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.btn_error_info_submit:
                // A missing station id stops submission before any upload starts.
                if (stationId == null) {
                    ToastUtils.showText(getContext(), "站点错误");
                    return;
                }
                // The text is stored in a field because it is needed again when the tag 9 response
                // builds the report body.
                errorInfo = edtStationErrorInfo.getText().toString();
                if (StringUtils.isEmpty(errorInfo)) {
                    ToastUtils.showText(getContext(), "反馈信息不能为空");
                    return;
                }
                ArrayList<StationInfoErrorEntity> list = adapter.getEntities();
                // The adapter must hold at least one entry; entries without a bitmap are skipped
                // below.
                if (list.size() <= 0) {
                    ToastUtils.showText(getContext(), "请至少上传一张图片");
                } else {
                    showLoading("上传图片...");
                    ArrayList<Bitmap> bitmaps = new ArrayList<>();
                    for (StationInfoErrorEntity entity : list) {
                        if (entity.getBitmap() != null) {
                            bitmaps.add(entity.getBitmap());
                        }
                    }
                    // 9: 上传图片
                    String url = ApiUrls.getApiPath(9);
                    // Uses tag 9, so the result comes back through onResponse or onErrorResponse
                    // under that tag; the loading indicator stays visible until one of those hides
                    // it.
                    RequestManager.getInstance(getContext()).uploadBitmaps(this, Integer.valueOf(9), url, "files", bitmaps, "icon", this);
                }
                break;
        }
    }

    /**
     * Set on each submit click and read when the upload response arrives.
     */
    private String errorInfo;

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Both tags hide the loading indicator shown at submit, so a failure at either step ends
        // the spinner.
        switch ((Integer) tag) {
            case 9:
            case 51:
                hideLoading();
                break;
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        switch ((Integer) tag) {
            case 9:
                RPUpLoadIconEntity rp = GsonHolder.getGson().fromJson(response.toString(), RPUpLoadIconEntity.class);
                if (rp != null) {
                    // Only code 10000 continues to the report request; any other code hides
                    // loading and shows the server's message.
                    if (rp.getCode().intValue() == 10000) {
                        UpLoadIconEntity upLoadIconEntity = rp.getRecord();
                        if (upLoadIconEntity != null) {
                            ArrayList<FileListEntity> fList = upLoadIconEntity.getFileList();
                            if (fList != null && fList.size() > 0) {
                                for (FileListEntity e : fList) {
                                    // Every uploaded file is marked with type 0 before being
                                    // embedded in the report.
                                    e.setType(0);
                                }
                                // 51: 提交站点纠错信息
                                String body = RequestBuilder.toStationErrorJson(stationId.longValue(), 0, errorInfo, fList);
                                // Chains the second request under tag 51 using the stationId and
                                // errorInfo captured at submit; loading stays up until its
                                // response.
                                RequestManager.getInstance(getContext()).request(this, 51, body, this);
                            } else {
                                // An upload that returns no files ends the flow without sending a
                                // report.
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showText(getContext(), rp.getMessage());
                    }
                }
                break;
            case 51:
                // The report response shows either a confirmation or the server's message, and
                // loading is hidden in every branch.
                BaseResponseEntity rp2 = GsonHolder.getGson().fromJson(response.toString(), BaseResponseEntity.class);
                if (rp2 != null) {
                    if (rp2.getCode().intValue() == 10000) {
                        ToastUtils.showText(getContext(), "提交成功");
                    } else {
                        ToastUtils.showText(getContext(), rp2.getMessage());
                    }
                }
                hideLoading();
                break;
        }
    }

    //选择图片
    public SelectDialogFragment.OnChoiceListener dialogListener = new SelectDialogFragment.OnChoiceListener() {
        @Override
        public void onSelected(int stringId) {
            // The id of the chosen dialog option selects the source; only the camera path needs a
            // runtime permission.
            switch (stringId) {
                case R.id.camera:
                    requestCameraPermission();
                    break;
                case R.id.album:
                    openAlbum();
                    break;
            }
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera permission is ever requested here, so any grant opens the camera.
        openCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has chosen "don't ask again", the app settings dialog is offered;
        // otherwise a toast explains the denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            ToastUtils.showResource(getContext(), R.string.permissions_camera_error);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //显示图片选择弹窗
    private void showPictureChooser() {
        // getInstance may return null, and the dialog is only shown when it is not already
        // visible, so repeated taps do not stack dialogs.
        SelectDialogFragment dialog = SelectDialogFragment.getInstance(getContext(), getFragmentManager());
        if (dialog != null) {
            dialog.setListener(dialogListener);
            dialog.setTitle(getString(R.string.choice_picture));
            dialog.setOptions(PhotoOptions.buildOptions(getContext()));
            if (!dialog.isDialogShowing()) {
                dialog.showDialog(getFragmentManager(), SelectDialogFragment.class.getName(), isResumed());
            }
        }
    }

    private void openCamera() {
        // photoPath stays empty when external storage is not mounted, which triggers the error
        // toast and return below.
        String photoPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            photoPath =  StoragePaths.getStorageDir(0);
            //判断path是否存在，若不存在的话，新建文件夹
            File dir = new File(photoPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.showResource(getActivity(), R.string.title_error_photo);
            return;
        }
        //照片名称
        String imgName = RandomStrings.randomLetters(7) + ".jpg";
        //创建照片文件
        File photoFile = new File(photoPath, imgName);
        //获取文件Uri
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        // Below N, the system camera is launched with request code 1, which onActivityResult
        // handles; from N on, ImageCropHelper launches the camera with the file instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        } else {
            ImageCropHelper.launchCameraIntent(this, photoFile);
        }
    }

    private void openAlbum() {
        // Both branches use request code 2 so onActivityResult handles them the same way; below
        // API 19 a generic GET_CONTENT picker is used, otherwise a pick from external images.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.action_select_picture)), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.action_select_picture)), 2);
        }
    }

    private void requestCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        // If the permission is already held, the camera opens at once; otherwise the result flows
        // through onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            openCamera();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.str_request_camera_message), 1, perms);
        }
    }
}
