/*
 * Contract a component implements to inject an RCWeChatLoginFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCWeChatLoginFragment;

public interface WeChatLoginInjector {
    void inject(RCWeChatLoginFragment fragment);
}
