/*
 * Checks a set of runtime permissions on an activity, asks the user only for the ones still
 * missing, and reports the outcome to one stored listener. The check call saves the listener that
 * the later result call reports to, so the two calls must go through this same instance.
 */
package com.zenmelin.android.channels.multimedia.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for the permissions that are not granted yet, with request code 31001; the activity's
 * result for that code comes back through onRequestPermissionsResult.
 */
public class SDKPermissionTools {

    public static final int REQUEST_CODE = 31001;

    public interface IPermissionsResult {
        void passPermissions();

        void forbitPermissions();
    }

    private static final SDKPermissionTools instance = new SDKPermissionTools();

    /**
     * Overwritten by each check, so a second check made before the first result arrives takes over
     * the first check's listener.
     */
    private IPermissionsResult mResult;

    public static SDKPermissionTools getInstance() {
        return instance;
    }

    public void LTBaseSDKCheckPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        mResult = result;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, the listener is called at once and no request dialog
        // is shown.
        if (missing.isEmpty()) {
            result.passPermissions();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Passes only when every asked permission was granted.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (mResult == null) {
            return;
        }
        // Starts false for an empty result array, which Android gives when the request is
        // cancelled, so that case reports forbitPermissions.
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mResult.passPermissions();
        } else {
            mResult.forbitPermissions();
        }
    }
}
