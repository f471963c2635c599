/*
 * Lets a component inject a PdfOcrFragment's dependencies through one call.
 */
package app.core.main.di.fragment;

import com.elretra.cameratranslator.ui.fragment.PdfOcrFragment;

public interface PdfOcrFragmentInjector {
    public void inject(PdfOcrFragment fragment);
}
