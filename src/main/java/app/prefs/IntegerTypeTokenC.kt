/*
 * Gson type token that holds the Int type for turning stored JSON back into a value.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class IntegerTypeTokenC : TypeToken<Int>()
