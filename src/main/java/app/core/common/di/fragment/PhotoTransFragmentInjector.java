/*
 * Member-injection contract the fragment component must implement for PhotoTransFragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.PhotoTransFragment;

public interface PhotoTransFragmentInjector {
  void inject(PhotoTransFragment fragment);
}
