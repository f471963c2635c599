/*
 * Gives fragments a hook that runs once when they are first shown and another that runs when they
 * are shown again, driven by lifecycle callbacks that share two flags. onActivityCreated and
 * onHiddenChanged both lead into dispatchShow, which fires onFirstShow only when the fragment is
 * not hidden, its activity is created and it is not initialized yet. onDestroyView clears both
 * flags, so the next view gets a fresh first show. onResume fires onShowAgain once initialized,
 * and each lifecycle override also forwards to the Sensors Data fragment tracker.
 */
package app.exec.listeners;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 事件拦截基础 Fragment
 */
public abstract class InterceptingFragment extends Fragment {

    /** Activity 是否已创建 */
    public boolean isActivityCreated = false;
    /** 是否已完成首次初始化 */
    public boolean isInitialized = false;

    /** 子类可拦截触摸事件，默认不拦截 */
    public boolean interceptTouch(MotionEvent event) {
        return false;
    }

    /** 子类可拦截返回键，默认不拦截 */
    public boolean interceptBackPress() {
        return false;
    }

    /** 首次展示（且 Activity 创建完成）时触发 */
    public abstract void onFirstShow();

    /** 再次展示（onResume 且已初始化）时触发 */
    public abstract void onShowAgain();

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isActivityCreated = true;
        dispatchShow();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags ties initialization to the view: after the view is recreated,
        // onFirstShow runs again.
        this.isActivityCreated = false;
        this.isInitialized = false;
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        dispatchShow();
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // On a first visible attach, onActivityCreated has already run onFirstShow before
        // onResume, so onShowAgain also fires right after it.
        if (this.isInitialized) {
            onShowAgain();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public final void dispatchShow() {
        // A fragment added while hidden is skipped here in onActivityCreated and is initialized
        // later by onHiddenChanged(false). The flag is set only after onFirstShow returns.
        if (!isHidden() && isActivityCreated && !isInitialized) {
            onFirstShow();
            isInitialized = true;
        }
    }
}
