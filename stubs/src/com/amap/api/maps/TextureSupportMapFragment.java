// Stand-in for the AMap SDK class com.amap.api.maps.TextureSupportMapFragment: the TextureView
// flavour of the map fragment; nothing is drawn, so it is the plain map fragment.
package com.amap.api.maps;

public class TextureSupportMapFragment extends SupportMapFragment {
}
