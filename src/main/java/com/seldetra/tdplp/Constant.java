/*
 * Two fixed lists of built-in avatar image resources, one for each gender.
 */
package com.seldetra.tdplp;

/**
 * 内置头像
 */
public class Constant {

    /**
     * Six entries, indexes 0 to 5. Only the reference is final, so the array's elements can still
     * be overwritten.
     */
    public static final int[] boyHeader = {R.mipmap.icon_header_boy1, R.mipmap.icon_header_boy2,
            R.mipmap.icon_header_boy3, R.mipmap.icon_header_boy4, R.mipmap.icon_header_boy5,
            R.mipmap.icon_header_boy6};

    /**
     * Same length as boyHeader, so one index from 0 to 5 works for both lists.
     */
    public static final int[] girlHeader = {R.mipmap.icon_header_girl1, R.mipmap.icon_header_girl2,
            R.mipmap.icon_header_girl3, R.mipmap.icon_header_girl4, R.mipmap.icon_header_girl5,
            R.mipmap.icon_header_girl6};
}
