package zl.com.baoanapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Keep-alive: opens the one-pixel SinglePixelActivity while the screen is off and closes it when
 * the screen comes on.
 */
public class ScreenManager {
    /**
     * One instance per process; the first caller's context only supplies the application context.
     */
    private static ScreenManager mScreenManager;
    private Context mContext;
    /**
     * Weak, so a finished one-pixel activity can be collected; get() then returns null.
     */
    private WeakReference<Activity> mActivityRef;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenManager getScreenManagerInstance(Context context) {
        if (mScreenManager == null) {
            mScreenManager = new ScreenManager(context);
        }
        return mScreenManager;
    }

    /** Called by SinglePixelActivity when it is created. */
    void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public void startActivity() {
        Intent intent = new Intent(mContext, SinglePixelActivity.class);
        // The application context is not an activity, so starting a screen from it needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /** Finishes the one-pixel activity, if one is open. */
    public void finishActivity() {
        // Does nothing when no one-pixel activity was created or it has been collected.
        if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().finish();
        }
    }
}
