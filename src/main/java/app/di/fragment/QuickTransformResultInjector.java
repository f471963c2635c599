/*
 * Declares one method injecting dependencies into a QuickTransformResultFragment instance.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.QuickTransformResultFragment;

public interface QuickTransformResultInjector {
    void inject(QuickTransformResultFragment fragment);

}
