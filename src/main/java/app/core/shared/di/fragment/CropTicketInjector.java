/*
 * Contract a component implements to inject an RCCropTicketFragment instance.
 */
package app.core.shared.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCCropTicketFragment;

public interface CropTicketInjector {
    void inject(RCCropTicketFragment fragment);
}
