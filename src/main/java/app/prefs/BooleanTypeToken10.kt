/*
 * Gives Gson the Boolean type, read from this subclass's generic supertype.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeToken10 : TypeToken<Boolean>() {}
