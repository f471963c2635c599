/*
 * Handles a detected language code by looking it up in DataBaseMgr by its translation code. On a
 * match it stores the language as the activity's autoDetectLanguage and posts a
 * LanguageNameUpdater to handler4. Empty codes and the literal "unknown" skip the lookup. Every
 * call ends by printing the code and the first element of the stored string array, then returns
 * null.
 */
package app.media.album;

import android.text.TextUtils;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

import kotlin.jvm.functions.Function1;

/**
 * 语种识别结果回调
 */
public final  class LangDetectCallback implements
        Function1<String, Void> {

    public final TextHomeNewActivity.LangDetectTask langDetectTask;
    public final String[] langCode;


    @Override
    public final Void invoke(String langCode) {

        TextHomeNewActivity.LangDetectTask self = this.langDetectTask;

        String[] strings = this.langCode;

        String code = langCode;

        // This one-pass do-while(false) lets each break jump straight to the print line, skipping
        // the database lookup.
        do {
            if (TextUtils.isEmpty(code)) {
                break;
            }

            if(code.equals("unknown")) {
                break;
            }

            DataBaseMgr db = DataBaseMgr.getInstance();
            HuDunLanguage language = db.getLanguageByTransCode(code);
            if(language != null) {
                // 记录识别出的语种并更新界面显示
                TextHomeNewActivity activity = self.activity;
                activity.autoDetectLanguage = language;
                // autoDetectLanguage is set at once on the calling thread, while the name update
                // runs later on handler4's thread.
                activity.handler4.post(
                        new LanguageNameUpdater(self, language)
                );
            }
        }
        while(false);

        System.out.println("afterTextChanged = 05 langeCode = " + code  + " ,UNKNOWN = " + "unknown" + ",strings[0]=" + strings[0]);
        return null;
    }

    public LangDetectCallback(TextHomeNewActivity.LangDetectTask langDetectTask, String[] strings) {
        this.langDetectTask = langDetectTask;
        this.langCode = strings;
    }
}
