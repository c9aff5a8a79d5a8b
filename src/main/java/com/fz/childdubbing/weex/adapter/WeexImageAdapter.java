/*
 * Loads images into Weex image views from a URL string, choosing the source by its prefix. HTTP
 * URLs go through Glide or the GIF loader, and a local cache file is used when one exists. Data
 * URLs are base64-decoded, and any other string is taken as a bundled drawable name found by
 * reflection. The constructor injects the platform provider through ARouter, and setImage needs
 * that provider to return a live current activity. When either the view's activity or the current
 * activity is destroyed, nothing is loaded.
 */
package com.fz.childdubbing.weex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.stage.weex.component.ImageViewComponent;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.prilavex.child.peiyin.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;

import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;

public class WeexImageAdapter implements IWXImgLoaderAdapter, IKeep {
    public static final String TAG = "WeexImageAdapter";
    /**
     * Filled by ARouter in the constructor; setImage dereferences it without a null check.
     */
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;

    public WeexImageAdapter() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Glide.with throws for a destroyed activity, so views in a closed screen are skipped
        // early.
        if (view.getContext() != null && view.getContext() instanceof Activity
                && ((Activity) view.getContext()).isDestroyed()) {
            return;
        }
        // Glide requests are bound to the provider's current activity rather than to the view's
        // own context.
        Activity activity = mPlatformProvider.getCurActivity();
        if (isContextNull(activity)) {
            return;
        }
        if (url.startsWith("http")) {
            // The suffix check is case-sensitive, so ".GIF" takes the static Glide path.
            if (url.endsWith(".gif")) {
                ChildImageLoader.getInstance().loadGif(view.getContext(), view, url);
            } else {
                File cacheFile = ImageViewComponent.getCacheFile(url);
                // A file already cached locally skips Glide's disk cache, while a remote URL
                // caches both source and result.
                if (cacheFile.exists()) {
                        DrawableTypeRequest load = Glide.with((Context) activity).load(cacheFile);
                        load.diskCacheStrategy(DiskCacheStrategy.NONE);
                        load.dontAnimate().into(view);
                } else {
                    DrawableTypeRequest load = Glide.with((Context) activity).load(url);
                    load.diskCacheStrategy(DiskCacheStrategy.ALL);
                    load.dontAnimate().into(view);
                }
            }
        } else {
            if (url.startsWith("data:image")) {
                try {
                    // A GIF is loaded as an animation straight from the decoded bytes, and the
                    // return skips the bitmap path below.
                    if(url.startsWith("data:image/gif;base64,")){
                        byte[] imageData = Base64.decode(url.replace("data:image/gif;base64,", ""), Base64.DEFAULT);
                        Glide.with((Context) activity).load(imageData).asGif().into(view);
                        return;
                    } else if(url.startsWith("data:image/png;base64,")){
                        url = url.replace("data:image/png;base64,", "");
                    } else if(url.startsWith("data:image/jpg;base64,")){
                        url = url.replace("data:image/jpg;base64,", "");
                    } else if(url.startsWith("data:image/jepg;base64,")){
                        url = url.replace("data:image/jepg;base64,", "");
                    } else if(url.startsWith("data:image/jpeg;base64,")){
                        url = url.replace("data:image/jpeg;base64,", "");
                    }
                    FZLogger.debug(TAG, "base64 == " + url);
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // The decoded bitmap is re-encoded as lossless PNG bytes for Glide; if
                    // decoding yields null, this throws, the catch below logs it, and the view is
                    // left unchanged.
                    base64ToBitmap(url).compress(Bitmap.CompressFormat.PNG, 100, os);
                    byte[] imageData = os.toByteArray();
                    Glide.with((Context) activity).load(imageData).into(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // The check is contains, not startsWith, and every "gif:" is removed, so
                // "gif:loading" looks up the drawable "loading".
                if (url.contains("gif:")) {
                    int resourceId = getBundleImage(url.replace("gif:", ""));
                    ChildImageLoader.getInstance().loadGifResource(view.getContext(), view, resourceId);
                } else {
                    // Every slash is removed, so "/icon_back" becomes the resource name
                    // "icon_back".
                    int resourceId = getBundleImage(url.replace("/", ""));
                    view.setImageResource(resourceId);
                }
            }
        }
    }

    private Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // Looks up a drawable resource id by its field name; 0 if there is none
    public static int getBundleImage(String resName) {
        try {
            // Reads the static int constant of the generated R.drawable class; because the field
            // is static, the argument given to getInt is ignored.
            Field field = R.drawable.class.getField(resName);
            return field.getInt(field.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns true for null or for a destroyed activity; any other kind of context counts as
     * usable.
     */
    private boolean isContextNull(Context context) {
        if (context == null)
            return true;

        if (context instanceof Activity) {
            return ((Activity) context).isDestroyed();
        } else {
            return false;
        }
    }
}
