/*
 * Parses a date string with a given pattern in the default locale.
 */
package com.elvatra.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期
 */
public class XDateUtil {

    /**
     * 按 format 解析, 失败返回 null
     */
    public static Date getDateByFormat(String date, String format) {
        try {
            // A new SimpleDateFormat is made per call because instances are not thread-safe.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
