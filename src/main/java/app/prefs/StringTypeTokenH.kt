/*
 * Gson type token holding the String type at runtime for reading stored JSON back.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeTokenH : TypeToken<String>()
