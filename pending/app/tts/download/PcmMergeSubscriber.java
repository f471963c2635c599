/*
 * Observable source that merges the listed PCM files into one WAV file at outputPath with
 * PcmToWav, emits the result and completes.
 */
package app.tts.download;

import com.hd.trans.utils.PcmToWav;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class PcmMergeSubscriber implements ObservableOnSubscribe {
    public final List pcmFiles;
    public final String outputPath;

    public PcmMergeSubscriber(List pcmFiles, String outputPath) {
        this.pcmFiles = pcmFiles;
        this.outputPath = outputPath;
    }

    @Override
    public final void subscribe(ObservableEmitter recordEmitter) {
        // Emits exactly one Boolean, true on a successful merge and false otherwise, before
        // completing.
        if(PcmToWav.mergePCMFilesToWAVFile(pcmFiles, outputPath)) {
            recordEmitter.onNext(true);
        } else {
            recordEmitter.onNext(false);
        }
        recordEmitter.onComplete();
    }
}
