/*
 * Gson type token holding the nullable Long type for turning stored JSON back into a value.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class LongTypeTokenC : TypeToken<Long?>()
