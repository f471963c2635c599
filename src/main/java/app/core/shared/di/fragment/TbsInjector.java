/*
 * Contract a component implements to inject a TbsFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.TbsFragment;

public interface TbsInjector {
    void inject(TbsFragment activity);
}
