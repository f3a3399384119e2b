/*
 * Computes whole years of age from a year-month-day string against the device's current date and
 * returns the result as text.
 */
package com.seldetra.tdplp.utils;

import java.util.Calendar;

/**
 * 生日转周岁
 */
public class BirthdayToAgeUtil {

    /**
     * @param birthday "年-月-日"，月日可不补零
     */
    public static String BirthdayToAge(String birthday) {
        // Fewer than three parts make the index access throw, and non-numeric parts make parseInt
        // throw; neither case has a fallback.
        String[] parts = birthday.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // Example: born in month 6 on day 15 and checked in month 6 on day 10, 24 years later,
        // gives 24 minus 1, which is 23.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        // A birthday in the future would give a negative age, so the result is clamped to 0.
        return String.valueOf(Math.max(age, 0));
    }
}
