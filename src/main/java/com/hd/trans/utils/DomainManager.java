/*
 * Finds, for each backend domain, the first reachable host in a fixed candidate list and keeps it
 * for building URLs later. Callers set the product id, scheme and target domains, then start a
 * test. Worker code walks each target's candidates in order, sends a HEAD probe to each, and
 * stores the first success as a (url, true) pair in a concurrent map. Until a domain has passed,
 * getDomainUrl falls back to its first candidate flagged false.
 */
package com.hd.trans.utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.util.Pair;
import android.util.SparseArray;

import com.hd.trans.framework.tools.ThreadPoolWrapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public enum DomainManager {
    INSTANCE;

    /**
     * The ordinals of these constants key every table below, so reordering them moves a domain
     * onto another host list.
     */
    public enum Domain {
         app_xunjiepdf_com,
         xunjieoss_xunjiepdf_com,
         api_shoujihuifu_com,
         user_api_hudunsoft_com,
         voice_xunjiepdf_com,
         tj_huduntech_com,
        kuaishouapi_yiyongcad_com,
        xiaomaai_nnxieli_com,
        api_xunjietupian_com,
    }

    /**
     * Invoked once a test run ends, on the background thread that ran it rather than the caller's
     * thread.
     */
    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Scheme used for candidates that have none; it is read at probe time, so set it before
     * starting a test.
     */
    private boolean isHttps = true;
    /**
     * Sent as the X-Product header; String.valueOf turns an unset value into the text "null".
     */
    private String productId;
    /**
     * Keyed by domain ordinal: the candidate hosts in trial order, then the machine id that the
     * x-machineid response header must equal. An empty last entry means only the status code is
     * checked.
     */
    private final SparseArray<ArrayList<String>> mDomains = new SparseArray<ArrayList<String>>();
    /**
     * Each run copies this list first, so a later setDomainTargets call doesn't change a run in
     * progress.
     */
    private final ArrayList<Domain> mDomainsTarget = new ArrayList<Domain>();
    /**
     * Winning (url, true) pair per domain ordinal, written from pool threads. Nothing here removes
     * an entry, so a domain is probed only until it first passes.
     */
    private final ConcurrentHashMap<Integer,Pair<String,Boolean>> mDomainsTested = new ConcurrentHashMap<Integer,Pair<String,Boolean>>();
    /**
     * Time in milliseconds of the last probe of each full URL, used to throttle repeated probes.
     */
    private final ConcurrentHashMap<String,Long> mDomainsUrls = new ConcurrentHashMap<String,Long>();
    private OkHttpClient client;
    DomainManager()
    {
        // Each Domain value gets one list; the probe loops treat a list's last element as the
        // machine id, never as a host.
        mDomains.append(Domain.app_xunjiepdf_com.ordinal(), new ArrayList<String>(Arrays.asList("main.alpha.example","main2.mirror-one.example","main2.mirror-two.example","20-201")));
        mDomains.append(Domain.xunjieoss_xunjiepdf_com.ordinal(),new ArrayList<String>(Arrays.asList("storage.alpha.example","storage2.mirror-one.example","storage2.mirror-two.example","20-201")));
        mDomains.append(Domain.api_shoujihuifu_com.ordinal(), new ArrayList<String>(Arrays.asList("service.beta.example","service2.mirror-one.example","service2.mirror-two.example","20-201")));
        mDomains.append(Domain.user_api_hudunsoft_com.ordinal(), new ArrayList<String>(Arrays.asList("account.service.gamma.example","account2.mirror-one.example","account2.mirror-two.example","20-201")));
        mDomains.append(Domain.voice_xunjiepdf_com.ordinal(), new ArrayList<String>(Arrays.asList("audio.alpha.example","audio2.mirror-one.example","audio2.mirror-two.example","20-201")));
        // This list and the next end in an empty machine id, so their hosts pass on a 200 status
        // alone.
        mDomains.append(Domain.tj_huduntech_com.ordinal(), new ArrayList<String>(Arrays.asList("stats.delta.example","stats2.mirror-one.example","stats2.mirror-two.example","")));
        mDomains.append(Domain.kuaishouapi_yiyongcad_com.ordinal(),new ArrayList<String>(Arrays.asList("partner.epsilon.example","partner2.mirror-one.example","partner2.mirror-two.example","")));
        mDomains.append(Domain.xiaomaai_nnxieli_com.ordinal(),new ArrayList<String>(Arrays.asList("assistant.zeta.example","assistant.mirror-one.example","assistant.mirror-two.example","20-201")));
        mDomains.append(Domain.api_xunjietupian_com.ordinal(),new ArrayList<String>(Arrays.asList("picture-service.eta.example","picture-service.mirror-one.example","picture-service.mirror-two.example","20-201")));
    }

    /**
     * The candidate hosts of a domain, its machine id last. When the system property
     * "cameratranslator.server" names a server (the backend stand-in), two mirrors of the domain
     * on it come first, ahead of the configured ones: "/down/<domain>" (out of service there) and
     * "/<domain>".
     */
    private ArrayList<String> hosts(Domain api) {
        // Copied so the prepends below leave the shared table unchanged.
        ArrayList<String> list = new ArrayList<String>(mDomains.get(api.ordinal()));
        String server = System.getProperty("cameratranslator.server");
        if (server != null && !server.isEmpty()) {
            String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            list.add(0, base + "/" + api.name());
            // Added second so it lands at index 0, ahead of the "/<domain>" entry at index 1.
            list.add(0, base + "/down/" + api.name());
        }
        return list;
    }

    /**
     * A host gets the scheme isHttps asks for; a candidate that already holds one keeps it.
     */
    private String hostUrl(String host) {
        if (host.startsWith("http://") || host.startsWith("https://")) {
            return host;
        }
        return (isHttps?"https://":"http://") + host;
    }

    /**
     * Blocking HEAD probe of <domain>/health through HttpURLConnection with a 30-second connect
     * timeout. It returns true only for status 200, plus a matching x-machineid header when a
     * machine id is given. Any IOException yields false, and the connection is disconnected in
     * every case.
     */
    private boolean isDomainValid(String domain,String productId,String machineId)
    {
        String urlStrTest = domain + "/health";
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStrTest);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000);
            connection.setRequestMethod("HEAD");
            connection.setRequestProperty("X-Product",productId);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if(machineId.isEmpty())
            {
                return 200 == responseCode;
            }
            else
            {
                String X_MACHINE = connection.getHeaderField("x-machineid");
                return (200 == responseCode && X_MACHINE != null && X_MACHINE.equals(machineId));
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
        finally {
            if(connection != null)
            {
                connection.disconnect();
            }
        }
    }

    /**
     * OkHttp probe. A URL already tried less than 5000 ms ago returns false at once without a
     * request; e.g. a probe at t=10000 blocks retries until t=15000. Otherwise it sends HEAD to
     * /health or /, applying the same 200-plus-machine-id rule as isDomainValid, and any exception
     * yields false.
     */
    private boolean isDomainValid2(String domain, String productId, String machineId,boolean isNeedHealth) {
        if (mDomainsUrls.containsKey(domain)) {
            long lastTimeStamp = mDomainsUrls.get(domain);
            if ((System.currentTimeMillis() - lastTimeStamp) < 5000) {
                return false;
            }
        }
        // Stamped before the request, so a failing URL is also held off for the next 5000 ms.
        mDomainsUrls.put(domain, System.currentTimeMillis());
        String urlStrTest = isNeedHealth ? domain + "/health" : domain + "/";
        Request request;
        {
            Request.Builder builder = new Request.Builder();
            builder.url(urlStrTest);
            builder.addHeader("X-Product", String.valueOf(productId));
            builder.method("HEAD", null);
            request = builder.build();
        }
        // Built on the first probe with 3-second connect and read timeouts, then reused by later
        // probes.
        if (client == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(3, TimeUnit.SECONDS);
            clientBuilder.readTimeout(3, TimeUnit.SECONDS);
            clientBuilder.addInterceptor(new HttpLoggingInterceptor());
            client = clientBuilder.build();
        }
        // try-with-resources closes the response, which releases its connection.
        try (Response response = client.newCall(request).execute()) {
            int responseCode = response.code();
            if (!machineId.isEmpty()) {
                String X_MACHINE = response.header("x-machineid", "");
                return (200 == responseCode && X_MACHINE != null && X_MACHINE.equals(machineId));
            } else {
                return 200 == responseCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only tj_huduntech_com is probed at its root path; every other domain is probed at /health.
     */
    private boolean needHealth(int whichDomain){
        if(whichDomain == Domain.tj_huduntech_com.ordinal()){
            return false;
        }
        return true;
    }

    /**
     * The Boolean tells callers whether a probe ever succeeded: true for a stored winner, false
     * for the fallback.
     */
    public Pair<String,Boolean> getDomainUrl(Domain api)
    {
        Pair<String,Boolean> result = mDomainsTested.get(api.ordinal());
        if(null == result)
        {
            // With the stand-in, its live address (after the "/down" mirror) stands in for the
            // first configured host.
            ArrayList<String> hosts = hosts(api);
            // e.g. six hosts against four table entries selects index 1; equal sizes select index
            // 0.
            String domain = hostUrl(hosts.get(hosts.size() > mDomains.get(api.ordinal()).size() ? 1 : 0));
            return new Pair<String,Boolean>(domain,false);
        }
        else
        {
            return result;
        }
    }

    public boolean isHasDomain(Domain api)
    {
        return null != mDomainsTested.get(api.ordinal());
    }

    public void setDomainTargets(Domain...args)
    {
        mDomainsTarget.clear();
        Collections.addAll(mDomainsTarget, args);
    }

    public void setHttps(boolean aHttps) {
        isHttps = aHttps;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Sequential variant: one new thread tries the targets one after another, so a slow domain
     * delays every later one and the listener.
     */
    @Deprecated
    public void startDomainTest(final OnFinishListener listener)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Domain> arrayList = new ArrayList<Domain>(mDomainsTarget);
                for(Domain domain:arrayList)
                {
                    if(isHasDomain(domain))
                    {
                        continue;
                    }
                    ArrayList<String> domains = hosts(domain);
                    // The last entry is the machine id, which is why the loop below stops one
                    // short of the end.
                    String machineId = domains.get(domains.size() - 1);
                    boolean isNeedHealth = needHealth(domain.ordinal());

                    for(int i =0;i<domains.size()-1;++i)
                    {
                        String currentUrl = hostUrl(domains.get(i));
                        if(isDomainValid2(currentUrl,productId,machineId,isNeedHealth))
                        {
                            mDomainsTested.put(domain.ordinal(), new Pair<String,Boolean>(currentUrl,true));
                            break;
                        }
                    }
                }
                if(null != listener)
                {
                    listener.onFinish();
                }
            }
        }).start();
    }

    /**
     * Parallel variant: a coordinator thread hands each target to the download pool as a
     * DomainTestTask. It then waits on a latch sized to the target count and calls the listener
     * once every task has counted down. With no targets the latch starts at zero and the listener
     * fires at once.
     */
    public void startDomainTestAsyn(final OnFinishListener listener)
    {
        new Thread(() -> {
            ArrayList<Domain> arrayList = new ArrayList<Domain>(mDomainsTarget);
            CountDownLatch latch = new CountDownLatch(arrayList.size());
            for(Domain domain:arrayList) {
                ThreadPoolWrapper.getInstance().excuseDownloadThread(new DomainTestTask(domain,latch));
            }

            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early; the listener is still called, possibly before
                // the tasks finish.
                e.printStackTrace();
            }

            if(listener != null)
            {
                listener.onFinish();
            }
        }).start();
    }

    /**
     * Inner class, so it shares the manager's maps, product id and scheme; it runs the sequential
     * loop for a single domain.
     */
    public class DomainTestTask implements Runnable {
        public Domain domain;
        public CountDownLatch latch;

        public DomainTestTask(Domain domain,CountDownLatch aLatch)
        {
            this.domain = domain;
            this.latch = aLatch;
        }

        @Override
        public void run() {
            if(!isHasDomain(domain))
            {
                ArrayList<String> domains = hosts(domain);
                String machineId = domains.get(domains.size() - 1);
                boolean isNeedHealth = needHealth(domain.ordinal());

                for(int i =0;i<domains.size()-1;++i)
                {
                    String currentUrl = hostUrl(domains.get(i));
                    if(isDomainValid2(currentUrl,productId,machineId,isNeedHealth))
                    {
                        mDomainsTested.put(domain.ordinal(), new Pair<String,Boolean>(currentUrl,true));
                        break;
                    }
                }
            }
            // Counted down whether a host passed, none passed or the domain was skipped, so the
            // coordinator's await can return.
            latch.countDown();
        }
    }
}
