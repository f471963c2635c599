/*
 * Builds a new SimpleErrorView on the StateView's context on every call, whatever errorCode and
 * text are.
 */
package app.ui.common.widget.state;

import android.view.View;

import com.elretra.frame.views.stateview.SimpleErrorView;
import com.elretra.frame.views.stateview.StateView;

/**
 * The StateView's own error view: a SimpleErrorView whatever the code.
 */
public class DefaultErrorViewFactory implements ErrorViewFactory {
    /**
     * Only its context is read, to build each error view.
     */
    public final StateView stateView;

    public DefaultErrorViewFactory(StateView stateView) {
        this.stateView = stateView;
    }

    @Override
    public View createView(int errorCode, String text) {
        return new SimpleErrorView(stateView.getContext());
    }
}
