/*
 * Gives ScanQRCodeActivity its Hilt dependency injection before normal activity setup runs. The
 * activity-level component manager is built on first use and reused after that. View models get
 * Hilt's factory when one exists and the framework default otherwise.
 */
package com.elretra.cameratranslator.ui.activity.qrcode;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.di.activity.qrcode.ScanQRCodeActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScanQRCodeActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Null until generatedComponent first runs. It is volatile so that a thread that sees it
     * non-null also sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The value is checked once without the lock and again under it, so two racing threads
        // still create only one manager.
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
     * If Hilt returns no factory, the framework default factory is used.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs before super.onCreate so injected fields are ready for anything the parent's
     * setup calls. The cast means the runtime object must be a ScanQRCodeActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ScanQRCodeActivityInjector) this.generatedComponent()).injectScanQRCodeActivity(
                (ScanQRCodeActivity) this);
        super.onCreate(savedInstanceState);
    }
}
