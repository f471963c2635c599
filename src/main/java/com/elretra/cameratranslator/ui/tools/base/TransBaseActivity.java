/*
 * Abstract base activity that seeds the shared TransInit context, builds per-activity helpers and
 * drives subclasses through a fixed template. onCreate calls getLayoutId and, for a non-zero id,
 * stores the intent, sets the content view, then calls initView before initData. onDestroy drops
 * the handler's queued work, releases the ActivityHelper, unregisters EventBus when needsEventBus
 * says so, and calls releaseResources last. needsEventBus returns false here, so subclasses
 * override it to opt in to EventBus registration.
 */
package com.elretra.cameratranslator.ui.tools.base;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.hd.trans.ui.base.TransInit;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.trans.core.ui.support.common.download.ActivityHelper;
import app.trans.core.ui.support.common.download.ActivityInitializer;
import app.translator.common.module.tools.helper.permission.FragmentHelper;

public abstract class TransBaseActivity extends RxAppCompatActivity {

    public String className = getClass().getSimpleName();

    public long lastActionTime = 0L;

    public FragmentHelper fragmentHelper;

    public Handler handler;

    public ActivityHelper helper;

    public abstract void unregisterEventBus();

    public abstract void registerEventBus();

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void releaseResources();

    public Intent intent;


    public boolean needsEventBus() {
        return false;
    }

    public void releaseHelper() {
        // Remaining part of a one-second window since lastActionTime, clamped at 0. For example,
        // 300 ms elapsed gives 700, and 1500 ms gives 0. The helper is released at once in either
        // case.
        int leftTime = Math.max(0, 1000 - (int) (SystemClock.elapsedRealtime() - lastActionTime));
        if (leftTime > 0) {
            Handler handler = this.handler;
        }
        helper.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (TransInit.getTransApplicationContext() == null) {
            TransInit.setTransApplicationContext(getApplicationContext());
        }

        super.onCreate(savedInstanceState);
        fragmentHelper = new FragmentHelper(getSupportFragmentManager());

        // Created during onCreate on the main thread, so posted work runs there. An existing
        // handler is kept.
        if (handler == null) {
            handler = new Handler();
        }
        helper = new ActivityHelper(this);
        ActivityInitializer initializer = new ActivityInitializer();
        if (needsEventBus()) {
            registerEventBus();
        }

        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, initView and initData entirely, and the intent
        // field stays null.
        if (layoutId != 0) {
            intent = getIntent();
            setContentView(layoutId);
            initView();
            initData(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Drops all queued callbacks and messages, so none of them run against the destroyed
            // activity.
            handler.removeCallbacksAndMessages(null);
        }

        releaseHelper();

        // Uses the same needsEventBus check as onCreate, so registration and unregistration pair
        // up.
        if (needsEventBus()) {
            unregisterEventBus();
        }


        releaseResources();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so the getIntent call below returns the new intent and the intent
        // field stays in step.
        setIntent(intent);

                this.intent = getIntent();

    }

    @Override
    public void onStop() {

        // Android 10 及以上在未结束时手动触发一次状态保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and up, a save is forced through Instrumentation when the activity stops
            // without finishing. The bundle is discarded, and BaseActivity's onSaveInstanceState
            // runs its reflective step during this call.
            if (!isFinishing()) {
                Bundle dummyState = new Bundle();
                dummyState.putBoolean("InstrumentationFixBug", true);
                Instrumentation instrumentation = new Instrumentation();
                instrumentation.callActivityOnSaveInstanceState(this, dummyState);
            }
        }
        super.onStop();
    }
}
