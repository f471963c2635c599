/*
 * Holds one AI chat answer: its output text, plus defaults that mark it as a waiting question in
 * the translator scene.
 */
package com.hd.trans.network.bean.aiTrans

import com.hd.trans.R
import com.hd.trans.db.bean.AIChatType
import com.hd.trans.network.PreferenceMgr

/**
 * createTime defaults to the PreferenceMgr server timestamp, which is read when the instance is
 * built.
 */
data class AIAnswer(
    var output: String,
    var dataType: AIDataType = AIDataType.QUESTION,
    var questionList: MutableList<String> = ArrayList<String>(),
    var placeholder: Int = R.mipmap.icon_chat_head_default,
    var explore: AIExplore = AIExplore.WORK,
    var status: TaskStatus = TaskStatus.WAIT,
    var scene: AIChatType = AIChatType.TRANSLATOR,
    var headUrl: String? = "",
    var createTime: Long = PreferenceMgr.getInstance().serverTimeStamp
) {
}
