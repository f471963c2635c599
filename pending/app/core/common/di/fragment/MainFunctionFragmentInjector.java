package app.core.common.di.fragment;

import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment;

/**
 * Member-injection contract; the generatedComponent() result must implement it for MainFunctionFragment.
 */
public interface MainFunctionFragmentInjector {
  void inject(MainFunctionFragment fragment);
}
