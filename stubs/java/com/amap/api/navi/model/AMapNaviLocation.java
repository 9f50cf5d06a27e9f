// Stand-in for AMap's com.amap.api.navi.model.AMapNaviLocation (navi-3dmap SDK, a device renderer):
// only a parameter type of INaviInfoCallback.onLocationChange; the stand-in never navigates.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
