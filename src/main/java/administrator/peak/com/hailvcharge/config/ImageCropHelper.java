/*
 * Starts the system camera and the com.android.camera.action.CROP activity to produce a square
 * profile picture, keeping the files in the StoragePaths file directory. takePhoto writes to a
 * fixed portrait.jpg using request code 1. The crop starters first call createCropFile or
 * createCropFileForActivity, which set the shared lastCropFile to portrait_crop with the source
 * file's extension. They then launch the crop with request code 0 and return that file, so the
 * caller's onActivityResult tells the two steps apart by request code and reads the crop from the
 * returned file.
 */
package administrator.peak.com.hailvcharge.config;

import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.util.FileUtils;
import administrator.peak.com.hailvcharge.util.PathUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.techsum.tomorrow.R;

import java.io.File;

public class ImageCropHelper {
    /**
     * Written only by the two create methods and returned by every start method. It stays null
     * until one of the create methods succeeds, then keeps its last value across calls.
     */
    private static File lastCropFile = null;

    /**
     * Returns the URI the camera will write to, or null when external storage is not mounted. The
     * caller keeps this URI to read the photo once request code 1 comes back.
     */
    public static Uri takePhoto(Fragment fragment) {
        Activity activity = fragment.getActivity();
        String storageImgPath = "";
        // 设置头像路径
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Creates the file directory on first use so the camera has somewhere to write.
            storageImgPath = StoragePaths.getStorageDir(0);
            File dirFile = new File(storageImgPath);
            if (!dirFile.exists()) dirFile.mkdirs();
        }
        Uri uriRet = null;
        if (TextUtils.isEmpty(storageImgPath)) {
            ToastUtils.showResource(activity, R.string.title_error_photo);
        } else {
            // The name is fixed, so each new photo overwrites the previous one.
            String photoName = "portrait.jpg";
            File outFile = new File(storageImgPath, photoName);

            if (Build.VERSION.SDK_INT >= 24) {
                uriRet = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", outFile);
            } else {
                uriRet = Uri.fromFile(outFile);
            }

            // On API 24 and up, launchCameraIntent builds its own content URI from the same
            // inputs, which equals uriRet, and sends the same capture intent.
            if (Build.VERSION.SDK_INT >= 24) {
                launchCameraIntent(fragment, outFile);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriRet);
                fragment.startActivityForResult(intent, 1);
            }
        }
        return uriRet;
    }

    /**
     * Uses request code 1, the same as takePhoto, so results arrive the same way whichever path
     * started the camera.
     */
    public static void launchCameraIntent(Fragment fragment, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getApplicationContext().getPackageName() + ".provider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Sends the cropped image to outUri and also asks for inline data through return-data, with a
     * 200 by 200 square output and circleCrop. The returned File is the one createCropFile just
     * stored, or an earlier value if createCropFile returned null.
     */
    public static File startCropWithOutput(Fragment fragment, Uri uri, boolean isPortae) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        // Runs before the intent is sent, so lastCropFile is already set when it is returned
        // below. outUri is null when storage is not mounted.
        Uri outUri = createCropFile(fragment, uri, isPortae);
        // 支持内容提供者
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and up the source uri may be a content URI, so the crop app needs read and
            // write grants for it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("circleCrop", "true");

        //头像按照  1:1  的编辑
        intent.putExtra("aspectY", 1);
        intent.putExtra("aspectX", 1);
        //输出的    宽高为  200
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("return-data", true);
        // Request code 0 is shared with both other crop starters.
        fragment.startActivityForResult(intent, 0);
        return lastCropFile;
    }

    public static Uri createCropFile(Fragment fragment, Uri oldUri, boolean isPortait) {
        Activity activity = fragment.getActivity();
        Uri uriRet = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(StoragePaths.getStorageDir(0));
            if (!file.exists()) {
                file.mkdirs();
            }
            String sourcePath;
            //文件路径
            if (Build.VERSION.SDK_INT >= 19) {
                sourcePath = PathUtils.getPath(activity, oldUri);
            } else {
                sourcePath = PathUtils.getPathFromActivityUri(activity, oldUri);
                if (TextUtils.isEmpty(sourcePath)) {
                    sourcePath = PathUtils.getPathFromActivityUri(activity, oldUri);
                }
            }
            //文件扩展名
            String extensionNamme = FileUtils.getFileExtension(sourcePath);
            if (TextUtils.isEmpty(extensionNamme)) {
                extensionNamme = "jpg";
            }
            String faceName = "portrait_crop." + extensionNamme;
            String faceFilePath = StoragePaths.getStorageDir(0) + File.separator + faceName;
            lastCropFile = new File(faceFilePath);
            // The crop app receives a plain file URI, not a FileProvider one.
            uriRet = Uri.fromFile(lastCropFile);
            // Asks the media scanner to add the target file so it shows up in the media store.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriRet));
        } else {
            ToastUtils.showText(fragment.getActivity(), "无法保存上传的头像，请检查SD卡是否挂载");
        }
        return uriRet;
    }


    // 裁剪头像的绝对路径
    public static File startCropFragment(Fragment fragment, Uri uri) {
        // Unlike startCropWithOutput, this passes the target under the plain output key, sets crop
        // to true and allows scaling up. It sends no circleCrop, no return-data and no URI grants.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("output", createCropFile(fragment, uri, true));
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // Request code 0 again; the caller reads the result from the returned file.
        fragment.startActivityForResult(intent, 0);
        return lastCropFile;
    }


    // 裁剪头像的绝对路径
    public static File startCropActivity(Activity activity, Uri uri) {
        // Activity version of startCropFragment: the extras are the same, but the target comes
        // from createCropFileForActivity and the result goes to the activity's onActivityResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("output", createCropFileForActivity(activity, uri, true));
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        activity.startActivityForResult(intent, 0);
        return lastCropFile;
    }

    /**
     * Follows the same steps as createCropFile but takes the Activity directly instead of a
     * Fragment. Both methods write the same lastCropFile and the same target path.
     */
    public static Uri createCropFileForActivity(Activity activity, Uri oldUri, boolean isPortait) {
        Uri uriRet = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(StoragePaths.getStorageDir(0));
            if (!file.exists()) {
                file.mkdirs();
            }
            String sourcePath;
            //文件路径
            if (Build.VERSION.SDK_INT >= 19) {
                sourcePath = PathUtils.getPath(activity, oldUri);
            } else {
                sourcePath = PathUtils.getPathFromActivityUri(activity, oldUri);
                if (TextUtils.isEmpty(sourcePath)) {
                    sourcePath = PathUtils.getPathFromActivityUri(activity, oldUri);
                }
            }
            //文件扩展名
            String extensionNamme = FileUtils.getFileExtension(sourcePath);
            if (TextUtils.isEmpty(extensionNamme)) {
                extensionNamme = "jpg";
            }
            String faceName = "portrait_crop." + extensionNamme;
            String faceFilePath = StoragePaths.getStorageDir(0) + File.separator + faceName;
            lastCropFile = new File(faceFilePath);
            uriRet = Uri.fromFile(lastCropFile);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriRet));
        } else {
            ToastUtils.showText(activity, "无法保存上传的头像，请检查SD卡是否挂载");
        }
        return uriRet;
    }
}
