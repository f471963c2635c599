/*
 * Gson type token for a nullable Long, which lets a stored JSON value read back as null.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class LongTypeTokenD : TypeToken<Long?>()
