// Stand-in for the AMap navi SDK class com.amap.api.navi.model.AMapLaneInfo: lane guidance info.
// The app only passes it through listener signatures, so it has no members.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
