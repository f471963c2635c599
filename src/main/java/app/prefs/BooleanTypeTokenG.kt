/*
 * Gson type token holding the Boolean type at runtime for reading stored JSON back.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenG : TypeToken<Boolean>()
