/*
 * getInstance gives out one instance per owner class from a static map, and each instance holds a
 * TTS component and a player reached through a service connection. A screen calls initTtsComponent
 * and bindService first. executeCompositeFile then asks the component to write speech for a
 * language code and text to a wav path and reports that path, which startPlay can pass to the
 * bound player. Play calls do nothing until the service has connected, and unBindService and
 * releaseTtsComponent undo the setup.
 */
package com.hd.trans.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.elretra.cameratranslator.ui.tools.service.VoicePlayService;
import com.hd.trans.common.interf.IVoicePlayer;
import com.hd.trans.common.interf.VoiceComposeListener;
import com.hd.trans.ui.component.DownloadCallback;
import com.hd.trans.ui.component.HdTtsDownloadComponent;

import java.util.HashMap;
import java.util.Map;

import app.permission.StorageUtils;

/**
 * One per screen class: synthesizes text through HdTtsDownloadComponent (api/v4/quicktts) into a wav
 * file and plays it through the bound VoicePlayService.
 */
public class VoicePlayUtil {
    /**
     * No entry is ever removed, so each owner class keeps its instance for the life of the
     * process.
     */
    private static final Map<Class<?>, VoicePlayUtil> INSTANCES = new HashMap<>();

    public IVoicePlayer playerImp;
    public HdTtsDownloadComponent ttsComponent;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder the service returns is cast directly to the player interface.
            playerImp = (IVoicePlayer) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playerImp = null;
        }
    };

    public static synchronized VoicePlayUtil getInstance(Class<?> owner) {
        VoicePlayUtil util = INSTANCES.get(owner);
        if (util == null) {
            util = new VoicePlayUtil();
            INSTANCES.put(owner, util);
        }
        return util;
    }

    public void initTtsComponent(LifecycleOwner owner) {
        // Releasing first means that a repeated init takes the earlier component off the lifecycle
        // and destroys it before creating another.
        releaseTtsComponent(owner);
        ttsComponent = new HdTtsDownloadComponent();
        owner.getLifecycle().addObserver(ttsComponent);
    }

    public void releaseTtsComponent(LifecycleOwner owner) {
        if (ttsComponent != null) {
            owner.getLifecycle().removeObserver(ttsComponent);
            ttsComponent.destroy();
            ttsComponent = null;
        }
    }

    public void bindService(Context context) {
        context.bindService(new Intent(context, VoicePlayService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void unBindService(Context context) {
        // Cleared before unbinding, because onServiceDisconnected is not called when the app
        // unbinds on its own.
        playerImp = null;
        context.unbindService(connection);
    }

    /**
     * The wav is named after the language and text, with the "_01.wav" ending the component's clean-up
     * expects.
     */
    public void executeCompositeFile(String ttsCode, String content, VoiceComposeListener listener) {
        listener.onStarting();
        // On this early return, onStarting is followed straight away by onDownloadFailed, so the
        // listener still gets a closing call.
        if (ttsComponent == null || TextUtils.isEmpty(ttsCode) || TextUtils.isEmpty(content)) {
            listener.onDownloadFailed();
            return;
        }
        // The same code and text always give the same name, so repeating a request writes to the
        // same path.
        String name = "tts_" + Integer.toHexString((ttsCode + "\n" + content).hashCode());
        final String path = StorageUtils.getWavPath(name + "_01.wav");
        ttsComponent.downloadSpeech(ttsCode, content, path, new DownloadCallback() {
            @Override
            public void onSuccess() {
                listener.onCompleted(path);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onDownloadFailed();
            }

            @Override
            public void onMergeFailed(int code, String msg) {
                listener.onDownloadFailed();
            }
        });
    }

    public void startPlay(String path) {
        // Before the service connects, play and stop requests are dropped without notice and
        // isPlaying reports false.
        if (playerImp != null) {
            playerImp.startPlay(path);
        }
    }

    public void stopPlay() {
        if (playerImp != null) {
            playerImp.stopPlay();
        }
    }

    public boolean isPlaying() {
        return playerImp != null && playerImp.isPlaying();
    }
}
