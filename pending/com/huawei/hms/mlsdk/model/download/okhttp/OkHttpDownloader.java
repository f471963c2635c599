/*
 * Downloads a model from one URL into a target file, either as one request tried up to three times
 * or by sizing the file from a first response and splitting it among up to three
 * OkHttpDownloadThread range downloads. In multi-thread mode the workers share this object: they
 * add bytes through the synchronized addDownloadedBytes, which reports progress and completion,
 * and report errors through cancelWithError, whose flag they poll. download returns right after
 * starting the workers, so completion then arrives on a worker thread.
 */
package com.huawei.hms.mlsdk.model.download.okhttp;

import QmJoZBmj.$_NYouzqZ6qX_2;
import QmJoZBmj.RBl3S0Q0_2;
import QmJoZBmj.hrfI6Uhfz.mY$kA9L.DVJYFsBr;
import QmJoZBmj.lPIkr_i_2;
import QmJoZBmj.tCziWOGs_2;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class OkHttpDownloader {
    private static final String TAG = "MLSDK_MODEL_OkHttpDownloader";

    /**
     * Static, so both progress fields are shared by every downloader instance and every thread
     * that reports progress.
     */
    private static boolean progressLogged;

    private static int lastPercent;

    private final String modelName;

    private final String url;

    /**
     * Set by both download modes and cleared on failure or completion; in multi-thread mode it
     * stays true after download returns until a worker finishes or fails.
     */
    private boolean downloading = false;

    private boolean cancelled = false;

    private final File targetFile;

    private long downloadedBytes = 0;

    private long totalBytes = 0;

    private final DownloadListener listener;

    public OkHttpDownloader(String modelName, String url, File file, DownloadListener listener) {
        this.modelName = modelName;
        this.url = url;
        this.targetFile = file;
        this.listener = listener;
    }

    public void download(tCziWOGs_2 client, int type) {
        if (type == 1) {
            // download model file with single thread
            singleThreadDownload(client);
        } else if (type == 2) {
            // download model file with multi thread
            multiThreadDownload(client);
        } else {
            SmartLog.w(TAG, "Unknown download type");
        }
    }

    public File getTargetFile() {
        return targetFile;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public boolean isDownloading() {
        return downloading;
    }

    private void notifyFailure(Exception e) {
        downloading = false;
        if (listener != null) {
            listener.onFailure(modelName, e);
        }
    }

    private void singleThreadDownload(tCziWOGs_2 client) {
        downloading = true;
        boolean success = false;
        int retryCount = 0;
        // Each attempt is a fresh request; a non-200 status or an exception from execute fails at
        // once without retry, and only a failed body read is retried.
        while (retryCount++ < 3) {
            RBl3S0Q0_2.yto4xR4cUoA builder = new RBl3S0Q0_2.yto4xR4cUoA();
            builder.A34AWr(url);
            RBl3S0Q0_2 request = builder.sR$38Ll();

            $_NYouzqZ6qX_2 response;
            try {
                response = ((DVJYFsBr) client.sR$38Ll(request)).execute();
                if (response.A34AWr != 200) {
                    response.close();
                    notifyFailure(new Exception("singleThreadDownload failed"));
                    return;
                }
            } catch (IOException e) {
                notifyFailure(new Exception("singleThreadDownload failed"));
                return;
            }

            if (downloadSingleThreadImpl(response)) {
                success = true;
                break;
            } else {
                // Resets reported progress to 0 before the retry; the guard keeps a zero total out
                // of the division in reportProgress.
                if (totalBytes > 0) {
                    reportProgress(0, totalBytes);
                }
                SmartLog.w(TAG, "download failed, retry " + retryCount + " times");
            }
        }

        // After the third failed attempt the listener gets one failure; on success onComplete was
        // already called inside downloadSingleThreadImpl.
        if (!success) {
            notifyFailure(new Exception("singleThreadDownloadImpl failed"));
        }
        downloading = false;
    }

    private void multiThreadDownload(tCziWOGs_2 client) {
        downloading = true;
        // This first response is used only for its body size; it is closed in the finally block
        // without reading the body, and each worker issues its own ranged request.
        RBl3S0Q0_2.yto4xR4cUoA builder = new RBl3S0Q0_2.yto4xR4cUoA();
        builder.A34AWr(url);
        builder.n7qSfU3p2CC();
        RBl3S0Q0_2 request = builder.sR$38Ll();
        $_NYouzqZ6qX_2 response;
        try {
            response = ((DVJYFsBr) client.sR$38Ll(request)).execute();
            if (response.A34AWr != 200) {
                SmartLog.e(TAG, "multiThreadDownload response: " + response.toString());
                response.close();
                notifyFailure(new Exception("multiThreadDownload failed"));
                return;
            }
        } catch (IOException e) {
            SmartLog.e(TAG, DownloadLogUtil.newBuilder("multiThreadDownload failed: ").append(e.getMessage()).toString());
            notifyFailure(new Exception("multiThreadDownload failed"));
            return;
        }

        try {
            lPIkr_i_2 responseBody = response.FUGp2zLek;
            if (responseBody.n7qSfU3p2CC() <= 0) {
                notifyFailure(new Exception("Unknown file size"));
                return;
            }

            // The file is pre-sized so every worker can seek to its block's offset and write
            // independently.
            RandomAccessFile randomAccessFile = new RandomAccessFile(targetFile, "rwd");
            try {
                if (totalBytes == 0) {
                    totalBytes = responseBody.n7qSfU3p2CC();
                    randomAccessFile.setLength(totalBytes);
                }
            } finally {
                randomAccessFile.close();
            }
            // Ceiling division into three blocks: 10 bytes gives 10/3 = 3, plus 1 for the
            // remainder, so blocks of 4 cover 0-3, 4-7 and 8-11.
            long blockSize = totalBytes / 3;
            if (totalBytes % 3 != 0) {
                blockSize++;
            }

            // The second condition drops blocks that would start at or past the end: for 2 bytes
            // blockSize is 1, and index 2 gives 2 < 2 false, so only two threads start.
            for (int index = 0; index < 3
                && index * blockSize < totalBytes; index++) {
                new OkHttpDownloadThread(client, this, index + 1, blockSize).start();
            }
        } catch (IOException e) {
            notifyFailure(e);
        } finally {
            response.close();
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * Synchronized because every worker calls it; a call that leaves the count at totalBytes or
     * more fires onComplete and clears the downloading flag.
     */
    public synchronized void addDownloadedBytes(long byteIncrement) {
        downloadedBytes += byteIncrement;
        reportProgress(downloadedBytes, totalBytes);
        if (downloadedBytes >= totalBytes) {
            if (listener != null) {
                listener.onComplete(modelName, targetFile);
            }
            downloading = false;
        }
    }

    /**
     * The cancelled flag lets only the first reported error reach the listener, and the workers
     * stop reading once they see it through isCancelled.
     */
    public synchronized void cancelWithError(Exception e) {
        if (!cancelled) {
            cancelled = true;
            notifyFailure(e);
        }
    }

    /**
     * Each attempt restarts from offset 0: the counter is reset, the file is resized to the body's
     * length and written sequentially, with progress reported after each 2048-byte chunk; a stream
     * that ends short of that length counts as failed.
     */
    private boolean downloadSingleThreadImpl($_NYouzqZ6qX_2 response) {
        downloadedBytes = 0;
        lPIkr_i_2 responseBody = response.FUGp2zLek;
        if (responseBody == null) {
            SmartLog.e(TAG, "singleThreadDownloadImpl responseBody is null");
            return false;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            totalBytes = responseBody.n7qSfU3p2CC();
            randomAccessFile = new RandomAccessFile(targetFile, "rwd");
            randomAccessFile.setLength(totalBytes);
            randomAccessFile.seek(downloadedBytes);
        } catch (IOException e) {
            SmartLog.e(TAG, "singleThreadDownloadImpl create RandomAccessFile failed");
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                response.close();
            } catch (IOException closeException) {
                SmartLog.e(TAG, "singleThreadDownloadImpl close failed");
            }
            return false;
        }

        byte[] bytes = new byte[2048];
        InputStream inputStream = responseBody.yto4xR4cUoA();

        int len;
        try {
            while ((len = inputStream.read(bytes)) != -1) {
                randomAccessFile.write(bytes, 0, len);
                downloadedBytes += len;
                reportProgress(downloadedBytes, totalBytes);
            }
        } catch (IOException e) {
            SmartLog.e(TAG, "singleThreadDownloadImpl InputStream read failed: " + e.getMessage());
            return false;
        } finally {
            try {
                randomAccessFile.close();
                inputStream.close();
                response.close();
            } catch (IOException e) {
                SmartLog.e(TAG, "singleThreadDownloadImpl close failed");
            }
        }

        if (downloadedBytes < totalBytes) {
            return false;
        }
        if (listener != null) {
            listener.onComplete(modelName, targetFile);
        }
        return true;
    }

    /**
     * Percent uses integer math with the multiply first: 512 of 2048 bytes gives 51200/2048 = 25.
     */
    private void reportProgress(long downloadedBytes, long totalBytes) {
        int percent = (int) (100 * downloadedBytes / totalBytes);
        // A changed percent is logged and sent to the listener only when progressLogged is set,
        // which happens when the previous call saw the same percent; so 5, 5, 6 reports 6, but 5
        // followed directly by 6 reports nothing.
        if (percent != lastPercent) {
            if (progressLogged) {
                SmartLog.i(TAG, DownloadLogUtil.newBuilder("model(")
                    .append(modelName).append(") already download: ")
                    .append(percent).append("%").toString());

                if (listener != null) {
                    listener.onProgress(downloadedBytes, totalBytes);
                }
                progressLogged = false;
            }
        } else {
            progressLogged = true;
        }
        lastPercent = percent;
    }
}
