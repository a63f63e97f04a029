// Stand-in for the AMap SDK class com.amap.api.maps.SupportMapFragment: a support Fragment whose
// view is a plain View standing for the map; getMap() gives its AMap.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private AMap map;

    public AMap getMap() {
        if (map == null) map = new AMap();
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMap().attach(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMap().detach();
    }
}
