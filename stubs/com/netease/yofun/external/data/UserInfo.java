// Stand-in (stubs/): replaces the MuMu channel SDK, which cannot be had here.
package com.netease.yofun.external.data;

/**
 * Stand-in for the MuMu channel SDK's signed-in user (a sign-in service, not rebuilt here).
 */
public class UserInfo {

    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", token=" + token + "}";
    }
}
