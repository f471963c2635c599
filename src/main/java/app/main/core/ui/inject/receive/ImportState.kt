package app.main.core.ui.inject.receive

import java.io.File

/** A file handed to the app from outside, waiting to be announced on the home screen. */
object ImportState {
    var pendingFile: File? = null
}
