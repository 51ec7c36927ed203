/*
 * Formats and compares times for display, after first normalizing each input through toMillis. Day
 * comparisons go through getDayStart in the device's default time zone, and the patterns use that
 * zone too, so day boundaries and printed times agree. The relative and chat forms fall back to
 * formatDay once a time is older than the cases they name. The month helpers build times from
 * calendar fields and return seconds.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates for display. The server sends times in seconds and the app keeps some in milliseconds,
 * so every time given here may be either: values below 10^11 are read as seconds.
 */
object TimeFormatter {

    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * The cut is at 10^11: 1,700,000,000 is read as seconds and becomes 1,700,000,000,000 ms,
     * while a value at or above the cut passes through unchanged.
     */
    private fun toMillis(time: Long): Long = if (time < 100_000_000_000L) time * 1000 else time

    /**
     * A new SimpleDateFormat per call keeps one instance from being shared between threads;
     * Locale.CHINA fixes the digits and names, while the time zone stays the device's.
     */
    private fun pattern(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(toMillis(time)))

    /** Start of the day holding [time], in milliseconds. */
    fun getDayStart(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = toMillis(time)
        // Zeroing the hour, minute, second and millisecond leaves midnight at the start of that
        // day in the default zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Two times match when they share a start of day, so 23:59 and 00:01 the next morning differ.
     */
    fun isSameDay(first: Long, second: Long): Boolean = getDayStart(first) == getDayStart(second)

    /** Seconds since the epoch. */
    fun getServerTime(): Long = System.currentTimeMillis() / 1000

    fun format(time: Long): String = pattern("yyyy-MM-dd HH:mm", time)

    fun formatDayMinute(time: Long): String = pattern("yyyy-MM-dd HH:mm", time)

    fun formatDayMinuteDot(time: Long): String = pattern("yyyy.MM.dd HH:mm", time)

    fun formatDay(time: Long): String = pattern("yyyy-MM-dd", time)

    /** 刚刚, n分钟前, n小时前, 昨天, then the date. */
    fun formatRelativeTime(time: Long): String {
        val millis = toMillis(time)
        val passed = System.currentTimeMillis() - millis
        // A future time gives a negative gap and so reads 刚刚. Minutes and hours are truncated, so
        // 5 min 59 s shows 5分钟前, and the hour count is used only while the time is still today.
        return when {
            passed < MINUTE -> "刚刚"
            passed < HOUR -> "${passed / MINUTE}分钟前"
            isSameDay(millis, System.currentTimeMillis()) -> "${passed / HOUR}小时前"
            // Anything on the day before today is 昨天 whatever its hour, and older times fall
            // through to the date.
            isSameDay(millis, System.currentTimeMillis() - DAY) -> "昨天"
            else -> formatDay(millis)
        }
    }

    /** Today: time of day; yesterday: 昨天 and the time; this year: month and day; else the date. */
    fun formatChatTime(time: Long): String {
        val millis = toMillis(time)
        val now = System.currentTimeMillis()
        return when {
            isSameDay(millis, now) -> pattern("HH:mm", millis)
            isSameDay(millis, now - DAY) -> "昨天 " + pattern("HH:mm", millis)
            // Years are compared as their formatted four-digit strings.
            pattern("yyyy", millis) == pattern("yyyy", now) -> pattern("MM-dd HH:mm", millis)
            else -> formatDay(millis)
        }
    }

    /** 今天/明天/昨天 and the time, else month, day and time. */
    fun formatServerOpenTime(time: Long): String {
        val millis = toMillis(time)
        val now = System.currentTimeMillis()
        return when {
            isSameDay(millis, now) -> "今天 " + pattern("HH:mm", millis)
            // now + DAY lands on tomorrow and now - DAY on yesterday, so an opening on those days
            // gets its label; any other day shows the month, day and time without the year.
            isSameDay(millis, now + DAY) -> "明天 " + pattern("HH:mm", millis)
            isSameDay(millis, now - DAY) -> "昨天 " + pattern("HH:mm", millis)
            else -> pattern("MM-dd HH:mm", millis)
        }
    }

    /** Start of the month ([month] counts from 0), in seconds. */
    fun getMonthStart(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        // clear() zeroes every field, the time of day included, so the result is midnight on day
        // 1; the calendar is lenient, so month 12 rolls into January of the next year.
        calendar.clear()
        calendar.set(year, month, 1)
        return calendar.timeInMillis / 1000
    }

    fun getNextMonthStart(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1)
        // add carries month 11 over into month 0 of the next year, so December gives the start of
        // the following January.
        calendar.add(Calendar.MONTH, 1)
        return calendar.timeInMillis / 1000
    }

    /** The picked date (month counting from 1) as seconds, in a string. */
    fun dateToTimestamp(year: String, month: String, day: String): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // The picked month counts from 1 and Calendar's months from 0, so "3" becomes 2; a string
        // that is not a number makes toInt throw NumberFormatException.
        calendar.set(year.toInt(), month.toInt() - 1, day.toInt())
        return (calendar.timeInMillis / 1000).toString()
    }
}
