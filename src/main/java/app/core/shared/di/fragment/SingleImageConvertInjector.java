/*
 * Contract a component implements to inject a SingleImageConvertFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.SingleImageConvertFragment;

public interface SingleImageConvertInjector {
    void inject(SingleImageConvertFragment fragment);
}
