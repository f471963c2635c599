package app.di.scancount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.service.error.ContextProvider;
import app.ui.base.BaseBindingFragment;

import com.elretra.cameratranslator.ui.fragment.scancount.ModelListFragment;

import DGi2qf76.yto4xR4cUoA.sR$38Ll.sR$38Ll;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.$Hyh0Y0PoKug;
import DGi2qf76.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.n7qSfU3p2CC.DVJYFsBr;

/**
 * Base for the model list fragment: builds its component lazily, wraps context and inflater, and
 * injects once on attach.
 */
public abstract class ModelListFragmentBase<T extends ViewDataBinding>
        extends BaseBindingFragment<T> implements sR$38Ll<Object> {

    /**
     * Volatile so the double-checked creation in _qA19flp publishes a fully built manager.
     */
    public volatile DVJYFsBr componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    // Wraps the host context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        // The null check makes injection run once per instance.
        if (contextWrapper == null) {
            Context parent = super.getContext();
            contextWrapper = new $Hyh0Y0PoKug(parent, this);
            ((ModelListInjector)this._qA19flp()).inject(((ModelListFragment)this));
        }
    }

    @Override
    public final Object _qA19flp() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so only one manager is created.
                if (this.componentManager == null) {
                    this.componentManager = new DVJYFsBr(this);
                }
            }
        }

        return this.componentManager._qA19flp();
    }

    @Override
    public Context getContext() {
        // Null until the first attach has run injectIfNeeded.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null factory falls back to the superclass default.
        ViewModelProvider.Factory factory = ContextProvider.createFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both onAttach overloads reach here; the guard prevents double injection.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a context wrapped with this fragment.
        return LayoutInflater.from(new $Hyh0Y0PoKug(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when reattached to an activity other than the one DVJYFsBr.sR$38Ll takes from the
        // existing wrapper.
        ContextProvider.checkState(
                contextWrapper == null || DVJYFsBr.sR$38Ll(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
