/*
 * Declares the injection method for PictureProcessingResultPreviewFragment, implemented by the
 * fragment's generated component.
 */
package app.main.core.di.fragment.picture;

import com.elretra.cameratranslator.ui.fragment.picture.PictureProcessingResultPreviewFragment;

public interface PictureProcessingResultPreviewInjector {
    void inject(PictureProcessingResultPreviewFragment fragment);
}
