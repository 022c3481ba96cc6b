package zl.com.baoanapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information.
 */
public class ExampleUtil {

    /** The app's versionName, compared as a number with the server's new_version. */
    public static String GetVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers get an empty string, never null, if the app's own package info cannot be
            // read.
            return "";
        }
    }
}
