/*
 * Asks for a predefined set of Android runtime permissions through AndPermission and reports the
 * outcome through PermissionCallback. Either requestPermissions overload looks up the permissions
 * for its request code, attaches a rationale dialog, and routes both library callbacks into
 * handlePermissionResult, which serves an Activity or a Fragment alike. That method checks the
 * returned list again to choose between onGranted and onDenied. A permanent refusal opens
 * PermissionSettingsDialog and reports always as true, while an ordinary refusal reports false
 * and, when rerequest is set, starts the same request again.
 */
package administrator.peak.com.hailvcharge.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.techsum.tomorrow.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequester {

    /**
     * Maps a request code to the permissions asked for together in one prompt; filled once in the
     * static block and only read afterwards. For example, 701 asks for four permissions at once,
     * while 703 asks for the camera alone.
     */
    private static final Map<Integer, String[]> permissionGroups = new HashMap<Integer, String[]>();

    static {
        permissionGroups.put(701, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
        });

        permissionGroups.put(703,
                new String[]{Manifest.permission.CAMERA});

    }

    /**
     * 请求权限
     *
     * @param activity 请求权限Activity
     * @param requestCode 请求码requestCode，需是permissionGroups中登记的请求码
     * @param rerequest 是否一次没同意授权，是否再次提醒请求授权
     * @param callback 请求结果回调
     */
    public static void requestPermissions(final Activity activity, final int requestCode,
                                             final boolean rerequest,
                                             final PermissionCallback callback) {
        // The request code goes to the library and also comes back through the listener into
        // handlePermissionResult, which reuses it for the settings dialog and for any repeated
        // request.
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission(permissionGroups.get(requestCode))
                .rationale(buildRationale(activity, "app需要一些基础权限用于项目正常运行"))
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Both outcomes take the same path; handlePermissionResult tells them
                        // apart by checking the returned list, not by which method fired.
                        handlePermissionResult(activity, callback, requestCode, grantPermissions, rerequest);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        handlePermissionResult(activity, callback, requestCode, deniedPermissions, rerequest);
                    }
                })
                .start();
    }

    /**
     * fragment中请求权限
     */
    public static void requestPermissions(final Fragment fragment,
                                          final int requestCode,
                                          final boolean rerequest,
                                          final PermissionCallback callback) {
        // Same flow as the Activity overload, with the fragment passed on as the callback object
        // so any repeated request comes back through this overload.
        AndPermission.with(fragment)
                .requestCode(requestCode)
                .permission(permissionGroups.get(requestCode))
                .rationale(buildRationale(fragment.getContext(), "app需要一些基础权限用于项目正常运行"))
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        handlePermissionResult(fragment, callback, requestCode, grantPermissions, rerequest);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        handlePermissionResult(fragment, callback, requestCode, deniedPermissions, rerequest);
                    }
                })
                .start();
    }

    /**
     * 建立取消授权后，再次请求权限提醒dailog
     */
    private static RationaleListener buildRationale(final Context context,
                                                 final String message) {
        // Shown by the library when a permission was refused before; resume() continues the request
        // and cancel() drops it, and the dialog cannot be dismissed otherwise.
        return new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, final Rationale execute) {
                AlertDialog.newBuilder(context)
                        .setTitle("温馨提醒")
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton("授予权限", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                execute.resume();
                            }
                        })
                        .setNegativeButton("我拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                execute.cancel();
                            }
                        })
                        .show();
            }
        };
    }

    /**
     * 处理请求权限结果
     *
     * @param callbackObject fragment或activity，判断条件：activity，请求授权允许后callback的调用对象
     * @param callback 请求结果回调
     * @param requestCode 请求码requestCode，指某一种请求授权
     * @param permissions 结果权限集合
     * @param rerequest 是否一次没同意授权，是否再次提醒请求授权
     */
    private static void handlePermissionResult(final Object callbackObject,
                                               final PermissionCallback callback,
                                               final int requestCode,
                                               List<String> permissions,
                                               final boolean rerequest) {
        // isActivity chooses the context and the casts used in every branch below.
        boolean isActivity = false;
        if (callbackObject instanceof Activity) {
            isActivity = true;
        } else if (callbackObject instanceof Fragment) {
            isActivity = false;
        } else {
            new ClassCastException( "Class Case must be Activity or Fragemnt");
        }
        // The array is sized to the list so toArray fills it in place, because hasPermission takes
        // the permissions as an array.
        String[] strings = new String[permissions.size()];
        final boolean finalIsActivity = isActivity;
        String[] permissionsArrays = permissions.toArray(strings);
        // Only the permissions in the returned list are checked: a list of granted ones passes,
        // and a list of refused ones fails. Example: code 701 with only the camera refused gives
        // [CAMERA], which is not held, so the denied branch runs.
        if (AndPermission.hasPermission(finalIsActivity ? (Activity) callbackObject : ((Fragment) callbackObject).getContext(), permissionsArrays)) {
            callback.onGranted(requestCode);
        } else {
            if (finalIsActivity) {
                // A permission the user chose never to be asked about again cannot be prompted
                // for, so the user is sent to the app's settings page instead.
                if (AndPermission.hasAlwaysDeniedPermission((Activity) callbackObject, permissions)) {
                    final PermissionSettingsDialog dialog = new PermissionSettingsDialog(
                            (Activity) callbackObject, requestCode);
                    // Replaces the default cancel action; cancelling the settings dialog asks
                    // no more, as a request now would be refused at once and reopen it.
                    dialog.getDialog().setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialog.getExecutor().cancel();
                        }
                    });
                    dialog.show();
                    // onDenied with always set to true fires as soon as the dialog is shown,
                    // before the user picks a button. The return then skips the repeated request
                    // even when rerequest is set.
                    callback.onDenied(requestCode, true);
                    return;
                }
            } else {
                if (AndPermission.hasAlwaysDeniedPermission((Fragment) callbackObject, permissions)) {
                    // The settings dialog needs an Activity, so the fragment's host is used. The
                    // settings screen therefore returns its result to that Activity under the same
                    // request code, not to the fragment.
                    final PermissionSettingsDialog dialog = new PermissionSettingsDialog(((Fragment) callbackObject).getActivity(), requestCode);
                    dialog.getDialog().setNegativeButton(R.string.permission_cancel,new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialog.getExecutor().cancel();
                        }
                    });
                    dialog.show();

                    callback.onDenied(requestCode, true);
                    return;
                }
            }
            // An ordinary refusal is reported first with always set to false, and only then, if
            // rerequest is set, is the same code requested again. The callback therefore sees one
            // onDenied for each refused round before the next prompt.
            callback.onDenied(requestCode, false);
            if(rerequest){
                if(finalIsActivity){
                    requestPermissions((Activity) callbackObject, requestCode, rerequest, callback);
                }else{
                    requestPermissions((Fragment) callbackObject, requestCode, rerequest, callback);
                }
            }
        }
    }

    /**
     * Receives the outcome along with the request code passed to requestPermissions; always is
     * true only when a permanent refusal led to the settings dialog.
     */
    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode, boolean always);
    }
}
