/*
 * Creates a MediaPlayer on the given JZMediaSystemAssertFolder and plays a file from the app's
 * assets, using the data source URI string as the asset path. The folder object receives every
 * player callback, and looping follows dataSource.looping. Setup ends by starting asynchronous
 * preparation and then attaching the jzvd texture view's surface.
 */
package app.album.picker.player.media;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.elretra.album.utils.media.JZMediaSystemAssertFolder;

public final class SystemPlayerSetup implements Runnable {
    public final JZMediaSystemAssertFolder folder;

    @Override
    public void run() {
        try {
            folder.mediaPlayer = new MediaPlayer();
            folder.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            folder.mediaPlayer.setLooping(folder.jzvd.dataSource.looping);
            folder.mediaPlayer.setOnPreparedListener(folder);
            folder.mediaPlayer.setOnCompletionListener(folder);
            folder.mediaPlayer.setOnBufferingUpdateListener(folder);
            folder.mediaPlayer.setScreenOnWhilePlaying(true);
            folder.mediaPlayer.setOnSeekCompleteListener(folder);
            folder.mediaPlayer.setOnErrorListener(folder);
            folder.mediaPlayer.setOnInfoListener(folder);
            folder.mediaPlayer.setOnVideoSizeChangedListener(folder);
            // openFd reads the URI string as a path inside the app's assets; if no such asset
            // exists or it cannot be opened this way, an exception goes to the catch below.
            AssetFileDescriptor assetFileDescriptor = folder.jzvd.getContext().getAssets().openFd(folder.jzvd.dataSource.getUri().toString());
            folder.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
            assetFileDescriptor.close();
            folder.mediaPlayer.prepareAsync();
            folder.mediaPlayer.setSurface(new Surface(folder.jzvd.textureView.getSurfaceTexture()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SystemPlayerSetup(final JZMediaSystemAssertFolder folder) {this.folder = folder;}
}
