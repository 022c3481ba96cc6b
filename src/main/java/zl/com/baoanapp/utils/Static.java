package zl.com.baoanapp.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import zl.com.baoanapp.entity.BaoAnEntity;

/**
 * Global state shared between screens and services, and two helpers.
 */
public class Static {
    /** True while the guard is on duty; MLocationService uploads moves only then. */
    public static boolean StartServiceON;
    public static boolean IsOn;
    public static BaoAnEntity baoAnEntity;
    /** Police position from the login reply (longitude in user.fax, latitude in user.address). */
    public static String PoliceLot;
    public static String PoliceLat;
    public static double BALat;
    public static double BALot;

    /** Whether the service of this class name runs in the app. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for all running services; since Android 8 only this app's own are
        // returned.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // className must be the full name, as MLocationService.class.getName().
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Points a police officer can give for valid intelligence. */
    public static List<String> jfList() {
        // A fixed-size list: add or remove throws UnsupportedOperationException.
        return Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9");
    }
}
