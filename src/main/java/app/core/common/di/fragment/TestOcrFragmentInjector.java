/*
 * Declares the member-injection entry point for RCTestOcrFragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCTestOcrFragment;

public interface TestOcrFragmentInjector {

    void inject(RCTestOcrFragment testOcrFragment);

}
