/*
 * Declares the single inject method that MultipleImageOcrFragment is injected through.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment;

public interface MultipleImageOcrFragmentInjector {
    void inject(MultipleImageOcrFragment fragment);
}
