/*
 * Runs a voice-translation screen: a tap on either record button starts speech recognition, the
 * recognized text fills a recording area, and when timers, a failure or the user end the
 * recording, the text is saved as a record, shown in the list and sent for translation. Quota
 * rules come from the static limitListener: checkLimit starts a time-based countdown or checks a
 * count, and reportLimitUsage deducts what was used at the end of translateInput. Translated
 * records are played through a bound playback service, with a wav file cached per record and
 * speech speed. The view model holds the language pair and the recognize state that these paths
 * share, while clickEnabled, reverse, limitCode and startTime carry state from one call to the
 * next.
 */
package com.elretra.cameratranslator.ui.tools.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.common.interf.IVoicePlayer;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.framework.dialog.LanguageDialogType;
import com.hd.trans.framework.tools.HuDunEvent;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.share.ShareTextFileManager;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.component.RecognitionCallBack;
import com.elretra.cameratranslator.ui.tools.service.VoicePlayService;
import com.hd.trans.utils.NotificationUtil;
import com.hd.trans.utils.ToastUtils;
import com.hd.trans.widgets.VoiceLineView;
import com.hd.trans.widgets.VoicePlayView;
import com.hd.trans.widgets.VoiceRecordHeader;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.ui.tools.base.BaseActivity;
import com.hd.trans.ui.component.HdTtsDownloadComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.prefs.AppSettings;
import app.ui.dialog2.LanguageSelectDialog;
import app.permission.dialog.RequestPermissionClickListener;
import app.permission.dialog.DismissDialogListener;
import app.permission2.FilePathUtils;
import app.ui.adapter2.VoiceRecordAdapter;
import com.hd.trans.utils.StringUtils;
import app.translate.ui.home.ClearVoiceBackground;
import app.translate.ui.home.ActivityHolder;
import app.translate.ui.home.VoiceSettingClickListener;
import app.translate.core.ui.tools.home.ClearClickListener;
import app.translate.ui.home.VoicePermissionCallback;
import app.translate.ui.home.DeleteRecordConfirmListener;
import app.translate.ui.home.VoiceRetranslateCallback;
import app.translate.core.ui.tools.home.BackClickListener;
import app.translate.core.ui.tools.home.TranslateClickListener;
import app.translate.core.ui.tools.home.ResultListSubscriber;
import app.translate.ui.home.SourceLanguageNameObserver;
import app.translate.ui.home.LanguageNameObserver;
import app.translate.ui.home.VipPermissionCallback;
import app.translate.ui.home.SwapLanguageAnimationListener;
import app.translate.core.ui.tools.home.VoiceStateObserver;
import app.translate.ui.home.ResetBackgroundRunnable;
import app.translate.ui.home.RecordLoader;
import app.translate.ui.home.LanguageSelectAction;
import app.translate.ui.home.VoiceRefreshCallback;
import app.translate.ui.home.VoiceHomeTimer;
import app.translate.ui.home.DownloadFailureCallback;
import app.translate.core.ui.tools.viewmodel.TranslateViewModel;

public class VoiceHomeTwoNewActivity extends BaseActivity implements IVoicePlayer {

    public SimpleDateFormat dateFormat;

