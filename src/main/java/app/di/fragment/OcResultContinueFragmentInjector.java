/*
 * Contract letting a component inject dependencies into an RCOcResultContinueFragment.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCOcResultContinueFragment;

public interface OcResultContinueFragmentInjector
{
    void inject(RCOcResultContinueFragment fragment);
}
