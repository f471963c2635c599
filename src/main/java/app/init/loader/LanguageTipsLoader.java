/*
 * Loads languages_tips.json from the assets and rebuilds the static TransInit.languageTipsMap
 * keyed by tip name; read errors are printed and the stream is closed in every case.
 */
package app.init.loader;

import com.google.gson.Gson;
import com.hd.trans.db.bean.LanguageTips;
import com.hd.trans.framework.rom.IOUtils;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.base.TransInit.LanguageTipsTypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public final class LanguageTipsLoader implements Runnable {
    public final TransInit init;

    public LanguageTipsLoader(TransInit init) {
        this.init = init;
    }

    @Override
    public final void run() {
        InputStream stream = null;
        try {
            stream = TransInit.getTransApplicationContext().getAssets().open("languages_tips.json");
            String json = IOUtils.toString(stream);
            List<LanguageTips> tipsList = new Gson().fromJson(json, new LanguageTipsTypeToken(init).getType());
            // A new map replaces the old one before filling; where two tips share a name, the one
            // later in the file wins.
            TransInit.languageTipsMap = new HashMap<>();
            for (LanguageTips tips : tipsList) {
                TransInit.languageTipsMap.put(tips.getName(), tips);
            }
            // Clearing only empties the parsed list after its entries are copied; the tips
            // themselves stay referenced by the map.
            tipsList.clear();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }
}
