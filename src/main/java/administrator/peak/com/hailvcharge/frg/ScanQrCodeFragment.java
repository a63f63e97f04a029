/*
 * Inflates the QR code scanning layout and returns it as the fragment's view; it binds no fields,
 * sets no listeners and sends no requests.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.techsum.tomorrow.R;

/**
 * 描    述：扫描二维码
 */
public class ScanQrCodeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_scan_qr_code, container, false);
        return mContentView;
    }
}
