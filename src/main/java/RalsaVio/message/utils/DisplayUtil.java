/*
 * Converts dp values to pixels using the screen's density.
 */
package RalsaVio.message.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /**
     * dp 转像素，按屏幕密度换算并四舍五入。
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result, so 3 dp at density 1.5 is 4.5 and
        // becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
