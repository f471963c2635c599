/*
 * Holds the app's static language tables and the record of on-device translation models. The
 * static block builds the ordered list of translation codes and looks each one up in the database
 * to fill languages, so the first access to this class needs DataBaseMgr ready.
 * loadDownloadedModels asks MLLocalModelManager for the installed translator models and refreshes
 * downloadedModels asynchronously. getNetworkType is a separate connectivity check.
 */
package app.permission;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.huawei.hms.mlsdk.model.download.MLLocalModelManager;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslatorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import com.huawei.hmf.tasks.OnSuccessListener;

public class LanguageConfig {

    /**
     * Index-aligned with transCodes: entry i is whatever the database returns for
     * transCodes.get(i), giving 49 entries in the same order.
     */
    public static final List<HuDunLanguage> languages;

    /**
     * Its order defines the order of languages, so reordering these codes reorders that list as
     * well.
     */
    public static final List<String> transCodes;

    /**
     * Filled only by loadDownloadedModels, and empty until its success callback has run.
     */
    public static ArrayList<String> downloadedModels;
    /**
     * Created lazily on the first loadDownloadedModels call and then reused.
     */
    public static MLLocalModelManager modelManager;


    static {
        // English labels, 37 in total. Index i here and in the Chinese-name list below refer to
        // the same language, starting with the two Chinese variants.
        List<String> languagesData = new ArrayList<>(
                Arrays.asList("Chinese (Simplified)"
                        , "Chinese (Traditional)"
                        , "English"
                        , "Spanish"
                        , "German"
                        , "Russian"
                        , "French"
                        , "Italian"
                        , "Portuguese"
                        , "Thai"
                        , "Arabic"
                        , "Turkish"
                        , "Japanese"
                        , "Danish"
                        , "Polish"
                        , "Finnish"
                        , "Korean"
                        , "Swedish"
                        , "Vietnamese"
                        , "Malaysian"
                        , "Norwegian"
                        , "Indonesian"
                        , "Czech"
                        , "Hebrew"
                        , " Greek"
                        , "Hindi"
                        , "Filipino"
                        , "Serbian"
                        , "Romanian"
                        , "Tamil"
                        , "Hungarian"
                        , "Netherlands"
                        , "Persian"
                        , "Slovak"
                        , "Estonian"
                        , "Latvian"
                        , "Khmer"
                ));

        // Chinese display names in the same order as the English labels above, also 37 entries.
        List<String> languagesNameData = new ArrayList<>(
                Arrays.asList(
                        "中文（简体）"                 //"Chinese（Simplified）"
                        , "中文（繁体）"               //"Chinese（Traditional）"
                        , "英语"               // "English"
                        , "西班牙语"            // "Spanish"
                        , "德语"           //"German"
                        , "俄语"           //"Russian"
                        , "法语"           //"French"
                        , "意大利"             //"Italian"
                        , "葡萄牙"           //"Portuguese"
                        , "泰语"             //"Thai"
                        , "阿拉伯"          //"Arabic"
                        , "土耳其"            //"Turkish"
                        , "日语"             //"Japanese"
                        , "丹麦语"            //"Danish"
                        , "波兰语"             //"Polish"
                        , "芬兰语"            // "Finnish"
                        , "韩语"           //"Korean"
                        , "瑞典语"                 // "Swedish"
                        , "越南语"              //"Vietnamese"
                        , "马来西亚语"             //"Malaysian"
                        , "挪威语"             //"Norwegian"
                        , "印尼语"            // "Indonesian"
                        , "捷克语"             //"Czech"
                        , "希伯来语"            //"Hebrew"
                        , "希腊语"            // "Greek"
                        , "印地语"            // "Hindi"
                        , "菲律宾语"            // "Filipino"
                        , "塞尔维亚语"            // "Serbian"
                        , "罗马尼亚语"            // "Romanian"
                        , "泰米尔语"            // "Tamil"
                        , "匈牙利语"            // "Hungarian"
                        , "荷兰语"         // "Netherlands"
                        , "波斯语"         // "Persian"
                        , "斯洛伐克语"                // "Slovak"
                        , "爱沙尼亚语"            // "Estonian"
                        , "拉脱维亚语"            // "Latvian"
                        , "高棉语"            // "Khmer"
                ));
        // Model language codes in a different order, English first, with 36 entries and a single
        // Chinese code, so positions do not line up with the two name lists.
        List<String> languagesNeedDownloadData = new ArrayList<>(
                Arrays.asList(
                         "en"  //"English"
                        , "zh"//"Chinese Simplified"
                        , "es"  //"Spanish"
                        , "de"  //"German"
                        , "ru" // "Russian"
                        , "fr" // "French"
                        , "it" // "Italian"
                        , "pt" // "Portuguese"
                        , "th" // "Thai"
                        , "ar" // "Arabic"
                        , "tr" // "Turkish"
                        , "ja" // "Japanese"
                        , "da" // "Danish"
                        , "pl" // "Polish"
                        , "fi" // "Finnish"
                        , "ko" // "Korean"
                        , "sv" // "Swedish"
                        , "vi" // "Vietnamese"
                        , "ms" // "Malaysian"
                        , "no" // "Norwegian"
                        , "id" // "Indonesian"
                        , "cs" // "Czech"
                        , "he" // "Hebrew"
                        , "el" // "Greek"
                        , "hi" // "Hindi"
                        , "tl" // "Filipino"
                        , "sr" // "Serbian"
                        , "ro" // "Romanian"
                        , "ta" // "Tamil"
                        , "hu" // "Hungarian"
                        , "nl" // "Netherlands"
                        , "fa" // "Persian"
                        , "sk" // "Slovak"
                        , "et" // "Estonian"
                        , "lv" // "Latvian"
                        , "km" // "Khmer"
                ));


        // 49 codes. Some, such as "hr", "uk" and "ur", do not appear in the model-code list above,
        // so this list is not a subset of it.
        transCodes = new ArrayList<>(
                Arrays.asList("en",
                        "zh",
                        "ko",
                        "de",
                        "ja",
                        "hi",
                        "pt",
                        "lv",
                        "hr",
                        "hu",
                        "uk",
                        "id",
                        "ur",
                        "mk",
                        "ms",
                        "el",
                        "mt",
                        "is",
                        "it",
                        "my",
                        "es",
                        "et",
                        "ar",
                        "vi",
                        "fa",
                        "ro",
                        "nl",
                        "no",
                        "ru",
                        "fi",
                        "bg",
                        "fr",
                        "bn",
                        "bs",
                        "ka",
                        "sk",
                        "sl",
                        "ca",
                        "sr",
                        "km",
                        "sv",
                        "ta",
                        "cs",
                        "th",
                        "tl",
                        "pl",
                        "da",
                        "he",
                        "tr"));


        languages = new ArrayList<>();
        HuDunLanguage language;
        // One database lookup per code, run once during class initialisation.
        for (int i = 0; i < transCodes.size(); i++) {
            language = DataBaseMgr.getInstance().getLanguageByTransCode(transCodes.get(i));
            languages.add(language);

        }

        // Starts empty; "en" is added only when the model query succeeds.
        downloadedModels = new ArrayList<>();

    }

