/*
 * Base activity layered on TransBaseActivity that adds EventBus wiring, network-change posting,
 * keyboard dismissal on outside taps, a fixed font scale and a reflective step after state saving.
 * onCreate styles the window as transparent edge-to-edge. It then registers either a
 * NetworkAvailableCallback built with this activity (API 24 and up) or this activity as a
 * NetworkChangedReceiver observer. onNetChanged posts a HuDunEvent tagged with the sending class,
 * and onMessage forwards bus events to onEventMessage only when another class sent them.
 * onSaveInstanceState finds the framework's mFragments object and its noteStateNotSaved method
 * once by reflection, caches both and invokes the method after each save.
 */
package com.elretra.cameratranslator.ui.tools.base;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.hd.trans.framework.tools.HuDunEvent;
import com.hd.trans.network.INetChangeListener;
import com.hd.trans.network.NetworkChangedReceiver;
import com.hd.trans.ui.base.TransInit;
import com.elretra.cameratranslator.R;

import app.permission.dialog.NetworkAvailableCallback;
import app.trans.core.ui.support.context.ContextProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends TransBaseActivity implements INetChangeListener {

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void registerEventBus() {
        // The isRegistered check lets repeated calls pass quietly, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Hook for subclasses that receives only events posted by other classes, after onMessage
     * filters them. The base does nothing with them.
     */
    public void onEventMessage(HuDunEvent<?> event) {
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    //点空白键盘收起
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only when a touch is lifted. The event is always passed on to super afterwards, so
        // views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            boolean isShouldHideKeyboard = false;
            if (v != null && v instanceof EditText) {
                // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
                int[] leftTop = {0, 0};
                // 获得当前得到焦点的View的左顶点的位置，这两个坐标用于和移动的位置作比较判断当前的触点的位置是不是处在当前得到焦点的view的内部还是外部
                v.getLocationInWindow(leftTop);
                // Bounds are in window coordinates, matching the event's coordinates. Example: an
                // EditText at (40,100) sized 200x50 spans x 40–240 and y 100–150, so a lift at
                // (250,120) is outside. The comparisons are strict, so a lift exactly on an edge
                // also counts as outside.
                int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
                if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                    // 触点在得到焦点view的内部
                    isShouldHideKeyboard = false;
                } else {
                    isShouldHideKeyboard = true;
                }
                if (isShouldHideKeyboard) {
                    // 隐藏软键盘
                    IBinder token = v.getWindowToken();
                    if (token != null) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // 清除当前焦点
                    if (v.getId() != R.id.text_input) {
                        // A focused view whose id is text_input keeps its focus even though the
                        // keyboard is hidden. Any other EditText loses focus.
                        v.clearFocus();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }



    // 不随系统字体改变而改变
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Copies the configuration, forces fontScale to 1 and writes it back into the shared
        // Resources on every call. A 16sp label therefore renders the same under a system scale of
        // 1.3 as under 1.0.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    /**
     * Set only on API 24 and up, in onCreate. onDestroy unregisters it and nulls the field.
     */
    private NetworkAvailableCallback networkAvailableCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Seeds the shared TransInit context if nothing has set it yet. TransBaseActivity.onCreate
        // repeats the same check.
        if (TransInit.getTransApplicationContext() == null) {
            TransInit.setTransApplicationContext(getApplicationContext());
        }
        Window window = getWindow();
        int version = android.os.Build.VERSION.SDK_INT;
        // Window styling comes before super.onCreate because TransBaseActivity.onCreate calls
        // setContentView, so the flags are in place when the layout is attached.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //activity全屏显示，但status bar不会被隐藏覆盖
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        // 网络监听
        if (version >= android.os.Build.VERSION_CODES.N) {
            // Uses a NetworkRequest with default settings. Below API 24 the receiver path is taken
            // instead.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkRequest networkRequest = new NetworkRequest.Builder().build();
            networkAvailableCallback = new NetworkAvailableCallback(this);
            connectivityManager.requestNetwork(networkRequest, networkAvailableCallback);
        } else {
            NetworkChangedReceiver.registerObserver(this);
        }
        // onResume binds again, so the activity bound last is the one most recently resumed.
        ContextProvider.bind(this, (Application) TransInit.getTransApplicationContext());

    }


    @Override
    public void onNetChanged(boolean isConnected) {
        //联网监听
        if (isConnected) {
            // Posts only when connected. The event carries this activity's class, so this
            // activity's own onMessage ignores it while other registered activities receive it.
            HuDunEvent message = new HuDunEvent<>(700, BaseActivity.this.getClass());
            EventBus.getDefault().post(message);
        }
    }

    @Override
    public void onDestroy() {
        if (networkAvailableCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkAvailableCallback);
            networkAvailableCallback = null;
        }
        super.onDestroy();
    }


    /**
     * Runs on the main thread. Example: an event whose fromCls is ActivityA.class reaches
     * onEventMessage in every registered activity except ActivityA instances, and an event with a
     * null fromCls reaches all of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(HuDunEvent<?> message) {
        if (message != null) {
            if (null == message.fromCls || !message.fromCls.equals(getClass())) {
                onEventMessage(message);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ContextProvider.bind(this, (Application) TransInit.getTransApplicationContext());
    }

    /**
     * Cache for the framework's mFragments object, filled on the first save together with
     * noteStateNotSavedMethod. Later saves reuse both and skip the lookup.
     */
    public Object fragments;
    /**
     * Simple names where the superclass walk stops, at the class that declares mFragments.
     */
    public String[] activityClassNames = {"Activity", "FragmentActivity"};
    public Method noteStateNotSavedMethod;


    /**
     * 保存状态后通过反射调用 mFragments 的 noteStateNotSaved 方法
     **/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Runs after super, so the reflective call always follows the framework's own save.
        super.onSaveInstanceState(outState);
        try {
            if (noteStateNotSavedMethod != null && fragments != null) {
                noteStateNotSavedMethod.invoke(fragments);
            } else {
                Class cls = getClass();
                // Walks up from the concrete class. FragmentActivity sits lower than Activity, so
                // it matches first when present. If neither name is found, getSuperclass
                // eventually returns null and the failure lands in the outer catch.
                do {
                    cls = cls.getSuperclass();
                } while (!activityClassNames[0].equals(cls.getSimpleName()) && !activityClassNames[1].equals(cls.getSimpleName()));
                try {
                    Field fragmentsField = cls.getDeclaredField("mFragments");
                    fragmentsField.setAccessible(true);
                    Object mFragments = fragments = fragmentsField.get(this);
                    final Class<?>[] noArgs = new Class<?>[0];
                    Class fragmentsCls = mFragments.getClass();
                    // Searches fragmentsCls and its superclasses for a no-arg noteStateNotSaved,
                    // because getDeclaredMethod ignores inherited methods. Reaching Object leaves
                    // the method null, and the invoke is skipped.
                    while (true) {
                        if (fragmentsCls == Object.class) {
                            noteStateNotSavedMethod = null;
                            break;
                        }
                        try {
                            noteStateNotSavedMethod = fragmentsCls.getDeclaredMethod("noteStateNotSaved", noArgs);
                        } catch (Exception e) {
                            fragmentsCls = fragmentsCls.getSuperclass();
                            continue;
                        }
                        break;
                    }

                    if (noteStateNotSavedMethod != null) {
                        noteStateNotSavedMethod.invoke(mFragments);
                    }
                } finally {
                    cls.getSuperclass();
                }
            }
        } catch (Exception e) {
            // Reflection failures are only printed, so state saving never throws from here.
            e.printStackTrace();
        }
    }
}
