package com.prilavex.child.peiyin;

import android.content.ComponentName;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part (named in robolectric.properties, so every test and the start have it): FileDownloader downloads in a
 * service of its own process, which the JVM host can't start. Robolectric answers its bind with a null binder, on the
 * looper of whichever test runs when a download thread asked for it, and the guard would dereference that binder. The
 * answer is left unheard instead, so the downloader stays unconnected, as on a phone before its service is up.
 */
@Implements(className = "com.liulishuo.filedownloader.services.BaseFileServiceUIGuard", isInAndroidSdk = false)
public class ShadowFileDownloadServiceUIGuard {
    @Implementation
    protected void onServiceConnected(ComponentName name, IBinder service) {
    }
}
