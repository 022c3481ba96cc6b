package zl.com.baoanapp.utils;

import zl.com.baoanapp.base.BaseActivity;

/**
 * Closes the app's screens; BaseActivity keeps the list of open ones.
 */
public class MyActivityManager {

    /**
     * Holds no state of its own; what closes is decided by BaseActivity.exitApp.
     */
    public static void finishAllActivity() {
        BaseActivity.exitApp();
    }
}
