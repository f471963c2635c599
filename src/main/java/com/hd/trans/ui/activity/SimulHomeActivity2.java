/*
 * Hosts the simultaneous interpretation screen and decides which of its two pages to show. The
 * static open methods store the usage-limit listener, the fragment mode and the transition mode in
 * static fields before starting the activity, and the new instance reads those fields later.
 * initData shows the interpret page when the intent carries both language names, and otherwise
 * shows the normal page. It then seeds the shared SimultaneousModel with those languages, or with
 * the saved ones. checkLimit gates each use against the local limit record for a code, and the
 * report methods charge it afterwards: code 1033 is measured in elapsed time through a countdown
 * timer, and other codes are measured in counts.
 */
package com.hd.trans.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import app.trans.core.framework.permission.PermissionResultListener;
import app.translate.listener.SimulHomeTimer2;
import app.translator.common.module.tools.helper.permission.FragmentHelper;
import app.permission.TransitionMode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.framework.dialog.LanguageDialog;
import com.hd.trans.framework.dialog.LanguageDialogType;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.fragment.SimulBaseFragment;
import com.hd.trans.ui.fragment.SimulInterpretFragment2;
import com.hd.trans.ui.fragment.SimulNormalFragment2;
import com.hd.trans.ui.model.SimultaneousModel;
import com.hd.trans.utils.NotificationUtil;
import com.hd.trans.utils.PermissionCallback;

import java.util.List;
import java.util.Objects;

public class SimulHomeActivity2 extends BaseActivity {

    public boolean hasLangExtras; // 标记Intent是否携带语言参数
    public Fragment currentFragment = null;
    public SimultaneousModel viewModel;

    /**
     * Static fields keep their values between launches. fromBundle is set only by the open
     * overloads that take a Bundle, and transitionMode only by openBottomIn and openCenterIn. Any
     * other open method leaves the value an earlier launch set.
     */
    public static boolean fromBundle; // 是否携带Bundle启动
    public static TransitionMode transitionMode = TransitionMode.normal; // 页面跳转动画参数
    public static Limit4UseListenner limitListener; // 使用限制监听
    public static int fragmentMode = 1; // 传给SimulNormalFragment2的模式
    /**
     * The code from the last checkLimit call. reportLimitUsage charges this code.
     */
    public int limitCode;
    /**
     * At most one countdown exists at a time. checkLimit cancels the old one before starting
     * another, and onDestroy cancels it.
     */
    public CountDownTimer limitTimer;
    public boolean timeLimited = false; // 是否有免费时长
    public boolean countLimited = false; // 是否有免费同传次数
    /**
     * Set when a time-limited session starts. The report methods charge now minus this value, e.g.
     * started at 1000 and reported at 31000 charges 30000 ms.
     */
    public long startTime = 0; // 计时开始时间


    /**
     * extra goes to startActivity as its options bundle, not as intent extras, so initData never
     * sees it.
     */
    public static void open(Activity activity, Limit4UseListenner limitListener, Bundle extra) {
        SimulHomeActivity2.limitListener = limitListener;
        fromBundle = extra != null;
        activity.startActivity(new Intent(activity, SimulHomeActivity2.class), extra);
    }

    /**
     * 可指定fragmentMode，小于0时保持原值
     */
    public static void open(Context context, Limit4UseListenner limitListener, Bundle extra, int fragmentMode) {
        SimulHomeActivity2.limitListener = limitListener;
        fromBundle = extra != null;
        // A negative value keeps the previous mode, e.g. -1 keeps whatever an earlier launch set,
        // or the default 1.
        if (fragmentMode >= 0) {
            SimulHomeActivity2.fragmentMode = fragmentMode;
        }
        context.startActivity(new Intent(context, SimulHomeActivity2.class), extra);
    }

    // 携带语言参数，底部弹出动画
    public static void openBottomIn(Activity activity, String fromLang, String toLang, Limit4UseListenner limitListener) {
        SimulHomeActivity2.limitListener = limitListener;
        Intent intent = new Intent(activity, SimulHomeActivity2.class);
        intent.putExtra("fromLang", fromLang);
        intent.putExtra("toLang", toLang);
        activity.startActivity(intent);
        // The override below has to follow startActivity directly to apply to this launch.
        // transitionMode is read later by finish to pick the matching exit animation.
        transitionMode = TransitionMode.bottom;
        activity.overridePendingTransition(R.anim.trans_bottom_in, R.anim.trans_no_change);
    }

