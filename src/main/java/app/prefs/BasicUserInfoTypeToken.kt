/*
 * Gson type token that keeps the BasicUserInfo type at runtime for reading stored JSON.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.model.bean.BasicUserInfo

class BasicUserInfoTypeToken : TypeToken<BasicUserInfo>()
