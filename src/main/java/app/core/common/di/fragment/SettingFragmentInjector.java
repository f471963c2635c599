/*
 * Declares the member-injection entry point for RCSettingFragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCSettingFragment;

public interface SettingFragmentInjector {

    void inject(RCSettingFragment settingFragment);

}
