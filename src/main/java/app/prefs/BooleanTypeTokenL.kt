/*
 * Gson type token that keeps the Boolean type for reading stored JSON back as one.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenL : TypeToken<Boolean>()
