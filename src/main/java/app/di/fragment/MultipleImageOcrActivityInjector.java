/*
 * Declares how a component injects dependencies into an RCMultipleImageOcrActivity.
 */
package app.di.fragment;

import com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity;

public interface MultipleImageOcrActivityInjector
{
    void inject(RCMultipleImageOcrActivity activity);
}
