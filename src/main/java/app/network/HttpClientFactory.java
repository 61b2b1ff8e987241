/*
 * Builds one configured OkHttpClient and sends requests through it. A caller fills a
 * ClientBuilder, calls build to get a ClientBundle, then passes that bundle to init. The static
 * accessors and request methods read the stored bundle, so init must run before any of them or
 * they throw NullPointerException. build adds a disk cache, the builder's interceptors and
 * timeouts, and a trust manager that wraps the platform default.
 */
package app.network;

import android.content.Context;

import androidx.annotation.NonNull;

import network.callback.RequestSender;
import app.util.FileUtils;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.EventListener;

public class HttpClientFactory {
    /**
     * Set by init and read by every static accessor; it stays null until init runs, and a later
     * init replaces it.
     */
    private static ClientBundle config;
    private static final String CACHE_DIR_NAME = "okhttp_cache_file";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit of the response disk cache.
     */
    private static final long CACHE_SIZE_BYTES = 10 * 1024 * 1024;

    private HttpClientFactory() {

    }

    private static void installTrustManager(OkHttpClient.Builder builder) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates, and
        // the first manager it returns is taken as the X509 one.
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager x509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        // Handshakes go through WrappingTrustManager, which wraps each server certificate before
        // handing the chain to the default manager.
        TrustManager[] trustManagers = new TrustManager[]{new WrappingTrustManager(x509TrustManager)};
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, trustManagers, new java.security.SecureRandom());
        builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);
    }

    /**
     * A bundle built from a null config is accepted; getService then returns null and
     * isRetryEnabled returns false.
     */
    public static void init(ClientBundle config) {
        HttpClientFactory.config = config;
    }

    public static HttpService getService() {
        return config.config != null ? config.config.service : null;
    }

    /**
     * Sends through RequestSender with the stored client; cb may be null, as the one-argument
     * overload passes.
     */
    public static <T> void request(Object call, ResponseCallback<T> cb) {
        RequestSender.send(config.client, call, cb);
    }

    public static <T> void request(Object call) {
        request(call, null);
    }

    public static boolean isRetryEnabled() {
        return config.config != null && config.config.retryOnFailure;
    }

    public static class ClientBuilder {
        /**
         * 5 * 60 * 1000 = 300,000 ms write timeout and 30 * 1000 = 30,000 ms connect timeout;
         * build hands all timeouts to OkHttp in milliseconds.
         */
        private long writeTimeout = 5 * 60 * 1000;
        /**
         * Copies the write default once, when the builder is created, so a later setWriteTimeout
         * leaves the read timeout at 300,000 ms.
         */
        private long readTimeout = writeTimeout;
        private long connectTimeout = 30 * 1000;
        /**
         * build never passes this to OkHttp; it is only read back through isRetryEnabled.
         */
        private boolean retryOnFailure = true;
        private List<Interceptor> interceptors = new ArrayList<>();
        private List<Interceptor> networkInterceptors = new ArrayList<>();
        /**
         * Returned by getService once the bundle built from this builder has been passed to init.
         */
        private HttpService service;
        public ClientBuilder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
        public ClientBuilder addInterceptor(@NonNull Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }
        public ClientBuilder addNetworkInterceptor(Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            return this;
        }
        public ClientBuilder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
        public ClientBuilder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }
        public ClientBuilder setRetryOnFailure(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }
        public ClientBuilder setService(HttpService service) {
            this.service = service;
            return this;
        }
        /**
         * Settings come from the config argument, not from this instance's fields. A null config
         * gives a default OkHttpClient with no cache, interceptors or custom trust manager, and a
         * bundle whose config is null.
         */
        public ClientBundle build(Context context, ClientBuilder config, EventListener.Factory eventListenerFactory) {
            if (config == null) {
                return new ClientBundle(new OkHttpClient(), null);
            }
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            File cacheDir = FileUtils.getDiskCacheDir(context, CACHE_DIR_NAME);
            // Falls back to the app's internal cache directory when FileUtils returns no
            // directory.
            if (cacheDir == null) cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
            builder.cache(new Cache(cacheDir, CACHE_SIZE_BYTES));
            // Interceptors are added to OkHttp in the same order they were added to this builder.
            for (Interceptor interceptor : config.interceptors) {
                builder.addInterceptor(interceptor);
            }
            for (Interceptor networkInterceptor : config.networkInterceptors) {
                builder.addNetworkInterceptor(networkInterceptor);
            }
            builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
            // If setting up the trust manager fails, the error is printed and the builder keeps
            // OkHttp's default TLS setup.
            try {
                installTrustManager(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (eventListenerFactory != null) {
                builder.eventListenerFactory(eventListenerFactory);
            }
            OkHttpClient okHttpClient = builder.build();
            return new ClientBundle(okHttpClient, config);
        }
    }

    /**
     * Pairs the built client with the builder it came from, so getService and isRetryEnabled can
     * read that builder after init.
     */
    public static class ClientBundle {
        public final OkHttpClient client;
        public final ClientBuilder config;

        ClientBundle(OkHttpClient client, ClientBuilder config) {
            this.client = client;
            this.config = config;
        }
    }
}
