/*
 * Builds an Apache SSLSocketFactory whose trust decisions come from a single X.509 certificate
 * read from the app's assets. fromAssetCertificate loads the certificate into a new empty KeyStore
 * under the alias "ca", builds the factory from it and keeps the result in a static field so that
 * later calls reuse it. The constructor gives that KeyStore to the parent class, to a TLS
 * SSLContext and to the public X509TrustManager. Failures are logged and reported to the network
 * manager's error listener; they are not thrown.
 */
package com.fz.lib.net.utils;

import android.content.Context;
import android.util.Log;

import app.util.CommonHelper;

import com.fz.lib.net.FZINetError;
import com.fz.lib.net.FZNetManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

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

public class FZSSLSocketFactory extends SSLSocketFactory {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The constructor initializes this with trust managers only; the null key-manager argument
	 * means no client certificate is offered.
	 */
	public SSLContext sslContext = SSLContext.getInstance("TLS");
	public X509TrustManager trustManager;
	/**
	 * Once this is set, every later call returns it whatever context or assetName it is given; it
	 * stays null after a failed build.
	 */
	public static FZSSLSocketFactory cachedInstance;
	
	public FZSSLSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		TrustManagerFactory trustManagerFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(truststore);
		// Keeps the first trust manager from the factory, cast to X509TrustManager, for callers
		// that need it next to sslContext.
		trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
		sslContext.init(null, trustManagerFactory.getTrustManagers(),
				new SecureRandom());
	}
	
	public static FZSSLSocketFactory fromAssetCertificate(Context context, String assetName) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, assetName}, null, changeQuickRedirect, true, 30417, new Class[]{Context.class, String.class}, FZSSLSocketFactory.class);
		if (patchResult.isSupported) {
			return (FZSSLSocketFactory) patchResult.result;
		}
		// A failed attempt leaves cachedInstance null, so this call returns null and the next call
		// tries again.
		if (cachedInstance == null) {
			try {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				InputStream caInput = context.getAssets().open(assetName); 
				KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with null creates an empty keystore, and a KeyStore must be loaded
				// before setCertificateEntry can be called.
				keyStore.load(null, null);
				keyStore.setCertificateEntry("ca", cf.generateCertificate(caInput));
				caInput.close();
				cachedInstance = new FZSSLSocketFactory(keyStore);
			} catch (Throwable e) {
				// The exception message is logged and, when FZNetManager has a netError listener,
				// passed to its onError; nothing is rethrown.
				Log.e("FZSSLSocketFactory", CommonHelper.newBuilderOf("cer证书校验时发生错误:").append(e.getMessage()).toString());
				if (FZNetManager.getInstance().netError!=null) {
					FZINetError error = FZNetManager.getInstance().netError;
					error.onError(e.getMessage());
				}
			}
		}
		return cachedInstance;
	}

}
