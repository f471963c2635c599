/*
 * HiltResultFragment casts its generated component to this type to inject
 * RCTranslationResultFragment.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment;

public interface TranslationResultInjector {
    void inject(RCTranslationResultFragment fragment);
}
