/*
 * What a successful login reports to the game: the guest uid from MMKV "dev" key u_id and the
 * login_type string resource.
 */
package com.lg.starboom.bean;

public class GameUserInfo {
    private String uid;
    private String loginType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
