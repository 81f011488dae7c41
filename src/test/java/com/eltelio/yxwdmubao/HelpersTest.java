/*
 * Covers MainActivity helpers that reach outside the app: the image picker and its result, payment
 * input with missing keys, shake detection through the accelerometer, and the CPU and GPU header
 * strings.
 */
package com.eltelio.yxwdmubao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.bean.LTChargeInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

public class HelpersTest extends AppTestBase {

    /** A media provider with one picture. */
    public static class PhotoProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Opens the picker, checks that it asks for any image, and delivers the given result; a null
     * uri delivers no data intent, as a cancel does.
     */
    private void pick(int resultCode, String uri) {
        activity.openAlbum("Album");
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, resultCode, uri == null ? null : new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void albumSendsThePickedPathOrCancel() {
        pick(Activity.RESULT_OK, "file:///sdcard/a.png");
        // A file URI is expected to give its path directly, without a provider query.
        assertEquals("/sdcard/a.png", last("GetPhotoPath"));
        // Registers the provider under the authority "photos", so the next content URI resolves
        // through it.
        Robolectric.setupContentProvider(PhotoProvider.class, "photos");
        pick(Activity.RESULT_OK, "content://photos/images/1");
        assertEquals("/sdcard/DCIM/b.jpg", last("GetPhotoPath"));
        pick(Activity.RESULT_CANCELED, null);
        assertEquals("", last("ImagePickerCancel"));
    }

    @Test
    public void payJsonWithMissingKeysReachesTheSdkAsEmptyText() throws Exception {
        // Only productId is given, so name and count have to arrive in the charge info as "".
        MainActivity.PlatformPay("{\"productId\":\"gem60\"}");
        idle();
        LTChargeInfo charge = LTBaseDataCollector.getInstance().getChargeInfo();
        assertEquals("gem60", charge.getPropId());
        assertEquals("", charge.getPropName());
        assertEquals("", charge.getPropCount());
        // With nothing marked as paid, the pay ends as a failure reported to Unity.
        assertEquals("CODE_PAY_FAIL", new JSONObject(last("PaySuccess")).getString("payType"));
    }

    @Test
    public void strongShakeTellsUnityOncePerInterval() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // The sensor is added before pause and resume, so that the listener registered on resume
        // covers it.
        controller.pause().resume();
        // An x of 2 stays below the threshold, and the two readings of 30 arrive within one
        // interval, so exactly one Shake is expected.
        for (float x : new float[]{2f, 30f, 30f}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, 0f, 9.8f}).build());
        }
        assertEquals(1, sent("Shake").size());
    }

    @Test
    public void cpuInfoHasFourFieldsAndNoGlGivesNoGpuInfo() {
        // A limit of -1 keeps empty trailing fields, so four fields count even when some values
        // are blank.
        assertEquals(4, LTBaseConstant.GetHeaderCpuInfo().split("\\|", -1).length);
        // The test environment has no GL, so the GPU header is expected to be "".
        assertEquals("", LTBaseConstant.GetHeaderpuInfo());
    }
}
