/*
 * Gives Gson the String type, read from this subclass's generic supertype.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>() {}
