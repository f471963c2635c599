/*
 * Fragment base that places page content inside a StateView so an error view can be shown in its
 * place. initStubView inflates the state layout from the stub and builds the content through
 * createView. Only when that view exists and has no parent is it added at full size, and only then
 * is initView called. showError creates the error view from the state view's factory on first use
 * and makes it visible.
 */
package app.core.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import com.elretra.frame.R;
import com.elretra.frame.base.BetterBaseFragment;
import com.elretra.frame.views.stateview.StateView;

public abstract class BaseStateFragment extends BetterBaseFragment {
    public StateView stateView;

    @Override public void initStubView(ViewStub viewStub, Bundle savedInstanceState) {
        viewStub.setLayoutResource(R.layout.better_layout_fragment_base);
        stateView = (StateView) viewStub.inflate();
        stateView.setSetErrorView(null);
        final View view = createView(stateView);
        // A null view, or one already attached to another parent, ends setup here, so no content
        // is added and initView is never called.
        if (view == null) return;
        final ViewParent viewParent = view.getParent();
        if (viewParent != null) return;
        stateView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(view, savedInstanceState);
    }

    /**
     * Inflating with attachToRoot false leaves the view without a parent, so it passes the parent
     * check in initStubView.
     */
    public View createView(ViewGroup container) {return LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);}

    public abstract int getLayoutId();

    public abstract void initView(View root, Bundle savedInstanceState);

    public void showError(int code, String msg) {
        // the error view is created once and reused afterwards
        if (stateView.errorView == null) {
            // The code and message shape the view only when it is created, so later calls keep
            // showing the first call's content until the view is removed.
            stateView.addView(stateView.errorView = stateView.errorViewFactory.createView(code, msg));
        }
        stateView.setViewVisible(null, false);
        stateView.setViewVisible(null, false);
        stateView.setViewVisible(stateView.errorView, true);
    }
}
