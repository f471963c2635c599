/*
 * Gson type token capturing Int, used to read a stored JSON value back as one.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class IntegerTypeTokenB : TypeToken<Int>()
