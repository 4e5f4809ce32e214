/*
 * Turns a TextView into a disabled countdown label while ticking, then restores its enabled state,
 * original text and endColor. setView and setFormat must be called before start, because both
 * callbacks dereference them.
 */
package com.ralbetor.view.view

import android.os.CountDownTimer
import android.widget.TextView

class MyCountDownTimer(total: Long, private val interval: Long) : CountDownTimer(total, interval) {

    private var view: TextView? = null
    private var initText: String? = null
    private var format: String? = null
    var startColor = 0
    var endColor = 0
    private var callback: (() -> Unit)? = null

    fun setView(view: TextView){
        this.view = view
        initText = view.text.toString()
    }
    fun setFormat(format: String?){
        this.format = format
    }

    fun setFinishCallback(callback: (() -> Unit)?){
        this.callback = callback
    }


    override fun onFinish() {
        view!!.isEnabled = true
        view!!.text = initText
        view!!.setTextColor(endColor)
        callback?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        view!!.isEnabled = false
        view!!.setTextColor(startColor)
        // E.g. interval 1000 with 5400 ms left gives 5 by integer division, so format needs a
        // %d-style slot.
        view!!.text = String.format(format!!, millisUntilFinished / interval)
    }
}
