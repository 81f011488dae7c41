// Stand-in (stubs/): replaces the GME voice engine, which cannot be had here.
package com.gme.av.sig;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for GME's auth buffer (the voice server's ticket; the server is not rebuilt here): the
 * ticket names the app, room and open id it was made for, and ITMGContext checks it on entry.
 */
public class AuthBuffer {

    private static final AuthBuffer instance = new AuthBuffer();

    public static AuthBuffer getInstance() {
        return instance;
    }

    public byte[] genAuthBuffer(int appId, String roomId, String openId, String key) {
        return (appId + "|" + roomId + "|" + openId + "|" + key).getBytes(StandardCharsets.UTF_8);
    }
}
