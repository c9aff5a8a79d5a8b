/*
 * Builds one shared Apache HttpClient socket factory whose trust store holds only the certificate
 * read from the release.cer asset, and also exposes a matching TLS SSLContext and X509TrustManager
 * for other HTTP clients. On first call, getSocketFactory loads that certificate into an empty key
 * store and passes the store to the private constructor. The constructor feeds the same store both
 * to the superclass and to a TrustManagerFactory. If any step throws, the error is logged and null
 * is returned, and the next call tries the whole build again.
 */
package com.prilavex.child.peiyin.model.net.simplehttp;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.lidroid.xutils.util.LogUtils;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SSL socket factory that trusts the certificate bundled in the assets.
 */
public class MySSLSocketFactory extends SSLSocketFactory {

    /**
     * Created lazily by getSocketFactory; stays null until a build succeeds.
     */
    private static MySSLSocketFactory instance;
    /**
     * Runs after super(truststore) returns and before the rest of the constructor body, so
     * sslContext.init below always finds it set.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");
    private X509TrustManager mTrustManager;

    public static MySSLSocketFactory getSocketFactory() {
        if (instance == null) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                InputStream caInput = IShowDubbingApplication.getInstance().getContext().getAssets().open("release.cer");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream and null password creates an empty store, so the
                // asset certificate under alias "0" becomes its only entry.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("0", cf.generateCertificate(caInput));
                caInput.close();

                instance = new MySSLSocketFactory(keyStore);
            } catch (Throwable e) {
                LogUtils.e(e.getMessage(), e);
            }
        }

        return instance;
    }

    private MySSLSocketFactory(KeyStore truststore) throws UnrecoverableKeyException,
            NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        super(truststore);
        TrustManagerFactory tm = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tm.init(truststore);
        // Only the first trust manager is kept; the cast assumes the default algorithm yields an
        // X509 one.
        mTrustManager = (X509TrustManager) tm.getTrustManagers()[0];
        // No key managers are given, so this context presents no client certificate.
        sslContext.init(null, tm.getTrustManagers(), new SecureRandom());
    }


    public SSLContext getSslContext() {
        return sslContext;
    }

    public X509TrustManager getTrustManager(){
        return mTrustManager;
    }



}
