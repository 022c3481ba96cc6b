package zl.com.baoanapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Passes screen on, screen off and unlock broadcasts to one listener.
 */
public class ScreenReceiverUtil {
    private static ScreenReceiverUtil instance;
    private SreenStateListener mStateListener;

    /**
     * Private so the receiver is registered once; a second registration would deliver each
     * broadcast twice.
     */
    private ScreenReceiverUtil(Context context) {
        // Screen on and off broadcasts reach only receivers registered in code, so the filter is
        // built here.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on the application context and kept in no field, so it stays registered for
        // the whole process.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    // The listener is read when the broadcast arrives, so the latest one set gets
                    // it.
                    mStateListener.onSreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    mStateListener.onSreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    mStateListener.onUserPresent();
                }
            }
        }, filter);
    }

    /** The receiver is registered once, when the instance is first made. */
    public static ScreenReceiverUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenReceiverUtil(context);
        }
        return instance;
    }

    /** Replaces the listener; call it right after getInstance. */
    public void setScreenReceiverListener(SreenStateListener listener) {
        mStateListener = listener;
    }

    public interface SreenStateListener {
        void onSreenOn();

        void onSreenOff();

        void onUserPresent();
    }
}
