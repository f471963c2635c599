/*
 * Member-injection contract that lets a Hilt component populate a
 * QuickTransformResultDecryptionFragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.QuickTransformResultDecryptionFragment;

public interface QuickTransformResultDecryptionInjector {
  void inject(QuickTransformResultDecryptionFragment fragment);
}
