package com.elretra.cameratranslator.model.bean

//聊天列表的item bean
data class AiTranslateChatBean(var headPath: String = "", var contentIssue: String = "", var contentAnswer: String = "", var isShowCopy: Boolean = false,
                             var lastUpdated: Int = 0)
