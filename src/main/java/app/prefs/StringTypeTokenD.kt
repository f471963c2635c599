/*
 * Gson type token that holds the String type for turning stored JSON back into a value.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenD : TypeToken<String>()
