/*
 * Injects dependencies into ContainerNewActivity through Hilt. The first call to
 * generatedComponent creates the component manager under a lock, and onCreate uses that component
 * to inject the subclass before the base class's onCreate runs. ViewModels get the activity-scoped
 * factory from Hilt when one is available.
 */
package com.elretra.cameratranslator.ui.tools.activity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elretra.frame.base.BetterBaseActivity;

import app.translate.ui.home.ActivityInjector;

public abstract class Hilt_ContainerNewActivity extends BetterBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent is seen by other threads;
     * it stays null until the first call.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null factory from Hilt falls back to the superclass's default factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops a
        // second thread from building a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate so that fields are set before any base-class setup; the
     * cast requires the runtime class to be ContainerNewActivity.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((ActivityInjector) generatedComponent()).inject((ContainerNewActivity) this);
        super.onCreate(bundle);
    }
}
