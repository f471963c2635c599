/*
 * Declares the single call for injecting an RCPagesFragment through a component.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCPagesFragment;

public interface PagesFragmentInjector {
  void inject(RCPagesFragment fragment);
}
