/*
 * Injects ShareActivity through Hilt before its base class, ContainerActivityBaseActivity, sets
 * itself up. generatedComponent builds the ActivityComponentManager once, guarded by a lock, and
 * returns its component. onCreate uses that component for injection and only then calls
 * super.onCreate. getDefaultViewModelProviderFactory prefers Hilt's activity factory over the
 * inherited one.
 */
package com.elretra.cameratranslator.ui.fragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.activity.ContainerActivityBaseActivity;

import app.di.fragment.ShareActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ShareActivity extends ContainerActivityBaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once per activity; the volatile field makes a manager
        // created by one thread visible to the others.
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
        ((ShareActivityInjector) generatedComponent()).inject((ShareActivity) this);
        // This order matters: the injection above must finish before super.onCreate so that
        // injected fields exist during base-class setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory workerFactory = DefaultViewModelFactories.getActivityFactory(this);
        // A non-null Hilt factory is returned as is; otherwise the inherited factory is used.
        if (workerFactory != null) {
            return workerFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
