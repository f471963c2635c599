/*
 * Gson type token capturing String at runtime for reading a stored JSON value back.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenE : TypeToken<String>()
