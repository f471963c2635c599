/*
 * Declares the single inject method that RCFolderFragment is injected through.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCFolderFragment;

public interface RCFolderFragmentInjector {
    void inject(RCFolderFragment fragment);
}
