/*
 * Declares the single member-injection method for the PDF search fragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment;

public interface RCSearchPDFFragmentInjector {
  void inject(RCSearchPDFFragment rCSearchPDFFragment);
}
