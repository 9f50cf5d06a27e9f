// Stand-in for AMap's com.amap.api.navi.AmapNaviType (navi-3dmap SDK, a device renderer).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
