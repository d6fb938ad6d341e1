package com.taltaro.lib_common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times in seconds since the epoch, and server date strings.
 */
public class TimeUtil {
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Now, in seconds.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Seconds of a server date such as "2020-11-11 08:00:00" (or just its date); 0 when it is
     * empty or in another form.
     */
    public static int getTimestamp(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty()) {
            return 0;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return (int) (format.parse(dateTime.trim()).getTime() / 1000);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return 0;
    }

    public static int dayToSecond(int days) {
        return days * 24 * 60 * 60;
    }

    /**
     * The given seconds formatted with the pattern, e.g. "MM月dd日 HH:mm".
     */
    public static String getTimeStr(String pattern, int seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
