// Stand-in for AMap's com.amap.api.maps.model.Poi (navi-3dmap SDK, a device renderer): a named
// point; only its coordinate is kept.
package com.amap.api.maps.model;

public class Poi {
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.coordinate = coordinate;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
