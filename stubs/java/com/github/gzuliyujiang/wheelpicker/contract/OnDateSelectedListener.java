// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the date shown by a DateWheelLayout whenever the user changes it.
 */
public interface OnDateSelectedListener {

    /**
     * @param month 1 to 12
     */
    void onDateSelected(int year, int month, int day);
}
