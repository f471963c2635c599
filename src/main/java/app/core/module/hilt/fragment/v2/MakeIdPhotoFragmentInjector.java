/*
 * Declares the hook that a generated component calls to inject the members of a
 * MakeIdPhotoFragment.
 */
package app.core.module.hilt.fragment.v2;

import com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment;

public interface MakeIdPhotoFragmentInjector {
  void injectMakeIdPhotoFragment(MakeIdPhotoFragment makeIdPhotoFragment);
}
