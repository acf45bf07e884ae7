/*
 * Implements X509TrustManager with client and server checks that return without throwing, so no
 * certificate chain is refused.
 */
package app.evvirel;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllX509TrustManager implements X509TrustManager {
    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns a new empty array rather than null, so any code listing accepted issuers gets
        // zero entries.
        return new X509Certificate[0];
    }
}
