/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat, building a new
 * formatter on each call from the caller's pattern, using the default time zone and locale.
 */
package com.zenvalio.fxmobile.util;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 得到当前时间 毫秒值
     *
     */
    public long getCurTimeLong() {
        long l = System.currentTimeMillis();
        return l;
    }

    /**
     * 得到日期
     *
     */
    public static String getCurDate(String pattern){
        // A fresh formatter is made per call, and a malformed pattern throws
        // IllegalArgumentException.
        Format format = new SimpleDateFormat(pattern);
        String time = format.format(new Date());
        return time;
    }

    /**
     * 毫秒值 转日期字符串
     * @param time 时间
     * @param pattern 格式化类型：yyyy-MM-dd HH:mm:ss
     * */
    public static String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        Format format = new SimpleDateFormat(pattern);
        String s = format.format(d);
        return s;
    }

    /**
     * 格式化String 类型 时间
     *
     * @param s 格式化String 类型时间
     * @param pattern 格式化类型：yyyy-MM-dd HH:mm:ss
     * */
    public static long getStringToDate(String s, String pattern){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // This starts as the current time, so when parsing s fails the stack trace is printed and
        // the call returns the present moment instead of throwing.
        Date date = new Date();
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
