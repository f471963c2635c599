/*
 * Declares the single injection entry point for a QuickTransformFragment instance.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment;

public interface QuickTransformInjector
{
    void inject(QuickTransformFragment fragment);
}
