// Not an AMap class: the place list behind the AMap search and location stand-ins, read from
// amap-places.json on the class path (stubs/resources). AMap's servers can't be had here.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {

    private static List<PoiItem> places;

    private PlaceList() {
    }

    /**
     * Every place, in file order. Read once.
     */
    public static synchronized List<PoiItem> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    /**
     * The place nearest to the point within maxMeters, or null.
     */
    public static PoiItem nearest(double lat, double lng, double maxMeters) {
        PoiItem best = null;
        double bestDistance = maxMeters;
        LatLng here = new LatLng(lat, lng);
        for (PoiItem item : all()) {
            LatLonPoint p = item.getLatLonPoint();
            double d = AMapUtils.calculateLineDistance(here, new LatLng(p.getLatitude(), p.getLongitude()));
            if (d <= bestDistance) {
                bestDistance = d;
                best = item;
            }
        }
        return best;
    }

    private static List<PoiItem> load() {
        List<PoiItem> list = new ArrayList<>();
        try (InputStream in = PlaceList.class.getResourceAsStream("/amap-places.json")) {
            if (in == null) {
                return list;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiItem item = new PoiItem(new LatLonPoint(o.getDouble("lat"), o.getDouble("lon")),
                        o.getString("title"), o.optString("address"));
                item.setAdName(o.optString("adName"));
                item.setCityName(o.optString("city"));
                item.setCityCode(o.optString("cityCode"));
                item.setProvinceName(o.optString("province"));
                item.setTypeDes(o.optString("type"));
                list.add(item);
            }
        } catch (Exception e) {
            throw new IllegalStateException("amap-places.json unreadable", e);
        }
        return list;
    }
}
