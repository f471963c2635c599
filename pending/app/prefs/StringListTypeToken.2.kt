package app.prefs

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the String element type visible to Gson despite erasure.
 */
class StringListTypeToken :TypeToken<ArrayList<String>>(){}
