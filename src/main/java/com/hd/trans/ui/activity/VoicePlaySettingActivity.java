/*
 * Builds the settings form in code with no layout resource: one labelled control per setting, each
 * set from the stored preference and writing back on every change. The speed slider maps its 0..10
 * positions onto server speeds. The voice buttons pass the picked gender through replaceGender to
 * rewrite three stored voice settings. The repeat buttons store a count from TIMES, and the
 * auto-play switch is added only when the caller passes EXTRA_SHOW_AUTO as true.
 */
package com.hd.trans.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.TranslatePreference;

/**
 * Pronunciation settings for TTS playback: speed, voice, repeat count and (on text translation)
 * auto play. Every change is saved at once through TranslatePreference.
 */
public class VoicePlaySettingActivity extends AppCompatActivity {
    public static final String EXTRA_LANGUAGE = "language_name";
    public static final String EXTRA_SHOW_AUTO = "show_auto_play";

    /** Speeds the server takes (-500..500) in the steps the slider offers. */
    static final int SPEED_MIN = -500;
    static final int SPEED_STEP = 100;
    /**
     * The repeat counts offered; the one entry above 3 is the loop button and is the value saved
     * when it is picked.
     */
    static final int[] TIMES = {1, 2, 3, 1000};

    public static void open(Activity activity, String languageName, boolean showAutoPlay) {
        Intent intent = new Intent(activity, VoicePlaySettingActivity.class);
        intent.putExtra(EXTRA_LANGUAGE, languageName);
        intent.putExtra(EXTRA_SHOW_AUTO, showAutoPlay);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TranslatePreference pref = PreferenceMgr.getInstance().getTranslatePreference();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        root.addView(label("语速"));
        SeekBar speed = new SeekBar(this);
        speed.setMax(10);
        // Worked example: a stored speed of 0 gives (0 + 500) / 100 = 5, the middle; stored values
        // outside -500..500 are clamped to 0 or 10.
        speed.setProgress(Math.max(0, Math.min(10, (pref.getVoiceSpeed() - SPEED_MIN) / SPEED_STEP)));
        speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are saved, so programmatic progress changes never write back;
                // position 7 saves -500 + 7 * 100 = 200.
                if (fromUser) pref.saveVoiceSpeed(SPEED_MIN + progress * SPEED_STEP);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(speed);

        root.addView(label("发音人"));
        RadioGroup gender = new RadioGroup(this);
        gender.setOrientation(RadioGroup.HORIZONTAL);
        String[][] voices = {{"女声", "female"}, {"男声", "male"}};
        for (String[] v : voices) {
            RadioButton b = new RadioButton(this);
            b.setText(v[0]);
            // The gender part itself: "female" contains "male".
            String[] parts = pref.getVoiceGender().split("&");
            // A setting with no '&' leaves both voice buttons unchecked.
            b.setChecked(parts.length >= 2 && parts[1].equals(v[1]));
            // Checking one button makes the group uncheck the other, which fires this listener
            // with checked false; the guard saves only the new pick.
            b.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    // Chinese and English are asked in their own voice tags: the pick is theirs too.
                    pref.saveVoiceGender(replaceGender(pref.getVoiceGender(), v[1]));
                    pref.saveVoiceCNTag(replaceGender(pref.getVoiceCNTag(), v[1]));
                    pref.saveVoiceFLTag(replaceGender(pref.getVoiceFLTag(), v[1]));
                }
            });
            gender.addView(b);
        }
        root.addView(gender);

        root.addView(label("播放次数"));
        RadioGroup times = new RadioGroup(this);
        times.setOrientation(RadioGroup.HORIZONTAL);
        for (int t : TIMES) {
            RadioButton b = new RadioButton(this);
            b.setText(t > 3 ? "循环" : t + "次");
            // Equality matches 1, 2 or 3; any stored count above 3 checks the loop button instead.
            b.setChecked(pref.getVoiceTimes() == t || (t > 3 && pref.getVoiceTimes() > 3));
            b.setOnCheckedChangeListener((button, checked) -> {
                if (checked) pref.saveVoiceTimes(t);
            });
            times.addView(b);
        }
        root.addView(times);

        if (getIntent().getBooleanExtra(EXTRA_SHOW_AUTO, false)) {
            Switch auto = new Switch(this);
            auto.setText("翻译后自动播放");
            auto.setChecked(pref.getVoiceAuto());
            auto.setOnCheckedChangeListener((button, checked) -> pref.saveVoiceAuto(checked));
            root.addView(auto);
        }
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The voice setting is "tag&gender[&...]": only the gender part changes. */
    static String replaceGender(String setting, String gender) {
        String[] parts = setting == null ? new String[0] : setting.split("&");
        // Worked examples: "zh&female" with male gives "zh&male"; "zh&female&x" keeps its "&x";
        // "zh" or "zh&" gives "zh&male" because split drops trailing empty parts; null or "" gives
        // "&male".
        if (parts.length >= 2) {
            parts[1] = gender;
            return String.join("&", parts);
        }
        return (parts.length == 1 ? parts[0] : "") + "&" + gender;
    }

    private TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        return view;
    }
}
