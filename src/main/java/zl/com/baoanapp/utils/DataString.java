package zl.com.baoanapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date text.
 */
public class DataString {

    /** e.g. "2024年05月01日 星期三". */
    public static String StringData() {
        // Locale.CHINA makes the weekday Chinese, as 星期三; the device's time zone applies.
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }
}
