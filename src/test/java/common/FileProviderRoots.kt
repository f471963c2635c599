package common

/**
 * FileProvider keeps the roots it read first in a static cache, and each Robolectric test has other folders: a test
 * that shares through it forgets them afterwards, so the next test's files are found.
 */
object FileProviderRoots {
    @JvmStatic
    fun forget() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
