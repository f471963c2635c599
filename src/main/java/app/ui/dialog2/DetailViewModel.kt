/*
 * Declares a pair of no-argument callbacks for an implementer to handle.
 */
package app.ui.dialog2

interface DetailViewModel {
    fun onFirst()
    fun onSecond()
}
