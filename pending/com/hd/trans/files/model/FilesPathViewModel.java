/*
 * Lists one directory of shared storage as Audio entries and runs keyword searches through an
 * AudioLoader. loadPath starts an RxJava Single that scans on the io scheduler, sorts the result
 * and hands it back on the main thread to applyAudios, which stores it in audioList and
 * audiosLiveData. The scanned directory is posted to pathLiveData during the scan. searchAudios
 * takes the same thread path into resultLiveData, with loadingLiveData set around it. The first
 * load of the storage root happens in onCreate, so the view model has to be added as an observer
 * of a lifecycle.
 */
package com.hd.trans.files.model;

import app.core.common.files.loader.AudioLoader;
import app.core.common.files.loader.OcrResultPageFragment;
import app.core.common.files.sort.AudioComparators;
import app.core.common.util.PathProvider;
import app.core.common.util.PermissionHelper;
import app.permission.StorageUtils;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.files.bean.Audio;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FilesPathViewModel extends BaseViewModel {
    public final String rootPath;
    public final File rootDir;
    public String keyword = "";
    public Disposable loadDisposable;
    public Disposable scanDisposable;
    public AudioLoader audioLoader;
    public List<Audio> audioList = new ArrayList<>();

    public final MutableLiveData<String> pathLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<Audio>> audiosLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<Audio>> resultLiveData = new MutableLiveData<>();

    public final FileFilter fileFilter;
    public String currentPath;

    public FilesPathViewModel(@NonNull Application application) {
        super(application);
        rootDir = new File(StorageUtils.getSdCardPath());
        rootPath = rootDir.getPath();
        // Hidden entries are dropped when the directory is listed, before any of the per-entry
        // checks in scanFiles.
        fileFilter = file -> !file.isHidden();
        setState(new UiState());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Runs only when this object is registered with a lifecycle; until then nothing is listed
        // unless loadPath is called directly.
        loadPath(rootDir.getAbsolutePath());
    }

    private List<Audio> sortAudios(List<Audio> audios) {
        getApplication();
        if (PermissionHelper.instance == null) {
            synchronized (PermissionHelper.class) {
                if (PermissionHelper.instance == null) {
                    PermissionHelper.instance = new PermissionHelper();
                }
            }
        }
        // Sorts the list in place with the changeTimeNew2Old comparator and returns the same list
        // object.
        Collections.sort(audios, new AudioComparators().changeTimeNew2Old);
        return audios;
    }

    public void loadPath(@NonNull String path) {
        // Any scan still running is disposed first, so a slow, older listing cannot arrive late
        // and overwrite the list for the path requested last.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // The two-argument subscribe callback means applyAudios receives both the success value
        // and any error.
        loadDisposable = Single.create((SingleOnSubscribe<List<Audio>>) emitter -> scanFiles(path, emitter))
                .map(this::sortAudios)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyAudios);
    }

    @Override
    public void onCleared() {
        // Disposing both subscriptions stops pending results from reaching LiveData after the view
        // model is gone; the loader is cleared last.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        if (audioLoader != null) {
            audioLoader.clear();
        }

        super.onCleared();
    }

    private void scanFiles(@NonNull String path, SingleEmitter<List<Audio>> emitter) {
        List<Audio> audios = new ArrayList<>();
        File fileDir;
        if (path.equals(rootPath)) {
            fileDir = new File(rootPath);
        } else {
            fileDir = new File(path);
        }
        // listFiles returns null when the path is not a readable directory. That case becomes an
        // empty array below, so the result is an empty list rather than an error.
        File[] files = fileDir.listFiles(fileFilter);
        // This runs on the io thread, so the path reaches observers through postValue; setValue
        // may only be called on the main thread.
        currentPath = fileDir.getPath();
        pathLiveData.postValue(currentPath);
        if (files == null) {
            files = new File[0];
        }
        // Reference point for the sibling-folder rule below: folders whose parent equals the temp
        // dir's parent are hidden unless they are the temp dir itself.
        File file = new File(PathProvider.getTempDir());
        for (File file1 : files) {
            long addTime = file1.lastModified();
            Audio audio = new Audio(0, file1.getName(), file1.getAbsolutePath(), addTime, 0L, file1.length());
            boolean isVisible = true;
            if (file1.isDirectory()) {
                String name = file1.getName();
                // Directories with exactly these names are never listed.
                boolean isData = name.equals("17rd") || name.equals("proc");
                if (isData) {
                    isVisible = false;
                } else if (file1.getParent().equals(file.getParent()) && !file1.getPath().equals(file.getPath())) {
                    // hide folders next to the temp directory, except the temp directory itself
                    isVisible = false;
                }
                if (isVisible) {
                    audio.setDisplay_name(file1.getName());
                    audio.setUrl(file1.getAbsolutePath());
                    // Modification time rendered as year-month-day in the device's default time
                    // zone.
                    audio.setYear(new SimpleDateFormat("yyyy-MM-dd").format(new Date(addTime)));
                    audio.setTimes(addTime);
                    audio.setSize(file1.length());
                    // Marks the entry as a folder so it can be told apart from files, which share
                    // the same Audio type.
                    audio.setDir(true);
                    audios.add(audio);
                }
            } else if (file1.isFile()) {
                String path2 = file1.getAbsolutePath();
                if (TextUtils.isEmpty(path2)) {
                    isVisible = false;
                } else {
                    File file2 = new File(path2);
                    // A regular file is listed only if this check accepts its path and the file
                    // still exists at this moment.
                    boolean supported = OcrResultPageFragment.isSupported(path2);
                    isVisible = supported && file2.exists();
                }
                if (isVisible) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    audio.setYear(new SimpleDateFormat("yyyy-MM-dd").format(new Date(addTime)));
                    audio.setSize(file1.length());
                    audio.setDisplay_name(file1.getName());
                    audio.setUrl(file1.getAbsolutePath());
                    audio.setTimes(addTime);
                    try {
                        // The file is opened as a media source, and the retriever is released in
                        // finally whether or not that succeeds, so its native resources are freed
                        // for each listed file.
                        retriever.setDataSource(audio.getUrl());
                    } catch (Exception ignored) {
                        // An unreadable or corrupt file is still listed.
                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                    audios.add(audio);
                }
            }
        }
        // Emits even when nothing qualified, so an empty directory yields an empty list, not an
        // error.
        emitter.onSuccess(audios);
    }

    /**
     * Receives both outcomes of the Single. On failure the current list is kept and nothing is
     * posted.
     */
    private void applyAudios(List<Audio> audios, Throwable error) {
        if (error != null) {
            return;
        }
        this.audioList = audios;
        // setValue is allowed here because observeOn delivers this callback on the main thread.
        audiosLiveData.setValue(audios);
    }

    /**
     * The caller owns the returned Disposable. Unlike loadPath, this does not cancel an earlier
     * search, so overlapping searches each deliver their own result.
     */
    public Disposable searchAudios(ArrayList<String> paths, String keyword) {
        return Single.create((SingleOnSubscribe<List<Audio>>) emitter -> fetchAudios(paths, keyword, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResult);
    }

    private void fetchAudios(ArrayList<String> paths, String keyword, SingleEmitter<List<Audio>> emitter) {
        // Posted because this runs on the io thread; showResult resets it to false on the main
        // thread once results arrive.
        loadingLiveData.postValue(Boolean.TRUE);
        // Blocking call on the io thread. audioLoader must be assigned before searchAudios is
        // called, because this class never creates it.
        List<Audio> audios = audioLoader.load(3, paths, keyword);
        emitter.onSuccess(audios);
    }

    private void showResult(List<Audio> audios) {
        resultLiveData.setValue(audios);
        loadingLiveData.setValue(false);
    }

    /**
     * Needed because the constructor takes an Application. It ignores modelClass and always builds
     * FilesPathViewModel, so it should only be asked for that class.
     */
    public static class FilesPathViewModelFactory implements ViewModelProvider.Factory {

        public final Application application;

        public FilesPathViewModelFactory(Application application) {

            this.application = application;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FilesPathViewModel(application);
        }
    }
}
