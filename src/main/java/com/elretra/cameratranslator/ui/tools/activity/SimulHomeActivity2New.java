/*
 * Runs a translation screen with one fragment container. The intent's language extras decide
 * whether the start page or the translate page opens, and the language names are looked up into
 * LanguagePairViewModel. The translate page is committed only once RECORD_AUDIO is granted, or
 * once a static limit listener lets it through. checkLimit, saveRemainingTime and reportLimitUsage
 * share limitCode, timerStartTime and countDownTimer to charge usage, by elapsed time for code
 * 1033 and by count for other codes. Touch and back events go first to the current fragment when
 * it is an InterceptingFragment.
 */
package com.elretra.cameratranslator.ui.tools.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.framework.dialog.LanguageDialogType;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.NotificationUtil;
import com.hd.trans.utils.PermissionCallback;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.base.BaseActivity;
import com.elretra.cameratranslator.ui.tools.fragment.SimulNormalFragment2New;

import java.util.ArrayList;
import java.util.List;

import app.exec.listeners.InterceptingFragment;
import app.exec.listeners.SimulTranslateFragment;
import app.permission.fragment.PermissionResultCallback;
import app.translate.core.ui.tools.viewmodel.LanguagePairViewModel;
import app.translate.ui.home.HomeFragmentTimer;
import app.translate.ui.home.LanguageChooserAction;
import app.translator.common.module.tools.helper.permission.FragmentHelper;
import app.translator.common.module.tools.helper.permission.PermissionDialogConfirmListener;
import app.translator.common.module.tools.helper.permission.PermissionDialogDismissListener;
import app.ui.dialog2.LanguageSelectDialog;

public class SimulHomeActivity2New extends BaseActivity {
    /**
     * Holds this activity statically until it is destroyed; the permission callback reads it and
     * checks it for null.
     */
    public static Context appContext;
    /**
     * Countdown for the code-1033 time limit; created in checkLimit, cancelled on the next check
     * or in onDestroy.
     */
    public CountDownTimer countDownTimer;
    public LanguagePairViewModel translateViewModel;
    /**
     * Recreated each time page 1 is requested and handed to both dialog listeners.
     */
    public FragmentHelper permissionRequest = null;

    /**
     * Static, so every instance shares it; while it is null no limit applies: checkLimit returns
     * true, the two charge methods return early, and showFragment checks the permission itself.
     */
    public static Limit4UseListenner limitListener;

    /**
     * Set by checkLimit: true when the last time check (or, below, count check) passed.
     */
    public boolean isTimingLimit = false;
    public boolean isCountLimit = false;
    /**
     * Last code given to checkLimit; reportLimitUsage charges this code.
     */
    public int limitCode;
    /**
     * Wall-clock ms when the countdown started; both charge methods subtract it from the current
     * time.
     */
    public long timerStartTime = 0L;
    public boolean hasLanguageExtras;
    /**
     * Page most recently built by showFragment; while a commit waits on the permission it is not
     * yet in the container.
     */
    public Fragment currentFragment = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        FrameLayout fl_fragment = findViewById(R.id.fl_fragment);

