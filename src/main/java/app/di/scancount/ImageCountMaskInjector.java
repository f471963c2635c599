/*
 * One method through which a component injects an ImageCountMaskFragment.
 */
package app.di.scancount;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment;

public interface ImageCountMaskInjector {
  void inject(ImageCountMaskFragment imageCountMaskFragment);
}
