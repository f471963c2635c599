/*
 * Maps a voice index to a display string for Chinese, English and Arabic speakers. Each string
 * joins a fixed voice prefix with a localized label read through TransInit's application context,
 * which must already be set.
 */
package app.permission;

import com.hd.trans.R;
import com.hd.trans.ui.base.TransInit;

import app.text.concat.BindingMessages;

/** 发音人音色名
 */
public class VoiceNames {
    /**
     * Indexes 0 and 1 pick the first two voices. Any other value, including negatives, falls to
     * the last one; for example, getChineseVoiceName(7) returns the Aida entry.
     */
    public static String getChineseVoiceName(int index) {
        if (index == 0) {
            return BindingMessages.newBuilder("Sitong&2&")
                    .append(TransInit.getTransApplicationContext().getResources().getString(R.string.standard_female_voice))
                    .toString();
        } else if (index == 1) {
            return BindingMessages.newBuilder("Sijia&2&")
                    .append(TransInit.getTransApplicationContext().getResources().getString(R.string.energetic_female_voice))
                    .toString();
        } else {
            return BindingMessages.newBuilder("Aida&1&")
                    .append(TransInit.getTransApplicationContext().getResources().getString(R.string.steady_male_voice))
                    .toString();
        }
    }

    /**
     * Only index 0 selects the first voice, and every other index selects the second.
     */
    public static String getEnglishVoiceName(int index) {
        if (index == 0) {
            return BindingMessages.newBuilder("Halen&2&")
                    .append(TransInit.getTransApplicationContext().getResources().getString(R.string.female_voice))
                    .toString();
        } else {
            return BindingMessages.newBuilder("William&1&")
                    .append(TransInit.getTransApplicationContext().getResources().getString(R.string.male_voice))
                    .toString();
        }
    }

    /**
     * Follows the same two-way rule as the English list and reuses its female and male labels.
     */
    public static String getArabicVoiceName(int index) {
        if (index == 0) {
            return BindingMessages.newBuilder("ar-EG-Hoda&2&")
                    .append(TransInit.getTransApplicationContext().getResources().getString(R.string.female_voice))
                    .toString();
        } else {
            return BindingMessages.newBuilder("ar-SA-Naayf&1&")
                    .append(TransInit.getTransApplicationContext().getResources().getString(R.string.male_voice))
                    .toString();
        }
    }

}
