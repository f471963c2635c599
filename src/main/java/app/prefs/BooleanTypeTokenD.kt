/*
 * Gson type token capturing Boolean at runtime for reading a stored JSON value back.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenD : TypeToken<Boolean>()
