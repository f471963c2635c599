/*
 * Plays a voice file through a single MediaPlayer, repeating it as many times as the preferences
 * ask. Binding returns a VoicePlayBinder whose constructor creates the player and routes
 * completion back to this service. startPlay loads and starts the file; each completion schedules
 * a replay one second later through playHandler until the count runs out, then posts HuDunEvent
 * 110. Unbinding cancels pending replays and releases the player.
 */
package com.elretra.cameratranslator.ui.tools.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.hd.trans.common.interf.IVoicePlayer;
import com.hd.trans.framework.tools.HuDunEvent;
import com.hd.trans.network.PreferenceMgr;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class VoicePlayService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Plays left including the current one; playHandler decrements it before each replay, so a
     * count of 2 gives two plays and then the end event.
     */
    public int remainingPlays;
    public MediaPlayer mediaPlayer;
    // Plays the voice again after the delay between repetitions
    public Handler playHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            remainingPlays--;
            mediaPlayer.start();
        }
    };


    public class VoicePlayBinder extends Binder implements IVoicePlayer {

        public final VoicePlayService service;

        public VoicePlayBinder(MediaPlayer.OnCompletionListener listener) {
            service = VoicePlayService.this;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(listener);

        }

        @Override
        public MediaPlayer getMediaPlayer() {
            return service.mediaPlayer;
        }

        @Override
        public boolean isPlaying() {
            // A queued replay message counts as playing, so the one-second gap between repetitions
            // does not read as idle.
            return service.mediaPlayer.isPlaying() || service.playHandler.hasMessages(0);
        }

        @Override
        public void startPlay(String voiceAbsolutePath) {
            try {

                // Drops a replay still queued from an earlier file so it cannot restart the player
                // after the reset below.
                service.playHandler.removeMessages(0);

                // 选择播放次数
                service.remainingPlays = PreferenceMgr.getInstance().getTranslatePreference().getVoiceTimes();

                // A count above 3 becomes 1000, so playback keeps repeating until stopPlay or
                // unbind.
                if(service.remainingPlays>3){
                    service.remainingPlays = 1000;
                }
                // reset returns the player to the idle state, which setDataSource requires after
                // an earlier file.
                service.mediaPlayer.reset();
                service.mediaPlayer.setDataSource(voiceAbsolutePath);
                service.mediaPlayer.prepare();
                service.mediaPlayer.start();


            } catch (IOException e) {
                e.printStackTrace();
                // Sends the same event as finished playback, so listeners treat a load failure as
                // the end.
                EventBus.getDefault().post(new HuDunEvent(110, VoicePlayService.class));
            }
        }

        @Override
        public void stopPlay() {
            // With the count at 0, a later completion posts the end event instead of scheduling a
            // replay.
            service.remainingPlays = 0;
            service.playHandler.removeMessages(0);
            service.mediaPlayer.stop();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        if (remainingPlays > 1 && !mp.isPlaying()) {
            playHandler.removeMessages(0);
            playHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            HuDunEvent huDunEvent = new HuDunEvent(110, VoicePlayService.class);
            EventBus.getDefault().post(huDunEvent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        playHandler.removeMessages(0);
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is the completion listener, so onCompletion drives the repetitions.
        return new VoicePlayBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        return Service.START_NOT_STICKY;
    }
}
