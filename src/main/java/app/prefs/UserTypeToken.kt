/*
 * Gson type token capturing RCUser so a stored JSON value can be read back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.model.bean.RCUser

class UserTypeToken : TypeToken<RCUser>()
