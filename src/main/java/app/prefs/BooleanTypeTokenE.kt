/*
 * Gson type token that keeps Boolean at runtime so stored JSON reads back as it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenE : TypeToken<Boolean>()
