/*
 * Injection entry point for filling an OCRResultPreViewFragment's dependencies.
 */
package app.core.main.di.fragment;

import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment;

public interface OCRResultPreViewFragmentInjector {

    void inject(OCRResultPreViewFragment fragment);

}
