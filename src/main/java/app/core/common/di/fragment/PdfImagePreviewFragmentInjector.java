/*
 * Declares the member-injection entry point for RCPdfImagePreViewFragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment;

public interface PdfImagePreviewFragmentInjector {

    void inject(RCPdfImagePreViewFragment pdfImagePreviewFragment);

}
