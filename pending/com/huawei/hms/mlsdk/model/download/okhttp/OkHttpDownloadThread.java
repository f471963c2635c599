/*
 * Downloads one block of the downloader's target file with a ranged request and writes it at the
 * block's offset, so up to three of these threads can fill a pre-sized file in parallel. Each
 * write is added to the shared counter in OkHttpDownloader, whose synchronized methods hold the
 * progress, completion and cancellation state. A failed body read is retried after its bytes are
 * subtracted, while a failed request or a status other than 206 cancels the whole download.
 */
package com.huawei.hms.mlsdk.model.download.okhttp;

import QmJoZBmj.$_NYouzqZ6qX_2;
import QmJoZBmj.RBl3S0Q0_2;
import QmJoZBmj.hrfI6Uhfz.mY$kA9L.DVJYFsBr;
import QmJoZBmj.lPIkr_i_2;
import QmJoZBmj.tCziWOGs_2;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import mY$kA9L.mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA;

public class OkHttpDownloadThread extends Thread {
    private static final String TAG = "MLSDK_MODEL_OkHttpDownloadThread";

    private final tCziWOGs_2 client;

    private final OkHttpDownloader downloader;

    /**
     * One-based block number: block n covers bytes (n-1)*blockSize through n*blockSize-1.
     */
    private final int threadIndex;

    /**
     * Bytes written in the current attempt only; reset per attempt so a failed attempt can be
     * subtracted from the shared total.
     */
    private long downloadedBytes = 0;

    private final long blockSize;

    public OkHttpDownloadThread(tCziWOGs_2 client, OkHttpDownloader downloader, int threadIndex, long blockSize) {
        this.client = client;
        this.downloader = downloader;
        this.threadIndex = threadIndex;
        this.blockSize = blockSize;
    }

    @Override
    public void run() {
        long startPosition = getStartPosition();
        // Inclusive end offset; with blockSize 4, thread 3 requests bytes=8-11, which for a
        // 10-byte file lies past the last byte.
        long endPosition = threadIndex * blockSize - 1;
        SmartLog.d(TAG, DownloadLogUtil.newBuilder("thread ").append(threadIndex).append(" end position:")
            .append(endPosition).toString());
        String url = downloader.getUrl();

        boolean success = false;
        int retryCount = 0;
        while (retryCount++ < 3) {
            RBl3S0Q0_2.yto4xR4cUoA builder = new RBl3S0Q0_2.yto4xR4cUoA();
            builder.A34AWr(url);
            builder.Oed0nLkv8A("RANGE", yto4xR4cUoA.mY$kA9L("bytes=", startPosition, "-").append(endPosition).toString());
            builder.n7qSfU3p2CC();

            $_NYouzqZ6qX_2 response;
            try {
                response = ((DVJYFsBr) client.sR$38Ll(builder.sR$38Ll())).execute();
                // Only 206 Partial Content is accepted; any other status, like an exception from
                // execute, cancels the whole download through cancelWithError instead of retrying.
                if (response.A34AWr != 206) {
                    response.close();
                    downloader.cancelWithError(new Exception("OkHttpDownloadThread failed"));
                    return;
                }
            } catch (IOException e) {
                downloader.cancelWithError(new Exception("OkHttpDownloadThread failed"));
                return;
            }

            if (downloadFileImpl(response)) {
                success = true;
                break;
            } else {
                // Removes this attempt's bytes from the shared count before the next attempt
                // rewrites the same block from its start.
                downloader.addDownloadedBytes(downloadedBytes * -1);
                SmartLog.w(TAG, "ThreadId: " + threadIndex + " download failed, retry " + retryCount + " times");
            }
        }

        if (!success) {
            downloader.cancelWithError(new Exception("OkHttpDownloadThread failed"));
        }
    }

    /**
     * Writes the body from the block's start into a file opened in "rwd" mode; returns false when
     * the file cannot be opened or a read fails, so run retries.
     */
    private boolean downloadFileImpl($_NYouzqZ6qX_2 response) {
        downloadedBytes = 0;
        lPIkr_i_2 responseBody = response.FUGp2zLek;
        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile(downloader.getTargetFile(), "rwd");
            long position = getStartPosition();
            // Block 1 starts at offset 0, where a new RandomAccessFile already points, so only
            // later blocks seek.
            if (position != 0) {
                randomAccessFile.seek(position);
            }
        } catch (IOException e) {
            SmartLog.e(TAG, "downloadFileImpl create RandomAccessFile failed");
            try {
                response.close();
            } catch (Exception closeException) {
                SmartLog.e(TAG, "downloadFileImpl close failed");
            }
            return false;
        }

        InputStream inputStream = responseBody.yto4xR4cUoA();
        byte[] bytes = new byte[2048];
        int len;
        try {
            // The cancellation check runs before each read, so an error reported by another thread
            // ends this loop after at most one more chunk.
            while (!downloader.isCancelled() && (len = inputStream.read(bytes)) != -1) {
                randomAccessFile.write(bytes, 0, len);
                downloadedBytes += len;
                downloader.addDownloadedBytes(len);
            }
        } catch (IOException e) {
            SmartLog.w(TAG, "ThreadID: " + threadIndex + " download filed, already download: " + downloadedBytes);
            return false;
        } finally {
            try {
                randomAccessFile.close();
                inputStream.close();
                response.close();
            } catch (IOException e) {
                SmartLog.e(TAG, "downloadFileImpl close failed");
            }
        }
        SmartLog.d(TAG, DownloadLogUtil.newBuilder("Thread ").append(threadIndex).append(" download complete ")
            .append(downloadedBytes).append(" in ").append(blockSize).toString());
        return true;
    }

    private long getStartPosition() {
        long startPosition = (threadIndex - 1) * blockSize;
        SmartLog.d(TAG, DownloadLogUtil.newBuilder("thread ").append(threadIndex).append(" start position:")
            .append(startPosition).toString());
        return startPosition;
    }
}
