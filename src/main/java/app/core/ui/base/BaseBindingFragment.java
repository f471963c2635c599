/*
 * Base for fragments whose layout uses data binding. createView inflates getLayoutId() without
 * attaching it, the parent's initStubView adds that view to the state container and then initView
 * binds it. The binding is passed down through setupBinding, onBindingCreated and finally
 * initView(binding). The binding field stays null until initView(View, Bundle) has run.
 */
package app.core.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.Nullable;

/**
 * 所有使用DataBinding的Fragment从这继承
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseStateFragment {

    public T binding;

    @Override public final void initView(View view, Bundle savedInstanceState) {
        // The field is assigned before setupBinding runs, so subclass hooks can read either the
        // argument or the field.
        setupBinding(binding = DataBindingUtil.bind(view));
    }

    @Override public final View createView(ViewGroup container) {
        return LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The binding under the names subclasses read it by.
     */
    public T getDataBinding() {
        return binding;
    }

    public T getMDataBinding() {
        return binding;
    }

    public void setupBinding(T binding) {
        onBindingCreated(binding);
    }

    /**
     * Subclasses set their views up here or in initView(binding), which this calls.
     */
    public void onBindingCreated(T binding) {
        // An override of onBindingCreated that does not call super skips initView(binding).
        initView(binding);
    }

    public void initView(T binding) {
    }
}
