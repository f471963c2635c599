/*
 * Declares the method a component uses to inject a PdfSplitFragment.
 */
package app.main.core.di.fragment.pdf;

import com.elretra.cameratranslator.ui.fragment.pdf.PdfSplitFragment;

/**
 * PDF拆分页面的注入器
 */
public interface PdfSplitFragmentInjector {
    void inject(PdfSplitFragment fragment);
}
