/*
 * Hands out image loaders: unless a Robust patch supplies one, each call builds a fresh
 * FZGlideImageLoader, so changing fields on one returned loader leaves the others untouched.
 */
package com.fz.childmodule.dubbing.newFm.thirdPart.image;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZImageLoadHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZImageLoadHelper() {
    }

    public static FZIImageLoader getLoader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 4816, new Class[0], FZIImageLoader.class);
        if (result.isSupported) {
            return (FZIImageLoader)result.result;
        } else {
            FZGlideImageLoader glideImageLoader = new FZGlideImageLoader();
            // Style 0 selects CENTER_CROP and animationMode 0, and zero width and height mean no
            // size override.
            glideImageLoader.style = 0;
            glideImageLoader.width = 0;
            glideImageLoader.height = 0;
            return glideImageLoader;
        }
    }
}
