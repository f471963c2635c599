/*
 * Injects BaseReceiveActivity through the activity-level Hilt component when the activity is
 * created. The component manager is made lazily and shared by later calls. Hilt's view model
 * factory is used when it returns one, with the framework default as the fallback.
 */
package com.elretra.cameratranslator.ui.activity.receive;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.di.activity.receive.ReceiveActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BaseReceiveActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first generatedComponent call. The volatile read lets the unlocked
     * check see a finished manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock ensures that at most one
        // ActivityComponentManager is created per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Fields are injected before super.onCreate runs. The instance must be a BaseReceiveActivity
     * or the cast throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ReceiveActivityInjector) this.generatedComponent()).injectBaseReceiveActivity(
                (BaseReceiveActivity) this);
        super.onCreate(savedInstanceState);
    }
}
