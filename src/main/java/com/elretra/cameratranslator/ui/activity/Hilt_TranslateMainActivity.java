/*
 * Builds the activity's Hilt component on first use and injects TranslateMainActivity from it in
 * onCreate, ahead of BetterBaseActivity's onCreate. ViewModels come from Hilt's activity factory,
 * or from the inherited factory when that returns null.
 */
package com.elretra.cameratranslator.ui.activity;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elretra.frame.base.BetterBaseActivity;

import app.media.album.TranslateMainCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_TranslateMainActivity extends BetterBaseActivity
        implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking under componentLock creates one manager. The volatile field makes
        // the unlocked read see it only after construction completes, so later calls skip the
        // lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        var defaultViewModelProviderFactory = DefaultViewModelFactories.getActivityFactory(this);
        return defaultViewModelProviderFactory != null ?
                defaultViewModelProviderFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so members are set before the base class's setup runs.
        // The casts throw ClassCastException unless this is a TranslateMainActivity and the
        // component implements TranslateMainCallback.
        var callback = (TranslateMainCallback) this.generatedComponent();
        callback.onTranslateMainActivity(((TranslateMainActivity) this));
        super.onCreate(savedInstanceState);
    }
}
