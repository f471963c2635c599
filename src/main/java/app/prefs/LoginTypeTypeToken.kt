/*
 * Gson type token that captures RCLoginType so stored JSON can be read back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.model.bean.RCLoginType

class LoginTypeTypeToken : TypeToken<RCLoginType>()
