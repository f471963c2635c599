/*
 * Collects the file paths of downloaded speech segments for one record and then merges them into
 * one target file. Each PcmChunk from onNext is stored under its parsed index. On completion the
 * paths are read back in order 0..segmentCount-1, older numbered wav segments for the same base
 * name are deleted, and the list is merged by TtsMergeSource, with TtsMergeObserver handling the
 * result. Every callback first checks that the shared component is not destroyed and still holds a
 * task for the record, so a cancelled or closed download causes no further work.
 */
package app.translator.common.module.tools.helper.tts;

import android.util.SparseArray;

import com.hd.trans.db.bean.TranslateRecord;
import com.elretra.cameratranslator.ui.tools.base.component.HdTtsDownloadComponent;

import app.logging.core.log.Logger;
import app.text.core.util.StringUtils;
import app.translator.common.config.AppConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TtsDownloadObserver implements Observer<Object> {

    public final HdTtsDownloadComponent component;
    public final long taskId;
    public final TranslateRecord record;
    public final DownloadListener watcher;
    public final int segmentCount;
    public final String targetPath;
    public final boolean isSource;
    /**
     * Maps segment index to file path; a repeated index replaces the earlier path.
     */
    public SparseArray<String> pathArray;

    public TtsDownloadObserver(HdTtsDownloadComponent component, long taskId, TranslateRecord record,
                        DownloadListener watcher, int segmentCount, String targetPath, boolean isSource) {
        this.component = component;
        this.taskId = taskId;
        this.record = record;
        this.watcher = watcher;
        this.segmentCount = segmentCount;
        this.targetPath = targetPath;
        this.isSource = isSource;
        pathArray = new SparseArray<>();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (component.destroyed) {
            return;
        }
        // Registering the disposable under taskId lets the component find and cancel this
        // download; later callbacks stop once it is gone.
        component.tasks.put(taskId, d);
    }

    @Override
    public void onNext(Object o) {
        if (component.destroyed || component.tasks.get(record.getTriggerTime()) == null) {
            return;
        }
        if (o instanceof PcmChunk) {
            PcmChunk chunk = (PcmChunk) o;
            int index = -1;
            int configValue = AppConfig.value;
            try {
                // An index that is not a number stays at -1, so its path is stored under -1, which
                // the merge loop in onComplete never reads.
                index = Integer.parseInt(chunk.index);
            } catch (Exception ex) {
                // 序号无法解析时使用-1
            }
            pathArray.put(index, chunk.path);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (component.destroyed || component.tasks.get(record.getTriggerTime()) == null) {
            return;
        }
        // A download failure is reported to the listener through the component's main-thread
        // handler.
        component.mainHandler.post(new DownloadErrorRunnable(watcher));
    }

    @Override
    public void onComplete() {
        Logger.log("=========全部下载完成 ");
        if (component.destroyed || component.tasks.get(record.getTriggerTime()) == null) {
            return;
        }
        //合并文件
        List<String> list = new ArrayList<>();
        if (pathArray.size() > 0) {
            // Paths are taken in index order; an index in range that never arrived gives a null
            // entry in the list.
            for (int i = 0; i < segmentCount; i++) {
                list.add(pathArray.get(i));
            }
            //删除目标文件以外的旧wav分段文件
            if (targetPath.length() > 7) {
                String one = StringUtils.slice(targetPath, 7, 0);
                Logger.log("=");
                // Candidate names run from _01 to _15 with two-digit padding: isSource true and j
                // = 3 give "true_<one>_03.wav". The name equal to targetPath is kept.
                for (int j = 1; j <= 15; j++) {
                    String old = String.format(Locale.getDefault(), "%s_%s_%02d.wav", isSource, one, j);
                    if (!old.equals(targetPath)) {
                        File file = new File(old);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }

            TtsMergeSource mergeSource = new TtsMergeSource(list, targetPath);
            new ObservableCreate<>(mergeSource).$G1UfW(NcmVWbGGJPD.sR$38Ll.BPGEYkUxWBZ4.yto4xR4cUoA.sR$38Ll)
                    .$Hyh0Y0PoKug(NcmVWbGGJPD.sR$38Ll.FUGp2zLek.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA())
                    .yto4xR4cUoA(new TtsMergeObserver(component, taskId, watcher));
        } else {
            // No segment was received, so the listener is told of an error instead of a merge
            // being started.
            component.mainHandler.post(new DownloadErrorNotifier(watcher));
        }
    }
}
