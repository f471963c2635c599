/*
 * Gson type token capturing Boolean at runtime for turning stored JSON back into a value.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenI : TypeToken<Boolean>()
