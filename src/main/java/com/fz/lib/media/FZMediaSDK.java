/*
 * Holds app-wide media settings and hooks in one lazily created instance: the Application, the
 * video cache directory, and a MediaListener the host app supplies to resolve urls and load
 * images. getProxyUrl turns a media url into a playable one. Local files pass through unchanged,
 * and a non-blank answer from the listener is used as is. Any other url is routed through an
 * HttpProxyCacheServer that is built on first need and then reused. Each method with a body first
 * offers its call to PatchProxy and returns the redirected result when isSupported is set, running
 * its own code only otherwise.
 */
package com.fz.lib.media;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.CommonHelper;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;
import com.fz.lib.media.video.DefinitionSelectPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class FZMediaSDK {

    public static boolean enabled = true;
    public static FZMediaSDK instance;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context for building the cache server and for starting the audio service in
     * FZAudioPlayManager; it must be assigned before either is first needed.
     */
    public Application application;

    /**
     * Read only when the proxy server is built, so changing it afterwards does not move an
     * existing cache.
     */
    public String cacheDir = "";
    /**
     * Recomputed in getProxyCacheServer as the limit in bytes, so a value set beforehand is
     * overwritten.
     */
    public long cacheSize = 0;

    public interface MediaListener {
        String resolveUrl(String sourceUrl);

        void loadImage(Object instance, ImageView ImageView, String url, boolean support9patch, int width, int height);
    }


    public DefinitionSelectPopupWindow.DefinitionPermission definitionPermission;
    /**
     * Optional; when null, getProxyUrl sends every non-local url through the caching proxy and
     * loadImage does nothing.
     */
    public MediaListener mediaListener;

    private HttpProxyCacheServer proxyCacheServer;


    public static FZMediaSDK getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29649, new Class[0], FZMediaSDK.class);
        if (result.isSupported) {
            return (FZMediaSDK) result.result;
        }

        // Created on first call with default fields; callers then set application, cacheDir and
        // mediaListener on the returned object.
        if (instance == null) {
            instance = new FZMediaSDK();
        }
        return instance;
    }


    /**
     * Local files are returned as they are; otherwise the listener's url is used,
     * falling back to the caching proxy's url.
     */
    public String getProxyUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 29651, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (CommonHelper.fileExists(url)) {
            return url;
        }

        String realUrl = mediaListener != null ? mediaListener.resolveUrl(url) : null;

        boolean isRealUrlFlag = true;

        // A null, empty or all-whitespace answer from resolveUrl counts as no answer; the original
        // url then goes to the caching proxy, while any other answer is returned without caching.
        if (realUrl == null || realUrl.trim().equals("")) {
            realUrl = url;
            isRealUrlFlag = false;
        }

        if (!isRealUrlFlag) {
            HttpProxyCacheServer proxy = getProxy();
            realUrl = proxy.getProxyUrl(realUrl);
        }
        return realUrl;
    }


    private HttpProxyCacheServer getProxy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29653, new Class[0], HttpProxyCacheServer.class);
        if (result.isSupported) {
            return (HttpProxyCacheServer) result.result;
        }
        // Built once, so the cacheDir and size in force at that moment stay fixed for the life of
        // this instance.
        if (proxyCacheServer == null) {
            proxyCacheServer = getProxyCacheServer();
        }
        return proxyCacheServer;
    }

    private HttpProxyCacheServer getProxyCacheServer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29654, new Class[0], HttpProxyCacheServer.class);
        if (result.isSupported) {
            return (HttpProxyCacheServer) result.result;
        }

        File videoCacheDir = new File(cacheDir);
        // Creates missing parent directories too; the result of mkdirs is not checked.
        if (!videoCacheDir.exists()) videoCacheDir.mkdirs();

        // a tenth of the storage size, but at least 100 MB
        cacheSize = FZMediaUtils.getStorageSize(Environment.getExternalStorageDirectory().getAbsolutePath()) / 10;
        // Example: 64 GB of storage gives a limit of about 6.4 GB, while 512 MB of storage gives
        // 51.2 MB, which is raised to 104857600 bytes.
        cacheSize = cacheSize >= 100 * 1024 * 1024 ? cacheSize : 100 * 1024 * 1024;
        // Logs the limit in megabytes, so 104857600 bytes prints as 100.0M.
        FZMediaLog.d(FZMediaSDK.class.getSimpleName(), CommonHelper.newBuilderOf("videoCacheSize: ").append(cacheSize / 1024.0f / 1024.0f).append("M").toString());

        return new HttpProxyCacheServer.Builder(application)
                .cacheDirectory(videoCacheDir)
                .maxCacheSize(cacheSize)
                .fileNameGenerator(new FileNameGenerator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public String generate(String url) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 29655, new Class[]{String.class}, String.class);
                        if (result.isSupported) {
                            return (String) result.result;
                        }

                        String fileMd5 = FZMediaUtils.generateFileName(url);
                        if (TextUtils.isEmpty(fileMd5)) {
                            // fall back to the last path segment without its extension
                            fileMd5 = url.substring(url.lastIndexOf("/") + 1);
                            // Cuts at the first dot, so clip.v1.mp4 becomes clip; for a url with
                            // no slash, lastIndexOf returns -1 and the whole url is kept before
                            // this cut.
                            if (fileMd5.indexOf(".") != -1) {
                                fileMd5 = fileMd5.substring(0, fileMd5.indexOf("."));
                            }
                        }
                        return fileMd5;
                    }
                })
                .build();
    }

    public void loadImage(Object instance, ImageView imageView, String imageUrl, boolean full, int transformationWidth, int transformationHeight) {
        Class[] clsArr = new Class[6];
        clsArr[0] = Object.class;
        clsArr[1] = ImageView.class;
        clsArr[2] = String.class;
        clsArr[3] = Boolean.TYPE;
        clsArr[5] = clsArr[4] = Integer.TYPE;
        // The boolean reaches the proxy as a Byte of 1 or 0 and the ints as Integer, matching the
        // primitive types listed in clsArr.
        if (PatchProxy.proxy(new Object[]{instance, imageView, imageUrl, new Byte(full ? (byte) 1 : (byte) 0), Integer.valueOf(transformationWidth), Integer.valueOf(transformationHeight)}, this, changeQuickRedirect, false, 29652, clsArr, Void.TYPE).isSupported) {
            return;
        }

        if (mediaListener != null) {
            // Image loading is left wholly to the host's listener.
            mediaListener.loadImage(instance, imageView, imageUrl, full, transformationWidth, transformationHeight);
        }
    }
}
