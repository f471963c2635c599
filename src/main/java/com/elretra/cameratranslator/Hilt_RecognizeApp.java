/*
 * Holds the application-wide dependency component and injects the application's own members at
 * startup. The component manager is given a supplier that builds the component from AppComponent's
 * builder, with an application context module bound to this application instance.
 * generatedComponent delegates to that manager, and onCreate casts its result to
 * ApplicationComponent to perform injection.
 */
package com.elretra.cameratranslator;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import androidx.multidex.MultiDexApplication;

import app.core.di.ApplicationComponent;
import app.di.AppComponent;

public abstract class Hilt_RecognizeApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * The supplier passes the application itself as the context, so every object the component
     * provides sees this same context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_RecognizeApp.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        // Each call goes through the same manager, so callers share its component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Members are injected before the rest of the application starts up
        ((ApplicationComponent) generatedComponent()).injectRecognizeApp((RecognizeApp) this);
        super.onCreate();
    }
}
