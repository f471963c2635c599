/*
 * Declares member injection for an IdPhotoMaskFragment instance.
 */
package app.hilt.fragment.v2;

import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoMaskFragment;

public interface IdPhotoMaskFragmentInjector {
    void inject(IdPhotoMaskFragment fragment);
}
