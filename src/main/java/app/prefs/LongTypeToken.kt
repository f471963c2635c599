/*
 * Gives Gson the Long type, read from this subclass's generic supertype.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class LongTypeToken : TypeToken<Long>() {}
