/*
 * Hosts one content fragment in R.id.activity_container and forwards activity events to it.
 * onCreate picks the fragment from the "KEY_FRAGMENT_NAME" extra through ARouter and falls back to
 * MediaGridFragment. The fragment is added only on first creation. Touch events and back presses
 * reach whichever fragment is currently in the container, and activity results are posted to it
 * through mainHandler, whose queue onDestroy clears.
 */
package com.elretra.frame.base;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.ui.base.ActivityResultRunnable;
import app.core.ui.base.MediaGridFragment;
import app.common.utils.ui.DimenUtils;
import lib.core.ui.util.Flags;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.frame.R;

public class BetterBaseActivity extends BaseActivity {
    public static final int defaultFlags = 0;
    /**
     * Runs posted work on the main thread after the current callback returns.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment mBaseFragment = fragmentManager.findFragmentById(R.id.activity_container);

        // The fragment sees each event first but cannot consume it, because dispatch always
        // continues to super.
        if (mBaseFragment instanceof BetterBaseFragment) {
            ((BetterBaseFragment) mBaseFragment).interceptTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public Fragment createContentFragment() {
        Bundle extras = getIntent().getExtras();
        String fragmentName = null == extras ? null : extras.getString("KEY_FRAGMENT_NAME");
        Fragment f;

        // Null extras and a missing or empty name both lead to a MediaGridFragment.
        if (TextUtils.isEmpty(fragmentName)) {
            f = new MediaGridFragment();
        } else {
            // The green channel tells PretreatmentServiceImpl that the host itself asks, so the route
            // yields the fragment instead of opening another host.
            f = (Fragment) ARouter.getInstance().build(fragmentName).greenChannel().navigation();
        }
        if (null == f) {
            f = new MediaGridFragment();
        }
        // The fragment receives the activity's full extras, including KEY_FRAGMENT_NAME, and gets
        // null when the intent has no extras.
        f.setArguments(extras);
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment mBaseFragment = fragmentManager.findFragmentById(R.id.activity_container);
        if (null != mBaseFragment) {
            // Posting delivers the result to the fragment only after super.onActivityResult and
            // the current callback have finished.
            mainHandler.post(new ActivityResultRunnable(mBaseFragment, requestCode, resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mBaseFragment = fragmentManager.findFragmentById(R.id.activity_container);
        // While the fragment reports full screen, back is swallowed entirely: neither the
        // fragment's onBackPressed nor the default handling runs.
        if (mBaseFragment instanceof BetterBaseFragment && ((BetterBaseFragment) mBaseFragment).isFullScreen()) {
            return;
        }
        // A fragment that handles back itself (closing a panel, asking first) returns true.
        if (mBaseFragment instanceof BetterBaseFragment && ((BetterBaseFragment) mBaseFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, otherwise the window throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        DimenUtils.setStatusBar(this);
        DimenUtils.setStatusBarDark(this, true);
        setContentView(R.layout.better_base_activity);

        // On recreation the FragmentManager restores the earlier fragment, so adding another here
        // would put a second fragment in the container.
        if (null == savedInstanceState) {
            Fragment mBaseFragment = createContentFragment();
            if (null != mBaseFragment) {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.activity_container, mBaseFragment, null);
                transaction.commit();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any ActivityResultRunnable still queued, so none runs after the activity is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        if (Flags.debug) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment mBaseFragment = fragmentManager.findFragmentById(R.id.activity_container);
            Log.d("TAG", "onDestroy() called ${}" + (null == mBaseFragment ? getClass().getSimpleName() : mBaseFragment.getClass().getSimpleName()));
        }
    }

    @Override
    public void onStop() {
        // On API 29+ the instance state is saved through Instrumentation before stopping
        if (Build.VERSION.SDK_INT >= 29) {
            // Runs only while the activity is not finishing. State is written into a fresh local
            // bundle flagged with InstrumentationFixBug, and this method does not keep that
            // bundle.
            if (!isFinishing()) {
                final Bundle instrumentationBundle = new Bundle();
                instrumentationBundle.putBoolean("InstrumentationFixBug", true);
                final Instrumentation instrumentation = new Instrumentation();
                instrumentation.callActivityOnSaveInstanceState(this, instrumentationBundle);
            }
        }
        super.onStop();
    }
}
