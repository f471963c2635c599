/*
 * Detects the language of a text through a remote language-code request and reports the code or
 * UNKNOWN to a callback. firstLangDetect goes through limitExecution, which runs detection at once
 * unless the previous call came under a second ago. In that case it replaces any pending timer
 * with a new one-second delay. doLangDetect short-circuits empty input and truncates long input
 * before getLanguageCode sends it. Errors, an invalid token and a null code all resolve to
 * UNKNOWN.
 */
package com.hd.trans.network.component

import app.network.callback.ResultObserver.ResultCallback
import app.network.callback.ResultObserver
import com.hd.trans.network.ParamJson
import com.hd.trans.network.RetrofitManager
import com.hd.trans.network.RxSchedulers
import com.hd.trans.network.bean.LanguageCodeResponse
import java.util.Timer
import java.util.TimerTask

object LangDetectComponent {
        const val UNKNOWN: String = "unknown"

        internal fun doLangDetect(input: String, engine: Int = 1, callback: ((String) -> Void)?) {
                var input = input
                // Empty input never reaches the network: the callback gets UNKNOWN on the calling
                // thread, or on the timer thread when delayed.
                if (input.length == 0) {
                        callback?.invoke(UNKNOWN)
                        return
                }
                // Caps the request at 1000 characters, so a 1500-character text is sent as its
                // first 1000.
                if (input.length > 1000) {
                        input = input.substring(0, 1000)
                }

                getLanguageCode(input, callback)
        }

        private fun getLanguageCode(input: String, callback: ((String) -> Void)?) {
                RetrofitManager.getInstance().httpService.getLanguageCode(ParamJson.LanguageParam(input))
                        .compose(RxSchedulers.applySchedulers()).subscribe(ResultObserver(object :
                                ResultCallback<LanguageCodeResponse> {
                                override fun onError(code: Int, msg: String) {
                                        callback?.invoke(UNKNOWN)
                                }

                                override fun onTokenInvalid(msg: String) {
                                        callback?.invoke(UNKNOWN)
                                }

                                override fun onResponse(response: LanguageCodeResponse?) {
                                        // A null response is reported as UNKNOWN.
                                        if (response != null) {
                                                // A response whose getcode is null is reported as
                                                // UNKNOWN as well.
                                                callback?.invoke(response.getcode ?: UNKNOWN)
                                        } else {
                                                callback?.invoke(UNKNOWN)
                                        }
                                }
                        }))
        }

        /**
         * Time of the latest limitExecution call, not of the latest detection run, shared by every
         * caller of this object.
         */
        private var lastTimeMillis: Long = 0

        private var timer: Timer? = null

        private fun limitExecution(
                input: String, engine: Int = 1, callback: ((String) -> Void)?
        ) {
                val currentTimeMillis = System.currentTimeMillis()
                // Calls at 0 ms and 500 ms run the first at once and schedule the second for 1500
                // ms. A third call at 800 ms cancels that timer and fires at 1800 ms instead, so
                // only the last call of a burst is detected.
                if (currentTimeMillis - lastTimeMillis < 1000) {
                        timer?.cancel()
                        // A fresh Timer is created because a cancelled java.util.Timer cannot
                        // schedule further tasks.
                        timer = Timer()
                        timer!!.schedule(object : TimerTask() {
                                override fun run() {
                                        doLangDetect(input, engine, callback)
                                }
                        }, 1000)
                } else {
                        doLangDetect(input, engine, callback)
                }
                // Updated on both branches, so calls arriving under a second apart keep postponing
                // detection until the input settles.
                lastTimeMillis = currentTimeMillis
        }

        fun stopDetector() {
        }

        /**
         * Both overloads go through limitExecution and share the same throttling state and timer.
         */
        fun firstLangDetect(
                input: String, callback: (String) -> Void
        ) {
                limitExecution(input, 1, callback)
        }

        fun firstLangDetect(
                input: String, engine: Int = 1, callback: (String) -> Void
        ) {
                limitExecution(input, engine, callback)
        }

}
