/*
 * Wires RCMultipleImageOcrActivity into dependency injection on top of
 * ContainerActivityBaseActivity. generatedComponent creates the ActivityComponentManager on first
 * use and then reuses it. onCreate asks that component to inject the activity before any
 * superclass setup runs. The default ViewModel factory comes from Hilt when Hilt supplies one.
 */
package com.elretra.cameratranslator.ui.fragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.activity.ContainerActivityBaseActivity;

import app.di.fragment.MultipleImageOcrActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_RCMultipleImageOcrActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first null check avoids taking the lock after setup. The second check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MultipleImageOcrActivityInjector) generatedComponent()).inject((RCMultipleImageOcrActivity) this);
        // super.onCreate comes after injection, so ContainerActivityBaseActivity's onCreate and
        // anything it calls already see injected fields.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory workerFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (workerFactory != null) {
            return workerFactory;
        }
        // Falls back to the inherited factory only when Hilt's lookup returns null.
        return super.getDefaultViewModelProviderFactory();
    }
}
