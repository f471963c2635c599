/*
 * Declares the injection entry point that fills a CropOneFragment's dependencies.
 */
package app.core.main.feature.di;

import com.elretra.cameratranslator.ui.fragment.CropOneFragment;

public interface CropOneFragmentInjector {
  void injectCropOneFragment(CropOneFragment fragment);
}
