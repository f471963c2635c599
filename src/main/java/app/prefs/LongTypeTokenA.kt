/*
 * Gson type token for a nullable Long, so a missing stored value can read back as null.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class LongTypeTokenA : TypeToken<Long?>()
