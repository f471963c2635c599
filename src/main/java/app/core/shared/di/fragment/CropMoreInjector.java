/*
 * Contract a component implements to inject a CropMoreFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.CropMoreFragment;

public interface CropMoreInjector {
    void inject(CropMoreFragment fragment);
}
