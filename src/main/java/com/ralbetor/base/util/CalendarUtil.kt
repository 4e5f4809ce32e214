/*
 * Turns a Calendar into formatted date strings and into week, month or year ranges that are passed
 * back through callbacks. getTimeRange does the work for the three range callbacks and for
 * requestValidDate. Its month and week branches move the caller's Calendar, which ends on the
 * range's last day. Shared formatters fix the time parts, such as midnight or 23:59:59.
 */
package com.ralbetor.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Modes for getTimeRange and getYMDFmt; other values get a single day or a full date.
 */
const val CALENDAR_TYPE_WEEK = 1
const val CALENDAR_TYPE_MONTH = 2
const val CALENDAR_TYPE_YEAR = 3

object CalendarUtil {
    /**
     * Digits in the pattern are literal, so only the year comes from the date; yearEndFmt likewise
     * yields that year's last second.
     */
    private val yearStartFmt = SimpleDateFormat("yyyy-01-01 00:00:00")
    private val yearEndFmt = SimpleDateFormat("yyyy-12-31 23:59:59")
    private val commonStartFmt = SimpleDateFormat("yyyy-MM-dd 00:00:00")
    private val commonEndFmt = SimpleDateFormat("yyyy-MM-dd 23:59:59")
    private val monthFmt = SimpleDateFormat("yyyy-MM-dd")
    private val ymFmt = SimpleDateFormat("yyyy-MM")
    //时间转换格式
    private val hmFmt = SimpleDateFormat("HH:mm")
    private val hmsFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:00")


    /**
     * Moves to midnight on day 1 of the same month; milliseconds stay as they were.
     */
    fun setDayOfMonth(calendar: Calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
    }

    /**
     * DAY_OF_WEEK 1 is Sunday; which Sunday depends on the Calendar's first day of week.
     */
    fun setDayOfWeek(calendar: Calendar) {
        calendar.set(Calendar.DAY_OF_WEEK, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
    }

    fun weekRangeCallback(listener: DateChangeListener, calendar: Calendar){
        getTimeRange(CALENDAR_TYPE_WEEK, calendar){start, end ->
            listener.onRangeChanged(start, end)
        }
    }
    fun monthRangeCallback(listener: DateChangeListener, calendar: Calendar){
        getTimeRange(CALENDAR_TYPE_MONTH, calendar){start, end ->
            listener.onRangeChanged( start, end)
        }
    }
    fun yearRangeCallback(listener: DateChangeListener, calendar: Calendar){
        getTimeRange(CALENDAR_TYPE_YEAR, calendar){start, end ->
            listener.onRangeChanged(start, end)
        }
    }

    fun getYMDFmt(date: Date, mode: Int): String {
        return when(mode){
            CALENDAR_TYPE_YEAR -> ymFmt.format(date)
            else -> monthFmt.format(date)
        }
    }

    fun getYMDDate(fmt: String): Date?{
        return monthFmt.parse(fmt)
    }

    fun getTimeRange(type: Int, calendar: Calendar, callback: (String, String) -> Unit){
        when(type){
            // Day 1, plus a month, minus a day gives the last day: in a 30-day month, 1 becomes
            // the next month's 1, then 30.
            CALENDAR_TYPE_MONTH -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val firstDay = calendar.time
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val lastDay = calendar.time
                val rangeStart = commonStartFmt.format(firstDay)
                val rangeEnd = commonEndFmt.format(lastDay)
                callback(rangeStart, rangeEnd)

            }
            CALENDAR_TYPE_WEEK -> {
                // With a Sunday-first week, stepping back a day first makes a Sunday resolve to
                // the Monday before it; value 2 is Monday, and adding 6 reaches Sunday.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                calendar.set(Calendar.DAY_OF_WEEK, 2)
                val firstDay = calendar.time
                calendar.add(Calendar.DAY_OF_MONTH, 6)
                val lastDay = calendar.time
                val rangeStart = commonStartFmt.format(firstDay)
                val rangeEnd = commonEndFmt.format(lastDay)
                callback(rangeStart, rangeEnd)

            }
            CALENDAR_TYPE_YEAR -> {
                val rangeStart = yearStartFmt.format(calendar.time)
                val rangeEnd = yearEndFmt.format(calendar.time)
                callback(rangeStart, rangeEnd)
            }
            else -> {
                // Any other type spans one day, midnight to 23:59:59.
                val rangeStart = commonStartFmt.format(calendar.time)
                val rangeEnd = commonEndFmt.format(calendar.time)
                callback(rangeStart, rangeEnd)
            }
        }

    }

    /**
     * 计算该月的时间范围，callback 暂未被调用
     */
    fun requestValidDate( calendar: Calendar,callback: (List<String>) -> Unit){
        // Only the side effect remains: calendar ends on the month's last day.
        getTimeRange(CALENDAR_TYPE_MONTH, calendar){start, end ->

            //do nothing
        }

    }

    /**
     * 判断该日期是否为选中过的
     */
    fun isEqual(calendar: Calendar, dateStr: String) : Boolean{
        // Otherwise the match is on exact text, so an unpadded month or day never matches.
        if(dateStr.isEmpty())
            return false
        return monthFmt.format(calendar.time) == dateStr

    }

    /**
     * 统一时间格式
     */
    fun timeFormatFix(time: String): String{
        // Reformatting with the same pattern always prints the seconds as 00.
        return hmsFmt.format(hmsFmt.parse(time) ?: Date())
    }

    fun timeFormatFix(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): String{
        val calendar: Calendar = Calendar.getInstance()
        // month is one-based as the picker gives it, and hmsFmt drops the seconds.
        calendar.set(year, month - 1, day, hour, minute, second)
        return hmsFmt.format(calendar.time)
    }
}
