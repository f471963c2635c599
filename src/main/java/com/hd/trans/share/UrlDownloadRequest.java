/*
 * Downloads files from URLs to local paths, either one file synchronously or several in parallel.
 * Each request pairs URLs with target paths by index, and both download paths read from the
 * DownloadArg built in the constructor. downloadFile fetches only the first URL with
 * HttpURLConnection and returns its success as a boolean. downloadAsync runs that on an RxJava IO
 * thread and reports the result on the Android main thread. downloadAll enqueues one OkHttp call
 * per URL, tracks unfinished calls and failures in atomic counters, and blocks the calling thread
 * until all have ended, then reports once to a given callback.
 */
package com.hd.trans.share;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UrlDownloadRequest {
    public DownloadArg args;
    public String name;
    /**
     * urlStrs and targetFileAbsPaths are parallel lists: the URL at index i is saved to the path
     * at index i.
     */
    public List<String> urlStrs = new ArrayList<>();
    public List<String> targetFileAbsPaths = new ArrayList<>();

    /**
     * Copies the given elements into this object's own lists, so later changes to the caller's
     * lists do not alter the request, then builds args from those lists.
     */
    public UrlDownloadRequest(String name,List<String> urlStr, List<String> targetFileAbsPath){
        this.name = name;
        urlStrs.addAll(urlStr);
        targetFileAbsPaths.addAll(targetFileAbsPath);
        args = new DownloadArg(this.name,urlStrs,targetFileAbsPaths);
    }

    /**
     * Single-file form: both lists hold exactly one entry.
     */
    public UrlDownloadRequest(String name,String urlStr,String targetFile){
        this.name = name;
        urlStrs.add(urlStr);
        targetFileAbsPaths.add(targetFile);
        args = new DownloadArg(this.name,urlStrs,targetFileAbsPaths);
    }

    // Delegates to the platform's default hostname verification.
    public static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Fetches only the first URL into the first target path and returns true only when the whole
     * body was written without an exception. Every exception is caught, logged and turned into
     * false, and the finally block closes both streams and disconnects.
     */
    public final boolean downloadFile(){
        boolean ret = false;
        InputStream in = null;
        OutputStream out = null;

        HttpURLConnection httpConnection = null;
        Log.d("UrlDownloadThread", "doHttpConnection ");
        try {
            URL url = new URL(args.getUrlStr().get(0));

            // For HTTPS the process-wide default socket factory is replaced before the connection
            // is opened, so the new connection picks it up, and the platform hostname verifier is
            // set on it.
            if(url.getProtocol().toLowerCase().equals("https")) {
                installDefaultSslSocketFactory();
                httpConnection = (HttpsURLConnection) url.openConnection();

                ((HttpsURLConnection) httpConnection).setHostnameVerifier(HOSTNAME_VERIFIER);
            }
            else {
                httpConnection = (HttpURLConnection) url.openConnection();
            }

            // Sends the request so that the content length below is available; the status code
            // itself is not checked.
            httpConnection.getResponseCode();
            int total = httpConnection.getContentLength();
            long count = 0;
            in = new BufferedInputStream(url.openStream());
            out = new FileOutputStream(args.getTargetFileAbsPaths().get(0));
            byte[] buffer = new byte[1024];
            int len = 0;
            while ( (len = in.read(buffer)) != -1 ){
                count += len;
                out.write(buffer, 0, len);
                //更新下载进度
                int progress = (int) (100L * count / total);
                Log.d("UrlDownloadThread", "下载文件进度----------->" + progress);
            }

            out.flush();
            in.close();
            // Reached only after the loop hit end of stream, so true means the full body was
            // copied.
            ret = true;
        } catch (Exception e) {
            Log.d("UrlDownloadThread", "下载抛出异常doHttpConnection ----------->" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 断开本地连接
            if (httpConnection != null)
                httpConnection.disconnect();

        }

        return ret;
    }

    /**
     * onDownloadStart runs synchronously on the caller's thread before any work is scheduled. The
     * download then runs on the RxJava IO scheduler, and its boolean arrives in onNext on the
     * Android main thread, where it selects onDownloadComplete or onDownloadError.
     */
    public void downloadAsync(final DownloadCallback callback) {
        Log.d("UrlDownloadThread","request url:" + args.getUrlStr() + " 保存:" + args.getTargetFileAbsPaths().get(0));
        callback.onDownloadStart(args);
        // Emits exactly one value, the result of downloadFile, and never calls onComplete.
        Observable<Boolean> requestObservable = Observable.create(emitter -> {
            Boolean result = downloadFile();  // 自定义的网络请求同步方法
            emitter.onNext(result);
        });

        requestObservable
                .subscribeOn(Schedulers.io())  // 在IO线程中执行网络请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // 在主线程中处理网络请求结果
                        if(result){
                            if (callback != null) {
                                callback.onDownloadComplete(args);
                            }
                        }else{
                            if (callback != null) {
                                callback.onDownloadError(args);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // Installs a TLS socket factory that uses the platform's default trust managers.
    public static void installDefaultSslSocketFactory() {
        SSLContext sc;
        try {
            sc = SSLContext.getInstance("TLS");
            // Null key managers and trust managers make the context use the platform defaults. If
            // any step throws, only the stack trace is printed and the previous default factory
            // stays in place.
            sc.init((KeyManager[]) null, null, new SecureRandom());
            // This setting is static, so it applies to every HttpsURLConnection opened afterwards
            // in the process, not only to this class.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of enqueued calls not yet finished; each call decrements it exactly once, in
     * onFailure or onResponse. Those run on OkHttp's threads while downloadAll waits on its own, so
     * the count is atomic.
     */
    public final AtomicInteger remaining = new AtomicInteger();

    // 下载步骤如下：

    //1. 创建 OKHttpClient 对象
    //2. 创建 Request , 可以设置一个 URL
    //3. 创建 Call 对象 , 通过这个 Call 发送请求
    //4. 通过 Call 对象来发送一个异步请求
    //5. 在 onResponse 中的到的 response 转换成 InputStream
    //6. 通过输入流拷贝到本地的一个文件流中
    public void downloadAll(final DownloadCallback callback) {
        // Blocks the calling thread until every enqueued call has ended, so the final callback
        // runs on that thread rather than on OkHttp's. An empty URL list sets remaining to 0,
        // skips the wait and reports onDownloadComplete.
        List<String> listUrl = args.getUrlStr();
        long start = System.currentTimeMillis();
        //1. 创建 OKHttpClient 对象
        remaining.set(listUrl.size());
        // Counts calls that ended badly. Any nonzero value at the end turns the whole batch into
        // onDownloadError, even if the other files were saved.
        final AtomicInteger failures = new AtomicInteger();
        if (callback != null) {
            callback.onDownloadStart(args);
        }
        // Create `HttpClient`
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        // 2. 创建 Request , 可以设置一个 URL
        for (int index = 0; index < listUrl.size(); index++) {
            //ok http implement
            Request request = new Request.Builder()
                    .url(listUrl.get(index))
                    .build();
            // 3. 创建 Call 对象 , 通过这个 Call 发送请求
            Call call = httpClient.newCall(request);
            // Captured so each callback writes to the target path at its own URL's index;
            // targetFileAbsPaths needs an entry for every URL index.
            final int finalIndex = index;
            // 4. 通过 Call 对象来发送一个异步请求
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure has no response, so it is counted here and the call is
                    // marked finished.
                    failures.incrementAndGet();
                    remaining.decrementAndGet();
                    e.printStackTrace();
                    Log.d("UrlDownloadThread", "download failed");
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    byte[] buffer = new byte[2048];
                    InputStream eis = null;
                    OutputStream os = null;
                    String targetFileAbsPath = args.getTargetFileAbsPaths().get(finalIndex);
                    try {
                        // A non-2xx status is turned into an IOException so the catch below counts
                        // it as a failure, like any read or write error.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code());
                        }
                        // 5. 在 onResponse 中的到的 response 转换成 InputStream
                        eis = response.body().byteStream();
                        Log.d("UrlDownloadThread", "total = " + response.body().contentLength());
                        // 6. 通过输入流拷贝到本地的一个文件流中 , 创建一个本地文件
                        File file = new File(targetFileAbsPath);
                        // Creates or truncates the target file before the body is copied into it
                        // in 2048-byte chunks.
                        os = new FileOutputStream(file);
                        int read;
                        while ((read = eis.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                        }
                        os.flush();
                    } catch (Exception e) {
                        failures.incrementAndGet();
                        e.printStackTrace();
                        Log.d("UrlDownloadThread", "下载抛出异常doHttpConnection ----------->" + e.getMessage());
                    } finally {
                        // Close errors are ignored, so they do not count as a failure once the
                        // body was copied.
                        if (eis != null)
                        {

                            try {
                                eis.close();
                            } catch (IOException e) {

                            }
                        }
                        if (os != null)
                        {
                            try {
                                os.close();
                            } catch (IOException e) {

                            }
                        }
                    }
                    // Decremented only after both streams are closed, so when the wait loop ends
                    // each saved file is fully written.
                    remaining.decrementAndGet();
                }
            });
        }

        // Polls instead of being signalled; the 100 ms sleep bounds how late the end of the last
        // call is noticed. An interrupt is printed and the loop keeps waiting.
        while(remaining.get() > 0){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Reached once every call has ended, whether each one succeeded or failed; any failure
        // is reported through onDownloadError.
        if (callback != null && failures.get() > 0) {
            Log.d("UrlDownloadThread", "download failed");
            callback.onDownloadError(args);
        } else if (callback != null) {
            Log.d("UrlDownloadThread", "download success");
            // Elapsed time covers enqueueing, all downloads and the polling delay, measured from
            // the start of downloadAll.
            long t = System.currentTimeMillis()-start;
            Log.d("UrlDownloadThread", "totalTime="+t);
            callback.onDownloadComplete(args);
        }
    }

    /**
     * Listener for request lifecycle events, each receiving this request's args. downloadAsync and
     * downloadAll call onDownloadStart first and then either onDownloadComplete or
     * onDownloadError.
     */
    public interface DownloadCallback {
        void onDownloadError(DownloadArg args);
        void onDownloadStart(DownloadArg args);
        void onDownloadProgress(DownloadArg args, int progress);
        void onDownloadComplete(DownloadArg args);
    }

}
