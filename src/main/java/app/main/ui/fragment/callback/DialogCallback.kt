package app.main.ui.fragment.callback

/**
 * Lets a dialog report confirm, cancel and dismiss as separate outcomes.
 */
interface DialogCallback {
  fun onConfirm()

  fun onCancel()

  fun onDismiss()
}
