package zl.com.baoanapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the logged-in user; get returns the value of the default's type
 * (String, Integer or Boolean).
 */
public class SPUtils {
    /**
     * Every key shares this one file, so clear removes all stored values at once.
     */
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Anything that is not an Integer or a Boolean is cast to String, so only these three
        // types can be stored.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // a null String removes the key, so get gives back the default
            editor.putString(key, (String) object);
        }
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // A String or null default reads a String; a key stored as another type throws
        // ClassCastException here.
        return sp.getString(key, (String) defaultObject);
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
