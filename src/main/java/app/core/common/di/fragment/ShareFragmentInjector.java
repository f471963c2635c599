/*
 * Declares the member-injection entry point for ShareFragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.ShareFragment;

public interface ShareFragmentInjector {

    void inject(ShareFragment shareFragment);

}
