/*
 * One method through which a component injects an ImageCountModelsFragment.
 */
package app.di.scancount;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountModelsFragment;

public interface ImageCountModelsInjector {
  void inject(ImageCountModelsFragment imageCountModelsFragment);
}
