/*
 * Gson type token capturing Boolean, used to read a stored JSON value back at runtime.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenK : TypeToken<Boolean>()
