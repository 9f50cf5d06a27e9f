// Stand-in for Umeng's com.umeng.socialize.ShareAction (a share service, which can't be had here):
// share() reports success to the listener on the main thread; open() shows no board and hands the
// first platform of the display list to the board listener. The last share is kept for inspection
// (getLastShared).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private static ShareAction lastShared;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }

    /** Stand-in only: the last share made, or null. */
    public static ShareAction getLastShared() {
        return lastShared;
    }

    /** The board's choice is the first platform listed. */
    public void open() {
        final SHARE_MEDIA first = displayList[0];
        handler.post(new Runnable() {
            @Override
            public void run() {
                boardListener.onclick(new SnsPlatform(), first);
            }
        });
    }

    public void share() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                lastShared = ShareAction.this;
                callback.onResult(platform);
            }
        });
    }
}