    /**
     * Returns 2 for Wi-Fi, 3 for mobile data, and 1 for everything else. That covers no active
     * network, a network that is not available or connected, another transport type, and any
     * exception, including a missing system service.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        int level = 1;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            // All three conditions must hold; a network that is available but still connecting
            // stays at level 1.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    level = 2;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    level = 3;
                }
            }
        } catch (Exception ignored) {
        }
        return level;
    }

    public static void loadDownloadedModels() {

        // The manager is fetched once and kept in the static field.
        if (modelManager == null)
            modelManager = MLLocalModelManager.getInstance();

        // The query is asynchronous, so this method returns before the list changes. Only the
        // success listener touches the list, so a failed query leaves its previous contents.
        modelManager.getModels(MLLocalTranslatorModel.class)
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The task result is cast, unchecked, to a set of remote models.
                        Set<MLRemoteModel> mlRemoteModels = (Set<MLRemoteModel>) result;

                        // Clearing first makes each success a full refresh rather than an
                        // accumulation.
                        downloadedModels.clear();
                        // English always counts as available, whatever models are installed.
                        downloadedModels.add("en");
                        for (MLRemoteModel model : mlRemoteModels) {
                            // Takes the text after the first underscore, so a name "abc_de" yields
                            // "de". A name with no underscore gives indexOf -1, so the whole name
                            // is kept.
                            String langCode = model.getModelName()
                                    .substring(model.getModelName().indexOf("_") + 1);
                            // Skips duplicates, so two models that map to the same code add it
                            // once, and an installed English model does not repeat "en".
                            if (!downloadedModels.contains(langCode)) {
                                downloadedModels.add(langCode);
                            }
                        }

                    }
                });
    }

}
