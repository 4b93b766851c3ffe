/*
 * Formats dates with SimpleDateFormat in Locale.CHINA, making a new formatter on each call, and
 * moves dates by whole days with Calendar in the default time zone.
 */
package com.ixtano.wuliu.activity.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getNowString(String pattern) {
        return toPattern(new Date(), pattern);
    }

    public static String toPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date moved by the given number of days, back when negative.
     */
    public static Date getBeforeAfterDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add carries over month and year ends; for example, adding 1 day to 31 December gives 1
        // January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }
}
