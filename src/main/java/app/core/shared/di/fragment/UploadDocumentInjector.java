/*
 * Contract a component implements to inject an UploadDocumentFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.UploadDocumentFragment;

public interface UploadDocumentInjector {
    void inject(UploadDocumentFragment fragment);
}
