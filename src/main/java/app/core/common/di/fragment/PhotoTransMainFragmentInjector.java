/*
 * Member-injection contract the fragment component must implement for PhotoTransMainFragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.PhotoTransMainFragment;

public interface PhotoTransMainFragmentInjector {
  void inject(PhotoTransMainFragment fragment);
}
