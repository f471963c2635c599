/*
 * Turns any JSON value into plain Kotlin values by walking a Gson JsonReader recursively. Objects
 * become key-sorted TreeMaps, arrays become ArrayLists, and numbers become Long when they are
 * whole, otherwise Double. Arrays and objects call read again for each element, so nesting in the
 * result mirrors the input.
 */
package com.hd.trans.share

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.TreeMap

class GsonTypeAdapter : TypeAdapter<Any?>() {
    /**
     * This method is not meant to be used
     */
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Any?) {
    }

    /**
     * Reads a JSON value as a TreeMap, a List, a String, a Long or Double, a Boolean or null
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            // The number is read as text so that both a Double and an exact Long parse can be
            // tried: "2.5" gives Double 2.5, while "3.0" or "1e3" fail toLongOrNull, fall back to
            // value.toLong() and come back as Long 3 and Long 1000.
            JsonToken.NUMBER -> {
                val text = reader.nextString()
                val value = text.toDouble()
                // Values above Long.MAX_VALUE, such as 1e20, cannot be a Long and stay Double.
                if (value > Long.MAX_VALUE) {
                    value
                } else {
                    // Parsing the text directly keeps large integers exact: "9007199254740993"
                    // becomes a Double of ...992, yet the Long is ...993 and its Double form
                    // matches, so the exact Long is returned.
                    val longValue = text.toLongOrNull() ?: value.toLong()
                    if (value == longValue.toDouble()) longValue else value
                }
            }

            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.STRING -> reader.nextString()
            JsonToken.BEGIN_ARRAY -> {
                val list: MutableList<Any?> = ArrayList()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(read(reader))
                }
                reader.endArray()
                list
            }

            JsonToken.BEGIN_OBJECT -> {
                // TreeMap orders keys alphabetically, and a repeated key keeps only its last
                // value.
                val map: MutableMap<String, Any?> = TreeMap()
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    map[name] = read(reader)
                }
                reader.endObject()
                map
            }

            // These tokens cannot start a value, so reaching one here is treated as malformed
            // input.
            JsonToken.END_DOCUMENT, JsonToken.NAME, JsonToken.END_OBJECT, JsonToken.END_ARRAY -> throw IllegalStateException()
            else -> throw IllegalStateException()
        }
    }
}
