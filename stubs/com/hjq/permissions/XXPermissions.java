package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the XXPermissions library, which no registry here serves (see README): only the members that
 * the app calls. It checks and requests permissions through the Android API and hands the answers back
 * through the activity's own ActivityResultRegistry.
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private XXPermissions() {
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** context is the activity that asks. */
    public static Request with(Context context) {
        return new Request((ComponentActivity) context);
    }

    /** Opens the system's settings page of this app; callback runs on return from it. */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        launch((ComponentActivity) activity, new ActivityResultContracts.StartActivityForResult(), intent,
                result -> callback.onReturn());
    }

    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      ActivityResultCallback<O> callback) {
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.getAndIncrement(), contract, result -> {
                    launcher.get(0).unregister();
                    callback.onActivityResult(result);
                }));
        launcher.get(0).launch(input);
    }

    public static final class Request {

        private final ComponentActivity activity;
        private final List<String> permissions = new ArrayList<>();

        private Request(ComponentActivity activity) {
            this.activity = activity;
        }

        public Request permission(String permission) {
            permissions.add(permission);
            return this;
        }

        public void request(OnPermissionCallback callback) {
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions.toArray(new String[0]), results -> answer(results, callback));
        }

        private void answer(Map<String, Boolean> results, OnPermissionCallback callback) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (Boolean.TRUE.equals(results.get(permission))) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, doNotAskAgain);
            }
        }
    }
}
