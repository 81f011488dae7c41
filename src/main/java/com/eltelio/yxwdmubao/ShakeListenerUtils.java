package com.eltelio.yxwdmubao;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import com.unity3d.player.UnityPlayer;

/**
 * Tells Unity "Shake" when the acceleration on any axis passes SHAKE_THRESHOLD (m/s², gravity
 * included), at most once every SHAKE_INTERVAL_MS.
 */
public class ShakeListenerUtils implements SensorEventListener {

    private static final float SHAKE_THRESHOLD = 17f;
    private static final long SHAKE_INTERVAL_MS = 1000;

    private long lastShake = -SHAKE_INTERVAL_MS;

    /**
     * Registered by the activity for its accelerometer.
     */
    public ShakeListenerUtils(Activity activity) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = SystemClock.elapsedRealtime();
        for (float value : event.values) {
            if (Math.abs(value) > SHAKE_THRESHOLD && now - lastShake >= SHAKE_INTERVAL_MS) {
                lastShake = now;
                UnityPlayer.UnitySendMessage(MainActivity.mSDKName, "Shake", "");
                return;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
