package com.dallera.lzh.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Order times: formatting of epoch-millisecond text, and a count of seconds split into hours,
 * minutes and seconds for countdowns.
 */
public class TimeUtils {

    /** time is epoch milliseconds as digits; text that is not a number throws. */
    public static String format(String time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time.trim())));
    }

    public static TimeParts split(long seconds) {
        return new TimeParts(seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static class TimeParts {
        private final long hours;
        private final long minutes;
        private final long seconds;

        TimeParts(long hours, long minutes, long seconds) {
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public long getHours() {
            return hours;
        }

        public long getMinutes() {
            return minutes;
        }

        public long getSeconds() {
            return seconds;
        }
    }
}