    /**
     * Builds the formatter on first use and keeps it in dateFormat; the result has eight date
     * digits, an underscore and six time digits, taken from the current clock in the default time
     * zone.
     */
    public String formatTimestamp() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        }
        Date now = new Date();
        return dateFormat.format(now.getTime());
    }

    public ShareTextFileManager shareFileManager;

    /**
     * Built once by showClearConfirm and reused for every later clear request.
     */
    public ConfirmDialog confirmDialog;
    /** 开始计时的时间，用于扣减限时额度 */
    public long startTime;
    /** 限时额度倒计时 */
    public CountDownTimer recordCountdown;
    /**
     * Both components are created in initData, added as lifecycle observers and destroyed in
     * onDestroy.
     */
    public HdTtsDownloadComponent ttsComponent;
    public HdTranslateComponent translateComponent;
    public boolean stateFlag;

    /** 录音中 4 秒无新识别结果则结束录音并翻译 */
    public CountDownTimer silenceTimer = new CountDownTimer(4000L, 4000L) {
        @Override
        public void onFinish() {
            // Tick interval equals the total, so only onFinish matters; each recognition result
            // during recording cancels and restarts this timer, so it fires 4 s after the last
            // result.
            finishRecording(VoiceHomeTwoNewActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    /** 提示显示 5 秒后结束录音并翻译 */
    public CountDownTimer stopTimer = new CountDownTimer(5000L, 5000L) {
        @Override
        public void onFinish() {
            // Only showHintRunnable starts this timer, so with no speech at all the hint appears 5
            // s after recording starts and recording ends 5 s later, 10 s in total; a recognition
            // result cancels it.
            finishRecording(VoiceHomeTwoNewActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    public Runnable showHintRunnable = new Runnable() {
        @Override
        public void run() {
            // Showing the hint also starts the 5 s stopTimer, so the visible hint counts down to
            // the automatic end of recording.
            hintView.setVisibility(View.VISIBLE);
            stopTimer.start();
        }
    };

    public Runnable hideHintRunnable = new Runnable() {
        @Override
        public void run() {
            // Dropping the pending show first keeps a result that arrives before the 5 s mark from
            // letting the hint appear afterwards.
            handler.removeCallbacks(showHintRunnable);
            hintView.setVisibility(View.GONE);
        }
    };
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 1.5 s after each stopRecognition; until it runs, clickEnabled stays false
            // from startVoiceInput and record-button taps are ignored.
            clickEnabled = true;
        }
    };
    public ClipboardManager clipboardManager;

    /** 语音播放服务播放器（通过 IVoicePlayer 接口交互） */
    public IVoicePlayer voicePlayer;

    /** 当前正在播放的 VoicePlayView（点击其他条目时停止） */
    public VoicePlayView currentPlayView;
    /**
     * Raw screen coordinates of the previous touch event while sendButton is dragged; each MOVE
     * applies only the change since these.
     */
    public int lastX, lastY;

    /** 上次 ACTION_DOWN 的 X/Y，用于判断是否为点击 */
    public int downX, downY;

    /** 发送按钮的布局参数（拖拽时修改边距） */
    public RelativeLayout.LayoutParams sendLayoutParams;
    /**
     * Holds the language pair, recognizeLanguage and the recognize state; 1 is the value
     * startVoiceInput sets when recording begins and is tested throughout this class.
     */
    public TranslateViewModel viewModel;

    /**
     * Its stopRecognition is called on every path that ends a recording; destroy runs in
     * onDestroy.
     */
    public HdRecognitionComponent recognitionComponent;

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public ImageView backButton;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView switchButton;    // 语言交换按钮
    public ImageView historyButton;

    public SmartRefreshLayout refreshLayout;     // 下拉清空记录容器
    public RecyclerView recyclerView;            // 翻译记录列表
    public VoiceRecordAdapter resultAdapter;  // 翻译记录适配器

    public LinearLayout emptyLayout;             // 空态布局（无记录时显示）
    public TextView freeTimesText;
    public TextView langLabel;

    // 录音区域
    public RelativeLayout outsideLayout;
    public TextView inputText;

    public View sourcePanel;

    public ImageView animImage;

    public Chronometer recordTimer;
    public ImageView vipIconTop;
    public ImageView vipIconBottom;
    public AnimationDrawable waveAnimation;

    @Override
    public int getLayoutId() {
        // Every findViewById in initData looks up its id in this layout.
        return com.elretra.cameratranslator.R.layout.activity_voice_new;
    }

    /** 通用限制监听器（免费额度检查 / 上报） */
    public static Limit4UseListenner limitListener;
    /**
     * Its visibility is the test for an active recording in the language listener, onPause and
     * onBackPressed; finishRecording hides it.
     */
    public LinearLayout overlayLayout;          // 录音遮罩
    public NestedScrollView scrollView;     // 识别文字滚动区域
    /**
     * Last code passed to checkLimit; reportLimitUsage reads it to pick the quota row to deduct
     * from.
     */
    public int limitCode;

    public TextView sendButton;            // 翻译发送按钮（可拖拽）
    public TextView hintLabel;
    public TextView resultText;
    /**
     * Set on every record tap and read by translateInput when it builds the record.
     */
    public boolean reverse;                  // 当前是否反转方向
    public RelativeLayout translateLayout;    // 录音按钮（默认方向）
    public TextView hintView;                    // 录音提示文字
    public LinearLayout reverseLayout;        // 录音按钮（反转方向）
    public View placeholderViewA;                // 背景占位视图 A
    public View rightPanelView;                  // 背景占位视图 B
    public View leftPanelView;
    /**
     * Gate for both record buttons: cleared when recording starts and set again by resetRunnable
     * 1.5 s after recognition stops.
     */
    public boolean clickEnabled = true;

    /** 语音播放服务连接，绑定后保存 IVoicePlayer 引用 */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the binder from VoicePlayService to implement IVoicePlayer; until
            // this runs voicePlayer is null, which the null-checking delegates further down allow
            // for.
            voicePlayer = (IVoicePlayer) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public View.OnTouchListener dragListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only sendButton is given this listener; DOWN returns false so the button's own touch
            // handling still runs and can later produce a click.
            if (v.getId() == R.id.voice_hold_send_btn) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downX = lastX;
                        downY = lastY;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // Only vertical movement is applied, by shifting the top and bottom
                        // margins by the same dy, so the button slides without resizing.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        int top = sendButton.getTop();
                        // Upward moves are allowed while the button top is below 180 px, downward
                        // moves only while the new bottom margin stays above 25: with bottomMargin
                        // 40, a 10 px drag down leaves 30 and moves, a second one would leave 20
                        // and is refused.
                        if ((dy < 0 && top > 180) || (dy > 0 && sendLayoutParams.bottomMargin - dy > 25)) {
                            sendLayoutParams.topMargin = dy + sendLayoutParams.topMargin;
                            sendLayoutParams.bottomMargin = sendLayoutParams.bottomMargin - dy;
                            sendButton.setLayoutParams(sendLayoutParams);
                        }
                        // The reference point advances even when a move was refused, so a blocked
                        // drag does not build up into a jump later.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int endX = (int) event.getRawX();
                        int endY = (int) event.getRawY();
                        // A release within 20 px of the press on both axes, say from (100, 500) to
                        // (110, 515), returns false so the button's click listener fires; a longer
                        // drag returns true and the click is swallowed.
                        if (Math.abs(downX - endX) < 20 && Math.abs(downY - endY) < 20) {
                            // 移动距离很小，视为点击，交给点击事件处理
                            return false;
                        }
                        break;
                }
            }
            return true;
        }
    };
    public View.OnClickListener languageClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Every exit path calls trackViewOnClick, so the analytics click is recorded even when
            // the tap is ignored.
            if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Language changes are refused while the recording overlay is shown.
            if (overlayLayout.getVisibility() == View.VISIBLE) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            boolean selectFrom = true;
            switch (v.getId()) {
                case R.id.voice_hold_lay_lang_from:
                    break;
                case R.id.voice_hold_lay_lang_to:
                    selectFrom = false;
                    break;
                case R.id.voice_hold_btn_lang_swap: {

                    //语言交换
                    HuDunLanguage currentLangFrom = viewModel.getLanguageFrom().getValue();
                    // Swapping is refused with a toast when the source language's name equals the
                    // auto-detect label.
                    if ("自动检测".equals(currentLangFrom.getName())) {
                        ToastUtils.showNormal(getResources().getString(R.string.select_speak_language));
                    } else {
                        // The two panels trade places visually: with 300 px panels and a 48 px
                        // swap button, leftPanelView moves right by 348 px and sourcePanel left by
                        // 348 px over 600 ms, and fillAfter keeps them at their end positions.
                        float leftTranslation = leftPanelView.getWidth() + switchButton.getWidth();
                        TranslateAnimation leftAnimation = new TranslateAnimation(0, leftTranslation, 0, 0);
                        leftAnimation.setDuration(600);
                        leftAnimation.setFillAfter(true);
                        leftPanelView.startAnimation(leftAnimation);

                        leftPanelView.bringToFront(); // 把该view移到最顶端

                        int toX1 = -sourcePanel.getWidth() - switchButton.getWidth();
                        TranslateAnimation rightAnimation = new TranslateAnimation(0, toX1, 0, 0);
                        rightAnimation.setDuration(600);
                        rightAnimation.setFillAfter(true);
                        sourcePanel.startAnimation(rightAnimation);
                        sourcePanel.bringToFront(); // 把该view移到最顶端

                        leftAnimation.setAnimationListener(new SwapLanguageAnimationListener(VoiceHomeTwoNewActivity.this));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                default:
                    break;
            }
            // Tapping leftPanelView opens the dialog for the source side, sourcePanel for the
            // target side; the chosen language comes back through LanguageSelectAction.
            LanguageSelectDialog dialog = LanguageSelectDialog.Companion.newInstance(
                    viewModel.getLanguageFrom().getValue(),
                    viewModel.getLanguageTo().getValue(),
                    selectFrom,
                    LanguageDialogType.VOICE,
                    LanguageDialogType.TO_VOICE,
                    null,
                    new LanguageSelectAction(VoiceHomeTwoNewActivity.this)
            );
            dialog.show(getSupportFragmentManager(), "VoiceHomeActivity");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    /**
     * 录音按钮点击事件：
     * - 反转方向时先交换源语言与目标语言
     * - 有限制监听器时交给它检查权限
     * - 无录音权限时弹授权对话框
     * - 非 VIP 且有免费次数功能时消耗 1 次免费次数后录音，否则检查额度后录音
     */
    public View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Taps are ignored while clickEnabled is false, from recording start until 1.5 s after
            // recognition stops.
            if (clickEnabled) {
                // The reverse button swaps source and target in the view model before recording,
                // so recognition and the saved record both use the swapped pair.
                reverse = (R.id.voice_hold_btn_rec_reverse == v.getId());
                if (reverse) {
                    HuDunLanguage from = viewModel.getLanguageFrom().getValue();
                    viewModel.setLanguageFrom(viewModel.getLanguageTo().getValue());
                    viewModel.setLanguageTo(from);
                }
                boolean isReverse = reverse;
                String[] permissions = {Manifest.permission.RECORD_AUDIO};
                // With a limit listener the permission and quota decision is handed over, and
                // VipPermissionCallback receives the direction.
                if (limitListener != null) {

                    limitListener.interceptPermission(VoiceHomeTwoNewActivity.this, 1027, permissions,
                            new VipPermissionCallback(VoiceHomeTwoNewActivity.this, isReverse));
                } else if (fragmentHelper.hasPermissions(VoiceHomeTwoNewActivity.this, permissions)) {
                    // Free tries skip the quota check; in this branch limitListener is null, so
                    // checkLimit below returns true at its first test and only stores limitCode
                    // 1027.
                    if (!AppSettings.INSTANCE.getUser().isVip() && Config.INSTANCE.hasYyfyFreeTimes()) {
                        consumeFreeTimes(isReverse);
                    } else if (checkLimit(1027, true)) {
                        startVoiceInput(isReverse);
                    }
                } else {
                    // Without the microphone permission a bottom dialog explains it; its request
                    // button asks with request code 5055 and passes the outcome to
                    // VoicePermissionCallback.
                    VoicePermissionCallback callback = new VoicePermissionCallback(VoiceHomeTwoNewActivity.this, isReverse);
                    final Dialog dialog = new Dialog(VoiceHomeTwoNewActivity.this, R.style.DialogTheme);
                    //填充对话框的布局
                    View inflate = LayoutInflater.from(VoiceHomeTwoNewActivity.this).inflate(R.layout.dialog_request_permissions, null);
                    LinearLayout ll_camera = inflate.findViewById(R.id.ll_camera);
                    LinearLayout ll_microphone = inflate.findViewById(R.id.ll_microphone);
                    LinearLayout ll_access = inflate.findViewById(R.id.ll_access);
                    // Each denied permission reveals its own row; with only RECORD_AUDIO requested
                    // here, the microphone row is the one expected to show.
                    List<String> rejectPermission = fragmentHelper.getDeniedPermissions(VoiceHomeTwoNewActivity.this, permissions);
                    for (String value : rejectPermission) {
                        if (value.equals(Manifest.permission.RECORD_AUDIO)) {
                            ll_microphone.setVisibility(View.VISIBLE);
                        } else if (value.equals(Manifest.permission.CAMERA)) {
                            ll_camera.setVisibility(View.VISIBLE);
                        } else {
                            ll_access.setVisibility(View.VISIBLE);
                        }
                    }
                    TextView bt_request_permission = inflate.findViewById(R.id.bt_request_permission);
                    ImageView iv_close = inflate.findViewById(R.id.iv_close);
                    bt_request_permission.setOnClickListener(new RequestPermissionClickListener(VoiceHomeTwoNewActivity.this, dialog, 5055, permissions, callback));
                    iv_close.setOnClickListener(new DismissDialogListener(VoiceHomeTwoNewActivity.this, dialog));

                    //将布局设置给Dialog
                    dialog.setContentView(inflate);

                    //显示Dialog
                    dialog.show();

                    // Gravity and width are applied to the dialog window after it is shown.
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);


                    //获取窗口布局参数
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // The dialog spans 90% of the screen width, e.g. 972 px on a 1080 px-wide
                    // display.
                    layoutParams.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
                    dialog.getWindow().setAttributes(layoutParams);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Lets helper classes run the quota check with interception on, so a refusal also calls the
     * listener's intercept.
     */
    public static boolean checkVoiceLimit(VoiceHomeTwoNewActivity activity, int code) {
        return activity.checkLimit(code, true);
    }

    /**
     * 播放条目的译文语音：已缓存则直接播放，否则按 300 字分段下载后播放。
     */
    public static void playRecordVoice(VoiceHomeTwoNewActivity activity, VoicePlayView playView, int position) {
        // Taps are ignored while this row's audio is still downloading, and records without a
        // translation or either language are skipped.
        if (playView != null && !playView.isLoading()) {
            TranslateRecord item = activity.resultAdapter.getItem(position);
            if (item != null && !StringUtils.isEmpty(item.getContentTranslate()) && item.getLanguageFrom() != null
                    && item.getLanguageTo() != null) {
                String timeKey = String.valueOf(item.getTriggerTime());
                if (StringUtils.isEmpty(item.getLanguageTo().getTtsCode())) {
                    ToastUtils.showError("该语言暂不支持语音播放");
                } else {
                    // Anything playing is stopped first; when the tapped row is the one already
                    // playing, the tap only stops it and returns, acting as a toggle.
                    if (activity.voicePlayer.isPlaying()) {
                        activity.voicePlayer.stopPlay();
                        if (activity.currentPlayView != null && activity.currentPlayView.isPlaying()) {
                            activity.currentPlayView.stopPlay();
                        }
                        if (playView == activity.currentPlayView) {
                            return;
                        }
                    }
                    // A row can still show playing after the service has stopped; then it is made
                    // current and stopped instead of restarted.
                    if (playView.isPlaying()) {
                        activity.currentPlayView = playView;
                        playView.stopPlay();
                    } else {
                        if (activity.currentPlayView != null && activity.currentPlayView.isPlaying()) {
                            activity.currentPlayView.stopPlay();
                        }
                        activity.currentPlayView = playView;
                        // The cache name joins a fixed true, the record's trigger time and the
                        // two-digit voice speed, e.g. trigger time 123456 at speed 5 gives
                        // true_123456_05.wav, so a new speed needs a new file.
                        String path = FilePathUtils.getWavFilePath(String.format(Locale.getDefault(),
                                "%s_%s_%02d.wav", "true", timeKey,
                                PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed()));
                        // File.length returns 0 for a missing file, so an absent file and an empty
                        // one both lead to a download.
                        if (new File(path).length() > 0L) {
                            playView.startPlay();
                            activity.voicePlayer.startPlay(path);
                        } else {
                            playView.loading();
                            // The 300-character chunks are fetched and merged into the wav at path by the
                            // module's download component.
                            activity.ttsComponent.downloadRecordSpeech(item, true, path,
                                    new DownloadFailureCallback(activity, playView, path));
                        }
                    }
                }
            }
        }
    }

    /** 结束录音：取消计时器、停止识别、隐藏遮罩并翻译已识别文字 */
    public static void finishRecording(VoiceHomeTwoNewActivity activity) {
        // Called when either the silence timer or the hint timer finishes; the overlay is hidden
        // before translateInput saves and translates whatever inputText holds.
        activity.cancelTimers();
        activity.stopRecognition();
        activity.overlayLayout.setVisibility(View.GONE);
        activity.translateInput();
    }

    public final void showClearConfirm() {
        // Built once and kept in confirmDialog, so later calls reuse the same listeners.
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog.builder()
                    .setContent(getResources().getString(R.string.delete_all_records))
                    .rightTxtColor(TransInit.getPrimaryColor())
                    .setRightListenner(new ConfirmDialog.OnComfrimDialogListenner() {

                        @Override
                        public void OnComfrim(Dialog mDialog) {
                            // 点击确定，停止所有播放
                            if (voicePlayer.isPlaying()) {
                                voicePlayer.stopPlay();
                                if (currentPlayView != null) {
                                    currentPlayView.stopPlay();
                                }
                            }
                            // 清空列表
                            final List<TranslateRecord> items = resultAdapter.getData();
                            resultAdapter.setNewInstance(null);
                            // Both positions return to -1 so no row stays marked once the list is
                            // empty.
                            resultAdapter.pendingPosition = -1;
                            resultAdapter.selectedPosition = -1;
                            resultAdapter.notifyDataSetChanged();
                            resultAdapter.removeAllFooterView();
                            // The pull-down ends at once, the empty view replaces the list and
                            // sendButton is hidden.
                            refreshLayout.finishRefresh();
                            emptyLayout.setVisibility(View.VISIBLE);
                            sendButton.setVisibility(View.GONE);
                            // 清除语音缓存后删除数据库记录（RxJava）
                            Observable.create(HdTtsDownloadComponent::clearCacheFile)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onComplete() {
                                            DataBaseMgr.getInstance().deleteRecords(items);
                                        }
                                    });
                        }
                    })
                    .setLeftListenner(new ConfirmDialog.OnComfrimDialogListenner() {
                        @Override
                        public void OnComfrim(Dialog mDialog) {
                            // Cancel ends the pull-down after 100 ms, reported as unsuccessful,
                            // and leaves the list as it was.
                            refreshLayout.finishRefresh(100, false);
                        }
                    })
                    .build();
        }
        confirmDialog.show(getSupportFragmentManager(), "VoiceHomeActivity");
    }

    @Override
    public boolean isPlaying() {
        // Reports false until the playback service has bound.
        return null != voicePlayer ? voicePlayer.isPlaying() : false;
    }

    /**
     * 显示确认删除对话框
     *
     * @param position 待删除条目的适配器索引
     */
    public final void confirmDeleteItem(final int position) {
        // A new dialog is built on each call; DeleteRecordConfirmListener receives the adapter
        // position to delete.
        ConfirmDialog.builder()
                .setTitle("删除语音")
                .setContent("删除语音后将无法恢复，确定是否仍要删除该条语音?")
                .setRightListenner(new DeleteRecordConfirmListener(VoiceHomeTwoNewActivity.this, position))
                .build()
                .show(getSupportFragmentManager(), "voice_home_delete_item");
    }

    /**
     * 开始录音并消耗 1 次免费次数，随后提示剩余次数。
     */
    public final void consumeFreeTimes(Boolean isReverse) {
        // Recording starts before the counter changes. The stored count defaults to 2 when absent
        // and never drops below 0: a first use stores 1 and shows 1 remaining, and a count of 0
        // stays 0.
        startVoiceInput(isReverse);
        Config config = Config.INSTANCE;
        int times = config.getPrefs().getInt("key_yyfy_free_times_user", 2);
        SharedPreferences.Editor editor = config.getPrefs().edit();
        if (times > 0) {
            times--;
        } else {
            times = 0;
        }
        editor.putInt("key_yyfy_free_times_user", times).apply();
        refreshVipIcons();
        // apply writes to disk later but updates the in-memory preferences at once, so this read
        // already sees the new count.
        if (0 < config.getPrefs().getInt("key_yyfy_free_times_user", 0)) {
            ToastUtils.showNormal("剩余免费次数：" + config.getPrefs().getInt("key_yyfy_free_times_user", 0));
        } else {
            ToastUtils.showNormal("剩余免费次数已用完");
        }
    }

    /**
     * 开始语音识别：停止播放、显示录音界面并启动计时。
     */
    public final void startVoiceInput(final boolean isReverse) {
        // recognizeLanguage is created on demand and set to the current source, which after a
        // reverse tap is the former target.
        HuDunLanguage from = viewModel.getLanguageFrom().getValue();
        if (viewModel.recognizeLanguage == null) {
            viewModel.recognizeLanguage = new MutableLiveData<>();
        }
        viewModel.recognizeLanguage.setValue(from);
        // Any playback stops and currentPlayView is cleared before recording.
        if (voicePlayer.isPlaying()) {
            voicePlayer.stopPlay();
        }
        if (currentPlayView != null) {
            currentPlayView.stopPlay();
        }
        currentPlayView = null;
        // Starting is skipped while the state is already 1, so a second start cannot overlap a
        // running recording.
        if (1 != viewModel.getRecognizeState().getValue()) {
            // Order: hint scheduled for 5 s, record buttons disabled, chronometer started from
            // now, recording area shown, state set to 1, then a scroll to the bottom posted 10 ms
            // later so it runs after layout.
            handler.postDelayed(showHintRunnable, 5000L);
            clickEnabled = false;
            recordTimer.setBase(SystemClock.elapsedRealtime());
            recordTimer.start();
            outsideLayout.setVisibility(View.VISIBLE);
            viewModel.setStatus(1);
            scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 10L);
            if (viewModel.recognizeLanguage == null) {
                viewModel.recognizeLanguage = new MutableLiveData<>();
            }
            recognitionComponent.voiceRecognition(viewModel.recognizeLanguage.getValue(), new RecognitionCallBack() {
                @Override
                public void onRecognitionChanged(String text, int code, boolean isEnd, String extra) {
                    // Only results while the state is 1 count: each restarts the 4 s silence timer
                    // and cancels the hint-driven stop.
                    if (1 == viewModel.getRecognizeState().getValue()) {
                        if (silenceTimer != null) {
                            silenceTimer.cancel();
                            silenceTimer.start();
                        }
                        if (stopTimer != null) {
                            stopTimer.cancel();
                        }
                    }
                    if (1 == viewModel.getRecognizeState().getValue()) {
                        // Hiding the hint also drops a pending show, and the text area scrolls to
                        // keep the newest words visible.
                        handler.post(hideHintRunnable);
                        inputText.setText(text);
                        scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 10L);
                    }
                }

                @Override
                public void onRecognitionCompleted(String text, int code) {
                    Log.i("KMW", "onRecognitionCompleted()");
                    // Completion only hides the recording view and cancels the quota countdown; it
                    // does not save or translate anything.
                    resetState();
                    if (recordCountdown != null) {
                        recordCountdown.cancel();
                    }
                }

                @Override
                public void onRecognitionFailed(String message, int code) {
                    // A failure still keeps partial text: state returns to 0 and a toast shows,
                    // and if inputText is not empty a record is saved with the isReverse captured
                    // when recording began, added to the list and translated.
                    cancelTimers();
                    stopRecognition();
                    resetState();
                    String input = inputText.getText().toString();
                    viewModel.setStatus(0);
                    ToastUtils.showNormal(R.string.voice_recognition_failed);
                    if (!TextUtils.isEmpty(input)) {
                        TranslateRecord record = new TranslateRecord();
                        record.setIsVoice(true);
                        record.setIsCollected(false);
                        record.setIsReverse(isReverse);
                        record.setLanguageFrom(viewModel.getLanguageFrom().getValue());
                        record.setLanguageTo(viewModel.getLanguageTo().getValue());
                        record.setContentOrig(input);
                        record.setTriggerTime(System.currentTimeMillis());
                        DataBaseMgr.getInstance().addTranslateRecord(record);
                        resultAdapter.addData(record);
                        recyclerView.scrollToPosition(resultAdapter.getItemCount() - 1);
                        emptyLayout.setVisibility(View.GONE);
                        translateRecord(record);
                    }
                    if (recordCountdown != null) {
                        recordCountdown.cancel();
                    }
                }

                @Override
                public void onVoiceChanged(int volume, int maxVolume) {
                    Math.log10((double) volume / maxVolume);
                }
            });
        }
    }

    /**
     * 初始化/刷新 VIP 图标显隐。
     * 非 VIP 且有免费次数功能时显示图标。
     */
    public final void refreshVipIcons() {
        boolean show = !AppSettings.INSTANCE.getUser().isVip()
                && Config.INSTANCE.hasYyfyFreeTimes();
        vipIconTop.setVisibility(show ? View.VISIBLE : View.GONE);
        vipIconBottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 检查使用额度：限时类型启动倒计时，次数类型检查剩余次数；额度不足时按需拦截。
     */
    public final boolean checkLimit(int limitCode, boolean intercept) {
        // limitCode is stored before any return, so reportLimitUsage later works with this code
        // even when no listener exists.
        this.limitCode = limitCode;
        Limit4UseListenner listener = limitListener;
        // No listener means no limits; rule is asked about 1027 whatever code was passed, and a
        // true answer also allows the action.
        if (listener == null) {
            return true;
        }
        if (!listener.rule(1027)) {
            Limit4UseBean bean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (bean != null) {
                // For code 1027 a positive remaining time starts a VoiceHomeTimer one second
                // longer than the time left, used as both total and tick, e.g. 60000 ms left gives
                // 61000; startTime marks when usage began.
                if (1027 == limitCode) {
                    if (recordCountdown != null) {
                        recordCountdown.cancel();
                    }
                    if (bean.getTime() > 0L) {
                        startTime = System.currentTimeMillis();
                        recordCountdown = new VoiceHomeTimer(this, bean.getTime() + 1000L,
                                bean.getTime() + 1000L);
                        recordCountdown.start();
                        return true;
                    }
                } else if (bean.getCount() > 0) {
                    // Other codes pass while the count is above zero.
                    return true;
                }
            } else {
                // With no quota row the old countdown is cancelled and the action is refused.
                if (recordCountdown != null) {
                    recordCountdown.cancel();
                }
            }
            // Zero time, zero count and a missing row all end here; with intercept set, the
            // refusal goes to the listener.
            if (intercept) {
                limitListener.intercept(limitCode);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化上下布局views
        backButton = findViewById(R.id.voice_hold_btn_back);
        backButton.setOnClickListener(new BackClickListener(this));

        titleView = findViewById(R.id.zh2cn_tv_title_in_lay);
        subtitleView = findViewById(R.id.zh2cn_tv_subtitle_in_lay);

        switchButton = findViewById(R.id.voice_hold_btn_lang_swap);

        historyButton = findViewById(R.id.voice_hold_btn_history);

        refreshLayout = findViewById(R.id.voice_home_rec_record_view);

        recyclerView = findViewById(R.id.voice_home_rv_translation_list);

        emptyLayout = findViewById(R.id.voice_hold_lay_rec_empty);

        freeTimesText = findViewById(R.id.rv_tv_free_times);
        langLabel = findViewById(R.id.zh2cn_tv_title_out_lay);

        outsideLayout = findViewById(R.id.voice_hold_lay_recording);
        recordTimer = findViewById(R.id.voice_trans_chr_timer);
        VoiceLineView voice_trans_voice_line = findViewById(R.id.voice_trans_voice_line);
        inputText = findViewById(R.id.zh2cn_tv_txt_rec_out_lay);
        overlayLayout = findViewById(R.id.voice_hold_lay_rec);
        scrollView = findViewById(R.id.voice_home_scr_txt_orig);
        LinearLayout lay_nav = findViewById(R.id.lay_nav);

        hintView = findViewById(R.id.voice_home_tv_hint_text);
        sendButton = findViewById(R.id.voice_hold_send_btn);
        // sendButton gets both the drag listener and a click listener; the click only fires when
        // dragListener returns false on release.
        sendButton.setOnTouchListener(dragListener);
        // This params object is kept and changed in place by dragListener.
        sendLayoutParams = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
        placeholderViewA = findViewById(R.id.voice_hold_view_a);
        rightPanelView = findViewById(R.id.voice_hold_view_b);
        hintLabel = findViewById(R.id.zh2cn_tv_txt_label_rec_out_lay);
        resultText = findViewById(R.id.zh2cn_tv_txt_hint_rec_out_lay);
        translateLayout = findViewById(R.id.voice_hold_btn_rec);
        reverseLayout = findViewById(R.id.voice_hold_btn_rec_reverse);
        inputText.setMovementMethod(ScrollingMovementMethod.getInstance());
        leftPanelView = findViewById(R.id.voice_hold_lay_lang_from);
        sourcePanel = findViewById(R.id.voice_hold_lay_lang_to);
        animImage = findViewById(R.id.voice_trans_btn_rec_background);
        vipIconTop = findViewById(R.id.voice_trans_btn_free_pre_2);
        vipIconBottom = findViewById(R.id.voice_trans_btn_free_pre_3);

        // The background must be an AnimationDrawable for this cast; the wave animation runs from
        // screen start.
        waveAnimation = (AnimationDrawable) animImage.getBackground();
        waveAnimation.start();
        leftPanelView.setOnClickListener(languageClickListener);
        sourcePanel.setOnClickListener(languageClickListener);
        switchButton.setOnClickListener(languageClickListener);
        translateLayout.setOnClickListener(recordClickListener);
        reverseLayout.setOnClickListener(recordClickListener);

        // 点击历史
        historyButton.setVisibility(View.VISIBLE);
        historyButton.setOnClickListener(new VoiceSettingClickListener(this));

        sendButton.setOnClickListener(new ClearClickListener(this));
        outsideLayout.setOnClickListener(new TranslateClickListener(this));

        // Both background runnables run 500 ms after setup.
        placeholderViewA.postDelayed(new ResetBackgroundRunnable(this), 500);
        rightPanelView.postDelayed(new ClearVoiceBackground(this), 500);

        translateLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        reverseLayout.setBackgroundTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);

        // Recognition answers once the recording stops: it stops itself after 1.5 s of silence
        // following speech, so the text arrives while recording is still on (state 1).
        recognitionComponent = new HdRecognitionComponent(true, 1500);
        // Each component is added as a lifecycle observer here and removed and destroyed in
        // onDestroy.
        getLifecycle().addObserver(recognitionComponent);

        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);

        ttsComponent = new HdTtsDownloadComponent();
        getLifecycle().addObserver(ttsComponent);
        // Observers are attached before the languages are set below, so the stored pair reaches
        // them once the screen is started.
        viewModel.getLanguageFrom().observe(this, new SourceLanguageNameObserver(VoiceHomeTwoNewActivity.this));
        viewModel.getLanguageTo().observe(this, new LanguageNameObserver(VoiceHomeTwoNewActivity.this));

        viewModel.getRecognizeState().observe(this, new VoiceStateObserver(VoiceHomeTwoNewActivity.this));

        // The pair saved in preferences is looked up by name in the database; the state starts at
        // 0 so the first record tap can start recording.
        String fromLang = PreferenceMgr.getInstance().getTranslatePreference().getVoiceFromLanguage();
        String toLang = PreferenceMgr.getInstance().getTranslatePreference().getVoiceToLanguage();
        viewModel.setStatus(0);
        viewModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName(fromLang));
        viewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(toLang));

        //屏幕像素信息
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty; records arrive from RecordLoader in onStart.
        resultAdapter = new VoiceRecordAdapter(null);
        resultAdapter.setAnimationEnable(true);
        // 列表为空时不显示footer
        resultAdapter.setFooterWithEmptyEnable(false);
        resultAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        recyclerView.setAdapter(resultAdapter);
        // 下拉时弹出清空记录确认框
        refreshLayout.setOnRefreshListener(new VoiceRefreshCallback(this));

        refreshLayout.setRefreshHeader(new VoiceRecordHeader(this));

        // adapterHolder gives the adapter a holder that refers back to this activity.
        resultAdapter.adapterHolder = new ActivityHolder(this);

        NotificationUtil.getInstance().checkNotification(this);
        refreshVipIcons();

        // Fade transitions rely on the content-transitions feature requested in onCreate.
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());

        TooltipCompat.setTooltipText(placeholderViewA,
                getResources().getString(R.string.app_exit_main_full));
        TooltipCompat.setTooltipText(rightPanelView,
                getResources().getString(R.string.app_audio_main_full));
    }

    public final void cancelTimers() {
        // Cancels the silence, hint-stop and quota timers; the null checks allow calls before a
        // quota countdown exists.
        if (null != silenceTimer) {
            silenceTimer.cancel();
        }
        if (null != stopTimer) {
            stopTimer.cancel();
        }
        if (null != recordCountdown) {
            recordCountdown.cancel();
        }
    }

    /** Ends the recording view: its timer stops and the recording area is hidden. */
    public final void resetState() {
        // The recognize state is left as it is; callers set it with setStatus.
        recordTimer.stop();
        outsideLayout.setVisibility(View.GONE);
    }

    public final void stopRecognition() {
        // The null check covers calls before initData creates the component.
        if (recognitionComponent != null) {
            recognitionComponent.stopRecognition();
        }
        if (null != handler) {
            // Removing any earlier resetRunnable before posting restarts the 1.5 s delay, so
            // clicks come back 1.5 s after the latest stop.
            handler.removeCallbacks(resetRunnable);
            handler.postDelayed(resetRunnable, 1500);
            handler.post(hideHintRunnable);
        }
    }

    /**
     * 翻译已识别的文字：为空时提示，否则新增记录并翻译；最后上报额度使用情况。
     */
    public final void translateInput() {
        // Timers stop, then the text is read and the state returns to 0, so later recognition
        // results no longer update inputText.
        cancelTimers();
        String input = inputText.getText().toString();
        viewModel.setStatus(0);
        stopRecognition();
        // Empty input hides the recording area, shows the empty view only when the list has no
        // records, and shows an error.
        if (TextUtils.isEmpty(input)) {
            resetState();

            if (resultAdapter.getData().isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            ToastUtils.showError(R.string.check_input_str);
        } else {
            // 翻译记录插入数据库
            TranslateRecord record = new TranslateRecord();
            // The record uses the reverse flag from the last record tap and the view model's
            // current pair; it is stored, appended, scrolled to and translated.
            record.setIsVoice(true);
            record.setIsCollected(false);
            record.setIsReverse(reverse);
            record.setLanguageFrom(viewModel.getLanguageFrom().getValue());
            record.setLanguageTo(viewModel.getLanguageTo().getValue());
            record.setContentOrig(input);
            record.setTriggerTime(System.currentTimeMillis());
            DataBaseMgr.getInstance().addTranslateRecord(record);
            resultAdapter.addData(record);
            recyclerView.scrollToPosition(resultAdapter.getItemCount() - 1);
            translateRecord(record);
        }
        // Quota usage is reported on both branches, including empty input.
        reportLimitUsage();
    }

    public final void translateRecord(@Nullable final TranslateRecord record) {
        // A record with no original text or missing either language is left untouched.
        if (null == record
                || TextUtils.isEmpty(record.getContentOrig())
                || null == record.getLanguageTo()
                || null == record.getLanguageFrom()) {
            return;
        }
        // The record gets translate state 1, and that state is stored before the request is sent.
        record.setTranslateState(1);
        // indexOf finds the row by equals; if the record is not in the list, no row is refreshed
        // and sendButton is left as it is.
        int position = resultAdapter.getData().indexOf(record);
        if (position != -1) {
            resultAdapter.setData(position, record);
            sendButton.setVisibility(View.VISIBLE);
        }
        // 更新数据库中的记录状态
        DataBaseMgr.getInstance().updateTranslateRecord(record);
        // 翻译语言
        String fromCode = record.getLanguageFrom().getTranslateCode();
        String toCode = record.getLanguageTo().getTranslateCode();
        // The result goes to VoiceRetranslateCallback together with this record.
        translateComponent.translationText(VoiceHomeTwoNewActivity.this,
                record.getContentOrig(), fromCode, toCode, new VoiceRetranslateCallback(VoiceHomeTwoNewActivity.this, record));
    }

    public final void reportLimitUsage() {
        // Without a listener nothing is deducted.
        if (null != limitListener) {
            Limit4UseBean bean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (null != bean) {
                // Time quota: the time since checkLimit set startTime is subtracted, e.g. 12500 ms
                // for a 12.5 s recording, then the row is read again and its remaining time
                // reported with count 0.
                if (1027 == limitCode) {
                    if (0 < bean.getTime()) {
                        long duration = System.currentTimeMillis() - startTime;
                        DataBaseMgr.getInstance().subLimitTime(bean, duration);
                        bean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
                        limitListener.success(limitCode, 0, bean.getTime());
                    }
                } else if (0 < bean.getCount()) {
                    // Count quota: subLimitCount is applied to the row, which is read again and
                    // its count reported with time 0.
                    DataBaseMgr.getInstance().subLimitCount(bean);
                    bean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
                    limitListener.success(limitCode, bean.getCount(), 0);
                }
            }
        }
    }

    @Override
    public void onEventMessage(HuDunEvent<?> event) {
        switch (event.getEventCode()) {
            // Event code 110 stops the current row's play view and forgets it; other codes are
            // ignored.
            case 110: {
                if (null != currentPlayView) {
                    currentPlayView.stopPlay();
                }
                currentPlayView = null;
                break;
            }
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen during a recording sends the same click to the recording area as the
        // back key does.
        if (overlayLayout.getVisibility() == View.VISIBLE) {
            outsideLayout.performClick();
        }
        // Playback stops and the current view is cleared before the base pause runs.
        if (null != voicePlayer && voicePlayer.isPlaying()) {
            voicePlayer.stopPlay();
        }
        if (null != currentPlayView) {
            currentPlayView.stopPlay();
        }
        currentPlayView = null;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        TransInit.getTrackerListener().view("语音翻译首页");
        // BIND_AUTO_CREATE starts the service if it is not running; voicePlayer is set once the
        // connection arrives.
        bindService(new Intent(this, VoicePlayService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // Records load on an IO thread and reach ResultListSubscriber on the main thread;
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        Observable.create(RecordLoader.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new ResultListSubscriber(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        //取消计时器
        cancelTimers();
    }

    @Override
    public void startPlay(String path) {
        // Hands off to the bound service and does nothing before it binds.
        if (null != voicePlayer) {
            voicePlayer.startPlay(path);
        }
    }

    @Override
    public void stopPlay() {
        if (null != voicePlayer) {
            voicePlayer.stopPlay();
        }
    }

    @Override
    public void onBackPressed() {
        // Back during a recording only clicks the recording area and keeps the screen open.
        if (overlayLayout.getVisibility() == View.VISIBLE) {
            outsideLayout.performClick();
            return;
        }
        // Both background views go back to bg_home before the base handles back.
        placeholderViewA.setBackgroundResource(R.drawable.bg_home);
        rightPanelView.setBackgroundResource(R.drawable.bg_home);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown after the base: unbind the player, drop the view-model observers, then destroy
        // the three components and remove them from the lifecycle.
        unbindService(serviceConnection);
        viewModel.getLanguageFrom().removeObservers(this);
        viewModel.getLanguageTo().removeObservers(this);
        viewModel.getRecognizeState().removeObservers(this);
        recognitionComponent.destroy();
        translateComponent.destroy();
        ttsComponent.destroy();
        getLifecycle().removeObserver(translateComponent);
        getLifecycle().removeObserver(recognitionComponent);
        getLifecycle().removeObserver(ttsComponent);
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        // Returns null until the service binds.
        return null != voicePlayer ? voicePlayer.getMediaPlayer() : null;
    }
}
