// Stand-in for the AMap navi SDK class com.amap.api.navi.model.AimLessModeCongestionInfo: congestion info of cruise mode.
// The app only passes it through listener signatures, so it has no members.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
