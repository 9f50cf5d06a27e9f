// Stand-in for OkGo 3.x com.lzy.okgo.cookie.store.SPCookieStore (not served): keeps cookies in
// SharedPreferences, one entry per host holding its cookies in Set-Cookie form, one a line, so
// they outlive the process.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieStore {
    private static final String PREFS_NAME = "okgo_cookie";

    private final SharedPreferences prefs;
    /** host the cookies came from -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(host).build();
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (String line : String.valueOf(entry.getValue()).split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) hostCookies.put(key(cookie), cookie);
            }
            cookies.put(host, hostCookies);
        }
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            if (cookie.expiresAt() <= now) hostCookies.remove(key(cookie));
            else hostCookies.put(key(cookie), cookie);
        }
        persist(url.host());
    }

    /**
     * Unlike OkGo's SPCookieStore, which returns the unexpired cookies kept under url's own host,
     * this stub scans the cookies of every host and returns those whose domain and path match url,
     * so a cookie kept for one host can also be sent to another host it matches.
     */
    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Cookie>> entry : cookies.entrySet()) {
            boolean removed = false;
            for (Iterator<Cookie> it = entry.getValue().values().iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= now) {
                    it.remove();
                    removed = true;
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            if (removed) persist(entry.getKey());
        }
        return result;
    }

    private void persist(String host) {
        Map<String, Cookie> hostCookies = cookies.get(host);
        SharedPreferences.Editor editor = prefs.edit();
        if (hostCookies == null || hostCookies.isEmpty()) {
            editor.remove(host);
        } else {
            StringBuilder lines = new StringBuilder();
            for (Cookie cookie : hostCookies.values()) {
                if (lines.length() > 0) lines.append('\n');
                lines.append(cookie.toString());
            }
            editor.putString(host, lines.toString());
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }
}
