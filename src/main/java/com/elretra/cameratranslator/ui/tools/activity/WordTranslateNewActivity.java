/*
 * Translates text that the camera reads. initView wires a TextRecognizer, which is given this
 * activity's handler, into a LensEngine that feeds it preview frames, and LensEnginePreview runs
 * that engine once its surface exists. Handler messages 102 and 103 hide the hint or show the
 * nothing-recognized text. setScanning switches between reading and editing and gates reading on
 * the free-use check, while translateInput sends the edited text with the current pair to a
 * WordTranslateCallback. currentRecord, the shown record, is what playResult and collectRecord act
 * on. onStop releases the camera, and onDestroy closes the recognizer and the voice player.
 */
package com.elretra.cameratranslator.ui.tools.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.LanguageDialogType;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.bean.HomeTextModel;
import com.hd.trans.utils.ToastUtils;
import com.hd.trans.utils.VoicePlayUtil;
import com.hd.trans.widgets.VoicePlayView;
import com.hd.trans.widgets.views.overlay.GraphicOverlay;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.base.BaseActivity;
import com.elretra.cameratranslator.ui.tools.camere.LensEngine;
import com.elretra.cameratranslator.ui.tools.camere.LensEnginePreview;

import java.util.ArrayList;

import app.recognition.text.TextRecognizer;
import app.translate.config.KeyboardUtils;
import app.translate.core.ui.tools.home.LanguageSelectFunction;
import app.translate.core.ui.tools.home.VoiceComposeCallback;
import app.translate.ui.home.CameraLanguageObserver;
import app.translate.ui.home.CollectedRecordObserver;
import app.translate.ui.home.LanguageSwapAnimationListener;
import app.translate.ui.home.WordLanguageObserver;
import app.translate.ui.home.WordStateObserver;
import app.translate.ui.home.WordTranslateCallback;
import app.tts.download.LoadingDialogHelper;
import app.ui.dialog2.LanguageSelectDialog;

/**
 * Word translation: the camera's frames are read by the text recognizer while scanning, and the
 * text it finds is translated with the chosen pair and recorded; paused, the text can be edited and
 * translated again. The shown translation can be collected and played. Translate states: 0 ready,
 * 2 translated.
 */
public class WordTranslateNewActivity extends BaseActivity implements View.OnClickListener {
    /** The free-use code of word translation. */
    public static final int LIMIT_CODE = 1044;
    /** Handler messages: text was recognised (102); nothing was for six seconds (103). */
    public static final int MSG_RECOGNIZED = 102;
    public static final int MSG_NOTHING_RECOGNIZED = 103;

    /** Set by the tools entry before the start. When it is null, every use passes. */
    public static Limit4UseListenner listener;

