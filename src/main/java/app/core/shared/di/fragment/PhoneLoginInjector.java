/*
 * Contract a component implements to inject an RCPhoneLoginFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCPhoneLoginFragment;

public interface PhoneLoginInjector {
    void inject(RCPhoneLoginFragment fragment);
}
