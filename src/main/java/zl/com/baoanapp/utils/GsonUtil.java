package zl.com.baoanapp.utils;

import com.google.gson.Gson;

/**
 * JSON request bodies.
 */
public class GsonUtil {

    /**
     * Gson leaves null fields out by default; each call makes a new Gson.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
