/*
 * Declares the method a component implements to inject a Pdf2ImagePreviewFragment's dependencies.
 */
package app.core.main.feature.di;

import com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewFragment;

public interface Pdf2ImagePreviewFragmentInjector {
  void injectPdf2ImagePreviewFragment(Pdf2ImagePreviewFragment fragment);
}
