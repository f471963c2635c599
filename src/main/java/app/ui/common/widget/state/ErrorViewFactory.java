package app.ui.common.widget.state;

import android.view.View;

/**
 * Builds the view a StateView shows for an error.
 */
public interface ErrorViewFactory {
    View createView(int errorCode, String text);
}
