/*
 * Gson type token that captures Float at runtime so stored JSON reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class FloatTypeTokenA : TypeToken<Float>()
