/*
 * Shows a static page; the fragment only inflates the community layout, with no view binding, data
 * loading or click handling.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.base.BasePageFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.techsum.tomorrow.R;

public class CommunityFragment extends BasePageFragment {


    public CommunityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return  inflater.inflate(R.layout.fragment_community,container,false);
    }


}
