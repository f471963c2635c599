/*
 * Gson type token that keeps String at runtime so a stored JSON value reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenF : TypeToken<String>()
