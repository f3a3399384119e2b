/*
 * Compares two "yyyy-MM-dd HH:mm:ss" strings by their parsed milliseconds. It returns 1, 2 or 3
 * when the end is earlier, equal or later, and 1 for a null time, an empty end or a parse failure.
 */
package com.seldetra.tdplp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间比较
 */
public class TimeUtils {

    /**
     * 比较两个 "yyyy-MM-dd HH:mm:ss" 时间的先后
     *
     * @return 1：结束时间早于开始时间（或结束时间为空、无法解析）；2：两者相同；3：结束时间晚于开始时间
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        // A new formatter on each call keeps calls from sharing SimpleDateFormat's mutable state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        if (startTime == null || endTime == null || endTime.isEmpty()) {
            return 1;
        }
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            if (end.getTime() < start.getTime()) {
                return 1;
            } else if (end.getTime() == start.getTime()) {
                return 2;
            } else {
                return 3;
            }
        } catch (ParseException e) {
            return 1;
        }
    }
}
