package app.core.common.ui.hilt.scancount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment;

import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;

import app.core.base.fragment.BaseBindingFragment;
import app.core.common.ui.service.error.ContextProvider;

/**
 * Base for binding fragments that wrap their context and get injected once, on the first attach.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll<Object> {
    /**
     * Volatile so the unlocked null check in _qA19flp sees a fully built instance.
     */
    public volatile DVJYFsBr componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    // Wraps the context and injects on the first attach only
    public final void injectIfNeeded() {
        // Both onAttach overloads call this; the null check makes whichever runs second a no-op.
        if (this.contextWrapper == null) {
            this.contextWrapper = new $Hyh0Y0PoKug(super.getContext(), this);
            ((ComponentManager) _qA19flp()).injectFragment((ImageCountMaskFragment) this);
        }
    }

    @Override
    public final Object _qA19flp() {
        if (this.componentManager == null) {
            // The second check under the lock keeps two racing threads from each creating a
            // DVJYFsBr.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new DVJYFsBr(this);
                }
            }
        }
        return this.componentManager._qA19flp();
    }

    @Override
    public Context getContext() {
        // Null until the first attach has built the wrapper.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provideFactory = ContextProvider.provideFactory(this);
        // Falls back to the inherited factory when none is provided.
        return provideFactory != null ? provideFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here see the wrapped context instead of the plain one.
        return LayoutInflater.from(new $Hyh0Y0PoKug(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is built once, so a later attach must use the same activity. A null wrapper
        // means first attach, which always passes.
        ContextProvider.checkState(contextWrapper == null || DVJYFsBr.sR$38Ll(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
