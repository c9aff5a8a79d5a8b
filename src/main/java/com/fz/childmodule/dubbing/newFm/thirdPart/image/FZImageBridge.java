/*
 * Holds a process-wide map from image URLs to replacement URLs, which FZGlideImageLoader consults
 * before each plain load. Callers fill the public replacements map directly, and getMockUrl only
 * reads it.
 */
package com.fz.childmodule.dubbing.newFm.thirdPart.image;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class FZImageBridge {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by the exact url string; because it is a HashMap, a null url is also a valid key.
     */
    public Map<String, String> replacements = new HashMap<>();
    public static FZImageBridge instance;

    public static FZImageBridge getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 4813, new Class[0], FZImageBridge.class);
        if (result.isSupported) {
            return (FZImageBridge)result.result;
        } else {
            // Created on the first call that finds it null; later calls return that same instance.
            if (instance == null) {
                synchronized(FZImageBridge.class) {
                    instance = new FZImageBridge();
                }
            }

            return instance;
        }
    }

    public String getMockUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 4815, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Stays null when url has no entry, which the caller treats as keeping the original
            // url; a key mapped to null also yields null.
            String targetUrl = null;
            if (this.replacements.containsKey(url)) {
                targetUrl = this.replacements.get(url);
            }

            return targetUrl;
        }
    }
}
