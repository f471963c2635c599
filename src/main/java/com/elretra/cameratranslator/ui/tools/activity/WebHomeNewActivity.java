/*
 * Translates the text of a web page. The Translate button passes the trimmed address to
 * translatePage, which checks the free-use limit, sets state 1, and either reuses a text kept in
 * urlMap or starts a WebPageTextLoader thread for the address. loadPage sends the text to the
 * translate component with the codes of the view model's current pair. A completed translation is
 * stored as a record, spends one free use and is published as the view model's operate record,
 * which RecordObserver receives; a failure returns to state 0. checkLimit and useLimitCount share
 * the static limitListener and the database count under LIMIT_CODE.
 */
package com.elretra.cameratranslator.ui.tools.activity;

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
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.bean.HomeTextModel;
import com.hd.trans.utils.ToastUtils;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.translate.core.ui.tools.home.RecordObserver;
import app.translate.core.ui.tools.home.WebHomeStateObserver;
import app.translate.ui.home.FileRecognitionObserver;
import app.translate.ui.home.HomeFunListener;
import app.translate.ui.home.LanguageSwapAnimationListener;
import app.translate.ui.home.WebLanguageNameObserver;
import app.translate.ui.home.WebPageTextLoader;
import app.ui.dialog2.LanguageSelectDialog;

/**
 * Web page translation: a typed address is fetched, the page's text taken out of it, translated
 * with the chosen pair and stored as a text record. States: 0 ready, 1 fetching and translating,
 * 2 translated.
 */
public class WebHomeNewActivity extends BaseActivity implements View.OnClickListener {
    /** The free-use code of web translation. */
    public static final int LIMIT_CODE = 1042;

    /** Set by the tools entry before the start. When it is null, every use passes. */
    public static Limit4UseListenner limitListener;

    /**
     * Holds the language pair, the translate state and the operate record; initView observes all
     * four with this activity as owner.
     */
    public HomeTextModel viewModel;
    /**
     * Added as a lifecycle observer in initView, so it follows this activity's lifecycle.
     */
    public HdTranslateComponent translateComponent;
    public TranslateRecord currentRecord;
    /** Whether the target language can be recognised in files. */
    public boolean fileRecognitionSupported;
    /** Page texts already fetched, by address. */
    public final Map<String, String> urlMap = new HashMap<>();

