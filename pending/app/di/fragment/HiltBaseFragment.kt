/*
 * Base fragment that wires a data-binding fragment into Hilt by hand. It creates one
 * FragmentComponentManager lazily. On attach it wraps the base context and injects through the
 * generated component. That wrapper is then returned from getContext and used as the base of every
 * layout inflater. The view-model factory comes from ContextProvider when it supplies one.
 */
package app.di.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.service.error.ContextProvider
import app.core.ui.base.BaseBindingFragment
import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltBaseFragment<T : ViewDataBinding?> : BaseBindingFragment<T>(), GeneratedComponentManager<Any?> {
    private var contextWrapper: ContextWrapper? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    // Wraps the base context and injects the fragment on the first attach only
    fun injectIfNecessary() {
        // Both onAttach overloads call this, so contextWrapper doubles as the injected flag and
        // the second call does nothing.
        if (contextWrapper == null) {
            contextWrapper = ViewComponentManager.FragmentContextWrapper(super.getContext(), this)
            val component = generatedComponent()
            (component as V550PuzzleInjector).inject(this as RCV550PuzzleFragment?)
        }
    }

    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach, or once the host is gone, this returns null like the base; otherwise it
        // returns the Hilt wrapper instead of the raw host context.
        if (super.getContext() == null) return null
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = ContextProvider.getViewModelFactory(this)
        // A null from ContextProvider falls back to the base factory.
        return factory ?: super.getDefaultViewModelProviderFactory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNecessary()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the inflater's context lets views inflated here resolve their Hilt component
        // through this fragment.
        return LayoutInflater.from(ViewComponentManager.FragmentContextWrapper(baseInflater, this))
    }

    // A fragment attached again to a different activity fails the check below
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        ContextProvider.checkState(
            contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained."
        )
        // The check runs before injection, so a repeated attach is validated against the wrapper
        // made on the first one.
        injectIfNecessary()
    }
}
