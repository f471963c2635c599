/*
 * A callback whose only action is to finish the EditTransResultNewActivity it was built with.
 */
package app.media.album

import app.core.main.ui.click.Callback
import com.elretra.cameratranslator.ui.activity.EditTransResultNewActivity

class DialogFinishListener(private val activity: EditTransResultNewActivity) : Callback {
    override fun call() {
        activity.finish()
    }
}
