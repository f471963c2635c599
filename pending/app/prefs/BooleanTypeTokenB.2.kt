package app.prefs

import com.google.gson.reflect.TypeToken

/**
 * A second subclass that captures Boolean for Gson's runtime type lookup.
 */
class BooleanTypeTokenB : TypeToken<Boolean>()
