/*
 * Lets a component inject a PhotoTransResultFragment's dependencies through one call.
 */
package app.core.main.di.fragment;

import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment;

public interface PhotoTransResultFragmentInjector {
    public void inject(PhotoTransResultFragment fragment);
}
