/*
 * Rebuilds the stored language table from the bundled languages.json asset. The asset is parsed
 * into HuDunLanguage objects with Gson, database ids are carried over when local languages already
 * exist, and disabled languages are dropped on API 24 and up. Every stored language is then
 * replaced by the parsed list, and Japanese, English and Chinese each get one record added with
 * true and one with false. An IOException while reading is only printed, and the stream is closed
 * in every case.
 */
package app.init.loader;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.framework.rom.IOUtils;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.base.TransInit.LanguageListTypeToken;
import com.hd.trans.ui.base.DisableLanguageFilter;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class LanguageListLoader implements Runnable {
    public final List<HuDunLanguage> localLanguages;
    public final TransInit init;

    public LanguageListLoader(TransInit init, List<HuDunLanguage> localLanguages) {
        this.init = init;
        this.localLanguages = localLanguages;
    }

    @Override
    public final void run() {
        InputStream stream = null;
        try {
            stream = TransInit.getTransApplicationContext().getAssets().open("languages.json");
            String json = IOUtils.toString(stream);
            List<HuDunLanguage> languages = new Gson().fromJson(json, new LanguageListTypeToken(init).getType());
            // A non-empty local list means rows already exist; each parsed language whose
            // translate code matches a stored row takes that row's id, so the rows written below
            // keep their former ids.
            if (!localLanguages.isEmpty()) {
                // Keep the ids of languages already stored in the database
                for (HuDunLanguage language : languages) {
                    HuDunLanguage stored = DataBaseMgr.getInstance()
                            .getLanguageByTransCode(language.getTranslateCode());
                    if (stored != null) {
                        language.setId(stored.getId());
                    }
                }
                Log.d("TransInit",
                        "\u6570\u636e\u5e93\u7248\u672c\u4e0d\u4e00\u81f4\uff0c\u66f4\u65b0\u4e86\u8bed\u8a00\u6570\u636e\u5e93\u8868\u683c");
            }
            // removeIf exists only from API 24, so on older devices the filter is skipped and
            // disabled languages stay in the list.
            if (Build.VERSION.SDK_INT >= 24) {
                languages.removeIf(new DisableLanguageFilter(init));
            }
            DataBaseMgr.getInstance().deleteAllLanguages();
            DataBaseMgr.getInstance().addLanguages(languages);
            // These lookups come after addLanguages so they return the rows just stored; all three
            // are found by translate code ("zh", "en" and "ja" are codes, not names).
            HuDunLanguage japanese = DataBaseMgr.getInstance().getLanguageByTransCode("ja");
            HuDunLanguage chinese = DataBaseMgr.getInstance().getLanguageByTransCode("zh");
            HuDunLanguage english = DataBaseMgr.getInstance().getLanguageByTransCode("en");
            // Records are added in the order Japanese, English, Chinese, first with true and then
            // with false; a code with no stored row passes null on.
            DataBaseMgr.getInstance().addLanguageRecord(japanese, true);
            DataBaseMgr.getInstance().addLanguageRecord(english, true);
            DataBaseMgr.getInstance().addLanguageRecord(chinese, true);
            DataBaseMgr.getInstance().addLanguageRecord(japanese, false);
            DataBaseMgr.getInstance().addLanguageRecord(english, false);
            DataBaseMgr.getInstance().addLanguageRecord(chinese, false);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }
}
