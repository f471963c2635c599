/*
 * Gson type token capturing String at runtime for turning stored JSON back into a value.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenJ : TypeToken<String>()
