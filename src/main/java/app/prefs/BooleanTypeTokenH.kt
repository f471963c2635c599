/*
 * Gson type token that captures Boolean so a stored JSON value reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenH : TypeToken<Boolean>()
