/*
 * Runs a live speech-recognition and translation screen. On first show it creates recognition and
 * translation components, starts a chronometer and listens using the languageTo value of the
 * activity's translateViewModel. Recognition events arrive through RecognitionResultCallback,
 * which fills recognitionText and requests translation. A hint appears after five seconds unless a
 * final result or teardown cancels it through hideHintRunnable. The flip and copy clicks are gated
 * by the host's checkLimit and report usage only under isCountLimit, and onDestroy stops and
 * unregisters the components.
 */
package app.exec.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.text.concat.ColorUtils;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.translate.core.ui.tools.viewmodel.LanguagePairViewModel;

/**
 * 语音同传页面
 */
public class VoiceTranslateFragment extends InterceptingFragment implements View.OnClickListener {
    // 顶部返回
    public ImageView backButton;
    // 翻转显示区域
    public ImageView flipButton;
    // 翻转区域
    public NestedScrollView rotateView;
    // 语音识别结果区域
    public NestedScrollView resultScrollView;

    // 提示语
    public LinearLayout tipLayout;
    // 开始说话，请讲话
    public TextView startPromptText;
    // 5秒后显示的提示文字
    public TextView hintText;
    // 识别组件
    public HdRecognitionComponent recognitionComponent;
    // 翻译
    public HdTranslateComponent translateComponent;
    // 剪切板
    public ClipboardManager clipboardManager;
    /**
     * Created in the constructor because it refers to handler and showHintRunnable. It cancels the
     * pending hint and hides hintText, and it is posted both on a final result and in onDestroy.
     */
    public Runnable hideHintRunnable;
    /**
     * Built in onCreateView on the calling thread's looper; both hint runnables and
     * startRecognition depend on it already existing.
     */
    public Handler handler;
    // 主页
    public SimulHomeActivity2New homeActivity;
    // 语言对
    public LanguagePairViewModel languageViewModel;

    /**
     * 释放语音识别、翻译组件
     */
    public void releaseComponents() {
        // Both components are created only in onFirstShow, so before the first show both are null
        // and these checks skip them.
        if (this.recognitionComponent != null) {
            this.recognitionComponent.stopRecognition();
        }
        if (this.translateComponent != null) {
            this.translateComponent.destroy();
        }
    }

    /**
     * Whether rotateView is currently turned; it is toggled on each flip click that checkLimit
     * allows.
     */
    public boolean flipped;
    // 识别原文
    public TextView recognitionText;
    // 复制原文
    public ImageView copyRecognitionButton;
    // 识别译文
    public TextView translationText;
    // 复制译文
    public ImageView copyTranslationButton;
    public boolean isPaused;

    //实时传译
    public Chronometer recognitionTimer;
    public View dividerView;
    public View tintView;
    public Toast toast;

    /**
     * Posted five seconds after recognition starts to reveal hintText; hideHintRunnable removes it
     * if it is still pending.
     */
    public Runnable showHintRunnable = new Runnable() {
        @Override
        public void run() {
            hintText.setVisibility(View.VISIBLE);
        }
    };

