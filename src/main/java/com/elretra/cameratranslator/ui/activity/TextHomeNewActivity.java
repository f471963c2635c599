/*
 * Runs the text translation screen: the user types or pastes text, picks a source and target
 * language, and the text is sent through HdTranslateComponent. Each result is saved as a
 * TranslateRecord and shown through the HomeTextModel view model. The view model holds the
 * language pair, the translate state and the displayed record. Observer classes registered in
 * initViews render them, while clicks, callbacks and dialogs here write to them. Gated actions
 * call checkLimit first, which stores the limit code, and then useLimitCount, which spends one use
 * of that stored code and reloads the records, at most three of which reach the list.
 */
package com.elretra.cameratranslator.ui.activity;

import common.router.AppRouter;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hd.rectificationlib.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.LanguageDialogType;
import com.hd.trans.framework.tools.HuDunEvent;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.network.component.LangDetectComponent;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.share.ShareTextFileManager;
import com.hd.trans.ui.activity.TextHistoryActivity;
import com.hd.trans.ui.activity.VoicePlaySettingActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.bean.HomeTextModel;
import com.hd.trans.utils.PermissionCallback;
import com.hd.trans.utils.ToastUtils;
import com.hd.trans.utils.VoicePlayUtil;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.model.bean.ShareItemBean;
import com.elretra.cameratranslator.utils.PermissionHelper;
import com.elretra.frame.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.base.analytics.ShareFileBuilder;
import app.analytics.EventTracker;
import app.core.base.analytics.VipCashierConfig;
import app.core.common.ui.dialog.ShareDialogParams;
import app.core.common.ui.dialog.ShareDialogFragment;
import app.translate.core.ui.common.dialog.LoadingDialog;
import app.ui.dialog2.LanguageSelectDialog;
import app.ui.adapter.ShareAdapter;
import app.ui.adapter.TranslateRecordAdapter;
import app.main.core.di.activity.TextHomeWatcher;
import app.media.album.ActivityRetryTask;
import app.media.album.DialogCheckTask;
import app.media.album.LangDetectCallback;
import app.media.album.LanguageHintObserver;
import app.media.album.LanguageSelectionHandler;
import app.media.album.LanguageTitleObserver;
import app.media.album.LoadAllRecordsSource;
import app.media.album.NoOpRunnable;
import app.media.album.RecordItemClickListener;
import app.media.album.TextHomeStateObserver;
import app.media.album.TranslateRecordObserver;
import app.media.album.VoicePlaybackListener;
import app.core.base.ui.helper.ClipboardHelper;
import app.prefs.UserSessionManager;
import app.core.util.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every clickable view registered in initViews shares this class as its listener, and onClick
 * dispatches on the view id.
 */
