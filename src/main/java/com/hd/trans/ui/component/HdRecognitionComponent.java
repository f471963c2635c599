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

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.recognition.SpeechReq;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.recognition.task.EmptyAppKeyTask;
import app.recognition.task.EmptyTokenTask;
import app.recognition.task.VoiceChangedTask;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Speech recognition of the translation module: records the microphone (16 kHz mono PCM), reports
 * the input level while recording and has the speech service (api/wav2text) recognise what is heard
 * in the chosen language as it is heard, as a streaming recogniser does: the sentence so far after
 * each further second of speech, and each sentence for good when a pause ends it or recording
 * stops. The voice screen's texts run on over its sentences; a conversation's are one sentence
 * each. Completion follows the last sentence. A language needs its speech app key, and the upload
 * token must have been fetched (AliTokenManager). With a record file callback, the file is opened
 * when listening starts and written out when it stops.
 */
public class HdRecognitionComponent implements LifecycleObserver {
    public static final int SAMPLE_RATE = 16000;
    /** The level scale onVoiceChanged reports on. */
    public static final int MAX_LEVEL = 100;
    /** Input below this level counts as silence. */
    private static final int SILENCE_LEVEL = 5;
    /** While speech goes on, the sentence is recognised again after each further second of it. */
    private static final int PARTIAL_BYTES = SAMPLE_RATE * 2;
    /** A pause this long after speech ends a sentence. */
    private static final long PAUSE_MILLIS = 600;

    /** Whether recognition runs for the voice-translation screen (true) or a conversation one. */
    public final boolean voiceMode;
    /** Recording stops by itself after this much silence following speech; 0 keeps recording. */
    public final long maxSilenceMillis;
    public final RecordFileCallback recordFileCallback;

