package app.util.core.common.data.list.ext

/** The first element, or null for an empty list (the developer menu's photo picks). */
fun <T> List<T>.firstItem(): T? = firstOrNull()
