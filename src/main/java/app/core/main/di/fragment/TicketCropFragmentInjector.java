/*
 * Injection entry point for filling a TicketCropFragment's dependencies.
 */
package app.core.main.di.fragment;

import com.elretra.cameratranslator.ui.fragment.TicketCropFragment;

public interface TicketCropFragmentInjector {

    void inject(TicketCropFragment fragment);

}
