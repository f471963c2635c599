package app.prefs

import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures Boolean as the generic type Gson reads at runtime.
 */
class BooleanTypeTokenA : TypeToken<Boolean>()
