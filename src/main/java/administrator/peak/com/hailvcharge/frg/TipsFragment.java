/*
 * Displays the fragment_tips layout with no logic of its own. Passing false for attachToRoot
 * leaves adding the view to the container.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.techsum.tomorrow.R;

public class TipsFragment  extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tips,container,false);
    }
}
