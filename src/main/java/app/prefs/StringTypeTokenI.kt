/*
 * Gson type token that captures String so a stored JSON value reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenI : TypeToken<String>()
