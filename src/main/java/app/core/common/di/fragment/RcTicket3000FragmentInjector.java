/*
 * Declares the single member-injection method for RcTicket3000Fragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RcTicket3000Fragment;

public interface RcTicket3000FragmentInjector {
  void inject(RcTicket3000Fragment rcTicket3000Fragment);
}
