/*
 * Declares the single member-injection method for the copy-and-move record fragment.
 */
package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCCopyAndMoveRecordFragment;

public interface RCCopyAndMoveRecordFragmentInjector {
  void inject(RCCopyAndMoveRecordFragment rCCopyAndMoveRecordFragment);
}
