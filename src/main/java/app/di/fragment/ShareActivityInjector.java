/*
 * Declares the one call through which a component injects a ShareActivity.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.ShareActivity;

public interface ShareActivityInjector {
  void inject(ShareActivity fragment);
}
