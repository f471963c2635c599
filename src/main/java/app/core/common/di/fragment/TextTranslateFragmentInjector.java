/*
 * Declares the single member-injection method for the text translation fragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.TextTranslateFragment;

public interface TextTranslateFragmentInjector {
  void inject(TextTranslateFragment textTranslateFragment);
}
