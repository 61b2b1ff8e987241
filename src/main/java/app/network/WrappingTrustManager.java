/*
 * X509TrustManager that wraps each server certificate in CustomX509Certificate and passes the
 * wrapped chain to the delegate, which does the actual check. HttpClientFactory installs it over
 * the platform's default manager.
 */
package app.network;

import com.business.network.CustomX509Certificate;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

class WrappingTrustManager implements X509TrustManager {
    final X509TrustManager delegate;

    WrappingTrustManager(X509TrustManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        X509Certificate[] safeCerts = Arrays.copyOf(x509Certificates, x509Certificates.length);
        X509Certificate[] newCerts = new X509Certificate[safeCerts.length];
        for (int i = 0; i < newCerts.length; ++i) {
            newCerts[i] = new CustomX509Certificate(safeCerts[i]);
        }
        // Any CertificateException from the delegate passes to the caller unchanged and fails the
        // handshake.
        delegate.checkServerTrusted(newCerts, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