    public VoiceTranslateFragment() {
        hideHintRunnable = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(showHintRunnable);
                hintText.setVisibility(View.GONE);
            }
        };
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A click that XClickUtil treats as a fast double click is ignored but still tracked here,
        // because the early return skips the tracking call at the end.
        if (XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.flipButton) {
            // When checkLimit(1036) returns false, nothing rotates, flipped is unchanged and no
            // usage is reported.
            if (homeActivity.checkLimit(1036)) {
                if (!this.flipped) {
                    // Rotating 180 degrees about both the X and Y axes equals a 180-degree turn in
                    // the screen plane, so the content appears upside down but not mirrored.
                    this.rotateView.setRotationX(180.0f);
                    this.rotateView.setRotationY(180.0f);
                } else {
                    // 360 degrees on both axes restores the unrotated look; later flips alternate
                    // between 180 and 360 rather than returning to 0.
                    this.rotateView.setRotationX(360.0f);
                    this.rotateView.setRotationY(360.0f);
                }
                this.flipped = !this.flipped;
                if (homeActivity.isCountLimit) {
                    homeActivity.reportLimitUsage();
                }
            }
        } else if (id == R.id.copyRecognitionButton) {
            // checkLimit runs first, so it is evaluated even when the text is empty. In that case
            // nothing is copied, no toast appears and no usage is reported.
            if (homeActivity.checkLimit(1035) && !TextUtils.isEmpty(recognitionText.getText())) {
                // 创建剪贴数据
                ClipData clipData = ClipData.newPlainText("Label", recognitionText.getText());
                // 设置要复制的内容
                clipboardManager.setPrimaryClip(clipData);
                // 复制成功后的提示
                Toast.makeText(homeActivity, "文字已复制", Toast.LENGTH_SHORT).show();
                if (homeActivity.isCountLimit) {
                    homeActivity.reportLimitUsage();
                }
            }
        } else if (id == R.id.copyTranslationButton) {
            // Same rule as the source-text copy, applied to translationText under
            // checkLimit(1034).
            if (homeActivity.checkLimit(1034) && !TextUtils.isEmpty(translationText.getText())) {
                // 创建剪贴数据
                ClipData clipData = ClipData.newPlainText("Label", translationText.getText());
                // 设置要复制的内容
                clipboardManager.setPrimaryClip(clipData);
                // 复制成功后的提示
                Toast.makeText(homeActivity, "文字已复制", Toast.LENGTH_SHORT).show();
                if (homeActivity.isCountLimit) {
                    homeActivity.reportLimitUsage();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host activity to be SimulHomeActivity2New; every limit check,
        // timer and view-model access goes through this reference.
        homeActivity = (SimulHomeActivity2New) getActivity();
        // 填充当前语音翻译布局
        View inflate = inflater.inflate(R.layout.simu_fragment_voice, container, false);
        // 主线程Handler
        handler = new Handler();
        // 退出页面
        backButton = inflate.findViewById(R.id.backButton);
        // 翻转显示
        flipButton = inflate.findViewById(R.id.flipButton);
        // 实时时长显示区域
        RelativeLayout relativeLayout = inflate.findViewById(R.id.timingLayout);
        // 提示语区域
        tipLayout = inflate.findViewById(R.id.tipLayout);
        // 请开始说话，content
        startPromptText = inflate.findViewById(R.id.startPromptText);
        // 识别语音后的原文，content
        recognitionText = inflate.findViewById(R.id.recognitionText);
        // 实时计时
        recognitionTimer = inflate.findViewById(R.id.recognitionTimer);
        // 识别语音原文复制，icon
        copyRecognitionButton = inflate.findViewById(R.id.copyRecognitionButton);
        translationText = inflate.findViewById(R.id.translationText);
        copyTranslationButton = inflate.findViewById(R.id.copyTranslationButton);
        resultScrollView = inflate.findViewById(R.id.resultScrollView);
        dividerView = inflate.findViewById(R.id.dividerView);
        rotateView = inflate.findViewById(R.id.rotateView);
        hintText = inflate.findViewById(R.id.hintText);
        // 底部区域
        LinearLayout linearLayout = inflate.findViewById(R.id.bottomArea);
        RelativeLayout centerLayout = inflate.findViewById(R.id.centerLayout);
        // 语音动画
        AnimationDrawable speakAnim = (AnimationDrawable) ((ImageView) inflate.findViewById(R.id.speakImageView)).getBackground();
        // 开始动画
        speakAnim.start();
        tintView = inflate.findViewById(R.id.tintView);
        // 设置事件
        backButton.setOnClickListener(new FragmentOpenClickListener(this));
        flipButton.setOnClickListener(this);
        copyRecognitionButton.setOnClickListener(this);
        copyTranslationButton.setOnClickListener(this);
        // tintView takes the primary color from TransInit. Both copy icons get an initial #C0C4CC
        // tint before the text watchers below are attached.
        this.tintView.setBackgroundColor(TransInit.getPrimaryColor());
        ColorUtils.setColor("#C0C4CC", this.copyRecognitionButton);
        ColorUtils.setColor("#C0C4CC", this.copyTranslationButton);
        this.translationText.addTextChangedListener(new PrimaryTintWatcher(this));
        this.recognitionText.addTextChangedListener(new ButtonColorWatcher(this));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        if (this.toast != null) {
            this.toast.cancel();
        }
        // Components are released before their observers are removed. Remaining time is saved only
        // when the activity's isTimingLimit is set.
        releaseComponents();
        // 生命周期组件
        getLifecycle().removeObserver(recognitionComponent);
        getLifecycle().removeObserver(translateComponent);
        if (homeActivity.isTimingLimit) {
            homeActivity.saveRemainingTime();
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Posting hideHintRunnable clears any pending five-second hint; handler is null only
            // if onCreateView never ran.
            handler.post(this.hideHintRunnable);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // Only a pass-through: super still runs onShowAgain once initialized, plus the resume
        // tracking.
        super.onResume();
    }

    @Override
    public void onFirstShow() {
        // The view model must be in place before startRecognition, which reads languageTo from it.
        this.languageViewModel = homeActivity.translateViewModel;
        // Only a source language named 英语 gets the English prompt; any other source name,
        // including a differently written one, gets the Chinese prompt.
        if ("英语".equals(this.languageViewModel.getLanguageFrom().getValue().getName())) {
            this.startPromptText.setText("Please start talking");
        } else {
            this.startPromptText.setText("请开始说话吧");
        }
        // recognitionComponent is built with false. Only translateComponent is registered as a
        // lifecycle observer below.
        this.recognitionComponent = new HdRecognitionComponent(false);
        this.translateComponent = new HdTranslateComponent();
        // 生命周期组件
        getLifecycle().addObserver(this.translateComponent);
        // 剪切板
        this.clipboardManager = (ClipboardManager) homeActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Runs last, once both components, the view model and clipboardManager are ready.
        startRecognition();
    }

    // 语音识别
    public final void startRecognition() {
        // 5秒后显示提示
        this.handler.postDelayed(this.showHintRunnable, 5000L);
        // 暂停翻译标记
        this.isPaused = false;
        // 实时时长
        this.recognitionTimer.setBase(SystemClock.elapsedRealtime());
        // The base was just set to the current elapsedRealtime, so the chronometer counts up from
        // zero at each start. Recognition then runs with the languageTo value and reports to a new
        // RecognitionResultCallback.
        this.recognitionTimer.start();
        // 语音识别
        this.recognitionComponent.voiceRecognition(this.languageViewModel.getLanguageTo().getValue(), new RecognitionResultCallback(this));
    }

    /**
     * Empty, so returning to this fragment restarts nothing; recognition begins only from
     * onFirstShow.
     */
    @Override
    public void onShowAgain() {

    }
}
