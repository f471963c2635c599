/*
 * Captures the full generic type TreeMap<String, Any> so Gson can deserialize into that map type.
 */
package app.analytics

import com.google.gson.reflect.TypeToken
import java.util.TreeMap

class TreeMapTypeToken : TypeToken<TreeMap<String, Any>>()
