/*
 * Declares one chat entry point that takes optional history and user info and returns each
 * AiTransResponse through an optional callback.
 */
package com.hd.trans.network.component

import com.hd.trans.network.bean.UserInfoBean
import com.hd.trans.network.bean.aiTrans.AiTransResponse

interface AiTranslateComponent {
        fun chatSSE(
                history: List<String>?,
                input: String,
                userinfoBean: UserInfoBean?,
                back: ((AiTransResponse) -> Unit)?
        )

}
