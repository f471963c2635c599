package app.ui.dialog

import androidx.fragment.app.FragmentActivity

/** Shows a binding dialog over [activity], tagged with its class name (the call the PDF dialogs' callers make). */
fun BaseBindingDialogFragment<*>.show(activity: FragmentActivity) = show(activity.supportFragmentManager, javaClass.simpleName)
