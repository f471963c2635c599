/*
 * One method through which a component injects a ModelListFragment.
 */
package app.di.scancount;

import com.elretra.cameratranslator.ui.fragment.scancount.ModelListFragment;

public interface ModelListInjector {
  void inject(ModelListFragment modelListFragment);
}
