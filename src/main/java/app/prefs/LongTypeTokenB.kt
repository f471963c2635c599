/*
 * Gson type token capturing a nullable Long, read back from stored JSON at runtime.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class LongTypeTokenB : TypeToken<Long?>()
