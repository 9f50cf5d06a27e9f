// Stand-in for AMap's com.amap.api.navi.AmapNaviParams (navi-3dmap SDK, a device renderer): a route
// request; only its end is kept.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi end;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.end = end;
    }

    public Poi getEnd() {
        return end;
    }
}