    // 底部弹出动画
    public static void openBottomIn(Activity activity, Limit4UseListenner limitListener) {
        // Null names make initData fall back to the saved languages and the normal page.
        openBottomIn(activity, null, null, limitListener);
    }

    // 中心弹出动画
    public static void openCenterIn(Activity activity, Limit4UseListenner limitListener) {
        // Intent languages are not passed, so the screen opens on the normal page with the saved
        // languages.
        SimulHomeActivity2.limitListener = limitListener;
        transitionMode = TransitionMode.center;
        activity.startActivity(new Intent(activity, SimulHomeActivity2.class));
        activity.overridePendingTransition(R.anim.trans_center_in, R.anim.trans_no_change);
    }

    public static void open(Context context, Limit4UseListenner limitListener) {
        SimulHomeActivity2.limitListener = limitListener;
        context.startActivity(new Intent(context, SimulHomeActivity2.class));
    }

    // 可指定fragmentMode，小于0时保持原值
    public static void open(Context context, Limit4UseListenner limitListener, int fragmentMode) {
        SimulHomeActivity2.limitListener = limitListener;
        if (fragmentMode >= 0) {
            SimulHomeActivity2.fragmentMode = fragmentMode;
        }
        context.startActivity(new Intent(context, SimulHomeActivity2.class));
    }


    // 切换Fragment，设置默认语言
    private void initData() {
        // Scoped to this activity, so the hosted fragments can share the same model instance.
        viewModel = new ViewModelProvider(this).get(SimultaneousModel.class);

        String leftLang;
        String rightLang;
        Intent intent = getIntent();
        String fromLangName = intent.getStringExtra("fromLang");
        String toLangName = intent.getStringExtra("toLang");
        // Both names must be non-empty. If only one is given, both languages come from
        // preferences.
        if (!TextUtils.isEmpty(fromLangName) && !TextUtils.isEmpty(toLangName)) {
            leftLang = fromLangName;  // 使用Intent传入的语言
            rightLang = toLangName;
            hasLangExtras = true;
            // The page is chosen before the model gets its languages. For page 1 the commit itself
            // may wait for the record-audio permission.
            switchFragment(1);  // 根据传入参数判断Frgment类型
        } else {
            leftLang = PreferenceMgr.getInstance().getTranslatePreference().getVoiceFromLanguage();
            rightLang = PreferenceMgr.getInstance().getTranslatePreference().getVoiceToLanguage();
            switchFragment(0);
            hasLangExtras = false;
        }
        // 默认选中语言
        viewModel.setFromLanguage(DataBaseMgr.getInstance().getLanguageByName(leftLang));
        viewModel.setToLanguage(DataBaseMgr.getInstance().getLanguageByName(rightLang));

        // 检查通知
        NotificationUtil.getInstance().checkNotification(this);
    }

    /**
     * 判断使用规则
     */
    public boolean checkLimit(int limitCode) {
        // Recorded even when the method returns early, so a later reportLimitUsage charges this
        // code.
        this.limitCode = limitCode;
        if (limitListener == null) {
            return true;
        }
        // 无限使用 或者 使用规则
        if (limitListener.rule(1033)) {
            return true;
        } else {
            // 获取本地次数
            Limit4UseBean localLimit = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            //判断是否有时长
            if (localLimit != null) {
                if (limitCode == 1033) {
                    // Cancelling first lets a repeated call restart the countdown from the current
                    // remaining time instead of running two timers.
                    if (limitTimer != null) { // 先把之前的Timer取消
                        limitTimer.cancel();
                        limitTimer = null;
                    }
                    if (localLimit.getTime() > 0) {
                        timeLimited = true;
                        startTime = System.currentTimeMillis();
                        // Counts down the remaining time plus one second in 1000 ms ticks, e.g.
                        // 60000 ms left gives a 61000 ms countdown.
                        limitTimer = new SimulHomeTimer2(this, localLimit.getTime() + 1000, 1000); // 多加1000ms
                        limitTimer.start();
                        return true;
                    } else {
                        // No time left: falls through to intercept and returns false.
                        timeLimited = false;
                    }
                } else {
                    if (localLimit.getCount() > 0) {
                        countLimited = true;
                        return true;
                    } else {
                        // No uses left: falls through to intercept and returns false.
                        countLimited = false;
                    }
                }
            } else {
                // No local record for the code: both flags are cleared and any running countdown
                // is stopped before intercepting.
                timeLimited = false;
                countLimited = false;
                if (limitTimer != null) {
                    limitTimer.cancel();
                    limitTimer = null;
                }
            }
            // Reached when there is no record or nothing is left. The listener handles the block,
            // and the caller gets false.
            limitListener.intercept(limitCode);
            return false;
        }
    }

