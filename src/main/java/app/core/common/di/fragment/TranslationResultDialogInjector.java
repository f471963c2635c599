/*
 * Declares the member-injection entry point for TranslationResultDialog.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog;

public interface TranslationResultDialogInjector {

    void inject(TranslationResultDialog translationResultDialog);
}
