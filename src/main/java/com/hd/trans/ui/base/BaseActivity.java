package com.hd.trans.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import app.translate.core.ui.common.dialog.LoadingDialog;
import app.tts.download.CancelCallback;

import app.trans.core.framework.permission.PermissionResultListener;
import app.translator.common.module.tools.helper.permission.FragmentHelper;
import com.hd.trans.framework.tools.HuDunEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the translation module's own screens: sets the content from {@link #getLayoutId()}, then
 * calls {@link #initData(Bundle)} and {@link #initActivity(Bundle)} (where a screen that binds its
 * layout sets it again through its binding); {@link #bindToLifecycle()} ends a stream when the
 * screen is destroyed. {@link #mXHandler} posts to the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final PublishSubject<Boolean> destroyed = PublishSubject.create();
    public final Handler mXHandler = new Handler(Looper.getMainLooper());
    public FragmentHelper permissionHelper;

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public void initActivity(Bundle savedInstanceState) {
    }

    /** A module event addressed to the screen (nothing posts one to these screens yet). */
    public void onEvent(HuDunEvent<?> event) {
    }

    /** Whether the screen lets the status bar take its colour. */
    public boolean allowsStatusBarTint() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (TransInit.getTransApplicationContext() == null) {
            TransInit.setTransApplicationContext(getApplicationContext());
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData(savedInstanceState);
        initActivity(savedInstanceState);
    }

    /** Asks for the permissions not yet held; the listener hears the outcome (at once when all are held). */
    public void requestPermissions(String[] permissions, int requestCode, PermissionResultListener listener) {
        if (permissionHelper == null) {
            permissionHelper = new FragmentHelper(getSupportFragmentManager());
        }
        permissionHelper.requestPermissions(requestCode, permissions, listener);
    }

    private LoadingDialog loadingDialog;
    private Runnable loadingTimeout;

    /**
     * Shows {@code message} in the loading dialog while a translation runs; its cancel word runs
     * {@code cancelCallback}, and when it still shows after {@code timeoutMillis} it closes and
     * {@code onTimeout} runs.
     */
    public void showLoading(String message, CancelCallback cancelCallback, long timeoutMillis, Runnable onTimeout) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.cancelCallback = cancelCallback;
        if (loadingDialog.messageView != null) {
            loadingDialog.messageView.setText(message);
        }
        loadingDialog.show();
        if (loadingTimeout != null) {
            mXHandler.removeCallbacks(loadingTimeout);
        }
        loadingTimeout = () -> {
            hideLoading();
            if (onTimeout != null) {
                onTimeout.run();
            }
        };
        mXHandler.postDelayed(loadingTimeout, timeoutMillis);
    }

    /** The running translation's state in the loading dialog. */
    public void showMessage(String message) {
        if (loadingDialog != null && loadingDialog.messageView != null) {
            loadingDialog.messageView.setText(message);
        }
    }

    public void hideLoading() {
        if (loadingTimeout != null) {
            mXHandler.removeCallbacks(loadingTimeout);
            loadingTimeout = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Stops what the screen runs in the background; a screen that runs something stops it here. */
    public void cancelTasks() {
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(true);
        hideLoading();
        mXHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
