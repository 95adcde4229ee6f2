/*
 * Converts between Date, formatted strings and Unix timestamps, and counts calendar days between
 * two dates. getCurrentDate formats the present time and parses it back through parseDate.
 * getCurrentTimeSeconds and getCurrentTimeMillis then reduce that result with toUnixSeconds and
 * toUnixMillis. daysBetween builds its answer from daysBeforeMonth, daysBetweenYears and
 * isLeapYear. Empty or null input and parse failures give null, or 0 for numeric results.
 */
package top.talrator.utils

import com.talrelin.fastandroiddev3.base.utils.StringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date 相关工具类
 */
object DateUtils {

    @JvmStatic
    fun getCurrentDate(formatter: String): Date? {
        if (StringUtils.isEmpty(formatter)) {
            return null
        }

        // Formatting then parsing back truncates the current time to the pattern's precision. For
        // example, "yyyy/MM/dd HH:mm:ss" drops the milliseconds.
        val date = SimpleDateFormat(formatter, Locale.getDefault()).format(Date())
        return parseDate(date, formatter)
    }


    @JvmStatic
    fun parseDate(dateStr: String?, format: String): Date? {
        if (StringUtils.isEmpty(format) || StringUtils.isEmpty(dateStr)) {
            return null
        }
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        try {
            return formatter.parse(dateStr);
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getCurrentTimeSeconds(): Long {
        return toUnixSeconds(getCurrentDate("yyyy/MM/dd HH:mm:ss"))
    }

    @JvmStatic
    fun getCurrentTimeMillis(): Long {
        return toUnixMillis(getCurrentDate("yyyy/MM/dd HH:mm:ss:SSS"))
    }

    /**
     * unix 时间戳为秒
     */
    fun toUnixSeconds(date: Date?): Long {
        return if (date == null) 0 else date.time / 1000
    }

    /**
     * unix 时间戳为毫秒
     */
    @JvmStatic
    fun toUnixMillis(date: Date?): Long {
        return if (date == null) 0 else date.time
    }


    /**
     * 计算[date]与[target]相差的天数
     */
    fun daysBetween(date: Date?, target: Date?): Int {
        if (date == null || target == null) {
            return 0
        }
        // Uses the Date fields month (0-based), year (counted from 1900) and date (day of month),
        // so time of day is ignored. The result is the day-of-year difference plus whole years,
        // positive when date is later. Example: 1 March of a leap year against 31 December of the
        // year before gives 60 - 334 + 365 + (1 - 31) = 61.
        val sum = (daysBeforeMonth(date.month, isLeapYear(date.year + 1900)) - daysBeforeMonth(target.month, isLeapYear(target.year + 1900))
                + daysBetweenYears(date.year + 1900, target.year + 1900) + (date.date - target.date))
        return sum
    }

    /**
     * 计算[target]年至[y]年之间的天数
     */
    private fun daysBetweenYears(y: Int, target: Int): Int {
        if (y == target) {
            return 0
        }
        if (y < target) {
            // Swapping the years negates the count, so daysBetween can be negative.
            return -daysBetweenYears(target, y)
        }
        var sum = 0
        // Adds 365 or 366 for each year from target up to y - 1.
        for (i in target until y) {
            sum += if (isLeapYear(i)) 366 else 365
        }
        return sum
    }


    /**
     * 计算一年中第[x]月之前的天数
     */
    fun daysBeforeMonth(x: Int, isLeapYear: Boolean): Int {
        val days = arrayOf(31, if (isLeapYear) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        var sum = 0
        // x is a 0-based month and must be between 0 and 12. 0 gives 0; 2 gives 59, or 60 in a
        // leap year.
        for (i in 0 until x) {
            sum += days[i]
        }
        return sum
    }

    /**
     * 判断[year]是否为闰年
     */
    fun isLeapYear(year: Int): Boolean {
        // Gregorian rule: 1900 is not a leap year, 2000 and 2024 are.
        return if (year % 100 == 0) year % 400 == 0 else year % 4 == 0
    }

    /**
     * 将 unix 时间戳格式化为字符串
     */
    @JvmStatic
    @JvmOverloads
    fun formatTimestamp(unix_timestamp: String?, format: String?, locale: Locale = Locale.getDefault(), is_millis_timestamp: Boolean = false): String? {
        if (format == null || unix_timestamp == null) {
            return null
        }

        val dateFormat = SimpleDateFormat(format, locale)
        val timestamp = StringUtils.toLong(unix_timestamp)
        // The value is taken as milliseconds only when the flag is set and the string has at least
        // 13 characters. Otherwise it is seconds and is multiplied by 1000, so "1500000000"
        // becomes 1500000000000.
        val millis_timestamp = if (unix_timestamp.length >= 13 && is_millis_timestamp) timestamp else 1000 * timestamp

        // A parsed value of 0 gives null instead of formatting the epoch.
        return if (timestamp == 0L) null else dateFormat.format(Date(millis_timestamp))
    }
}
