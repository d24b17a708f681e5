// Stand-in for XXPermissions: asks the host whether the permissions are granted.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /** A permission not granted opens the host's screen for granting it and reports (permissions, false). */
    public void request(OnPermissionCallback callback) {
        for (String p : permissions) {
            boolean manage = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(p);
            if (manage ? !Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                context.startActivity(new Intent(manage ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                        : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
                // Reports every requested permission, not just the granted ones as XXPermissions
                // does; ordinary permissions open settings here instead of the system prompt.
                callback.onGranted(permissions, false);
                return;
            }
        }
        callback.onGranted(permissions, true);
    }
}
