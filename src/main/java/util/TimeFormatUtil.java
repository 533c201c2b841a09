/*
 * Renders millis as an epoch time through the caller's SimpleDateFormat and its zone.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtil {

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
