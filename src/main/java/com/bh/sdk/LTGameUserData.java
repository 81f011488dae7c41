package com.bh.sdk;

/**
 * A signed-in user: the channel's uid and token, and the platform id of the channel.
 */
public class LTGameUserData {

    private final String uid;
    private final String token;
    private final String channelid;

    public LTGameUserData(String uid, String token, String channelid) {
        this.uid = uid;
        this.token = token;
        this.channelid = channelid;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getChannelid() {
        return channelid;
    }
}
