package com.huawei.hms.mlsdk.model.download;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.model.download.impl.LocalModelManagerImpl;
import com.huawei.hms.mlsdk.model.download.okhttp.DownloadLogUtil;

import java.io.File;
import java.util.Set;
import java.util.concurrent.Callable;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.A34AWr;
import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.mY$kA9L_2;

/**
 * Model download management container.
 *
 * <p>Manages models on the local device: downloading, listing, querying and deleting them.
 *
 * <p>It also accepts a callback listener for model download.
 */
public class MLLocalModelManager {
    /**
     * Default download policy, used when no policy is given.
     */
    private static final MLModelDownloadStrategy defaultStrategy = new MLModelDownloadStrategy.Factory().create();

    /**
     * Single shared instance. It is volatile so the double-checked lazy init in getInstance hands
     * other threads a fully built object.
     */
    private static volatile MLLocalModelManager instance;
    private LocalModelManagerImpl modelDownloader;

    private MLLocalModelManager(MLApplication mlApplication) {
        modelDownloader = new LocalModelManagerImpl(mlApplication.getAppContext());
    }

    /**
     * Obtain an instance of ML Model Manager through the initialized MLApplication.
     *
     * @param mlApplication initialized MLApplication. It cannot be null.
     * @return MLLocalModelManager.
     */
    @KeepOriginal
    public static MLLocalModelManager getInstance(MLApplication mlApplication) {
        if (mlApplication == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::getInstance param is null");
        }
        // Only the first successful call builds the manager. Later calls return it and ignore
        // their mlApplication argument.
        if (instance == null) {
            synchronized (MLLocalModelManager.class) {
                // Checked again under the lock so two threads that both pass the first check still
                // create only one manager.
                if (instance == null) {
                    instance = new MLLocalModelManager(mlApplication);
                }
            }
        }
        return instance;
    }

    /**
     * Obtain an instance of ML Model Manager through the default MLApplication.
     *
     * @return MLLocalModelManager
     */
    @KeepOriginal
    public static MLLocalModelManager getInstance() {
        // Delegates to the checked overload, so a null default MLApplication raises the same
        // IllegalArgumentException.
        return getInstance(MLApplication.getInstance());
    }

    /**
     * Obtain a model from the server without configuring any model download policy.
     *
     * @param model Model information.
     * @return Deferred object that you can use to obtain the model downloading status.
     */
    @KeepOriginal
    public mY$kA9L_2<Void> downloadModel(MLRemoteModel model) {
        // Every entry point rejects null itself, so the exception is thrown from this call and not
        // delivered through the returned object.
        if (model == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::downloadModel param is null");
        }
        return downloadModel(model, defaultStrategy);
    }

    /**
     * Obtain the model to the local device based on the specified model download policy and models in the ML Kit cloud service.
     *
     * @param model    Model information.
     * @param strategy Model download policy.
     * @return Deferred object that you can use to obtain the model downloading status.
     */
    @KeepOriginal
    public mY$kA9L_2<Void> downloadModel(MLRemoteModel model, MLModelDownloadStrategy strategy) {
        if (model == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::downloadModel param is null");
        }
        // Passes no listener. The strategy goes on unchanged; a null strategy is replaced later by
        // the default.
        return downloadModel(model, strategy, null);
    }

    /**
     * Obtain the model to the local device based on the specified model download policy and models in the ML Kit cloud service.
     *
     * @param model    Model information.
     * @param strategy Model download policy. If null, the default policy is used.
     * @param listener A callback to notify users of the model download progress.
     * @return Deferred object that you can use to obtain the model downloading status.
     */
    @KeepOriginal
    public mY$kA9L_2<Void> downloadModel(final MLRemoteModel model,
        final MLModelDownloadStrategy strategy,
        final MLModelDownloadListener listener) {
        // This check runs before the Callable is built, so a null model fails at once in the
        // caller.
        if (model == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::downloadModel param is null");
        }
        // The download work is wrapped in a Callable and handed to A34AWr.sR$38Ll; none of it runs
        // in this method directly.
        return A34AWr.sR$38Ll(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The strategy is resolved when the Callable runs. A null strategy falls back to
                // defaultStrategy.
                return modelDownloader.downloadModel(model, strategy != null ? strategy : defaultStrategy, listener);
            }
        });
    }

    /**
     * Obtain the models of the given type that have been downloaded to the local device.
     *
     * @param clazz Subclass type of MLRemoteModel.
     * @return Deferred set of the downloaded models.
     */
    @KeepOriginal
    public <T extends MLRemoteModel> mY$kA9L_2<Set<T>> getModels(final Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::getModels param is null");
        }
        return A34AWr.sR$38Ll(new Callable<Set<T>>() {
            @Override
            public Set<T> call() throws Exception {
                return modelDownloader.getModels(clazz);
            }
        });
    }

    /**
     * Obtain the absolute path of the latest local model file of the specified model.
     *
     * @param model Model information.
     * @return File object of a model.
     */
    @KeepOriginal
    public mY$kA9L_2<File> getRecentModelFile(final MLRemoteModel model) {
        if (model == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::getRecentModelFile param is null");
        }
        return A34AWr.sR$38Ll(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return modelDownloader.getRecentModelFile(model);
            }
        });
    }

    /**
     * Obtain the absolute path of the latest local model file of the specified model.
     *
     * @param model Model information.
     * @return File object of a model.
     */
    @KeepOriginal
    public File getSyncRecentModelFile(final MLRemoteModel model) throws MLException {
        // Same lookup as getRecentModelFile, but it runs on the calling thread and lets
        // MLException propagate directly.
        if (model == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::getRecentModelFile param is null");
        }
        return modelDownloader.getRecentModelFile(model);
    }

    /**
     * Check whether a specified model exists locally.
     *
     * @param model Model information.
     * @return True if the model exists locally, and false otherwise.
     */
    @KeepOriginal
    public mY$kA9L_2<Boolean> isModelExist(final MLRemoteModel model) {
        if (model == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::isModelExist param is null");
        }
        return A34AWr.sR$38Ll(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return modelDownloader.isModelExist(model);
            }
        });
    }

    /**
     * Delete a specified model on the local device.
     *
     * @param model Model information.
     * @return Deferred object that you can use to obtain the model deletion status.
     */
    @KeepOriginal
    public mY$kA9L_2<Void> deleteModel(final MLRemoteModel model) {
        if (model == null) {
            throw new IllegalArgumentException(
                    "MLLocalModelManager::deleteModel param is null");
        }
        return A34AWr.sR$38Ll(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The model name is logged before deletion. The Callable returns null because
                // deletion has no value to report.
                SmartLog.d("MLSDK_MODEL_MLLocalModelManager",
                        DownloadLogUtil.newBuilder("MLLocalModelManager::deleteModel delete: ")
                                .append(model.getModelName())
                                .toString());
                modelDownloader.deleteModel(model);
                return null;
            }
        });
    }

    /**
     * One shared policy for all callers. The same object is used whenever downloadModel gets no
     * policy.
     */
    public static MLModelDownloadStrategy getDefaultStrategy() {
        return defaultStrategy;
    }

    /**
     * Gives access to the implementation behind a given manager, which must be non-null.
     */
    public static LocalModelManagerImpl getModelDownloader(MLLocalModelManager manager) {
        return manager.modelDownloader;
    }
}
