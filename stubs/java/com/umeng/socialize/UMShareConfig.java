// Stand-in for Umeng's com.umeng.socialize.UMShareConfig (a sign-in and share service).
package com.umeng.socialize;

public class UMShareConfig {
    /** True: getPlatformInfo authorises afresh each time instead of reusing a grant. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
