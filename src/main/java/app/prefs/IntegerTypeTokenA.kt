/*
 * Gson type token that captures Int at runtime so stored JSON reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class IntegerTypeTokenA : TypeToken<Int>()
