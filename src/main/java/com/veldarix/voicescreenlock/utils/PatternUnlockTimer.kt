/*
 * Runs a one-second countdown that shows, in the given TextView, the seconds left before a
 * locked-out pattern can be tried again, then calls the PatternTimerFinish callback when the time
 * runs out.
 */
package com.veldarix.voicescreenlock.utils

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView

class PatternUnlockTimer {
    private val activity: Activity
    val onTimerFinish: PatternTimerFinish
    var countDownTimer: CountDownTimer? = null

    var textView: TextView

    constructor(activity: Activity, textView: TextView, onTimerFinish: PatternTimerFinish) {

        this.activity = activity
        this.textView = textView
        this.onTimerFinish = onTimerFinish
    }

    fun startTimer(time: Long) {
        // time is the whole lockout in milliseconds, with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                onTimerFinish.timerFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29,999 ms left shows 29.
                val sec = millisUntilFinished / 1000
                Log.d("UnlockTimer", "onTick: " + sec)
                textView.text = "You can try after " + sec + " Second"

            }

        }

        countDownTimer!!.start()
    }

    interface PatternTimerFinish {
        fun timerFinish()
    }

    companion object
}
