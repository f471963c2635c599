/*
 * Gson type token that keeps Int at runtime so a stored JSON value reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class IntegerTypeTokenE : TypeToken<Int>()
