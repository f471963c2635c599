/*
 * Component interface through which an AutoMeasureFragment receives its injected members.
 */
package app.main.core.ui.fragment.measure;

import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment;

public interface AutoMeasureInjector {
  void injectAutoMeasureFragment(AutoMeasureFragment fragment);
}
