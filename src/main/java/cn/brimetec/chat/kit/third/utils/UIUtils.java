/*
 * Converts dp to whole pixels by rounding to the nearest value. For example, 10 dp at density 2.75
 * gives 27.5 + 0.5 = 28.0, which truncates to 28.
 */
package cn.brimetec.chat.kit.third.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 转 px
 */
public class UIUtils {

    public static int dip2Px(int dp) {
        // This overload takes the density from the system resources, and the Context overload
        // takes it from that context's resources.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dip2Px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
