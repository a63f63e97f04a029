// Stand-in for the AMap navi engine class com.autonavi.tbt.TrafficFacilityInfo: traffic facility
// info. The app only passes it through a listener signature, so it has no members.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
