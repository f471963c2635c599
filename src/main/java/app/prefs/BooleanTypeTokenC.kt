/*
 * Gson type token that holds the Boolean type for turning stored JSON back into a value.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenC : TypeToken<Boolean>()
