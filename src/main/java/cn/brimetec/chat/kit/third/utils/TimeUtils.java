/*
 * Turns a message timestamp into a short label whose detail grows with age: time only for today, a
 * "yesterday" prefix for the previous calendar day, month and day within the current year, and the
 * full date for anything older. Day matching goes through isSameDay on Calendar fields in the
 * default time zone.
 */
package cn.brimetec.chat.kit.third.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会话列表、消息里显示的时间
 */
public class TimeUtils {

    /**
     * 今天：HH:mm；昨天：昨天 HH:mm；今年：MM月dd日 HH:mm；更早：yyyy年MM月dd日 HH:mm
     * 没有时间（0）时返回空串
     */
    public static String getMsgFormatTime(long millis) {
        // Zero or a negative value means there is no time, so the caller gets an empty label
        // instead of a 1970 date.
        if (millis <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(millis);

        String pattern;
        if (isSameDay(now, msg)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = Calendar.getInstance();
            // Calendar.add carries across month and year boundaries, so on January 1 this
            // yesterday matches December 31 of the previous year.
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (isSameDay(yesterday, msg)) {
                pattern = "昨天 HH:mm";
            } else if (now.get(Calendar.YEAR) == msg.get(Calendar.YEAR)) {
                pattern = "MM月dd日 HH:mm";
            } else {
                pattern = "yyyy年MM月dd日 HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Both the year and the day-of-year must match, because day-of-year alone would match the same
     * date in different years.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
