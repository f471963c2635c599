/*
 * Gson type token for deserializing into a key-sorted TreeMap<String?, Any?>.
 */
package app.analytics

import com.google.gson.reflect.TypeToken

import java.util.TreeMap

class MapTypeToken : TypeToken<TreeMap<String?, Any?>>() {
}
