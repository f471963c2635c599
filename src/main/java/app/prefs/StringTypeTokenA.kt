/*
 * Gson type token that captures String at runtime so stored JSON reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenA : TypeToken<String>()
