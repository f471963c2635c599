/*
 * Declares the one call a component uses to inject a SelectTextTranFragment.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment;

public interface SelectTextTranFragmentInjector {
  void inject(SelectTextTranFragment fragment);
}
