/*
 * Whatever the request code, result code or data, every activity result posts a new
 * OneKeyLoginClose event on LiveEventBus under the key KEY_ONE_KEY_LOGIN_CLOSE.
 */
package app.ocr.viewmodel

import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.ActivityResultListener
import com.elretra.cameratranslator.model.bean.RCEvent

object OneKeyLoginCloseListener : ActivityResultListener {
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LiveEventBus.get<RCEvent.OneKeyLoginClose>("KEY_ONE_KEY_LOGIN_CLOSE")
            .post(RCEvent.OneKeyLoginClose())
    }
}
