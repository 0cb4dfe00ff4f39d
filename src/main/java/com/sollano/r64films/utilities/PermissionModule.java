/*
 * Checks a fixed set of runtime permissions (phone calls, contacts, camera, storage writing, audio
 * recording) and asks the user, in one request, for every one not yet granted. The context passed
 * in must be an Activity, since the request casts it. The outcome reaches that activity's
 * onRequestPermissionsResult with request code 125.
 */
package com.sollano.r64films.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionModule {

    private final Context mContext;

    public PermissionModule(Context context) {
        mContext = context;
    }

    public void checkPermissions() {
        ArrayList<String> permissionsList = new ArrayList<>();

        // checkSelfPermission reads the current grant state, so permissions already granted are
        // left out of the request.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.CALL_PHONE);

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.READ_CONTACTS);

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.CAMERA);

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.CALL_PHONE);

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.READ_CONTACTS);

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.RECORD_AUDIO);

        // When everything is already granted no request is made, so no result callback arrives.
        if (!permissionsList.isEmpty()) {
            requestPermission(permissionsList.toArray(new String[permissionsList.size()]));
        }
    }

    private void requestPermission(String[] perm) {
        // 125 is the code the activity must match in onRequestPermissionsResult to pick out this
        // request's results.
        ActivityCompat.requestPermissions((Activity) mContext, perm,
                125);
    }


}
