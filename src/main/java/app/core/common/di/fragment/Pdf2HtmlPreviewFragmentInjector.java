/*
 * Declares the single member-injection method for the PDF-to-HTML preview fragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewFragment;

public interface Pdf2HtmlPreviewFragmentInjector {
  void inject(Pdf2HtmlPreviewFragment pdf2HtmlPreviewFragment);
}
