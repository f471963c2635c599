/*
 * Declares the single hook through which a ContainerNewActivity is handed to an implementer.
 */
package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.ContainerNewActivity;

/**
 * 接收 ContainerNewActivity 的接口
 */
public interface ActivityInjector {

    void inject(ContainerNewActivity activity);
}
