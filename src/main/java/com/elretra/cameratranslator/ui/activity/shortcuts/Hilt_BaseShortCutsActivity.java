/*
 * Injects BaseShortCutsActivity through Hilt when the activity is created, on top of BaseActivity
 * rather than AppCompatActivity. The component manager is created lazily once and reused. Hilt's
 * view model factory is preferred, and BaseActivity's default is used when Hilt has none.
 */
package com.elretra.cameratranslator.ui.activity.shortcuts;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.os.Bundle;

import com.elretra.frame.base.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.di.activity.shortcut.ShortCutsActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BaseShortCutsActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Null before the first generatedComponent call. It is volatile so the unlocked null check
     * sees a complete object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The second null check under componentLock stops two threads from each building a
        // manager.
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
     * Injection must happen before super.onCreate so BaseActivity's setup sees injected fields.
     * The object must be a BaseShortCutsActivity for the cast to work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ShortCutsActivityInjector) this.generatedComponent()).injectBaseShortCutsActivity(
                (BaseShortCutsActivity) this);
        super.onCreate(savedInstanceState);
    }
}
