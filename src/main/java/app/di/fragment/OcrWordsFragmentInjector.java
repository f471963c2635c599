/*
 * Declares the one call a component uses to inject an RCOcrWordsFragment.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCOcrWordsFragment;

public interface OcrWordsFragmentInjector {
  void inject(RCOcrWordsFragment fragment);
}
