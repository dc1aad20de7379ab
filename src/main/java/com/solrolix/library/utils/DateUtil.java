package com.solrolix.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date getNowDate() {
        return new Date();
    }

    /**
     * Whole minutes from start to end (negative once end is past)
     */
    public static long minutesOfTwo(Date end, Date start) {
        return (end.getTime() - start.getTime()) / 60000L;
    }
}
