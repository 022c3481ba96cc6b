package zl.com.baoanapp.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts; server times are "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each call builds its own.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String stampToDate(String millis) {
        // millis is epoch milliseconds as text; a non-numeric value throws NumberFormatException.
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    public static String getNowData() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
    }

    /** Clock text of the guard's main screen. */
    public static String getTimeData() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * "true" while now is before endTime, "false" once it is past, "null" when endTime cannot be
     * read.
     */
    public static String compareDate(Date now, String endTime, Context context) {
        try {
            // parse reads from the start and ignores trailing text, so "2024-05-01 08:00:00.0"
            // still parses.
            Date end = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(endTime);
            // before is strict: an endTime equal to now gives "false".
            return now.before(end) ? "true" : "false";
        } catch (ParseException e) {
            return "null";
        }
    }
}
