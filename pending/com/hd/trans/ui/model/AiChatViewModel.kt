/*
 * Holds LiveData for an AI answer and reply text, plus a dot index, an optional timer and three
 * message variants that differ only in their number of trailing dots.
 */
package com.hd.trans.ui.model

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hd.trans.network.bean.aiTrans.AIAnswer

class AiChatViewModel : ViewModel() {

    val answerData = MutableLiveData<AIAnswer>()
    val replyText = MutableLiveData<String>()
    var dotIndex = 0
    var timer: CountDownTimer? = null
    val thinkingMessages: List<String> = listOf(
        "小助手正在思考中.",
        "小助手正在思考中..",
        "小助手正在思考中..."
    )

}
