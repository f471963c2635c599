/*
 * Component interface that injects an AutoMeasureAreaFragment. HiltAreaMeasureFragmentBase calls
 * it once, on the first attach.
 */
package app.main.core.ui.fragment.measure;

import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureAreaFragment;

public interface AreaMeasureFragmentInjector {
  void injectAutoMeasureAreaFragment(AutoMeasureAreaFragment fragment);
}
