/*
 * Base for dialog fragments whose subclasses supply a layout id and an initView step. onCreateView
 * makes outside taps cancel the dialog, inflates getLayoutId into mRootView and sizes the dialog
 * window; onViewCreated then calls initView once the root exists. The window fills the screen
 * width, wraps its content height, sits at getGravity, and has a transparent background with
 * horizontal padding from getPaddingStart and getPaddingEnd. Lifecycle and visibility callbacks
 * also forward to FragmentTrackHelper.
 */
package com.hd.trans.files;

import androidx.fragment.app.DialogFragment;

import app.util.CommonUtils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hd.trans.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

public abstract class BaseDialogFragment extends DialogFragment {
    public View mRootView;

    /**
     * Looks up a view inside mRootView, so it works only after onCreateView has inflated the
     * layout. The return type is inferred from the caller.
     */
    public <T extends View> T getView(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * Zero dp converts to zero pixels. Subclasses override this to inset the window on its right
     * side, since the value is passed as the right padding.
     */
    public int getPaddingEnd() {
        return CommonUtils.dipToPx(requireContext(), 0.0F);
    }

    public int getPaddingStart() {
        return CommonUtils.dipToPx(requireContext(), 0.0F);
    }

    public void initWindow() {
        // Throws if the fragment has no dialog, so subclasses must be shown as dialogs, not
        // embedded as plain fragments.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(getPaddingStart(), 0, getPaddingEnd(), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = getGravity();
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        // mRootView is assigned before initWindow and initView run, because getView and subclasses
        // read it.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initWindow();
        return mRootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Fragment 隐藏状态变化
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Fragment 不可见
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Fragment 可见
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * ViewPage Fragment 是否可见
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
