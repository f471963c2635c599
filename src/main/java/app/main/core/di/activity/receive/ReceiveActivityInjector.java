/*
 * Declares the injection method through which a BaseReceiveActivity receives its dependencies.
 */
package app.main.core.di.activity.receive;

import com.elretra.cameratranslator.ui.activity.receive.BaseReceiveActivity;

public interface ReceiveActivityInjector {
    void injectBaseReceiveActivity(BaseReceiveActivity baseReceiveActivity);
}
