/*
 * Gson type token capturing Boolean, used to read a stored JSON value back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenB : TypeToken<Boolean>()
