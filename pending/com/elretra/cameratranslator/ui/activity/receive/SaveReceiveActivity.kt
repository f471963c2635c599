package com.elretra.cameratranslator.ui.activity.receive

import android.content.Intent
import app.data.remote.LocalRepository
import app.core.common.data.receive.pending.ViewUtils
import com.elretra.cameratranslator.ui.activity.StarterActivity

class SaveReceiveActivity : BaseReceiveActivity() {

    override fun openFile(path: String) {
        // Passes the copied path along through LocalRepository before StarterActivity starts, then
        // closes this screen.
        LocalRepository.pendingReceive = ViewUtils(path, "")
        startActivity(Intent(this, StarterActivity::class.java))
        finish()
    }

}
