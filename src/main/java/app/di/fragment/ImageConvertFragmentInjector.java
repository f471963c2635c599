/*
 * Declares the method a component implements to inject an ImageConvertFragment.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.ImageConvertFragment;

public interface ImageConvertFragmentInjector
{
    void inject(ImageConvertFragment fragment);
}
