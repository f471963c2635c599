/*
 * Observable source that deletes whatever exists at FilePathUtils.sdCardPath when the SD card is
 * available, then emits true and completes.
 */
package app.tts.download;

import app.permission2.FilePathUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class SdCardCheckSubscriber implements ObservableOnSubscribe {

    /**
     * A single shared instance, since the class keeps no state.
     */
    public static final SdCardCheckSubscriber INSTANCE = new SdCardCheckSubscriber();

    @Override
    public final void subscribe(ObservableEmitter recordEmitter) {
        if(FilePathUtils.isSdCardAvailable()) {
            String sdCardPath = FilePathUtils.sdCardPath;
            File file = new File(sdCardPath);
            if(file.exists()) {
                FilePathUtils.deleteFile(file);
            }
        }
        // True is emitted even when nothing was deleted or no SD card is available.
        recordEmitter.onNext(true);
        recordEmitter.onComplete();
    }
}
