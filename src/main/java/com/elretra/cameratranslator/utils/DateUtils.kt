package com.elretra.cameratranslator.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts and day arithmetic of the screens, in the device's time zone.
 */
object DateUtils {

    const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L

    fun formatYmd(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))

    fun formatYmdnm(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    /** True when both times fall on the same calendar day; the second defaults to now. */
    fun isSameDay(time: Long, other: Long = System.currentTimeMillis()): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = time }
        val b = Calendar.getInstance().apply { timeInMillis = other }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    fun isToday(time: Long): Boolean = isSameDay(time)

    /** Milliseconds from now to the next local midnight. */
    fun getMillisUntilMidnight(): Long {
        val now = Calendar.getInstance()
        val midnight = (now.clone() as Calendar).apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return midnight.timeInMillis - now.timeInMillis
    }

    /** "HH:mm:ss:cc" (hours, minutes, seconds, hundredths) of a remaining time. */
    fun formatCountdown(millis: Long): String {
        val m = millis.coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d:%02d", m / 3_600_000, m / 60_000 % 60, m / 1000 % 60, m % 1000 / 10)
    }

    /** "mm:ss:cc" (minutes, seconds, hundredths) of a remaining time. */
    fun formatToMmSsWw(millis: Long): String {
        val m = millis.coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", m / 60_000, m / 1000 % 60, m % 1000 / 10)
    }

    /** The weekday of the time as the cashier names it ("星期一" ... "星期日"), the key of its day picture. */
    fun getWeekText(time: Long): String {
        val day = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK)
        return "星期" + "日一二三四五六"[day - Calendar.SUNDAY]
    }
}
