/*
 * Observes an owner's lifecycle and runs a destroy hook with an empty body when the ON_DESTROY
 * event arrives.
 */
package com.elretra.cameratranslator.ui.tools.base.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class HdRecognitionComponent implements LifecycleObserver {



    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {

    }
}
