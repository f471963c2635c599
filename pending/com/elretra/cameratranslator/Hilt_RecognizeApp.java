package com.elretra.cameratranslator;

import inject.component.internal.GeneratedComponentManager;
import inject.component.android.internal.managers.ApplicationModule;
import inject.component.android.internal.managers.ComponentManager2;

import androidx.multidex.MultiDexApplication;

import generated.component.app.ApplicationComponent;

public abstract class Hilt_RecognizeApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * Built once per application object; generatedComponent always returns this manager's
     * component.
     */
    public final ComponentManager2 componentManager = new ComponentManager2(new ApplicationModule() {
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Members are injected before the rest of the application starts up
        ((ApplicationComponent) generatedComponent()).injectRecognizeApp((RecognizeApp) this);
        // Runs after injection so the base startup sees fields already set; the cast above throws
        // if this is not a RecognizeApp.
        super.onCreate();
    }
}
