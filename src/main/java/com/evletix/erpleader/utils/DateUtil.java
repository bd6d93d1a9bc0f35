package com.evletix.erpleader.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting and parsing in the local time zone.
 */
public class DateUtil {

    /**
     * Parses a "yyyy-M-d" date (lenient) to its start-of-day epoch milliseconds, as a String.
     */
    public static String dateToStamp(String date) throws ParseException {
        Date d = new SimpleDateFormat("yyyy-M-d").parse(date);
        return String.valueOf(d.getTime());
    }

    /**
     * @param ms epoch milliseconds
     * @return "yyyy-MM-dd"
     */
    public static String getDateToString(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /**
     * @param ms epoch milliseconds
     * @return "yyyy-MM-dd HH:mm"
     */
    public static String getDateToStringS(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /**
     * @return today as a label, "yyyy年M月d日" like the picked dates it stands beside
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy年M月d日").format(new Date());
    }

    /**
     * @return today as "yyyy-M-d", parseable by {@link #dateToStamp(String)}
     */
    public static String getCurrentDates() {
        return new SimpleDateFormat("yyyy-M-d").format(new Date());
    }

    /**
     * @param pattern a SimpleDateFormat pattern
     * @param msText  epoch milliseconds as text
     */
    public static String transferLongToDate(String pattern, String msText) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(msText)));
    }
}
