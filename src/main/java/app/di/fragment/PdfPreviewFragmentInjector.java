/*
 * Declares the single call for injecting an RCPDFPreviewFragment from a component.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCPDFPreviewFragment;

public interface PdfPreviewFragmentInjector {
  void inject(RCPDFPreviewFragment fragment);
}
