package com.elretra.cameratranslator.ui.tools.activity;

import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elretra.frame.base.BetterBaseActivity;

import app.translate.core.feature.main.home.ActivityInjector;
import app.translate.core.feature.main.lifecycle.ContextProvider;

public abstract class Hilt_ContainerNewActivity extends BetterBaseActivity implements sR$38Ll<Object> {
    /**
     * Created lazily on first use; volatile plus the lock below gives double-checked locking, so
     * concurrent callers share one instance.
     */
    public volatile DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.yto4xR4cUoA componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null factory falls back to the framework default.
        ViewModelProvider.Factory factory = ContextProvider.createFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object _qA19flp() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.yto4xR4cUoA(this);
                }
            }
        }
        return this.componentManager._qA19flp();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((ActivityInjector) _qA19flp()).inject((ContainerNewActivity) this);
        super.onCreate(bundle);
    }
}
