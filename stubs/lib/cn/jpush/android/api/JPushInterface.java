// Stand-in for JPush's cn.jpush.android.api.JPushInterface: keeps the alias the app binds, and
// sends nothing (there is no push service here).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String sAlias;

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The alias bound last, or null when none is bound. */
    public static String getAlias() {
        return sAlias;
    }
}
