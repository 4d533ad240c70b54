/*
 * Reports whether the app's own manifest declares a given permission, by reading the package's
 * requested permissions. It says nothing about whether that permission has been granted.
 */
package app.permission2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionChecker {
    public static boolean hasPermission(Context context, String requiredPermission) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info;
            // API 33 and up use the PackageInfoFlags overload; older releases take the int flag
            // form.
            if (Build.VERSION.SDK_INT >= 33) {
                info = packageManager.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS)
                );
            } else {
                info = packageManager.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_PERMISSIONS
                );
            }

            String[] requested = info.requestedPermissions;
            if (requested != null) {
                for (String declared : requested) {
                    if (declared.equals(requiredPermission)) return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
