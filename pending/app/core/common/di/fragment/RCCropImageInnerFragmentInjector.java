/*
 * Declares the single member-injection method for the crop-image inner fragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment;

public interface RCCropImageInnerFragmentInjector {
  void inject(RCCropImageInnerFragment rCCropImageInnerFragment);
}