        appContext = SimulHomeActivity2New.this;
        translateViewModel = new ViewModelProvider(this).get(LanguagePairViewModel.class);
        String fromLang = getIntent().getStringExtra("fromLang");
        String toLang = getIntent().getStringExtra("toLang");
        // If either extra is missing or empty, both languages come from saved preferences and page
        // 0 opens; for example fromLang set but toLang null still gives the saved pair and page 0.
        if (TextUtils.isEmpty(fromLang) || TextUtils.isEmpty(toLang)) {
            fromLang = PreferenceMgr.getInstance().getTranslatePreference().getTansFromLanguage();
            toLang = PreferenceMgr.getInstance().getTranslatePreference().getTansToLanguage();
            showFragment(0);
            hasLanguageExtras = false;
        } else {
            hasLanguageExtras = true;
            showFragment(1);
        }
        // commit only schedules the transaction, so these values are set before a page committed
        // above attaches.
        translateViewModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName(fromLang));
        translateViewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(toLang));
        NotificationUtil.getInstance().checkNotification(this);
    }

    /**
     * Builds page 0 (normal page) or page 1 (translate page) and replaces the container's content
     * with it, tagged by class name; any other pos reuses the previous currentFragment.
     */
    public void showFragment(int pos) {
        switch (pos) {
            case 0:
                currentFragment = new SimulNormalFragment2New(1);
                break;
            case 1:
                currentFragment = new SimulTranslateFragment();
                break;
            default:
                break;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fl_fragment, currentFragment, currentFragment.getClass().getName());


        // Only pos 1 over the start page goes on the back stack, under the fragment's class name;
        // shown first, it is the screen's only page and back leaves the screen.
        if (pos != 0 && fm.findFragmentById(R.id.fl_fragment) != null) {
            transaction.addToBackStack(currentFragment.getClass().getName());

        }
        // For pos 1, the transaction is committed at once only if RECORD_AUDIO is already held;
        // otherwise it waits for onPermissionGranted or the limit listener's doNext.
        if (pos != 0) {
            permissionRequest = new FragmentHelper(getSupportFragmentManager());
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.RECORD_AUDIO;
            // With no limit listener the permission is checked here; with one, the listener
            // decides and commits only through doNext.
            if (limitListener == null) {
                boolean permissionGranted = true;
                // Stops at the first denied permission; with one entry this is a single check.
                for (int i = 0; i < permissions.length; i++) {
                    int hasPermission = this.checkCallingOrSelfPermission(permissions[i]);
                    if (hasPermission == PackageManager.PERMISSION_DENIED) {
                        permissionGranted = false;
                        break;
                    }
                }
                if (permissionGranted){
                    transaction.commit();
                }else {
                    // A plain denial leaves the transaction uncommitted, so the current page
                    // stays; a permanent denial after the first time opens this app's settings
                    // page.
                    PermissionResultCallback callback = new PermissionResultCallback() {
                        @Override
                        public void onPermissionDeniedPermanently(boolean firstTime, int requestCode, List<String> deniedPermissions) {
                            if (!firstTime) {
                                // Read from the static field because the callback can run after
                                // this screen is destroyed, when the field is null.
                                Context context = SimulHomeActivity2New.appContext;
                                if (context != null) {
                                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // NEW_TASK because the start may come from a context other
                                    // than a running activity.
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                    settingsIntent.setData(uri);
                                    // Starts settings only when some activity can handle the
                                    // intent.
                                    if (settingsIntent.resolveActivity(context.getPackageManager()) != null) {
                                        context.startActivity(settingsIntent);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onPermissionGranted(int requestCode) {
                            transaction.commit();
                        }

                        @Override
                        public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
                        }
                    };
                    // Bottom dialog explaining the missing permissions before requesting them
                    Dialog dialog = new Dialog(this, R.style.DialogTheme);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_request_permissions, null);
                    LinearLayout cameraLayout = view.findViewById(R.id.ll_camera);
                    LinearLayout audioLayout = view.findViewById(R.id.ll_microphone);
                    LinearLayout otherLayout = view.findViewById(R.id.ll_access);
                    // Rechecks each permission and shows one row per denied one: microphone,
                    // camera, or a general access row; with this list only the microphone row can
                    // appear.
                    ArrayList<String> deniedList = new ArrayList<>();
                    for (int i = 0; i < permissions.length; i++) {
                        if (checkCallingOrSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            deniedList.add(permissions[i]);
                        }
                    }
                    for (String permission : deniedList) {
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            audioLayout.setVisibility(View.VISIBLE);
                            continue;
                        }
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            cameraLayout.setVisibility(View.VISIBLE);
                            continue;
                        }
                        otherLayout.setVisibility(View.VISIBLE);
                    }
                    TextView confirmView = view.findViewById(R.id.bt_request_permission);
                    ImageView closeView = view.findViewById(R.id.iv_close);
                    // The request uses code 5055; the confirm listener receives the helper, the
                    // dialog, the permissions and the callback above.
                    confirmView.setOnClickListener(new PermissionDialogConfirmListener(permissionRequest, dialog, 5055, permissions, callback));
                    closeView.setOnClickListener(new PermissionDialogDismissListener(permissionRequest, dialog));
                    dialog.setContentView(view);
                    dialog.show();
                    // Window layout is set after show; the width is 90% of the full screen, e.g.
                    // 1080 px gives 972.
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
                    dialog.getWindow().setAttributes(attributes);
                }

            } else {
                // Code 1033 is passed with the request; the page is committed only when the
                // listener calls doNext.
                limitListener.interceptPermission(this, 1033, permissions, new PermissionCallback() {
                    @Override
                    public void doNext() {
                        transaction.commit();
                    }
                });
            }
        }else {
            // Page 0 needs no permission and is committed at once.
            transaction.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a page view under a fixed name each time the screen starts.
        TransInit.getTrackerListener().view("同声传译首页");
    }

    /**
     * Subtracts the ms since timerStartTime from the code-1033 time limit, e.g. start 10000 and
     * now 70000 removes 60000, then reports the new remaining time with count 0. Nothing happens
     * when no limit listener is set or no time is left.
     */
    public void saveRemainingTime() {
        Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(1033);
        if (limitListener == null || limit4Use.getTime() <= 0) {
            return;
        }
        long currentTimerEndTime = System.currentTimeMillis();
        long elapsedTime = currentTimerEndTime - timerStartTime;
        DataBaseMgr.getInstance().subLimitTime(limit4Use, elapsedTime);
        int code = 1033;
        // The row is read again after subtracting, so the reported time is the new remaining time.
        limitListener.success(code, 0, DataBaseMgr.getInstance().getLimit2Code(code).getTime());
    }

    /**
     * Acts on the code last stored by checkLimit. Code 1033 is charged by elapsed time like
     * saveRemainingTime; other codes go through subLimitCount and report the new count with time
     * 0. A missing row, no limit listener or an exhausted limit does nothing.
     */
    public void reportLimitUsage() {
        Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(limitCode);
        if (limit4Use == null || limitListener == null) {
            return;
        }
        if (limitCode == 1033) {
            if (limit4Use.getTime() <= 0) {
                return;
            }
            long currentTimerEndTime = System.currentTimeMillis();
            long elapsedTime = currentTimerEndTime - timerStartTime;
            DataBaseMgr.getInstance().subLimitTime(limit4Use, elapsedTime);
            int code = limitCode;
            limitListener.success(code, 0, DataBaseMgr.getInstance().getLimit2Code(code).getTime());
        } else {
            if (limit4Use.getCount() <= 0) {
                return;
            }
            DataBaseMgr.getInstance().subLimitCount(limit4Use);
            // Re-read after subLimitCount so the reported count is the reduced one.
            limitListener.success(limitCode, DataBaseMgr.getInstance().getLimit2Code(limitCode).getCount(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so neither the activity nor the views see it;
        // otherwise dispatch goes on as normal.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        if (fragment instanceof InterceptingFragment) {
            if (((InterceptingFragment) fragment).interceptTouch(ev)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids remove the exit transition when the screen closes.
        overridePendingTransition(0, 0);
    }

    /**
     * Opens the language dialog with the current from and to values and an empty list; the chosen
     * pair is handled by LanguageChooserAction, and isFromFastChange is passed through.
     */
    public void showLanguageDialog(boolean isFromFastChange) {
        ArrayList<String> list = new ArrayList<>();
        LanguageSelectDialog languageSelectDialog = LanguageSelectDialog.Companion.newInstance(
                translateViewModel.getLanguageFrom().getValue(),
                translateViewModel.getLanguageTo().getValue(),
                isFromFastChange,
                LanguageDialogType.TEXT,
                LanguageDialogType.TO_TEXT,
                list,
                new LanguageChooserAction(this)
        );
        languageSelectDialog.show(getSupportFragmentManager(), "SimulHomeActivity2New");
    }

    /**
     * Stores code and returns whether use may go on. It passes with no listener, when
     * listener.rule(1033) is true for any code, when code 1033 has time left, or when another code
     * has count left. Otherwise it calls intercept(code) and returns false.
     */
    public boolean checkLimit(int code) {
        limitCode = code;
        if (limitListener == null) {
            return true;
        }
        if (limitListener.rule(1033)) {
            return true;
        }
        Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(code);
        if (limit4Use != null) {
            if (code == 1033) {
                // Any running countdown is cancelled first, so repeated checks never leave two
                // timers running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (limit4Use.getTime() > 0) {
                    isTimingLimit = true;
                    timerStartTime = System.currentTimeMillis();
                    // A remaining time of 30000 ms gives a 31000 ms countdown ticking every 1000
                    // ms.
                    countDownTimer = new HomeFragmentTimer(this, limit4Use.getTime() + 1000, 1000);
                    countDownTimer.start(); //开始计时
                    return true;
                } else {
                    isTimingLimit = false;
                }
            } else {
                if (limit4Use.getCount() > 0) {
                    isCountLimit = true;
                    return true;
                } else {
                    isCountLimit = false;
                }
            }
        } else {
            // With no row both flags are cleared and the timer is stopped before the call is
            // blocked.
            isTimingLimit = false;
            isCountLimit = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
        //走到这里就是被拦截了
        limitListener.intercept(code);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; if it does not consume the press, the default pops
        // the page-1 back-stack entry or closes the screen.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        if (fragment instanceof InterceptingFragment) {
            if (((InterceptingFragment) fragment).interceptBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every observer registered with this activity as owner from both language values.
        translateViewModel.getLanguageFrom().removeObservers(this);
        translateViewModel.getLanguageTo().removeObservers(this);
        // The free-time countdown starts before the microphone is asked for; refused, no page
        // ends it, so it ends with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears the static field only if it still points to this instance, so a newer instance
        // keeps its value.
        if (appContext == this) {
            appContext = null;
        }
    }



}
