/*
 * Process-wide entry point that forwards load and clear to a static delegate ILoader, such as the
 * Glide loader. getInstance lazily creates one shared ImageLoader with double-checked locking. The
 * delegate must be assigned before loading, since calls made while it is null do nothing.
 */
package com.fz.lib.imageloader;

import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImageLoader implements ILoader {
    public static volatile ImageLoader instance;
    /**
     * Shared by all instances; with no delegate, load and clear are silent no-ops.
     */
    public static ILoader delegate;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ImageLoader getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29315, new Class[0], ImageLoader.class);
        if (result.isSupported) {
            return (ImageLoader) result.result;
        } else {
            // A volatile instance plus a second null check inside the lock keeps two threads from
            // creating separate instances.
            if (instance == null) {
                synchronized (ImageLoader.class) {
                    if (instance == null) {
                        instance = new ImageLoader();
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public void load(ImageView image, LoaderOptions options) {
        if (PatchProxy.proxy(new Object[]{image, options}, this, changeQuickRedirect, false, 29316, new Class[]{ImageView.class, LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.load(image, options);
        }
    }

    @Override
    public void clear(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29318, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.clear(view);
        }
    }

    /** Same as load. */
    public void loadImage(ImageView image, LoaderOptions options) {
        // Goes through load, so a patch of load also covers this path.
        load(image, options);
    }
}
