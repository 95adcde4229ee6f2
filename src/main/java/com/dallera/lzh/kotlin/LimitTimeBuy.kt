/*
 * Holds a countdown to the sale end, given in epoch seconds, and splits the time left into
 * observable fields for data binding. refresh reads the clock once, and every formatter takes its
 * digits from that one reading, so the fields never mix two readings. begin is used only by
 * isStarted and the start-time texts.
 */
package com.dallera.lzh.kotlin

import android.databinding.ObservableField

import top.talrator.utils.LogUtils

import java.util.Date

import top.talrator.utils.DateUtils

/**
 * Equality, hashCode and copy use only begin, end and minPrice, and a copy starts with fresh
 * fields and finished set to false.
 */
data class LimitTimeBuy(val begin: Long, val end: Long, val minPrice: String) {

    /**
     * 倒计时结束监听者
     */
    interface OnFinishListener {

        /**
         * 当倒计时结束时调用
         */
        fun onFinish()
    }

    /**
     * 天数
     */
    val dayText = ObservableField<String>()

    /**
     * 分钟十位
     */
    val minuteTens = ObservableField<String>()

    /**
     * 分钟个位
     */
    val minuteOnes = ObservableField<String>()

    /**
     * 秒钟十位
     */
    val secondTens = ObservableField<String>()

    /**
     * 秒钟个位
     */
    val secondOnes = ObservableField<String>()

    /**
     * 小时十位
     */
    val hourTens = ObservableField<String>()

    /**
     * 小时个位
     */
    val hourOnes = ObservableField<String>()


    /**
     * 计时是否已经结束
     */
    var finished = false
        private set

    /**
     * 倒计时结束监听者

     * @see OnFinishListener
     */
    private var listener: OnFinishListener? = null

    /**
     * Remaining seconds read once at the start of a refresh, or null outside one
     */
    private var snapshotSeconds: Long? = null

    /**
     * 秒杀是否已经开始
     */
    val isStarted: Boolean
        get() = DateUtils.getCurrentTimeSeconds() >= begin

    /**
     * 刷新所有倒计时数据
     */
    fun refresh() {
        // The clock is read once per refresh, and all formatters below share that reading.
        // onFinish fires only the first time the end is reached.
        LogUtils.logWithTag("===refresh===", "I am refreshing....")
        // This read comes before the try and also runs the end check, so onFinish can fire before
        // any field is set.
        snapshotSeconds = remainingTotalSeconds()
        try {
            dayText.set(formatDaysLeft())
            minuteTens.set(formatMinuteTens())
            minuteOnes.set(formatMinuteOnes())
            secondTens.set(formatSecondTens())
            secondOnes.set(formatSecondOnes())
            hourTens.set(formatHourTens())
            hourOnes.set(formatHourOnes())
        } finally {
            // Cleared so that calls outside refresh read the clock again.
            snapshotSeconds = null
        }
    }

    /**
     * Set the listener before the end is reached, because the end check fires only once and a
     * listener added later is never told.
     */
    fun setListener(listener: OnFinishListener) {
        this.listener = listener
    }

    /**
     * 格式化开始时间

     * @return 12:00
     */
    fun getFormatBeginTime(): String {
        val s = DateUtils.formatTimestamp(begin.toString(), "HH:mm")
        return s ?: ""
    }

    /**
     * 格式化开始日期

     * @return N天后 or 今天
     */
    fun getFormatStartDay(): String {
        val days = DateUtils.daysBetween(
                Date(begin * 1000), Date())
        // A positive day count gives text such as 3天后, and zero or a negative count gives 今天.
        return if (days > 0) days.toString() + "天后" else "今天"
    }

    private fun remainingTotalSeconds(): Long {
        snapshotSeconds?.let { return it }
        val now = DateUtils.getCurrentTimeSeconds()
        val left = end - now
        // Any time left under one second counts as ended and is clamped to 0, so every digit reads
        // 0.
        if (left < 1) {
            if (!finished) {
                finished = true
                listener?.onFinish()
            }
            return 0
        }
        return left
    }

    /**
     * Example: with 93784 s left there are 26 hours, 93784 % 3600 = 184 gives minutesPart 3, and
     * secondsPart is 4.
     */
    private fun remainingHours(): Int = (remainingTotalSeconds() / 3600).toInt()

    private fun minutesPart(): Int = (remainingTotalSeconds() % 3600 / 60).toInt()

    private fun secondsPart(): Int = (remainingTotalSeconds() % 60).toInt()


    /**
     * Hours are taken mod 24 because whole days go to dayText, so 26 hours shows the digits 0 and
     * 2.
     */
    private fun formatHourTens(): String = (remainingHours() % 24 / 10).toString()

    private fun formatHourOnes(): String = (remainingHours() % 24 % 10).toString()

    private fun formatMinuteTens(): String = (minutesPart() / 10).toString()

    private fun formatMinuteOnes(): String = (minutesPart() % 10).toString()

    private fun formatSecondTens(): String = (secondsPart() / 10).toString()

    private fun formatSecondOnes(): String = (secondsPart() % 10).toString()

    /**
     * Under 24 hours only the prefix is returned, and 26 hours gives 仅剩 1天.
     */
    private fun formatDaysLeft(): String {
        val hours = remainingHours()
        return if (hours >= 24)
            "仅剩 " + hours / 24 + "天" else
            "仅剩 "
    }

}
