/*
 * Declares the method a component uses to inject PdfMergeFragment's members.
 */
package app.main.core.di.fragment.pdf;

import com.elretra.cameratranslator.ui.fragment.pdf.PdfMergeFragment;

/**
 * PDF合并页面的注入器
 */
public interface PdfMergeFragmentInjector {
    void inject(PdfMergeFragment fragment);
}
