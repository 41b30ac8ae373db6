package com.pribevex.stockscanner.utils;

import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.analytics.AppStartSetup;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static boolean isSameDate(Date date1, Date date2) {
        // Null dates are never the same date.
        if (date1 != null && date2 != null) {
            long oneDayMsec = 86400000L;
            long diffMsec = Math.abs((date1.getTime() - date2.getTime()));
            // Dates more than 24 h apart differ. Within 24 h, the same day of the month means the
            // same calendar day in the default zone.
            if (diffMsec > oneDayMsec) {
                return false;
            } else {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date2);
                return cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            return false;
        }
    }

    public static String getOldDate(int number) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        Long setupTimestampSecond = AppStartSetup.getSetupTime();
        // The setup time is in seconds. Calendar carries overflowing days into the next month, and
        // a negative number counts back.
        Date d = new Date(setupTimestampSecond * 1000);
        Calendar dd = Calendar.getInstance();
        dd.setTime(d);
        dd.set(Calendar.DATE, dd.get(Calendar.DATE) + number);

        // Define another date object to convert
        Date lastDate = new Date();
        // Formatting and then parsing drops the time of day. A parse failure leaves lastDate at
        // the current time.
        try {
            // Format the obtained date into a date that meets the requirements
            lastDate =  format.parse(format.format(dd.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Format the date shifted from the setup day
        date = format.format(lastDate);
        return date;
    }

    /**
     * Get the current date
     * @return yyyy-MM-dd
     */
    public static String getNowDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }

    // Gets the remaining time； time: H; return: S
    public static long getLeftTime(Long signalTime) {
        // The install time in seconds defaults to 0. signalTime is in hours, so 2 adds 7200 s.
        Long timeStamp = (Long) SPUtils.get(App.getAppContext(), "saga_app_start_up_sp", "install_timestamp", 0L);
        Long validateTime = (timeStamp != null ? timeStamp : 0L) + signalTime * 60 * 60;
        Long curTime = new Date().getTime() / 1000;
        // The result is negative once the period has passed.
        return validateTime - curTime;
    }

    // Gets timestamps in seconds
    public static long getTimestampSecond() {
        return  new Date().getTime() / 1000;
    }

    // Get the TimeZone ID
    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    // Gets the length of time since the first startup
    public static long getConvertTime() {
        Long setupTimestampSecond = AppStartSetup.getSetupTime();
        Long convertTime = TimeUtils.getTimestampSecond() - setupTimestampSecond;
        return convertTime;
    }

    /**
     * Convert timestamps to '2021 Sep 08'
     * @param timeStamp
     * @return
     */
    public static String timeStamp2Date(Integer timeStamp) {
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy MMM dd", Locale.ENGLISH);
        // Multiplying by 1000L keeps the product in long; an int product overflows past about 2.1
        // million seconds.
        return  dtf.format(new Date(timeStamp * 1000L));
    }

    /**
     * Timestamp converted to month day and hour minute, 'Sep 08, 09:30'
     * @param second
     * @return
     */
    public static String timeToSeconds(Integer second) {
        SimpleDateFormat dtf = new SimpleDateFormat("MMM dd, HH:mm", Locale.ENGLISH);
        return dtf.format(new Date(second * 1000L));
    }

    /**
     * Convert the Double to Float
     * @param value
     * @return
     */
    public static Float convertToFloat(Double value) {
        return value == null ? null : value.floatValue();
    }

    /**
     *  convert date to timestamp
     * @param monthDate
     * @return
     */
    public static long getTime(String monthDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = Calendar.getInstance().getTime();
        // The input has no day part. With lenient parsing, day 00 of month M resolves to the last
        // day of month M−1, and the trailing "-00" is ignored. A parse failure falls back to the
        // current time.
        try {
            // Incoming date does not have day
            date =  sdf.parse(monthDate + "-00-00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The result is in seconds, in the default time zone.
        return cal.getTimeInMillis() / 1000;
    }

}