    /**
     * Writes both choices to the model and to preferences, by name, so a later launch without
     * intent languages starts with them.
     */
    private void saveLanguages(HuDunLanguage fromLang, HuDunLanguage toLang, HuDunLanguage originalLang) {
        viewModel.setFromLanguage(fromLang);
        PreferenceMgr.getInstance().getTranslatePreference().saveVoiceFromLanguage(fromLang.getName());
        viewModel.setToLanguage(toLang);
        PreferenceMgr.getInstance().getTranslatePreference().saveVoiceToLanguage(toLang.getName());
    }

    /**
     * 上报时长统计
     */
    public void reportTimeUsage() {
        // Always uses code 1033, whatever limitCode holds.
        Limit4UseBean localLimit = DataBaseMgr.getInstance().getLimit2Code(1033);
        // 计算滴答时间差
        if (localLimit.getTime() > 0) {
            long usedTime = System.currentTimeMillis() - startTime;
            DataBaseMgr.getInstance().subLimitTime(localLimit, usedTime);
            // The record is read again after subtracting, so the listener gets the remaining time
            // after this charge.
            limitListener.success(1033, 0, DataBaseMgr.getInstance().getLimit2Code(1033).getTime());
        }
    }

    /**
     * 上报使用的时长，次数，成功结果更新
     */
    public void reportLimitUsage() {
        // Charges the code from the last checkLimit. Nothing is charged when no record exists, or
        // when its time or count is already zero.
        Limit4UseBean localLimit = DataBaseMgr.getInstance().getLimit2Code(limitCode);
        if (localLimit != null) {
            // 计算滴答时间差
            if (limitCode == 1033) {
                if (localLimit.getTime() > 0) {
                    long usedTime = System.currentTimeMillis() - startTime;
                    DataBaseMgr.getInstance().subLimitTime(localLimit, usedTime);
                    limitListener.success(limitCode, 0, DataBaseMgr.getInstance().getLimit2Code(limitCode).getTime());
                }
            } else {
                if (localLimit.getCount() > 0) {
                    DataBaseMgr.getInstance().subLimitCount(localLimit);
                    // The count reported is read back after subLimitCount has run.
                    limitListener.success(limitCode, DataBaseMgr.getInstance().getLimit2Code(limitCode).getCount(), 0);
                }
            }
        }
    }

