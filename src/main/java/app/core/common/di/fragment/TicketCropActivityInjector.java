/*
 * Declares the member-injection entry point for RCTicketCropActivity.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCTicketCropActivity;

public interface TicketCropActivityInjector {
    void inject(RCTicketCropActivity ticketCropActivity);
}