    /**
     * Filled by initView; they are null before it runs.
     */
    public TextView titleView, fromLangView, fileLangView, clearButton, actionButton, resultText;
    public View backButton, firstButton, secondButton, emptyLayout, resultLayout;
    public EditText urlInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_home_new;
    }

    @Override
    public void initView() {
        // The views are looked up first because the listeners and observers set up below reach
        // them.
        backButton = findViewById(R.id.web_back);
        titleView = findViewById(R.id.web_title);
        fromLangView = findViewById(R.id.web_from_language);
        secondButton = findViewById(R.id.web_swap);
        fileLangView = findViewById(R.id.web_to_language);
        emptyLayout = findViewById(R.id.web_input_layout);
        urlInput = findViewById(R.id.web_url_input);
        clearButton = findViewById(R.id.web_clear);
        firstButton = findViewById(R.id.web_translate_button);
        actionButton = findViewById(R.id.web_translate_text);
        resultLayout = findViewById(R.id.web_result_layout);
        resultText = findViewById(R.id.web_result_text);

        // The title comes from the "title_name" extra; a missing or empty extra keeps the layout's
        // own title.
        String titleName = getIntent().getStringExtra("title_name");
        if (!TextUtils.isEmpty(titleName)) {
            titleView.setText(titleName);
        }
        // These six views share one listener, and onClick tells them apart by identity.
        for (View view : new View[]{backButton, fromLangView, secondButton, fileLangView, clearButton, firstButton}) {
            view.setOnClickListener(this);
        }

        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);
        // ViewModelProvider(this) scopes the model to this activity, so it outlives a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(HomeTextModel.class);
        // LiveData delivers to these observers only while the activity is at least started, and it
        // gives each one the latest value when it becomes active.
        viewModel.getLanguageFrom().observe(this, new WebLanguageNameObserver(this));
        viewModel.getLanguageTo().observe(this, new FileRecognitionObserver(this));
        viewModel.getTranslateState().observe(this, new WebHomeStateObserver(this));
        viewModel.getOperateRecord().observe(this, new RecordObserver(this));
        // The screen starts in the ready state.
        viewModel.setTranslateState(0);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == fromLangView || v == fileLangView) {
            LanguageSelectDialog.Companion.newInstance(viewModel.getLanguageFrom().getValue(), viewModel.getLanguageTo().getValue(),
                    v == fromLangView, LanguageDialogType.TEXT, LanguageDialogType.TO_TEXT, new ArrayList<>(), new HomeFunListener(this))
                    .show(getSupportFragmentManager(), "WebHomeNewActivity");
        } else if (v == secondButton) {
            swapLanguages();
        } else if (v == clearButton) {
            // Clearing empties the address and returns to state 0, with the button text reset.
            urlInput.setText("");
            resetSearch();
        } else if (v == firstButton) {
            // The address is trimmed, so an address of only spaces counts as empty in
            // translatePage.
            translatePage(urlInput.getText().toString().trim());
        }
    }

    /** Both names slide past each other; the pair is exchanged when the slide ends. */
    public final void swapLanguages() {
        // The source name moves right by its own width plus the swap button's, e.g. 120 + 40 = 160
        // px. Only this animation carries the listener, so the pair is exchanged once.
        TranslateAnimation toRight = new TranslateAnimation(0, fromLangView.getWidth() + secondButton.getWidth(), 0, 0);
        toRight.setDuration(600);
        toRight.setAnimationListener(new LanguageSwapAnimationListener(this));
        fromLangView.startAnimation(toRight);
        // This is the mirror move to the left. Both animations last 600 ms, so they end together.
        TranslateAnimation toLeft = new TranslateAnimation(0, -(fileLangView.getWidth() + secondButton.getWidth()), 0, 0);
        toLeft.setDuration(600);
        fileLangView.startAnimation(toLeft);
    }

    /** Fetches the page at url (a page fetched before is taken from urlMap) and translates its text. */
    public final void translatePage(String url) {
        // An empty address only shows the hint toast; the limit is not checked and the state is
        // not changed.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showNormal(getString(R.string.web_url_hint));
            return;
        }
        // The limit is checked before the state changes, so a refused request leaves the screen in
        // state 0.
        if (!checkLimit()) {
            return;
        }
        viewModel.setTranslateState(1);
        // The cache is keyed by the exact trimmed address, so "a.com" and "a.com/" are looked up
        // separately.
        String text = urlMap.get(url);
        if (text != null) {
            loadPage(text);
        } else {
            // Each address that is not cached starts its own thread, which keeps the fetch off the
            // main thread.
            new Thread(new WebPageTextLoader(this, url)).start();
        }
    }

    /** Translates the page's text; the result becomes a text record and is shown. */
    public final void loadPage(String text) {
        // The pair is read once, and the callback captures it, so the record keeps the pair used
        // for the request even if the user changes it meanwhile.
        HuDunLanguage from = viewModel.getLanguageFrom().getValue();
        HuDunLanguage to = viewModel.getLanguageTo().getValue();
        translateComponent.translationText(this, text, from.getTranslateCode(), to.getTranslateCode(), new TranslateCallback() {
            @Override
            public void onTranslateCompleted(String translatedText, String sourceText, String language, boolean isSameToken) {
                TranslateRecord record = new TranslateRecord();
                record.setIsVoice(false);
                record.setIsNation(false);
                record.setIsCollected(false);
                record.setLanguageFrom(from);
                record.setLanguageTo(to);
                record.setContentOrig(text);
                record.setContentTranslate(translatedText);
                // Wall-clock milliseconds mark when the record was made.
                record.setTriggerTime(System.currentTimeMillis());
                DataBaseMgr.getInstance().isContain(record);
                DataBaseMgr.getInstance().addTranslateRecord(record);
                // A use is spent only after a completed translation, so a failed one costs
                // nothing.
                useLimitCount();
                // Publishing the record hands it to RecordObserver through the operate-record
                // LiveData.
                viewModel.setOperateRecord(record);
            }

            @Override
            public void onTranslateFailed(int errorCode, String errorMessage) {
                // On failure the state goes back to 0 and the button text is reset before the
                // toast; no use is spent.
                resetSearch();
                ToastUtils.showNormal(getString(R.string.translate_failed));
            }
        });
    }

    /** Back to the ready state, the button reading 翻译 again. */
    public final void resetSearch() {
        viewModel.setTranslateState(0);
        actionButton.setText(R.string.web_translate);
    }

    /**
     * True when there is no listener, its rule passes, or a free use is left; otherwise the
     * listener intercepts (the cashier) and nothing is fetched.
     */
    public final boolean checkLimit() {
        // A true rule means the feature is unlimited. The null check short-circuits, so a missing
        // listener is never called.
        if (limitListener == null || limitListener.rule(LIMIT_CODE)) {
            return true;
        }
        // The free count is read from the database on every check.
        Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(LIMIT_CODE);
        // A missing row or a count of 0 falls through to the interception.
        if (limit4Use != null && limit4Use.getCount() > 0) {
            return true;
        }
        limitListener.intercept(LIMIT_CODE);
        return false;
    }

    /** A translated page spends one free use where the rule does not pass. */
    public final void useLimitCount() {
        // When the rule passes, nothing is counted, the same as in checkLimit.
        if (limitListener != null && !limitListener.rule(LIMIT_CODE)) {
            Limit4UseBean limit4Use = DataBaseMgr.getInstance().getLimit2Code(LIMIT_CODE);
            if (limit4Use != null && limit4Use.getCount() > 0) {
                // The count is decremented in the database first, then read back for success, e.g.
                // 3 becomes 2 and 2 is reported.
                DataBaseMgr.getInstance().subLimitCount(limit4Use);
                limitListener.success(LIMIT_CODE, DataBaseMgr.getInstance().getLimit2Code(LIMIT_CODE).getCount(), 0L);
            }
        }
    }
}
