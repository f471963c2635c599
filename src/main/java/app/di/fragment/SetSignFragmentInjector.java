/*
 * Declares the one call for injecting an RCSetSignFragment from a component.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment;

public interface SetSignFragmentInjector {
  void inject(RCSetSignFragment fragment);
}
