/*
 * Declares the hook that a generated component calls to inject the members of a SpecsFragment.
 */
package app.core.module.hilt.fragment.v2;

import com.elretra.cameratranslator.ui.fragment.identification.SpecsFragment;

public interface SpecsFragmentInjector {
  void injectSpecsFragment(SpecsFragment specsFragment);
}
