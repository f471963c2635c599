/*
 * Declares the one callback a component uses to inject EnlargedPhotoPreviewFragment.
 */
package app.di.picture;

import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoPreviewFragment;

public interface EnlargedPhotoPreviewInjector {
  void inject(EnlargedPhotoPreviewFragment enlargedPhotoPreviewFragment);
}
