/*
 * Fetches the charging guns of a device and lets the user pick one before the charge screen opens.
 * showGunDialog shows a loading dialog and sends a request with code 67, built from the device
 * number. Its listener closes the dialog, checks the parsed Bean_Select_Gun and lists the gun
 * numbers in an AlertDialog. Picking an item starts ChargeActivity with
 * ChargeTerminalDetailsFragment and a bundle that holds the terminal and gun numbers.
 */
package administrator.peak.com.hailvcharge.config;

import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.entity.Bean_Select_Gun;
import administrator.peak.com.hailvcharge.frg.details.device.ChargeTerminalDetailsFragment;
import administrator.peak.com.hailvcharge.frg.details.device.ChargeTerminalFragment;
import administrator.peak.com.hailvcharge.module.callback.ResponseListener;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.util.JsonUtils;
import administrator.peak.com.hailvcharge.util.dialog.LoadingDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GunSelector {

    /**
     * deviceNumber only feeds the request body, while terminalNumber is what the chosen item
     * passes on. Both are used in callbacks that run after this method has returned.
     */
    public static void showGunDialog(ChargeTerminalFragment fragment, String deviceNumber, final String terminalNumber) {

        final LoadingDialog loading = new LoadingDialog();
        loading.show(fragment.getContext());

        String json = RequestBuilder.toDeviceParams(fragment.getContext(), deviceNumber);
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(Object tag, final JSONObject response) {
                // Dismissed before any check, so every return below, including a failed parse,
                // leaves no spinner on screen.
                loading.dismiss();

                Bean_Select_Gun bean = JsonUtils.fromJson(response.toString(), Bean_Select_Gun.class);
                // A null bean or a null record list ends the callback silently with no toast. Only
                // a code other than 10000 shows the server message.
                if (bean == null) {
                    return;
                }
                if (bean.getRecord() == null) {
                    return;
                }
                if (bean.getCode() != 10000) {
                    ToastUtils.showShort(fragment.getContext(), bean.getMessage());
                    return;
                }

                // An empty list gets a toast instead of a dialog with no items.
                if (bean.getRecord().size()==0){
                    ToastUtils.showShort(fragment.getContext(), "暂无充电枪信息");
                    return;
                }

                // Array indexes follow the record order, so which from the click maps straight
                // back to the matching gun number.
                final String[] gunNumbers = new String[bean.getRecord().size()];
                for (int i = 0; i < bean.getRecord().size(); i++) {
                    gunNumbers[i] = bean.getRecord().get(i).getGunNumber();
                }
                new AlertDialog.Builder(fragment.getContext())
                        .setTitle("选择充电枪")
                        .setItems(gunNumbers, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                // The key device_number carries terminalNumber, not the
                                // deviceNumber that was used for the query.
                                bundle.putString("device_number", terminalNumber);
                                bundle.putString("gun_number", gunNumbers[which]);
                                fragment.launchActivityWithTag(ChargeActivity.class, ChargeTerminalDetailsFragment.class.getName(), bundle);
                            }
                        })
                        .show();
            }

            @Override
            public void onErrorResponse(Object tag, VolleyError e) {
                // On a network error the dialog closes and nothing else happens: there is no toast
                // and no retry.
                loading.dismiss();
            }
        };
        // Code 67 is the key that ApiUrls maps to chargGun/1.0/selectList.
        RequestManager.getInstance(fragment.getContext()).request(67, json, listener);
    }
}
