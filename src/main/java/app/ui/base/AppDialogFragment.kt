package app.ui.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's hand-built dialogs (language picker, translate type, marketing, unpaid order):
 * a DialogFragment; each subclass sets its own style, layout and window.
 */
open class AppDialogFragment : DialogFragment()
