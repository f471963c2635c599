/*
 * Declares the component method that injects dependencies into a ScanFragment.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.ScanFragment;

public interface ScanFragmentInjector
{
    void inject(ScanFragment fragment);
}
