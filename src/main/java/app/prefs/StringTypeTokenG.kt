/*
 * Gson type token capturing String, for reading one stored JSON value back as a String.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenG : TypeToken<String>()
