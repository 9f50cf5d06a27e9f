// Stand-in for Umeng's com.umeng.socialize.media.UMImage (a share service): an image by URL; never
// fetched or kept here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
