package lib.core.ui.util

/**
 * Process-wide switches set during start-up.
 */
object Flags {
    @JvmField
    var flagA = false
    @JvmField
    var flagB = false
    /** Set once the splash has shown (StarterActivity). */
    @JvmField
    var splashShown = false
    /** Shows the server's own error text in AppException messages (debug builds). */
    @JvmField
    var enabled = false
    /** Debug logging of the base screens (BetterBaseActivity). */
    @JvmField
    var debug = false
}
