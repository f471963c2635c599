/*
 * Gson type token that keeps RCLangType at runtime for reading stored JSON back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.model.bean.RCLangType

class LangTypeToken : TypeToken<RCLangType>()
