/*
 * Gson type token capturing String, used to read a stored JSON value back as one.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenB : TypeToken<String>()
