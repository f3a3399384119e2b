/*
 * Turns month and day strings into a zodiac sign name by comparing the day with that month's
 * cutover day.
 */
package com.seldetra.tdplp.utils;

/**
 * 月日转星座
 */
public class DataToSignUtils {

    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** 每月中换星座的那一天 */
    private static final int[] EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String calculate(String month, String day) {
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        // Example: "3","21" gives 21 < 21, which is false, so SIGNS[3] is returned; late December
        // lands on the repeated 摩羯座 at index 12, and a month outside 1–12 throws.
        return d < EDGE_DAYS[m - 1] ? SIGNS[m - 1] : SIGNS[m];
    }
}
