package com.telsaria.guessoneword.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * The absolute number of whole days between two dates written in format, or 0 where either
     * cannot be read.
     */
    public static long dateDiffDayAbs(String date1, String date2, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long diff = sdf.parse(date2).getTime() - sdf.parse(date1).getTime();
            return TimeUnit.MILLISECONDS.toDays(Math.abs(diff));
        } catch (ParseException e) {
            LogUtils.e("dateDiffDayAbs: " + e.getMessage());
            return 0;
        }
    }
}
