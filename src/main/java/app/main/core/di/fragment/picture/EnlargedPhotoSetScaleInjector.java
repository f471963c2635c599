/*
 * Declares the method a component uses to inject an EnlargedPhotoSetScaleFragment's members.
 */
package app.main.core.di.fragment.picture;

import com.elretra.cameratranslator.ui.fragment.picture.EnlargedPhotoSetScaleFragment;

public interface EnlargedPhotoSetScaleInjector {
    void inject(EnlargedPhotoSetScaleFragment fragment);
}
