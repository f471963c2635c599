/*
 * Gson type token capturing Int at runtime for reading a stored JSON value back.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class IntegerTypeTokenD : TypeToken<Int>()
