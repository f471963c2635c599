/*
 * Gson type token that captures Boolean at runtime so stored JSON reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenA : TypeToken<Boolean>()
