package app.di.data.local

import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCUser

/**
 * The user the DI graph hands out: the one signed in when it is read.
 */
object UserStore {
    fun getCurrentUser(): RCUser = UserSessionManager.user
}
