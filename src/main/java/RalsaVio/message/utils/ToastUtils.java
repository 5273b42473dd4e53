/*
 * Shows a short Toast with the given text in the given context.
 */
package RalsaVio.message.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtils {

    /**
     * 显示短时提示
     */
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