    public RecognitionCallBack callBack;
    public volatile boolean stopped = true;
    /** While paused the microphone stays open but what it hears is let go. */
    public volatile boolean paused;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HuDunLanguage language;
    private Thread recordThread;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private final CompositeDisposable requests = new CompositeDisposable();
    private String taskId;
    /** The sentence being heard: where it starts in the recording and whether it holds speech. */
    private int sentenceStart;
    private boolean sentenceHasSpeech;
    /** The recording's number and the sentences ended whose answers are awaited. */
    private volatile int session;
    private final AtomicInteger finalsAwaited = new AtomicInteger();
    /** Main thread: the sentences ended, the text of them (voice screen), an earlier answer awaited. */
    private int sentences;
    private String heard = "";
    /** Main thread (voice screen): final texts answered ahead of an earlier sentence, and the next sentence to add. */
    private final Map<Integer, String> finalTexts = new HashMap<>();
    private int heardSentences;
    private boolean partialAwaited;
    private boolean completing;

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
        session++;
        sentenceStart = sentences = heardSentences = 0;
        finalTexts.clear();
        finalsAwaited.set(0);
        sentenceHasSpeech = partialAwaited = completing = false;
        heard = "";
        taskId = String.valueOf(System.currentTimeMillis());
        if (recordFileCallback != null) {
            recordFileCallback.createRecordFile(taskId);
        }
        stopped = false;
        final AudioRecord recorder = record;
        recordThread = new Thread(() -> record(recorder), "HdRecognition");
        recordThread.start();
    }

    /**
     * Starts recording speech in the language whose speech app key this is (Chinese when no
     * language holds it); the outcome goes to callBack.
     */
    public void voiceRecognition(String aliKey, RecognitionCallBack callBack) {
        HuDunLanguage language = null;
        for (HuDunLanguage each : DataBaseMgr.getInstance().getAllLanguages(false)) {
            if (aliKey != null && aliKey.equals(each.getAliAppKey())) {
                language = each;
                break;
            }
        }
        voiceRecognition(language != null ? language : DataBaseMgr.getInstance().getLanguageByTransCode("zh"), callBack);
    }

    /** Whether listening can start: nothing is being recorded. */
    public boolean isAvailable() {
        return recordThread == null;
    }

    public void pauseRecording() {
        paused = true;
    }

    public void resumeRecording() {
        paused = false;
    }

    public boolean isPauseRecording() {
        return paused;
    }

    private void record(AudioRecord recorder) {
        byte[] buffer = new byte[3200];
        long silentSince = -1;
        boolean heardSpeech = false;
        int partialAt = 0;
        final int recording = session;
        try {
            recorder.startRecording();
            while (!stopped) {
                int n = recorder.read(buffer, 0, buffer.length);
                if (n <= 0 || paused) {
                    continue;
                }
                final int size;
                synchronized (pcm) {
                    pcm.write(buffer, 0, n);
                    size = pcm.size();
                }
                if (recordFileCallback != null) {
                    byte[] copy = new byte[n];
                    System.arraycopy(buffer, 0, copy, 0, n);
                    recordFileCallback.writeByteToFile(copy);
                }
                int level = level(buffer, n);
                mainHandler.post(new VoiceChangedTask(this, level, MAX_LEVEL));
                if (level >= SILENCE_LEVEL) {
                    heardSpeech = sentenceHasSpeech = true;
                    silentSince = -1;
                } else if (heardSpeech) {
                    long now = System.currentTimeMillis();
                    if (silentSince < 0) {
                        silentSince = now;
                    } else if (sentenceHasSpeech && now - silentSince >= PAUSE_MILLIS) {
                        final int from = sentenceStart;
                        sentenceStart = partialAt = size;
                        sentenceHasSpeech = false;
                        finalsAwaited.incrementAndGet();
                        mainHandler.post(() -> recognise(recording, from, size, true));
                    } else if (maxSilenceMillis > 0 && now - silentSince >= maxSilenceMillis) {
                        mainHandler.post(this::stopRecognition);
                        break;
                    }
                }
                if (sentenceHasSpeech && size - partialAt >= PARTIAL_BYTES) {
                    final int from = sentenceStart;
                    partialAt = size;
                    mainHandler.post(() -> recognise(recording, from, size, false));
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

    /**
     * Stops recording and writes out its file; the sentence still being heard is recognised, and
     * completion follows the answers awaited. Nothing happens when not recording.
     */
    public void stopRecognition() {
        if (recordThread == null) {
            return;
        }
        stopRecording();
        int size;
        synchronized (pcm) {
            size = pcm.size();
        }
        if (size == 0) {
            fail("没有录到声音", 1002);
            return;
        }
        if (recordFileCallback != null) {
            recordFileCallback.savePcmToWav(taskId);
        }
        completing = true;
        if (sentenceHasSpeech) {
            sentenceHasSpeech = false;
            finalsAwaited.incrementAndGet();
            recognise(session, sentenceStart, size, true);
        } else {
            complete(callBack);
        }
    }

    /**
     * Has the speech service recognise the part of the recording from..to (main thread). A
     * sentence's last answer is told as its final text; an earlier one only while that sentence is
     * still heard, one awaited at a time.
     */
    private void recognise(int recording, int from, int to, boolean isEnd) {
        if (recording != session || !isEnd && partialAwaited) {
            return;
        }
        final RecognitionCallBack target = callBack;
        final int sentence = sentences;
        if (isEnd) {
            sentences++;
        } else {
            partialAwaited = true;
        }
        byte[] audio;
        synchronized (pcm) {
            audio = Arrays.copyOfRange(pcm.toByteArray(), from, to);
        }
        String data = Base64.encodeToString(wav(audio), Base64.NO_WRAP);
        requests.add(RetrofitManager.getInstance().getSpeechRecognitionApi()
                .translationText(new SpeechReq(data, language.getTranslateCode()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> {
                    String text = res != null && res.getStatus() ? res.getText() : null;
                    answered(recording, sentence, isEnd, text, "识别失败", target);
                }, e -> answered(recording, sentence, isEnd, null, "识别失败:" + e.getMessage(), target)));
    }

    private void answered(int recording, int sentence, boolean isEnd, String text, String failure, RecognitionCallBack target) {
        if (recording != session || target == null) {
            return;
        }
        if (!isEnd) {
            partialAwaited = false;
            if (!TextUtils.isEmpty(text) && sentence == sentences && !stopped) {
                target.onRecognitionChanged(voiceMode ? heard + text : text, 0, false, text);
            }
            return;
        }
        finalsAwaited.decrementAndGet();
        if (TextUtils.isEmpty(text)) {
            target.onRecognitionFailed(failure, 500);
        }
        if (voiceMode) {
            finalTexts.put(sentence, text == null ? "" : text);
            while (finalTexts.containsKey(heardSentences)) {
                String next = finalTexts.remove(heardSentences++);
                if (!TextUtils.isEmpty(next)) {
                    heard += next;
                    target.onRecognitionChanged(heard, 0, true, next);
                }
            }
        } else if (!TextUtils.isEmpty(text)) {
            target.onRecognitionChanged(text, 0, true, text);
        }
        complete(target);
    }

    /** Tells completion once recording has stopped and no sentence awaits its answer. */
    private void complete(RecognitionCallBack target) {
        if (completing && finalsAwaited.get() == 0 && target != null) {
            completing = false;
            target.onRecognitionCompleted(heard, 0);
        }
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
        requests.clear();
        callBack = null;
    }
}
