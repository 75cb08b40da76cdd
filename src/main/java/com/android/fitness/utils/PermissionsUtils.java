/*
 * Checks each requested permission and calls onSuccess at once when all are held. Otherwise it
 * asks for them through the activity's result registry and calls onSuccess only if every answer is
 * a grant, and onFail otherwise.
 */
package com.android.fitness.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Asks for runtime permissions and reports whether all of them were granted.
 */
public class PermissionsUtils {

    public interface OnPermission {
        void onSuccess();

        void onFail();
    }

    public static void getPermissions(ComponentActivity activity, final OnPermission onPermission, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // The &= keeps checking the remaining permissions; with no permissions given, the flag
            // stays true and onSuccess runs without any request.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermission.onSuccess();
            return;
        }
        // This register overload takes no lifecycle owner, so it may run after the activity has
        // started, and launch fires the request at once.
        activity.getActivityResultRegistry().register("permissions", new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // An empty result map counts as failure, not success.
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            onPermission.onSuccess();
                        } else {
                            onPermission.onFail();
                        }
                    }
                }).launch(permissions);
    }
}
