// Stand-in for AMap search 7.9.0's com.amap.api.services.poisearch.PoiSearch (its server can't be
// had): a keyword search over the stand-in's place list (PlaceList), paged, answered on the main
// thread with rCode 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    /** rCode of a successful search. */
    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * A search: keyword, category (a part of the type, "" for any) and city (city code or name; ""
     * for the whole country). Pages count from 1; 0 is read as 1.
     */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return queryString.equals(q.queryString) && category.equals(q.category) && city.equals(q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return ((queryString.hashCode() * 31 + category.hashCode()) * 31 + city.hashCode()) * 31
                    + pageSize * 17 + pageNum;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which searches off the main thread, the whole search here runs inside the
     * posted task on the main thread. The listener is read only when that task runs, so a listener
     * set just after this call still gets the answer.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // rCode is always 1000 here, even when nothing matches, whereas the SDK
                    // reports server and network failures with other codes.
                    listener.onPoiSearched(search(q), SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query q) {
        List<PoiItem> matches = new ArrayList<>();
        String[] words = q.getQueryString().trim().split("\\s+");
        for (PoiItem item : PlaceList.all()) {
            if (inCity(item, q.getCity()) && item.getTypeDes().contains(q.getCategory()) && matches(item, words)) {
                matches.add(item);
            }
        }
        int size = Math.max(1, q.getPageSize());
        int page = Math.max(1, q.getPageNum());
        int from = Math.min(matches.size(), (page - 1) * size);
        int to = Math.min(matches.size(), from + size);
        return new PoiResult(q, new ArrayList<>(matches.subList(from, to)));
    }

    private static boolean inCity(PoiItem item, String city) {
        if (TextUtils.isEmpty(city)) {
            return true;
        }
        return city.equals(item.getCityCode()) || item.getCityName().startsWith(city) || city.startsWith(item.getCityName());
    }

    /** Every word of the keyword appears in the title, address, district or type. */
    private static boolean matches(PoiItem item, String[] words) {
        String text = item.getTitle() + " " + item.getSnippet() + " " + item.getAdName() + " " + item.getTypeDes();
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