    /**
     * 先交给当前Fragment处理Touch事件
     * 注意返回不代表拦截，而是告诉系统已消耗，不再向下传递了。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks the manager for whatever fragment is in the container now. While a
        // permission-delayed commit is pending, this can still be the earlier page.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_view);
        if (fragment instanceof SimulBaseFragment) {
            if (((SimulBaseFragment) fragment).handleTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按打开方式设置退出动画
     */
    @Override
    public void finish() {
        // Called after super.finish so that it sets this screen's exit animation. The normal mode
        // uses 0 and 0, which means no animation.
        super.finish();
        if (transitionMode == TransitionMode.center) {
            overridePendingTransition(R.anim.trans_no_change, R.anim.trans_center_out);
        } else if (transitionMode == TransitionMode.bottom) {
            overridePendingTransition(R.anim.trans_no_change, R.anim.trans_bottom_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }


    @Override public int getLayoutId() {
        return R.layout.activity_simul_frame;
    }

    /**
     * 用于处理每个Fragment的拦截事件
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_view);
        if (fragment instanceof SimulBaseFragment) {
            if (((SimulBaseFragment) fragment).handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because a window feature has to be requested before any
        // content is set.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        // Stops the countdown so it does not keep ticking after the screen is gone.
        super.onDestroy();
        if (limitTimer != null) {
            limitTimer.cancel();
            limitTimer = null;
        }
        viewModel.fromLanguage().removeObservers(this);
        viewModel.toLanguage().removeObservers(this);
    }

    @Override public void onStart() {
        super.onStart();
        //sensors: 页面访问事件
        TransInit.getTrackerListener().view("同声传译首页");
    }

    /**
     * The view is looked up first, then initData picks the page and sets the languages.
     */
    @Override public void initData(Bundle bundle) {
        initView();
        initData();
    }

    public final void initView() {
        FrameLayout mFragmentView = (FrameLayout) findViewById(R.id.fragment_view);

    }

    /**
     * Index 0 builds the normal page with the static fragmentMode, and 1 builds the interpret
     * page. The class name serves as both the fragment tag and the back-stack name.
     */
    public void switchFragment(int indexFragment) {
        switch (indexFragment) {
            case 0:
                currentFragment = new SimulNormalFragment2(fragmentMode);
                break;
            case 1:
                currentFragment = new SimulInterpretFragment2();
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction switcher = fragmentManager.beginTransaction();
        switcher.replace(R.id.fragment_view, currentFragment, currentFragment.getClass().getName());

        // The normal page is committed at once. The interpret page is committed only after the
        // record-audio permission is settled.
        if (indexFragment == 0) {
            switcher.commit();
        } else {
            // Only a page opened over the start page goes on the back stack; opened first, back
            // leaves the screen.
            if (fragmentManager.findFragmentById(R.id.fragment_view) != null) {
                switcher.addToBackStack(currentFragment.getClass().getName());
            }
            // Also stored in the inherited permissionHelper field.
            FragmentHelper permissionHelper = this.permissionHelper = new FragmentHelper(getSupportFragmentManager());
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            // 有设置monitor，才开启，不然用自带的
            if (limitListener != null) {
                // When a listener is set, it decides how the permission is obtained. The page
                // appears only if it calls doNext.
                limitListener.interceptPermission(this, 1033, permissions, new PermissionCallback() {
                    @Override public void doNext() {
                        switcher.commit();
                    }
                });
            } else {
                // Permission already held: the page is committed at once without asking.
                if (permissionHelper.hasPermissions(this, permissions)) {
                    switcher.commit();
                } else {
                    requestPermissions(permissions, 5055, new PermissionResultListener() {

                        @Override public void onRationale(int requestCode, List<String> _permissions) {}

                        @Override public void onDenied(boolean never, int requestCode, List<String> _permissions) {
                            // Opens the app settings only when never is false. In either case this
                            // page is not committed.
                            if (!never) {
                                FragmentHelper.openAppSettings(SimulHomeActivity2.this);
                            }
                        }

                        @Override public void onGranted(int requestCode) {
                            // Commits only after the user grants the permission, so the container
                            // keeps its previous content until then.
                            switcher.commit();
                        }
                    });
                }
            }
        }
    }

    /**
     * Throws NullPointerException if either model language is null, for example before initData
     * has set them.
     */
    public void showLanguageDialog(boolean isLeftAside) {
        // 弹出语言选择框，选择后保存
        HuDunLanguage fromLang = viewModel.fromLanguage().getValue();
        Objects.requireNonNull(fromLang);
        HuDunLanguage toLang = viewModel.toLanguage().getValue();
        Objects.requireNonNull(toLang);

        LanguageDialog dialog = new LanguageDialog(fromLang, toLang, isLeftAside,
                LanguageDialogType.VOICE, LanguageDialogType.TO_VOICE);
        dialog.show(getSupportFragmentManager(), "LanguageDialog");
        // Choices from the dialog go through saveLanguages, which updates both the model and
        // preferences.
        dialog.setOnLanguageChangedListener(this::saveLanguages);
    }
}
