package app.analytics;

/**
 * Reads dialog.hideHintRunnable when it runs, not when it is posted, and does nothing if that is
 * null.
 */
public final class ClearCallbackRunnable implements Runnable {
    @Override
    public final void run() {
        LanguageSelectDialog.HideHintRunnable hideHintRunnable = dialog.hideHintRunnable;
        if (hideHintRunnable != null) {
            hideHintRunnable.run();
        }
    }

    public ClearCallbackRunnable(LanguageSelectDialog languageSelectDialog) {
        dialog = languageSelectDialog;
    }

    public final LanguageSelectDialog dialog;
}
