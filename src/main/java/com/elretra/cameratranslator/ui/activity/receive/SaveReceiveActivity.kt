package com.elretra.cameratranslator.ui.activity.receive

import android.content.Intent
import java.io.File
import app.main.core.ui.inject.receive.ImportState
import com.elretra.cameratranslator.ui.activity.StarterActivity

class SaveReceiveActivity : BaseReceiveActivity() {

    override fun openFile(path: String) {
        // Hands the copied file to the home screen, which announces it, before StarterActivity
        // starts, then closes this screen.
        ImportState.pendingFile = File(path)
        startActivity(Intent(this, StarterActivity::class.java))
        finish()
    }

}
