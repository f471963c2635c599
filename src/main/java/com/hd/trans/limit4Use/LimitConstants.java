package com.hd.trans.limit4Use;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Limit codes of the translation module.
 */
public final class LimitConstants {
    public static final int TEXT_TRANSLATE = 1025;
    public static final int VOICE_TRANSLATE = 1027;
    public static final int EDIT_VOICE_RECORD = 1032;
    public static final int SIMUL_TRANSLATE = 1033;
    public static final int COPY_TRANSLATION = 1034;
    public static final int COPY_SOURCE = 1035;
    public static final int FLIP_DISPLAY = 1036;
    public static final int PLAY_TTS = 1041;
    public static final int PHOTO_TRANSLATE_RESULT = 1046;
    public static final int AI_CHAT = 1049;

    /**
     * The codes whose functions a non-VIP pays for with free uses: with the text home's copy (1020,
     * 1039), share (1021-1023), history (1026, 1038) and original's speech (1040), which it checks
     * and debits, and the text translation whose fixed rule `Config.LimitRule` sets.
     */
    public static final List<Integer> clickCode = Collections.unmodifiableList(Arrays.asList(
            1020, 1021, 1022, 1023, TEXT_TRANSLATE, 1026, 1038, 1039, 1040,
            VOICE_TRANSLATE, EDIT_VOICE_RECORD, SIMUL_TRANSLATE, COPY_TRANSLATION, COPY_SOURCE,
            FLIP_DISPLAY, PLAY_TTS, PHOTO_TRANSLATE_RESULT, AI_CHAT));

    private LimitConstants() {}

    /** Voice and simultaneous translation are metered by time (milliseconds), the rest by uses. */
    public static boolean isTimed(int code) {
        return code == VOICE_TRANSLATE || code == SIMUL_TRANSLATE;
    }

    public static List<Integer> getClickCode() {
        return clickCode;
    }
}