    /**
     * This is used as the fragment tag of the language dialog.
     */
    public final String tag = "WordTranslateNewActivity";
    public HomeTextModel viewModel;
    /**
     * Added as a lifecycle observer in initView, so it follows this activity's lifecycle.
     */
    public HdTranslateComponent translator;
    public TranslateRecord currentRecord;
    public TextRecognizer textRecognizer;
    /**
     * Opened through cameraPreview and released in onStop; stopPreview only pauses frames and
     * keeps the camera open.
     */
    public LensEngine cameraHelper;
    public LensEnginePreview cameraPreview;
    public GraphicOverlay overlay;
    public LoadingDialogHelper loadingDialog;
    public KeyboardUtils keyboardUtils;
    public VoicePlayUtil player;
    public VoicePlayView playerView;
    public TextView titleView, languageLabel, targetLangView, hintView, translatedTextView, collectButton, scanButton, translateButton;
    public EditText originalTextView;
    public View backButton, swapButton, resultContainer;
    public String titleText;
    /**
     * Both start empty rather than null, so updateResultView's isEmpty check and setText work
     * before the first result.
     */
    public String originalText = "", translatedText = "";
    /**
     * lastFromCode and lastToCode keep the pair codes of the latest translateInput; lastText is
     * set by updateResultView and cleared by resetOverlay.
     */
    public String lastText, lastFromCode, lastToCode, currentTranslateCode;
    /** Whether the source language can be read by the camera. */
    public boolean discernSupported;
    /**
     * These mirror the lifecycle: onPause and onResume set isPaused, onStop and onStart set
     * isStopped.
     */
    public boolean isPaused, isStopped;
    /**
     * Starts true, so onResume reopens the camera unless scanning was paused.
     */
    public boolean isScanning = true;
    /**
     * translateStartTime uses the monotonic elapsedRealtime, while lastRecognizeTime uses
     * wall-clock milliseconds, so the two must not be compared.
     */
    public long translateStartTime, lastRecognizeTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The handler is created before super.onCreate, so it exists before any code run from
        // there; initView hands it to the TextRecognizer. It runs on the main looper, so the
        // callback can change the hint view.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == MSG_RECOGNIZED) {
                hintView.setVisibility(View.GONE);
            } else if (msg.what == MSG_NOTHING_RECOGNIZED) {
                hintView.setText(R.string.word_nothing_recognized);
                hintView.setVisibility(View.VISIBLE);
            }
            // Every message is reported as handled, including ones with other codes.
            return true;
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_translate_new;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.word_back);
        titleView = findViewById(R.id.word_title);
        languageLabel = findViewById(R.id.word_from_language);
        swapButton = findViewById(R.id.word_swap);
        targetLangView = findViewById(R.id.word_to_language);
        cameraPreview = findViewById(R.id.word_preview);
        overlay = findViewById(R.id.word_overlay);
        hintView = findViewById(R.id.word_hint);
        scanButton = findViewById(R.id.word_scan);
        originalTextView = findViewById(R.id.word_original);
        translateButton = findViewById(R.id.word_translate);
        resultContainer = findViewById(R.id.word_result_layout);
        translatedTextView = findViewById(R.id.word_result_text);
        playerView = findViewById(R.id.word_play);
        collectButton = findViewById(R.id.word_collect);
        titleText = getString(R.string.word_result_title);
        // These eight views share one listener, and onClick tells them apart by identity.
        for (View view : new View[]{backButton, languageLabel, swapButton, targetLangView, scanButton, translateButton, playerView, collectButton}) {
            view.setOnClickListener(this);
        }

        keyboardUtils = new KeyboardUtils(this);
        loadingDialog = new LoadingDialogHelper(this);
        translator = new HdTranslateComponent();
        getLifecycle().addObserver(translator);
        // One player is taken for this class. The TTS setup and the service binding made here are
        // undone in onDestroy, in the order stop, unbind, release.
        player = VoicePlayUtil.getInstance(WordTranslateNewActivity.class);
        player.initTtsComponent(this);
        player.bindService(this);
        // The recognizer receives the handler that shows or hides the hint, and its results go to
        // RecognizeListener.
        textRecognizer = new TextRecognizer(handler, this);
        textRecognizer.resultListener = new RecognizeListener(this);
        // The engine passes each preview frame to the recognizer as its detector, with the overlay
        // to draw on.
        cameraHelper = new LensEngine(textRecognizer, overlay);

        viewModel = new ViewModelProvider(this).get(HomeTextModel.class);
        viewModel.getLanguageFrom().observe(this, new WordLanguageObserver(this));
        viewModel.getLanguageTo().observe(this, new CameraLanguageObserver(this));
        viewModel.getTranslateState().observe(this, new WordStateObserver(this));
        viewModel.getOperateRecord().observe(this, new CollectedRecordObserver(this));
        viewModel.setTranslateState(0);
        // checkLimit runs first: if it refuses, it has already called intercept, and
        // setScanning(false) pauses without checking again. If it allows, setScanning(true) checks
        // a second time.
        setScanning(checkLimit());
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // On each return the last recognition time is taken as now.
        lastRecognizeTime = System.currentTimeMillis();
        // The camera is reopened only while scanning; a paused screen stays on its frozen text.
        if (isScanning) {
            cameraPreview.start(cameraHelper);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
        // Releasing here frees the camera for other apps; a later onResume reopens it through
        // start.
        cameraPreview.stop();
    }

    @Override
    public void onDestroy() {
        // The loading dialog, the recognizer and the voice player are all shut down before
        // super.onDestroy.
        loadingDialog.dismiss();
        textRecognizer.close();
        player.stopPlay();
        player.unBindService(this);
        player.releaseTtsComponent(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == languageLabel || v == targetLangView) {
            LanguageSelectDialog.Companion.newInstance(viewModel.getLanguageFrom().getValue(), viewModel.getLanguageTo().getValue(),
                    v == languageLabel, LanguageDialogType.TEXT, LanguageDialogType.TO_TEXT, new ArrayList<>(), new LanguageSelectFunction(this))
                    .show(getSupportFragmentManager(), tag);
        } else if (v == swapButton) {
            swapLanguages();
        } else if (v == scanButton) {
            setScanning(!isScanning);
        } else if (v == translateButton) {
            // The keyboard is hidden before the loading dialog shows.
            keyboardUtils.hide();
            translateInput();
        } else if (v == playerView) {
            playResult();
        } else if (v == collectButton) {
            collectRecord();
        }
    }

    /** Scanning reads the camera's frames; paused, the camera stops and the text can be edited. */
    public final void setScanning(boolean scanning) {
        // Turning scanning on needs a free use; turning it off always goes through. A refusal
        // leaves the state and the button text unchanged.
        if (scanning && !checkLimit()) {
            return;
        }
        isScanning = scanning;
        scanButton.setText(scanning ? R.string.word_pause_scan : R.string.word_start_scan);
        // The original text can be edited only while paused.
        originalTextView.setEnabled(!scanning);
        if (scanning) {
            // start opens the camera if it is closed (or once the surface exists), and
            // startPreview resumes frames on a camera that is only paused.
            lastRecognizeTime = System.currentTimeMillis();
            cameraPreview.start(cameraHelper);
            cameraHelper.startPreview();
        } else {
            // This stops frames but keeps the camera open, so resuming is quick.
            cameraHelper.stopPreview();
        }
    }

    /** Both names slide past each other; the pair is exchanged when the slide ends. */
    public final void swapLanguages() {
        // The source name moves right by its width plus the swap button's width; only this
        // animation carries the listener, so the pair is exchanged once, after both 600 ms slides.
        TranslateAnimation toRight = new TranslateAnimation(0, languageLabel.getWidth() + swapButton.getWidth(), 0, 0);
        toRight.setDuration(600);
        toRight.setAnimationListener(new LanguageSwapAnimationListener(this));
        languageLabel.startAnimation(toRight);
        TranslateAnimation toLeft = new TranslateAnimation(0, -(targetLangView.getWidth() + swapButton.getWidth()), 0, 0);
        toLeft.setDuration(600);
        targetLangView.startAnimation(toLeft);
    }

    /** Translates the text in the original field with the chosen pair. */
    public final void translateInput() {
        // Empty text, a missing language or a refused limit returns silently, with no dialog and
        // no message.
        String text = originalTextView.getText().toString().trim();
        HuDunLanguage from = viewModel.getLanguageFrom().getValue();
        HuDunLanguage to = viewModel.getLanguageTo().getValue();
        if (TextUtils.isEmpty(text) || from == null || to == null || !checkLimit()) {
            return;
        }
        // The codes are kept so the pair used for this request stays known while the answer is
        // pending.
        lastFromCode = from.getTranslateCode();
        lastToCode = to.getTranslateCode();
        translateStartTime = android.os.SystemClock.elapsedRealtime();
        // The dialog stays open until updateResultView dismisses it.
        loadingDialog.show(getString(R.string.word_translating), null, null);
        // The callback is given the text that was sent.
        translator.translationText(this, text, lastFromCode, lastToCode, new WordTranslateCallback(this, text));
    }

    /** Shows the translation of originalText (or the failure), closing the loading dialog. */
    public final void updateResultView() {
        loadingDialog.dismiss();
        // Remembers which text the shown result belongs to.
        lastText = originalText;
        translatedTextView.setText(translatedText);
        // An empty original hides the result; otherwise the container's visibility is left as it
        // was.
        if (TextUtils.isEmpty(originalText)) {
            resultContainer.setVisibility(View.GONE);
        }
    }

    /** The shown record's voice stops before another record takes its place. */
    public final void clearResult() {
        // With no record, play and collect do nothing until a new record is shown.
        currentRecord = null;
        player.stopPlay();
        playerView.stopPlay();
    }

    /** After the target language changed: the old reading and its result go, the hint shows. */
    public final void resetOverlay() {
        // The old boxes, the result and lastText are all dropped, so the next reading starts
        // fresh.
        overlay.clear();
        clearResult();
        lastText = null;
        resultContainer.setVisibility(View.GONE);
        hintView.setText(R.string.word_hint);
        hintView.setVisibility(View.VISIBLE);
        // The preview is restarted only while scanning, because a paused screen keeps its camera
        // stopped.
        if (isScanning) {
            cameraHelper.startPreview();
        }
    }

    /** Plays the shown translation in the target language's voice. */
    public final void playResult() {
        if (currentRecord == null) {
            return;
        }
        // A second tap while playing stops both the voice and its view instead of starting again.
        if (player.isPlaying()) {
            player.stopPlay();
            playerView.stopPlay();
            return;
        }
        // Composes speech from the target language's TTS code and the record's translated text.
        player.executeCompositeFile(currentRecord.getLanguageTo().getTtsCode(), currentRecord.getContentTranslate(), new VoiceComposeCallback(this));
    }

    /** Marks the shown record collected, or no longer collected. */
    public final void collectRecord() {
        if (currentRecord == null) {
            return;
        }
        // The flag toggles and is written back to the database right away.
        currentRecord.setIsCollected(!currentRecord.getIsCollected());
        DataBaseMgr.getInstance().updateTranslateRecord(currentRecord);
        // Index 1 of getCompoundDrawables is the top drawable; level 2 shows collected, level 1
        // not collected.
        collectButton.getCompoundDrawables()[1].setLevel(currentRecord.getIsCollected() ? 2 : 1);
        ToastUtils.showNormal(getString(currentRecord.getIsCollected() ? R.string.translate_collect : R.string.translate_cancel_collect));
    }

    /**
     * True when there is no listener, its rule passes, or a free use is left; otherwise the
     * listener intercepts (the cashier) and nothing is read or translated.
     */
    public final boolean checkLimit() {
        // A true rule means unlimited use. The null check short-circuits, so a missing listener is
        // never called.
        if (listener == null || listener.rule(LIMIT_CODE)) {
            return true;
        }
        // A missing row or a count of 0 ends in the interception.
        Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(LIMIT_CODE);
        if (limit4Use != null && limit4Use.getCount() > 0) {
            return true;
        }
        listener.intercept(LIMIT_CODE);
        return false;
    }

    /** A recorded translation spends one free use where the rule does not pass. */
    public final void useLimitCount() {
        // When the rule passes, no use is spent.
        if (listener != null && !listener.rule(LIMIT_CODE)) {
            Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(LIMIT_CODE);
            if (limit4Use != null && limit4Use.getCount() > 0) {
                // The count is decremented first, then re-read for success, e.g. 3 is reported as
                // 2.
                DataBaseMgr.getInstance().subLimitCount(limit4Use);
                listener.success(LIMIT_CODE, DataBaseMgr.getInstance().getLimit2Code(LIMIT_CODE).getCount(), 0L);
            }
        }
    }

    /** The recognizer's listener: the screen it reads for. */
    public static class RecognizeListener implements TextRecognizer.ResultListener {
        /**
         * The activity this listener was made for in initView.
         */
        public final WordTranslateNewActivity this$0;

        public RecognizeListener(WordTranslateNewActivity activity) {
            this$0 = activity;
        }
    }
}
