/*
 * Contract a component implements to inject an RCCropTranFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCCropTranFragment;

public interface CropTranInjector {
    void inject(RCCropTranFragment fragment);
}
