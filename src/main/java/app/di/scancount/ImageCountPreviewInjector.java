/*
 * One method through which a component injects an ImageCountPreviewFragment.
 */
package app.di.scancount;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountPreviewFragment;

public interface ImageCountPreviewInjector {
  void inject(ImageCountPreviewFragment imageCountPreviewFragment);
}
