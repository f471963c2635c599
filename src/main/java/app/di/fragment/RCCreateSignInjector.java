/*
 * Declares one method injecting dependencies into an RCCreateSignFragment instance.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment;

public interface RCCreateSignInjector {
    void inject(RCCreateSignFragment fragment);

}
