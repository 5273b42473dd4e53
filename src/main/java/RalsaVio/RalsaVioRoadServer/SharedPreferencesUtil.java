/*
 * Static helpers that read and write int, float, string and boolean values in one private
 * preferences file, named by the constant below. Every key therefore shares one namespace across
 * all types, and reading a key as a different type than it was stored with throws
 * ClassCastException. Each setter writes with commit, which saves synchronously before it returns.
 */
package RalsaVio.RalsaVioRoadServer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences
 */
public class SharedPreferencesUtil {

    private final static String name = "map_shared_name";

	/**
	 * 获取int类型值
	 *
	 */
	public static int getIntValue(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// A missing key reads as -1, so a stored -1 cannot be told apart from no value at all.
		return sp.getInt(key, -1);
	}

	/**
	 * 设置int类型值
	 *
	 */
	public static void setIntValue(Context context, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

    /**
	 * 获取float类型值
	 *
	 */
	public static float getFloatValue(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// Same -1 default as the int getter, here returned as a float.
		return sp.getFloat(key, -1);
	}

	/**
	 * 设置float类型值
	 *
	 */
	public static void setFloatValue(Context context, String key, float value) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	/**
	 * 获取string类型值
	 *
	 */
	public static String getStringValue(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// A missing key reads as the empty string rather than null.
		return sp.getString(key, "");
	}

	/**
	 * 设置string类型值
	 *
	 */
	public static void setStringValue(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}


    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Unlike the other getters, the value for a missing key comes from the caller instead of
        // being fixed here.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
