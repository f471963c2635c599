/*
 * Contract a component implements to inject an RCSearchFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCSearchFragment;

public interface SearchInjector {
    void inject(RCSearchFragment fragment);
}