public class TextHomeNewActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout leftPanelLayout, swapAnimationLayer;
    public RecyclerView recordList;
    public EditText inputEditText;
    public TextView clearButton, autoDetectView, chineseTibetanButton, classicalChineseButton, quickTextView, closeButton;
    public ImageView backButton, backIcon, swapButton, vipIcon, themeIcon, collectButton, copyButton, shareButton;
    /**
     * Static, so the value read from the is_nation extra in initViews stays for other code until
     * another instance overwrites it. It selects backgrounds, the fixed language pair, limit codes
     * and the flag on new records.
     */
    public static boolean isNation = false;
    /**
     * Set from outside before the screen opens. When non-null, initViews shows this record at
     * once, and back then finishes the activity instead of clearing the result.
     */
    public static TranslateRecord favoriteRecord;
    public TranslateRecordAdapter recordAdapter;
    /**
     * Obtained in initViews keyed by this class, bound there to its service and unbound in
     * onDestroy.
     */
    public VoicePlayUtil voicePlayUtil;
    public LinearLayout inputContainer, tipLayout, resultPanel;


    /**
     * Null until set, and while it is null the auto-detect tap does nothing.
     */
    public HuDunLanguage autoDetectLanguage;
    /**
     * Created on the first share choice with the translation application context, then reused.
     */
    public ShareTextFileManager shareFileManager;
    public SimpleDateFormat timestampFormat;
    public ArrayList<ShareItemBean> shareItems;
    public VoicePlayView originalPlayView, resultPlayView;
    public boolean isFromLanguageSelect = true; // true:从源语言选择，false:从目标语言选择
    /**
     * Language codes of the last request sent. They are stored at send time, while lastSourceText
     * is stored only on success, and translateText needs both to match before it skips a request.
     */
    public String fromLanguageCode, toLanguageCode;
    /**
     * Built on the first share tap and shown again on later taps.
     */
    public ShareDialogFragment shareDialog;
    public LinearLayout translateButton, historyButton, toolsContainer, languageSelectRow;
    public TextView translatingTextView, resultTextView, titleTextView, languageHintView, hintTextView;
    public HomeTextModel viewModel;
    public View fromLanguageView, rightPanel;
    public Handler handler4;
    /**
     * When null, checkLimit lets every action through and useLimitCount spends nothing.
     */
    public static Limit4UseListenner limitListener;
    public RelativeLayout resultOverlay, vipBanner, favoriteLayout;
    public ImageView tipCloseButton;
    public HdTranslateComponent translateComponent;
    public String resultText;
    /**
     * Written by checkLimit and read later by useLimitCount, so the use that gets spent belongs to
     * the most recent check, not to a code passed in.
     */
    public int limitCode;
    public VoicePlayView sourcePlayView;
    /**
     * One toast instance kept for repeated failures and cancelled in onDestroy.
     */
    public Toast errorToast;
    public boolean hasRecords = true;
    /**
     * Source text of the last successful translation. It is reset to an empty string on failure,
     * so the same text can be sent again.
     */
    public String lastSourceText;
    public LottieAnimationView loadingAnimation;
    public ImageView translateIcon;
    public LoadingDialog permissionHelper;
    /**
     * Posted on handler4 120 seconds after a request starts and removed as soon as either
     * translation callback arrives.
     */
    public Runnable timeoutRunnable;

    /**
     * Acts as a toggle. A tap on the view that is already playing only stops it, and a tap on the
     * other view stops the first and starts reading. The text comes from the displayed record, and
     * the TTS language follows getIsReverse: the translation side uses languageTo, or languageFrom
     * for a reversed record, and the source side takes the other one. Nothing plays unless the
     * record, both languages and both texts are present.
     */
    public static void playTranslateVoice(TextHomeNewActivity activity, VoicePlayView view, boolean isTarget) {
        if (activity.voicePlayUtil.isPlaying()) {
            activity.voicePlayUtil.stopPlay();
        }
        if (activity.sourcePlayView != null) {
            activity.sourcePlayView.loadingComplete();
            if (activity.sourcePlayView.isPlaying()) {
                activity.sourcePlayView.stopPlay();
                if (activity.sourcePlayView == view) return;
            }
        }
        // Stored before the record checks below, so the view counts as current even when nothing
        // ends up playing.
        activity.sourcePlayView = view;
        TranslateRecord currentRecord = activity.viewModel.getOperateRecord().getValue();
        if (currentRecord == null || currentRecord.getLanguageFrom() == null || currentRecord.getLanguageTo() == null
                || TextUtils.isEmpty(currentRecord.getContentTranslate()) || TextUtils.isEmpty(currentRecord.getContentOrig())) {
            return;
        }
        String content = isTarget ? currentRecord.getContentTranslate() : currentRecord.getContentOrig();
        String languageCode = isTarget ?
                (currentRecord.getIsReverse() ? currentRecord.getLanguageFrom() : currentRecord.getLanguageTo()).getTtsCode() :
                (currentRecord.getIsReverse() ? currentRecord.getLanguageTo() : currentRecord.getLanguageFrom()).getTtsCode();
        activity.voicePlayUtil.executeCompositeFile(languageCode, content, new VoicePlaybackListener(activity));
    }

    /**
     * Boxed flag, unboxed where it is read. Once the delayed check in onResume sets it true, that
     * check and setVipBannerVisible keep the banner hidden.
     */
    public Boolean bannerShown = Boolean.FALSE;

    public static void setLimitListener(Limit4UseListenner listener) {
        limitListener = listener;
    }

    public static void setFavoriteRecord(TranslateRecord record) {
        favoriteRecord = record;
    }

    /**
     * Static counterpart of setTranslateEnabled, used from the translation callbacks. Selected and
     * enabled change together.
     */
    public static void setTranslateButtonEnabled(TextHomeNewActivity activity, boolean enabled) {
        activity.translateButton.setSelected(enabled);
        activity.translateButton.setEnabled(enabled);
    }

    /**
     * Builds a file name stem from the current local time, with the formatter created lazily once.
     * A time of 14:05:09 ends the stem in _140509, so two shares within the same second get the
     * same stem.
     */
    public String getTimestamp() {
        if (timestampFormat == null) {
            timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        }
        return timestampFormat.format(new Date().getTime());
    }

    /**
     * Spends one use of the code stored by the last checkLimit. This happens only when a listener
     * exists, its rule does not already allow the code, and the stored count is above zero; the
     * count then drops by one and the listener hears the new count. The record list reloads in
     * every case.
     */
    public final void useLimitCount() {
        if (limitListener != null && !limitListener.rule(limitCode)) {
            Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (limit4Use != null && limit4Use.getCount() > 0) {
                DataBaseMgr.getInstance().subLimitCount(limit4Use);
                limitListener.success(limitCode, DataBaseMgr.getInstance().getLimit2Code(limitCode).getCount(), 0L);
            }
        }
        loadRecords();
    }

    /**
     * Sends text with the view model's current pair and drives the translate state: 1 while
     * waiting, 2 on success, 0 on failure or an empty result. Empty input does nothing. If the
     * same text and pair were already translated and the list has rows, the first adapter row is
     * displayed again with a short toast, and nothing is sent.
     */
    public final void translateText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Example: after one successful translation, pressing translate again with the same text
        // and pair reselects row 0 without a request. Changing either language or any character of
        // the text sends a new request.
        if (text.equals(lastSourceText) && viewModel.getLanguageTo().getValue().getTranslateCode().equals(toLanguageCode) &&
                viewModel.getLanguageFrom().getValue().getTranslateCode().equals(fromLanguageCode) &&
                recordAdapter.getData().size() > 0) {
            TranslateRecord record = recordAdapter.getData().get(0);
            if (record != null) {
                viewModel.setOperateRecord(record);
                Toast.makeText(this, "已完成对应翻译", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        toLanguageCode = viewModel.getLanguageTo().getValue().getTranslateCode();
        fromLanguageCode = viewModel.getLanguageFrom().getValue().getTranslateCode();
        // Started before the request, so a reply that never comes still lets timeoutRunnable run
        // after two minutes.
        scheduleTimeout();
        viewModel.setTranslateState(1);
        TextHomeNewActivity activity = this;
        translateComponent.translationText(this, text, viewModel.getLanguageFrom().getValue().getTranslateCode(),
                viewModel.getLanguageTo().getValue().getTranslateCode(), new TranslateCallback() {
                    // Success path. A blank or whitespace-only translation is handled like a
                    // failure: the button and icon are restored and nothing is saved. Otherwise
                    // the new record takes its languages from the view model at the moment the
                    // result arrives, not when the request was made. It is stored and becomes the
                    // displayed record.
                    @Override
                    public void onTranslateCompleted(String translatedText, String sourceText, String language, boolean isSameToken) {
                        // Both callbacks first cancel the timeout and post a DialogCheckTask,
                        // before any other step.
                        activity.handler4.removeCallbacks(activity.timeoutRunnable);
                        activity.handler4.post(new DialogCheckTask(activity));
                        if (translatedText.isEmpty() || translatedText.trim().equals("")) {
                            viewModel.setTranslateState(0);
                            setTranslateButtonEnabled(activity, true);
                            translateIcon.setVisibility(View.VISIBLE);
                            loadingAnimation.setVisibility(View.GONE);
                            ToastUtils.showNormal(R.string.translate_failed);
                            return;
                        }
                        lastSourceText = text;
                        viewModel.setTranslateState(2);
                        TranslateRecord record = new TranslateRecord();
                        record.setIsVoice(false);
                        record.setIsNation(isNation);
                        record.setIsCollected(false);
                        record.setLanguageFrom(viewModel.getLanguageFrom().getValue());
                        record.setLanguageTo(viewModel.getLanguageTo().getValue());
                        record.setContentOrig(text);
                        record.setContentTranslate(translatedText);
                        record.setTriggerTime(System.currentTimeMillis());
                        DataBaseMgr.getInstance().isContain(record);
                        DataBaseMgr.getInstance().addTranslateRecord(record);
                        // Also starts the asynchronous reload. The in-memory insert below is what
                        // the list holds until that reload lands.
                        useLimitCount();
                        // Inserted at index 0 so the in-memory list keeps newest-first order until
                        // the reload replaces it.
                        viewModel.getListTranslateRecord().getValue().add(0, record);
                        viewModel.setOperateRecord(record);
                        // With automatic voice switched on in preferences, an ActivityRetryTask is
                        // posted on handler4 one second later.
                        if (PreferenceMgr.getInstance().getTranslatePreference().getVoiceAuto()) {
                            activity.handler4.postDelayed(new ActivityRetryTask(activity), 1000L);
                        }
                    }

                    // Failure clears lastSourceText and shows the single reused error toast. It
                    // then returns the state to 0 and the translate button, icon and loading
                    // animation to their idle look.
                    @Override
                    public void onTranslateFailed(int errorCode, String errorMessage) {
                        activity.lastSourceText = "";
                        activity.handler4.removeCallbacks(activity.timeoutRunnable);
                        activity.handler4.post(new DialogCheckTask(activity));
                        viewModel.setTranslateState(0);
                        if (activity.errorToast == null) {
                            activity.errorToast = Toast.makeText(activity, R.string.translate_failed, Toast.LENGTH_SHORT);
                        }
                        activity.errorToast.show();
                        viewModel.setTranslateState(0);
                        setTranslateButtonEnabled(activity, true);
                        translateIcon.setVisibility(View.VISIBLE);
                        loadingAnimation.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Reads all records on an IO thread and applies them on the main thread. The full list goes to
     * the view model, but the adapter gets at most three rows: 5 records show rows 0 to 2, 2
     * records show both, and none leaves the adapter empty with hasRecords false. Errors are
     * dropped without a message.
     */
    public final void loadRecords() {
        TextHomeNewActivity activity = this;
        new ObservableCreate<>(LoadAllRecordsSource.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        List<TranslateRecord> records = (List<TranslateRecord>) o;
                        viewModel.setListTranslateRecord(records);
                        if (records != null && records.size() > 0) {
                            activity.hasRecords = true;
                            recordAdapter.setNewInstance(null);
                            if (records.size() > 3) {
                                // A copy of the first three, so later changes to records do not affect the adapter.
                                List<TranslateRecord> displayList = new ArrayList<>(records.subList(0, 3));
                                activity.recordAdapter.setNewInstance(displayList);
                            } else {
                                activity.recordAdapter.setNewInstance(records);
                            }
                        } else {
                            activity.hasRecords = false;
                            activity.recordAdapter.setNewInstance(null);
                        }
                        // 数据加载完成后，非翻译完成状态时重置为初始状态
                        if (viewModel.getTranslateState().getValue() != 2) {
                            viewModel.setTranslateState(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * isFromLanguageSelect tells the dialog which side it edits. The chosen language comes back
     * through LanguageSelectionHandler, and an empty list is passed as the dialog's list argument.
     */
    public final void showLanguageDialog() {
        ArrayList<String> arrayList = new ArrayList<>();
        LanguageSelectDialog languageSelectDialog = LanguageSelectDialog.Companion.newInstance(viewModel.getLanguageFrom().getValue(), viewModel.getLanguageTo().getValue(), isFromLanguageSelect, LanguageDialogType.TEXT, LanguageDialogType.TO_TEXT, arrayList, new LanguageSelectionHandler(this));
        languageSelectDialog.show(getSupportFragmentManager(), "TextHomeNewActivity");
    }

    /**
     * Called once from onCreate after setContentView, so every lookup here relies on that layout.
     * The language and state observers are attached before the starting languages and state 0 are
     * written, so those first values reach the observer classes. The displayed-record observer is
     * attached before favoriteRecord is applied.
     */
    public void initViews() {
        isNation = getIntent().getBooleanExtra("is_nation", false);
        translateComponent = new HdTranslateComponent();
        // Tied to this activity's lifecycle and removed again in onDestroy.
        getLifecycle().addObserver(translateComponent);
        TransInit.getTrackerListener().view("文字翻译首页");

        backButton = findViewById(R.id.back_button);
        titleTextView = findViewById(R.id.title_text);
        translatingTextView = findViewById(R.id.tv_loading);
        languageHintView = findViewById(R.id.no_quick_language);
        swapButton = findViewById(R.id.swap_language_button);
        inputEditText = findViewById(R.id.input_text);
        clearButton = findViewById(R.id.clear_text);
        inputContainer = findViewById(R.id.login_path);
        historyButton = findViewById(R.id.history_button);
        TextView historyTextView = findViewById(R.id.history_title);
        ImageView historyIcon = findViewById(com.elretra.cameratranslator.R.id.history_icon);
        themeIcon = findViewById(R.id.background_setting);
        recordList = findViewById(R.id.result_list);
        leftPanelLayout = findViewById(R.id.left_panel);
        resultOverlay = findViewById(R.id.result_overlay);
        resultTextView = findViewById(R.id.result_text);
        toolsContainer = findViewById(R.id.result_button);
        languageSelectRow = findViewById(R.id.version_title);
        resultPanel = findViewById(com.hd.trans.R.id.tools);
        fromLanguageView = findViewById(R.id.from_language_view);
        rightPanel = findViewById(R.id.right_panel);
        vipBanner = findViewById(R.id.vip_banner);
        quickTextView = findViewById(com.elretra.cameratranslator.R.id.quick_text);
        favoriteLayout = findViewById(R.id.temp_view);
        settingsButton = findViewById(R.id.header_more_content);
        autoDetectView = findViewById(R.id.auto_detect_text);
        hintTextView = findViewById(R.id.common_language);
        originalPlayView = findViewById(R.id.content_container);
        backIcon = findViewById(R.id.back_btn);
        swapAnimationLayer = findViewById(R.id.translate_result_layout);
        resultPlayView = findViewById(R.id.layout_right_data);
        collectButton = findViewById(R.id.collection_icon);
        copyButton = findViewById(R.id.copy_button);
        shareButton = findViewById(R.id.share_button);
        tipLayout = findViewById(R.id.select_photo_tips_layout);
        closeButton = findViewById(R.id.close_button);
        tipCloseButton = findViewById(R.id.iv_close);
        translateButton = findViewById(R.id.null_data_layout);
        translateIcon = findViewById(R.id.rightIcon);
        loadingAnimation = findViewById(R.id.anim_trans);
        vipIcon = findViewById(R.id.diamond_icon);
        chineseTibetanButton = findViewById(R.id.simple_chinese_text);
        classicalChineseButton = findViewById(R.id.hk_chinese_text);

        chineseTibetanButton.setOnClickListener(this);
        classicalChineseButton.setOnClickListener(this);
        tipCloseButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        autoDetectView.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        originalPlayView.setOnClickListener(this);
        resultPlayView.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        vipBanner.setOnClickListener(this);
        backButton.setOnClickListener(this);
        fromLanguageView.setOnClickListener(this);
        rightPanel.setOnClickListener(this);
        swapButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        toolsContainer.setOnClickListener(this);
        languageSelectRow.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(HomeTextModel.class);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new TranslateRecordAdapter(null);
        // The adapter starts in plain mode, with no selection and the editor off, and row taps go
        // to RecordItemClickListener.
        recordAdapter.selectItems.clear();
        recordAdapter.selectIds.clear();
        recordAdapter.editor = false;
        recordAdapter.setOnItemClickListener(new RecordItemClickListener(this));
        recordList.setAdapter(recordAdapter);

        // This order is the index order the share dialog reports back: 0 word, 1 text, 2 PDF.
        shareItems = new ArrayList<>();
        shareItems.add(new ShareItemBean(R.drawable.icon_share2word, getResources().getString(R.string.share_word)));
        shareItems.add(new ShareItemBean(R.drawable.icon_share2txt, getResources().getString(R.string.share_txt)));
        shareItems.add(new ShareItemBean(R.drawable.icon_share2pdf, getResources().getString(R.string.share_pdf)));
        if (isNation) {
            leftPanelLayout.setBackgroundResource(R.drawable.bg_header_nation);
            resultOverlay.setBackgroundResource(R.drawable.bg_header_nation);
            themeIcon.setImageResource(R.drawable.vector_home_tool_nation);
        }
        permissionHelper = new LoadingDialog(this);
        handler4 = new Handler();
        // Created once here, so translateText can post and remove the very same instance.
        timeoutRunnable = new NoOpRunnable(this);

        String hintText = getString(R.string.text_input_prompt);
        SpannableString spannableHint = new SpannableString(hintText);
        // The setSpan call below colours characters 11 to 15 of the prompt. It needs the prompt
        // string to be at least 16 characters long in every translation of the resource, or it
        // throws IndexOutOfBoundsException.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        // 提示文字中索引11到16的字符显示为黑色
        spannableHint.setSpan(colorSpan, 11, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        inputEditText.setHint(spannableHint);

        // The diamond icon stays visible only when cloud control is on and the user is not VIP.
        if (!Config.INSTANCE.isCloudControlOpen() || UserSessionManager.INSTANCE.getUserInfo().isVip()) {
            vipIcon.setVisibility(View.GONE);
        }
        // The translate button starts disabled.
        setTranslateEnabled(false);
        inputEditText.addTextChangedListener(new TextHomeWatcher(this));
        viewModel.getLanguageFrom().observe(this, new LanguageTitleObserver(this));
        viewModel.getLanguageTo().observe(this, new LanguageHintObserver(this));
        viewModel.getTranslateState().observe(this, new TextHomeStateObserver(this));
        // Nation mode always opens on Simplified Chinese to Tibetan. Otherwise the pair is looked
        // up by the language names saved in preferences.
        if (isNation) {
            viewModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("中文（简体）"));
            viewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("藏语"));
        } else {
            String fromLanguageName = PreferenceMgr.getInstance().getTranslatePreference().getTansFromLanguage();
            String toLanguageName = PreferenceMgr.getInstance().getTranslatePreference().getTansToLanguage();
            viewModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName(fromLanguageName));
            viewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(toLanguageName));
        }
        viewModel.setTranslateState(0);
        viewModel.getOperateRecord().observe(this, new TranslateRecordObserver(this));
        if (favoriteRecord != null) {
            viewModel.setOperateRecord(favoriteRecord);
        }
        voicePlayUtil = VoicePlayUtil.getInstance(TextHomeNewActivity.class);
        voicePlayUtil.initTtsComponent(this);
        voicePlayUtil.bindService(this);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When a record was handed in, the result overlay and record view are shown over a hidden
        // input, and the record is set again as the displayed one.
        if (favoriteRecord != null) {
            swapAnimationLayer.setVisibility(View.VISIBLE);
            resultOverlay.setVisibility(View.VISIBLE);
            favoriteLayout.setVisibility(View.VISIBLE);
            inputContainer.setVisibility(View.INVISIBLE);
            Log.d("TAG", "showFavorites: " + viewModel.getListTranslateRecord());
            viewModel.setOperateRecord(favoriteRecord);
            handler4.sendEmptyMessageDelayed(0, 5000L);
        }
    }

    public final void setTranslateEnabled(boolean enabled) {
        translateButton.setSelected(enabled);
        translateButton.setEnabled(enabled);
    }

    /**
     * Runs playback behind two gates: the storage permission first, then checkLimit with the given
     * code. The permission goes through the limit listener's interceptPermission when one is set,
     * or PermissionHelper otherwise. If both pass, the text is played and one use is spent; the
     * PermissionHelper refusal callback does nothing.
     */
    public final void checkPermissionAndPlay(VoicePlayView view, boolean isTarget, int limitCode) {
        final int finalLimitCode = limitCode;
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (limitListener != null) {
            limitListener.interceptPermission(this, 1041, permissions, new PermissionCallback() {
                @Override
                public void doNext() {
                    if (checkLimit(finalLimitCode)) {
                        playTranslateVoice(TextHomeNewActivity.this, view, isTarget);
                        useLimitCount();
                    }
                }
            });
        } else {
            PermissionHelper.INSTANCE.requestStoragePermission(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (checkLimit(finalLimitCode)) {
                        playTranslateVoice(TextHomeNewActivity.this, view, isTarget);
                        useLimitCount();
                    }
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            }, false);
        }
    }

    /**
     * Paired with removeCallbacks in both translation callbacks. If neither arrives within two
     * minutes, timeoutRunnable runs.
     */
    public final void scheduleTimeout() {
        handler4.postDelayed(timeoutRunnable, 120000L);
    }

    /**
     * Stops both the current play view and the shared player. An exception from the player is only
     * logged, so onPause still completes.
     */
    public final void stopAllPlayback() {
        if (sourcePlayView != null && sourcePlayView.isPlaying()) {
            sourcePlayView.stopPlay();
        }
        try {
            voicePlayUtil.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unboxes its argument, so a null Boolean throws a NullPointerException.
     */
    public final void setCollectIcon(Boolean isCollected) {
        if (isCollected) {
            collectButton.setImageResource(R.drawable.icon_colllected);
        } else {
            collectButton.setImageResource(R.drawable.icon_uncolllected);
        }
    }

    /**
     * Returns true when there is no listener, when the listener's rule already allows the code, or
     * when a stored count above zero remains. Otherwise the listener's intercept runs and the
     * action is refused. The code is saved in limitCode first, even on refusal, for the following
     * useLimitCount.
     */
    public final boolean checkLimit(int limitCode) {
        this.limitCode = limitCode;
        if (limitListener == null) {
            return true;
        }
        if (!limitListener.rule(limitCode)) {
            Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (limit4Use != null && limit4Use.getCount() > 0) {
                return true;
            }
            limitListener.intercept(limitCode);
            return false;
        }
        return true;
    }

    /**
     * Refused with a toast when the source is the auto-detect entry. Otherwise both panels slide
     * past each other for 600 ms, each by its own width plus the swap button's: a 200 px panel
     * with a 48 px button moves 248 px. The languages in the view model trade places, and the
     * state resets to 0, only when the source panel's animation ends.
     */
    public final void swapLanguages() {
        if ("自动检测".equals(viewModel.getLanguageFrom().getValue().getName())) {
            ToastUtils.showNormal(getResources().getString(R.string.translate_chinese_auto_detect));
        } else {
            // 获取源语言视图的宽度
            int fromWidth = fromLanguageView.getWidth();
            // 计算移动距离（加上交换按钮的宽度）
            float translationX = fromWidth + swapButton.getWidth();
            // 源语言向右动画
            TranslateAnimation translateAnimation = new TranslateAnimation(0, translationX, 0, 0);
            // 设置动画持续时间
            translateAnimation.setDuration(600);
            // 设置动画结束后保持位置
            translateAnimation.setFillAfter(true);
            fromLanguageView.startAnimation(translateAnimation);
            fromLanguageView.bringToFront();
            float translationX2 = -(rightPanel.getWidth() + swapButton.getWidth());
            // 目标语言向左动画
            TranslateAnimation translateAnimation2 = new TranslateAnimation(0, translationX2, 0, 0);
            // 设置动画持续时间
            translateAnimation2.setDuration(600);
            // 设置动画结束后保持位置
            translateAnimation2.setFillAfter(true);
            rightPanel.startAnimation(translateAnimation2);
            rightPanel.bringToFront();
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    HuDunLanguage temp = viewModel.getLanguageFrom().getValue();
                    viewModel.setLanguageFrom(viewModel.getLanguageTo().getValue());
                    viewModel.setLanguageTo(temp);
                    viewModel.setTranslateState(0);
                    animation.cancel();
                }
            });
            translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animation.cancel();
                }
            });
        }
    }

    /**
     * Result code 10101 with History_index picks from the records as the history screen listed them
     * (read again: the result comes before onResume reloads, and the history may have deleted some),
     * not from the three-row adapter. A missing extra falls back to index 0.
     */
    public ActivityResultLauncher<Intent> historyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any other result code, or a result without data, leaves the displayed record
            // unchanged.
            if (result.getResultCode() == 10101 && result.getData() != null) {
                viewModel.setOperateRecord(DataBaseMgr.getInstance().getAllRecords(false, isNation).get(result.getData().getIntExtra("History_index", 0)));
                System.out.println("mDataModel.getOperateRecord() = " + viewModel.getOperateRecord().getValue().getContentTranslate());
            }
        }
    });
    public ImageView settingsButton;

    /**
     * Hands its first argument to LangDetectComponent from a background thread. LangDetectCallback
     * receives this task and the whole argument array, so execute needs at least one string.
     */
    public class LangDetectTask extends AsyncTask<String, Void, Void> {
        public final TextHomeNewActivity activity = TextHomeNewActivity.this;

        public LangDetectTask() {
        }

        @Override
        public Void doInBackground(String[] strArr) {
            System.out.println("afterTextChanged = 02");
            LangDetectComponent.INSTANCE.firstLangDetect(strArr[0], new LangDetectCallback(this, strArr));
            return null;
        }
    }

    /**
     * Showing works only while bannerShown is false. Any other call hides the banner.
     */
    public final void setVipBannerVisible(boolean visible) {
        if (visible && !bannerShown) {
            vipBanner.setVisibility(View.VISIBLE);
        } else {
            vipBanner.setVisibility(View.GONE);
        }
    }

    /**
     * With the result overlay up and no handed-in record, back acts as the clear button and keeps
     * the screen open; otherwise the activity finishes. ClipboardHelper is told of the back press
     * in both cases.
     */
    @Override
    public void onBackPressed() {
        if (resultOverlay.getVisibility() == View.VISIBLE && favoriteRecord == null) {
            clearButton.performClick();
        } else {
            finish();
        }
        ClipboardHelper.INSTANCE.onActivityBack(this);
    }

    /**
     * A repeated tap on the same view within XClickUtil.INTERVAL_MILLIS is dropped before any
     * branch runs.
     */
    @Override
    public void onClick(View view) {
        if (XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back_button) {
            onBackPressed();
        } else if (id == R.id.from_language_view) {
            isFromLanguageSelect = true;
            showLanguageDialog();
            viewModel.setTranslateState(0);
        } else if (id == R.id.right_panel) {
            isFromLanguageSelect = false;
            showLanguageDialog();
            viewModel.setTranslateState(0);
        } else if (id == R.id.swap_language_button) {
            // The swap itself waits for the animation, but the translate button is updated at once
            // from whether the input holds text.
            swapLanguages();
            setTranslateEnabled(!TextUtils.isEmpty(inputEditText.getText()));
        } else if (id == R.id.clear_text) {
            TransInit.getTrackerListener().click("文字翻译首页", "复制清空");
            inputEditText.setText("");
            resultTextView.setText("");
            // Clearing empties both texts and reloads the records before the state returns to 0.
            loadRecords();
            viewModel.setTranslateState(0);
        } else if (id == R.id.null_data_layout) {
            TransInit.getTrackerListener().click("文字翻译首页", "翻译");
            fromShareFlow = false;
            // Translation runs only for VIP users or while Config reports remaining text
            // translation quota. consumeCloudQuota is called right after the request is sent, not
            // from its callbacks. Otherwise the VIP page opens by route, and the banner is hidden
            // in both cases.
            if (UserSessionManager.INSTANCE.getUserInfo().isVip() || Config.INSTANCE.hasWzfyRemainingTimes()) {
                translateIcon.setVisibility(View.GONE);
                loadingAnimation.setVisibility(View.VISIBLE);
                loadingAnimation.playAnimation();
                translatingTextView.setText(getResources().getString(R.string.translating));
                translateText(inputEditText.getText().toString());
                Config.INSTANCE.consumeCloudQuota("文字翻译");
            } else {
                String spFrom = "文字翻译";
                String subitem = "";
                // spFrom is a non-empty constant, so cashierName always receives it. subitem is
                // empty, so cashierTitle and subitem are both empty once tracking is done.
                VipCashierConfig.cashierName = spFrom;
                VipCashierConfig.cashierTitle = "";
                if (spFrom.length() > 0) {
                    VipCashierConfig.cashierName = spFrom;
                }
                if (subitem.length() > 0) {
                    VipCashierConfig.subitem = subitem;
                }

                EventTracker.INSTANCE.cashier("", VipCashierConfig.cashierName, VipCashierConfig.subitem);
                VipCashierConfig.subitem = "";
                AppRouter.build("/app/vip").navigation(this);

            }
            setVipBannerVisible(false);
        } else if (id == R.id.history_button) {
            TransInit.getTrackerListener().click("文字翻译首页", "复制清空");
            Intent intent = new Intent(this, TextHistoryActivity.class);
            intent.putExtra("is_nation", isNation);
            intent.putExtra("title_name", getString(R.string.translate_history));
            // History uses limit code 1038 in nation mode and 1026 otherwise. The use is spent
            // right after launch, before any result comes back.
            if (checkLimit(isNation ? 1038 : 1026)) {
                historyLauncher.launch(intent, null);
                useLimitCount();
            }
        } else if (id == R.id.copy_button) {
            TransInit.getTrackerListener().click("文字翻译", "翻译结果复制");
            // Copies the resultText field, not the text view. The limit code is 1039 in nation
            // mode and 1020 otherwise.
            if (checkLimit(isNation ? 1039 : 1020)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("翻译结果", resultText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "结果已复制", Toast.LENGTH_SHORT).show();
                useLimitCount();
            }
        } else if (id == R.id.share_button) {
            TransInit.getTrackerListener().click("文字翻译", "翻译结果分享");
            // Once built, the dialog keeps its listener and items, and later taps only show it
            // again.
            if (shareDialog != null) {
                shareDialog.show(getSupportFragmentManager(), "TextHomeNewActivity");
            } else {
                ShareDialogParams params = new ShareDialogParams();
                if (shareItems != null) {
                    params.items = shareItems;
                }
                params.listener = new ShareDialogFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(Dialog dialog, ShareAdapter adapter, int i) {
                        if (shareFileManager == null) {
                            shareFileManager = new ShareTextFileManager((Application) TransInit.getTransApplicationContext(), TextHomeNewActivity.this);
                        }
                        TranslateRecord shownRecord = viewModel.getOperateRecord().getValue();
                        // The displayed record's source text wins. lastSourceText is used only
                        // when no record is displayed.
                        String sourceText = shownRecord != null ? shownRecord.getContentOrig() : lastSourceText;
                        // The index picks the format. 0 builds a .doc file with type 2 under limit
                        // 1021; 1 passes the bare timestamp with type 7 under 1022; 2 builds a
                        // .pdf with type 6 under 1023. The dialog closes even when the limit
                        // refuses.
                        if (i != 0) {
                            if (i != 1) {
                                if (i == 2 && checkLimit(1023)) {
                                    shareFileManager.shareTextFile(ShareFileBuilder.buildShareText(sourceText, resultText), getTimestamp() + ".pdf", 6);
                                    useLimitCount();
                                }
                            } else if (checkLimit(1022)) {
                                shareFileManager.shareTextFile(ShareFileBuilder.buildShareText(sourceText, resultText), getTimestamp(), 7);
                                useLimitCount();
                            }
                        } else if (checkLimit(1021)) {
                            shareFileManager.shareTextFile(ShareFileBuilder.buildShareText(sourceText, resultText), getTimestamp() + ".doc", 2);
                            useLimitCount();
                        }
                        dialog.dismiss();
                    }

                };
                final ShareDialogFragment shareDialogFragment = new ShareDialogFragment(params, isNation);
                shareDialog = shareDialogFragment;
                shareDialogFragment.show(getSupportFragmentManager(), "TextHomeNewActivity");
            }
        } else if (id == R.id.vip_banner) {
            TransInit.getTrackerListener().click("文字翻译", "快捷翻译");
            // Same VIP or quota check as the translate button. On success the clipboard text
            // replaces the input and is translated at once.
            if (UserSessionManager.INSTANCE.getUserInfo().isVip() || Config.INSTANCE.hasWzfyRemainingTimes()) {
                // Puts the clipboard text, read through ClipboardHelper, into the input and
                // translates it at once.
                inputEditText.setText(ClipboardHelper.INSTANCE.getClipboardText(this));
                translateText(inputEditText.getText().toString());
                setVipBannerVisible(false);
            } else {
                String spFrom = "文字翻译";
                String subitem = "";
                VipCashierConfig.cashierName = spFrom;
                VipCashierConfig.cashierTitle = "";
                if (spFrom.length() > 0) {
                    VipCashierConfig.cashierName = spFrom;
                }
                if (subitem.length() > 0) {
                    VipCashierConfig.subitem = subitem;
                }

                EventTracker.INSTANCE.cashier("", VipCashierConfig.cashierName, VipCashierConfig.subitem);
                VipCashierConfig.subitem = "";
                AppRouter.build("/app/vip").navigation(this);
            }
        } else if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.content_container) {
            TransInit.getTrackerListener().click("文字翻译", "原文播放");
            // Source playback uses limit code 1040, and result playback below uses 1041.
            checkPermissionAndPlay(originalPlayView, false, 1040);
        } else if (id == R.id.layout_right_data) {
            TransInit.getTrackerListener().click("文字翻译", "翻译结果播放");
            checkPermissionAndPlay(resultPlayView, true, 1041);
        } else if (id == R.id.collection_icon) {
            TransInit.getTrackerListener().click("文字翻译", "翻译结果收藏");
            // Toggles the displayed record's collected flag, saves it, and sets the toast and icon
            // from the new value. With no record displayed the tap does nothing.
            TranslateRecord currentRecord = viewModel.getOperateRecord().getValue();
            if (currentRecord != null) {
                currentRecord.setIsCollected(!currentRecord.getIsCollected());
                DataBaseMgr.getInstance().updateTranslateRecord(currentRecord);
                if (currentRecord.getIsCollected()) {
                    ToastUtils.showInfo(getString(R.string.translate_collect));
                    setCollectIcon(true);
                } else {
                    ToastUtils.showInfo(getString(R.string.translate_cancel_collect));
                    setCollectIcon(false);
                }
            }
        } else if (id == R.id.header_more_content) {
            TransInit.getTrackerListener().click("文字翻译", "发音设置");
            VoicePlaySettingActivity.open(this, null, true);
        } else if (id == R.id.auto_detect_text) {
            TransInit.getTrackerListener().click("文字翻译", "自动检测功能");
            // Languages are compared by display name. For example, if Simplified Chinese is
            // detected, the target is already Simplified Chinese and the source is auto-detect,
            // the pair becomes Simplified Chinese to English and the input is translated. With a
            // real source language in that case, the two sides are swapped instead.
            if (autoDetectLanguage != null) {
                // 检查目标语言是否已经是检测出的语言
                if (viewModel.getLanguageTo().getValue() != null &&
                        viewModel.getLanguageTo().getValue().getName().equals(autoDetectLanguage.getName())) {
                    if (viewModel.getLanguageFrom().getValue() != null &&
                            "自动检测".equals(viewModel.getLanguageFrom().getValue().getName())) {

                        // 如果源语言是自动检测，则设置源语言为检测出的语言，目标语言为中文或英文
                        viewModel.setLanguageFrom(autoDetectLanguage);
                        if ("中文（简体）".equals(autoDetectLanguage.getName())) {
                            viewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("英语"));
                        } else {
                            viewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("中文（简体）"));
                        }
                        viewModel.setTranslateState(0);
                        translateText(inputEditText.getText().toString());
                    } else {
                        // 否则交换源语言和目标语言
                        swapLanguages();
                    }
                } else {
                    // 正常设置源语言为检测出的语言
                    viewModel.setLanguageFrom(autoDetectLanguage);
                    viewModel.setTranslateState(0);
                    translateText(inputEditText.getText().toString());
                }
            }
        } else if (id == R.id.iv_close) {
            tipLayout.setVisibility(View.GONE);
        } else if (id == R.id.close_button) {
            finish();
        } else if (id == R.id.simple_chinese_text) {
            // Fixed pairs looked up by display name: this view sets Tibetan to Simplified Chinese,
            // and the next sets Classical Chinese to Simplified Chinese. Neither resets the state
            // or translates.
            EventTracker.INSTANCE.click("文字翻译", "中藏互译");
            // 中藏互译
            viewModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("藏语"));
            viewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("中文（简体）"));
        } else if (id == R.id.hk_chinese_text) {
            EventTracker.INSTANCE.click("文字翻译", "文言文翻译");
            // 文言文翻译
            viewModel.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("中文（文言文）"));
            viewModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("中文（简体）"));
        }
    }

    /**
     * The status bar setup and the layout come before initViews, which looks up its views in that
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this, true);
        setContentView(R.layout.activity_text_home_new);
        initViews();
    }

    /**
     * Undoes what initViews set up: the observers, the translate component, the voice service
     * binding and TTS, and EventBus. It also removes every pending handler4 task, including the
     * timeout and the delayed banner check. An unbind that throws IllegalArgumentException is only
     * logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (errorToast != null) {
            errorToast.cancel();
        }
        viewModel.getTranslateState().removeObservers(this);
        viewModel.getLanguageFrom().removeObservers(this);
        viewModel.getLanguageTo().removeObservers(this);
        getLifecycle().removeObserver(translateComponent);
        try {
            voicePlayUtil.unBindService(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        voicePlayUtil.releaseTtsComponent(this);
        EventBus.getDefault().unregister(this);
        if (handler4 != null) {
            handler4.removeCallbacksAndMessages(null);
        }
        // 取消动画
        loadingAnimation.cancelAnimation();
    }

    /**
     * Delivered on the main thread. Event code 110 stops the current play view, and every event
     * code is printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(HuDunEvent<?> event) {
        System.out.println("onMessage = " + event.getEventCode());
        if (event.getEventCode() == 110) {
            if (sourcePlayView != null) {
                sourcePlayView.stopPlay();
            }
        }
    }

    /**
     * Leaving the screen stops any reading aloud.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAllPlayback();
    }

    /**
     * Records reload on each resume, which also refreshes the list after returning from history.
     * One second later the clipboard banner check runs. Its first run shows the clipboard text, if
     * there is any, and marks the banner as shown, so later runs only hide it.
     */
    @Override
    public void onResume() {
        loadRecords();
        super.onResume();
        // 延迟显示快捷翻译横幅
        final TextHomeNewActivity activity = this;
        handler4.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bannerShown) {
                    vipBanner.setVisibility(View.GONE);
                } else {

                    String savedHistory = ClipboardHelper.INSTANCE.getClipboardText(activity);
                    if (TextUtils.isEmpty(savedHistory)) {
                        vipBanner.setVisibility(View.GONE);
                    } else {
                        vipBanner.setVisibility(View.VISIBLE);
                        quickTextView.setText(savedHistory);
                    }
                    bannerShown = Boolean.TRUE;
                }
            }

        }, 1000L);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    public boolean fromShareFlow = false;
    public long resumeTime = 0L;
}
