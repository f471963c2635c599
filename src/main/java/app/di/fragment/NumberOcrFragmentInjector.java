/*
 * Declares the one call a component uses to inject a NumberOcrFragment.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.NumberOcrFragment;

public interface NumberOcrFragmentInjector {
  void inject(NumberOcrFragment fragment);
}
