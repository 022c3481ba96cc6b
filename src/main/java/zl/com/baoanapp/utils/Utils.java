package zl.com.baoanapp.utils;

/**
 * Guards handlers against repeated taps.
 */
public class Utils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by every handler: a handled tap on one button blocks taps on all others for a second.
     */
    private static long lastClickTime;

    /** True when the tap should be handled: at least a second after the last handled one. */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A tap exactly 1000 ms after the last handled one passes.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
