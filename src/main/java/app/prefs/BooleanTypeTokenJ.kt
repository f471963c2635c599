/*
 * Gson type token that holds Boolean so stored JSON can be read back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenJ : TypeToken<Boolean>()
