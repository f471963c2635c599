/*
 * Starts text-to-speech file downloads for a translation record and cancels tracked work when its
 * lifecycle owner is destroyed. download wraps a TtsDownloadSource in an ObservableCreate, passes
 * it through two chained calls and hands the caller's observer to the last one, so results reach
 * that observer and not this class. destroy sets the destroyed flag, clears the main-thread
 * handler, then disposes each entry in tasks that is not yet disposed before emptying the array.
 */
package com.elretra.cameratranslator.ui.tools.base.component;

import NcmVWbGGJPD.sR$38Ll.A34AWr;
import NcmVWbGGJPD.sR$38Ll.BDRE3Ni.sR$38Ll;
import NcmVWbGGJPD.sR$38Ll.FUGp2zLek.yto4xR4cUoA.yto4xR4cUoA;

import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.db.bean.TranslateRecord;

import io.reactivex.internal.operators.observable.ObservableCreate;

import app.trans.core.ui.support.common.download.TtsDownloadSource;

public class HdTtsDownloadComponent implements LifecycleObserver {

    public boolean destroyed = false;
    public Handler mainHandler;
    /**
     * Keyed by long ids. destroy walks it by index and skips null values, and a null array skips
     * cancellation altogether.
     */
    public LongSparseArray<sR$38Ll> tasks;

    public HdTtsDownloadComponent() {
        // Bound to the main looper, so work posted here runs on the UI thread whichever thread
        // builds the component.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        destroyed = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(null);
        }
        //取消所有的下载任务
        if (tasks != null) {
            for (int i = 0; i < tasks.size(); i++) {
                sR$38Ll disposable = tasks.valueAt(i);
                if (disposable != null) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            }
            tasks.clear();
        }
    }


    public void download(TranslateRecord translateRecord, boolean isFalseMale, A34AWr<Boolean> observer) {
        //执行下载文件的任务
        TtsDownloadSource downloadSource = new TtsDownloadSource(translateRecord, isFalseMale);


        new ObservableCreate<>(downloadSource)
                .$G1UfW(NcmVWbGGJPD.sR$38Ll.BPGEYkUxWBZ4.yto4xR4cUoA.sR$38Ll)
                .$Hyh0Y0PoKug(yto4xR4cUoA.yto4xR4cUoA())
                .yto4xR4cUoA(observer);
    }
}
