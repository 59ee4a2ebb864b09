/*
 * Runs the same kind of countdown for a PIN lockout: each one-second tick writes the remaining
 * whole seconds to the TextView, and the onPinTimerFinish callback fires when the time runs out.
 */
package com.veldarix.voicescreenlock.utils

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView

class PinUnlockTimer {
    private val activity: Activity
    val pinTimerFinish: onPinTimerFinish
    var countDownTimer: CountDownTimer? = null

    var textView: TextView

    constructor(activity: Activity, textView: TextView, PinTimerFinish: onPinTimerFinish) {

        this.activity = activity
        this.textView = textView
        this.pinTimerFinish = PinTimerFinish
    }

    fun startTimer(time: Long) {
        // Ticks every 1000 ms across the given number of milliseconds.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                pinTimerFinish.pinTimerFinish()

            }

            override fun onTick(millisUntilFinished: Long) {
                // Truncating division means 4,500 ms left displays 4.
                val sec = millisUntilFinished / 1000
                textView.text = "You can try after " + sec + " Second"

            }

        }

        countDownTimer!!.start()
    }

    interface onPinTimerFinish {
        fun pinTimerFinish()
    }

    companion object
}
