package com.hd.trans.ui.component;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.recognition.SpeechReq;
import com.hd.trans.network.bean.recognition.SpeechRes;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.recognition.task.EmptyAppKeyTask;
import app.recognition.task.EmptyTokenTask;
import app.recognition.task.VoiceChangedTask;
import io.reactivex.observers.DisposableObserver;

/**
 * Speech recognition of the translation module: records the microphone (16 kHz mono PCM), reports
 * the input level while recording and, when stopped, has the speech service (api/wav2text)
 * recognise the recording in the chosen language. A language needs its speech app key, and the
 * upload token must have been fetched (AliTokenManager).
 */
public class HdRecognitionComponent implements LifecycleObserver {
    public static final int SAMPLE_RATE = 16000;
    /** The level scale onVoiceChanged reports on. */
    public static final int MAX_LEVEL = 100;
    /** Input below this level counts as silence. */
    private static final int SILENCE_LEVEL = 5;

    /** Whether recognition runs for the voice-translation screen (true) or a conversation one. */
    public final boolean voiceMode;
    /** Recording stops by itself after this much silence following speech; 0 keeps recording. */
    public final long maxSilenceMillis;
    public final RecordFileCallback recordFileCallback;

    public RecognitionCallBack callBack;
    public volatile boolean stopped = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HuDunLanguage language;
    private Thread recordThread;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private DisposableObserver<SpeechRes> request;

    public HdRecognitionComponent(boolean voiceMode) {
        this(voiceMode, null, 0);
    }

    public HdRecognitionComponent(boolean voiceMode, RecordFileCallback recordFileCallback) {
        this(voiceMode, recordFileCallback, 0);
    }

    public HdRecognitionComponent(boolean voiceMode, int maxSilenceMillis) {
        this(voiceMode, null, maxSilenceMillis);
    }

    private HdRecognitionComponent(boolean voiceMode, RecordFileCallback recordFileCallback, long maxSilenceMillis) {
        this.voiceMode = voiceMode;
        this.recordFileCallback = recordFileCallback;
        this.maxSilenceMillis = maxSilenceMillis;
    }

    /** Starts recording speech in the language; the outcome goes to callBack. */
    public void voiceRecognition(HuDunLanguage language, RecognitionCallBack callBack) {
        stopRecording();
        this.callBack = callBack;
        this.language = language;
        if (language == null || TextUtils.isEmpty(language.getAliAppKey())) {
            mainHandler.post(new EmptyAppKeyTask(this));
            return;
        }
        if (TextUtils.isEmpty(PreferenceMgr.getInstance().getTranslatePreference().getAliToken())) {
            mainHandler.post(new EmptyTokenTask(this));
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 3200));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("recorder not initialized");
            }
        } catch (RuntimeException e) {
            fail("录音失败", 1001);
            return;
        }
        synchronized (pcm) {
            pcm.reset();
        }
        stopped = false;
        final AudioRecord recorder = record;
        recordThread = new Thread(() -> record(recorder), "HdRecognition");
        recordThread.start();
    }

    private void record(AudioRecord recorder) {
        byte[] buffer = new byte[3200];
        long silentSince = -1;
        boolean heardSpeech = false;
        try {
            recorder.startRecording();
            while (!stopped) {
                int n = recorder.read(buffer, 0, buffer.length);
                if (n <= 0) {
                    continue;
                }
                synchronized (pcm) {
                    pcm.write(buffer, 0, n);
                }
                if (recordFileCallback != null) {
                    byte[] copy = new byte[n];
                    System.arraycopy(buffer, 0, copy, 0, n);
                    recordFileCallback.writeByteToFile(copy);
                }
                int level = level(buffer, n);
                mainHandler.post(new VoiceChangedTask(this, level, MAX_LEVEL));
                if (level >= SILENCE_LEVEL) {
                    heardSpeech = true;
                    silentSince = -1;
                } else if (heardSpeech && maxSilenceMillis > 0) {
                    long now = System.currentTimeMillis();
                    if (silentSince < 0) {
                        silentSince = now;
                    } else if (now - silentSince >= maxSilenceMillis) {
                        mainHandler.post(this::stopRecognition);
                        break;
                    }
                }
            }
        } finally {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
        }
    }

    /** The loudness of 16-bit samples, 0..MAX_LEVEL, from their RMS. */
    static int level(byte[] data, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            short s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (long) s * s;
        }
        if (samples == 0) return 0;
        double rms = Math.sqrt((double) sum / samples);
        return (int) Math.min(MAX_LEVEL, rms * MAX_LEVEL / 10000);
    }

    private void stopRecording() {
        stopped = true;
        Thread thread = recordThread;
        recordThread = null;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Stops recording and has the recording recognised; nothing happens when not recording. */
    public void stopRecognition() {
        if (recordThread == null) {
            return;
        }
        stopRecording();
        byte[] audio;
        synchronized (pcm) {
            audio = pcm.toByteArray();
        }
        if (audio.length == 0) {
            fail("没有录到声音", 1002);
            return;
        }
        final RecognitionCallBack target = callBack;
        String data = Base64.encodeToString(wav(audio), Base64.NO_WRAP);
        request = new DisposableObserver<SpeechRes>() {
            @Override
            public void onNext(SpeechRes res) {
                if (target == null) return;
                if (res != null && res.getStatus() && !TextUtils.isEmpty(res.getText())) {
                    target.onRecognitionChanged(res.getText(), 0, true, res.getText());
                    target.onRecognitionCompleted(res.getText(), 0);
                } else {
                    target.onRecognitionFailed("识别失败", 500);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (target != null) target.onRecognitionFailed("识别失败:" + e.getMessage(), 500);
            }

            @Override
            public void onComplete() {
            }
        };
        RetrofitManager.getInstance().getSpeechRecognitionApi()
                .translationText(new SpeechReq(data, language.getTranslateCode()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(request);
    }

    /** The recording as a WAV file: a 44-byte header, then the 16 kHz mono 16-bit samples. */
    static byte[] wav(byte[] pcm) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + pcm.length).put(new byte[]{'W', 'A', 'V', 'E'});
        b.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put(new byte[]{'d', 'a', 't', 'a'}).putInt(pcm.length).put(pcm);
        return b.array();
    }

    private void fail(String message, int code) {
        final RecognitionCallBack target = callBack;
        mainHandler.post(() -> {
            if (target != null) target.onRecognitionFailed(message, code);
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        stopRecording();
        if (request != null) {
            request.dispose();
        }
        callBack = null;
    }
}
