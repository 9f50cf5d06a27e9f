package com.evtefen;

import com.evtefen.bean.UserInfobean;

/**
 * In-memory holder of the logged-in driver. The bean is null while logged out; HomeFragment sets it
 * from every userinfo reply, logout sets it back to null, and screens edit the held bean in place.
 */
public class MyUserInfo {
    private static MyUserInfo instance;
    private UserInfobean userInfobean;

    private MyUserInfo() {
    }

    public static synchronized MyUserInfo getInstace() {
        if (instance == null) {
            instance = new MyUserInfo();
        }
        return instance;
    }

    public UserInfobean getUserInfobean() {
        return userInfobean;
    }

    public void setUserInfobean(UserInfobean userInfobean) {
        this.userInfobean = userInfobean;
    }
}
