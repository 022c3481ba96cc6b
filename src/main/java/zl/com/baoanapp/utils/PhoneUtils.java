package zl.com.baoanapp.utils;

/**
 * Phone number checks.
 */
public class PhoneUtils {

    /** An 11-digit Chinese mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNumber(String number) {
        // The whole string must match, so spaces or a +86 prefix fail, and a null number throws.
        return number.matches("1[3-9]\\d{9}");
    }
}
