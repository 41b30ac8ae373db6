/*
 * Builds the x-axis times for one trading day. From a timestamp in seconds it takes that date in
 * New York time, moves to 9:30:00, and produces 390 one-minute steps, returned as seconds. The
 * Calendar is static, so every instance shares it and resets its fields.
 */
package com.pribevex.stockscanner.utils.stat.bs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeAxisManager {
    private static final TimeZone zone = TimeZone.getTimeZone("America/New_York");
    private static final Calendar calendar = Calendar.getInstance(zone);

    private List<Integer> times;

    public TimeAxisManager(int firstEntry) {
        if (times == null) {
            get1DTimeAxis(firstEntry);
        }
    }

    public List<Integer> getTimes() {
        return times;
    }

    private void get1DTimeAxis(int fistEntryTime) {

        // Converts seconds to milliseconds; the long factor keeps the product from overflowing
        // int.
        long time = fistEntryTime * 1000L;
        Date date = new Date(time);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DATE);
        // Keeps the New York date and replaces the time of day; milliseconds stay at zero because
        // the input was whole seconds.
        calendar.set(year, month, dayOfMonth, 9, 30, 0);

        time = calendar.getTime().getTime();
        times = getTimes(time);
    }


    private List<Integer> getTimes(long startTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, HH:mm", Locale.ENGLISH);
        List<Integer> timesX = new ArrayList<>();
        List<String> days = new ArrayList<>();
        long min = minToTimestamp(1);
        // 390 minutes run from 9:30 to 15:59, so the last value is 6 hours 29 minutes after the
        // start.
        for (int i = 0; i < 390; i++) {
            String time = sdf.format(startTime);
            days.add(time);
            timesX.add((int) (startTime / 1000));
            startTime += min;
        }
        return timesX;
    }


    private long dayToTimestamp(int day) {
        return day * 24 * 60 * 60 * 1000L;
    }

    private long hourToTimestamp(int hour) {
        return hour * 60 * 60 * 1000L;
    }

    private long minToTimestamp(int min) {
        return min * 60 * 1000L;
    }

    private long secondsToTimestamp(int seconds) {
        return seconds * 1000L;
    }
}
