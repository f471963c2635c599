/*
 * Declares the hook that a generated component calls to inject the members of an
 * IdPhotoPreviewFragment.
 */
package app.core.module.hilt.fragment.v2;

import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment;

public interface IdPhotoPreviewFragmentInjector {
  void injectIdPhotoPreviewFragment(IdPhotoPreviewFragment idPhotoPreviewFragment);
}
