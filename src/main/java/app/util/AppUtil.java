/*
 * Static helpers that take a Context: they read the app's version name, show a toast and open the
 * app's own store page. None of them keeps state between calls.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.main.base.core.splash.ToastUtil;

public class AppUtil {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup of the app's own package fails only if the package manager cannot find
            // it, and callers then get an empty string instead of an exception.
            return "";
        }
    }

    public static void showToast(Context context, String msg) {
        ToastUtil.show(context, msg);
    }

    /**
     * Opens the app's own page in the app store.
     */
    public static void showUpdate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
