package com.elretra.cameratranslator.ui.activity.shortcuts;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.main.di.inject.shortcut.ShortCutsActivityInjector;
import app.core.main.di.support.provider.ContextProvider;

public abstract class Hilt_BaseShortCutsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { ViewModelProvider.Factory factory = ContextProvider.createFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ShortCutsActivityInjector) this.generatedComponent()).inject(
                (BaseShortCutsActivity) this);
        super.onCreate(savedInstanceState);
    }
}
