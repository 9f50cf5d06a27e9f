// Stand-in for Umeng's com.umeng.socialize.media.UMImage (a share service): an image by URL; never
// fetched here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
