/*
 * Gives RCTicketCropActivity dependency injection while keeping ContainerActivityBaseActivity as
 * its base. A single ActivityComponentManager is created lazily under a lock. Its component
 * injects the activity as the first step of onCreate. ViewModels are created through Hilt's
 * activity factory when it is available. Any code in the base class's onCreate can therefore use
 * injected fields.
 */
package com.elretra.cameratranslator.ui.fragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.activity.ContainerActivityBaseActivity;

import app.core.common.di.fragment.TicketCropActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_RCTicketCropActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checking the volatile field both before and after taking the lock creates the manager
        // once, without locking on later calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // The manager, not this class, builds and holds the component returned here.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((TicketCropActivityInjector) generatedComponent()).inject((RCTicketCropActivity) this);
        // Runs after the injection on the line above; reversing the two would let base-class setup
        // see fields that are still null.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wins when non-null; otherwise the default factory is used.
        ViewModelProvider.Factory workerFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (workerFactory != null) {
            return workerFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
