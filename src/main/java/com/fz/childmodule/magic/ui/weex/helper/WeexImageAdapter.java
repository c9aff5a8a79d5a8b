/*
 * Loads images for Weex image components into an ImageView, choosing a path by the shape of the
 * url string. Inline base64 GIF data is decoded and played as a GIF. Other inline base64 images
 * are decoded to a Bitmap, re-encoded as PNG bytes and loaded. An http url goes to
 * ChildImageLoader when it ends in .gif and to Glide otherwise, which prefers a file already in
 * ImageViewComponent's cache. Nothing is loaded when the url is empty, or when the view's context
 * or the current activity from MagicProviderManager is null or destroyed.
 */
package com.fz.childmodule.magic.ui.weex.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childmodule.stage.weex.component.ImageViewComponent;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import java.io.ByteArrayOutputStream;
import java.io.File;

@Keep
public class WeexImageAdapter implements IWXImgLoaderAdapter{

    static final String TAG = "WeexImageAdapter";

    @Override
    public void setImage(String url, ImageView view, WXImageQuality wxImageQuality, WXImageStrategy wxImageStrategy) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if(isContextNull(view.getContext())){
            return;
        }

        // Every Glide request below is tied to this activity rather than to the view's context, so
        // it needs its own check.
        Activity activity = MagicProviderManager.getInstance().mIPlatformProvider.getCurActivity();

        if(isContextNull(activity)){
            return;
        }

        // The prefix test also accepts https. Any other string, whether it is a data URI or not,
        // goes through the base64 branch.
        if (!url.startsWith("http")) {

            try {

                if(url.startsWith("data:image/gif;base64,")){

                    FZLogger.debug(TAG, "gif base64 == " + url);

                    // The prefix is removed with replace, and flag 0 is Base64.DEFAULT. Malformed
                    // data throws here and lands in the catch below.
                    byte[] bytes = Base64.decode(url.replace("data:image/gif;base64,", ""), 0);

                    //gif图支持
                    Glide.with((Context) activity)
                            .load(bytes)
                            .asGif()
                            .into(view);

                    return;
                }

                // Only these four prefixes are stripped. A string with any other prefix is passed
                // to the decoder as it is.
                if (url.startsWith("data:image/png;base64,")) {
                    url = url.replace("data:image/png;base64,", "");
                } else if (url.startsWith("data:image/jpg;base64,")) {
                    url = url.replace("data:image/jpg;base64,", "");
                } else if (url.startsWith("data:image/jepg;base64,")) {
                    url = url.replace("data:image/jepg;base64,", "");
                } else if (url.startsWith("data:image/jpeg;base64,")) {
                    url = url.replace("data:image/jpeg;base64,", "");
                }

                FZLogger.debug(TAG, "base64 == " + url);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // BitmapFactory returns null for bytes it cannot decode, so compress then throws
                // and the catch handles it. A decoded bitmap is re-encoded as lossless PNG, where
                // the quality value 100 has no effect.
                base64ToBitmap(url).compress(Bitmap.CompressFormat.PNG, 100, stream);

                byte[] bytes = stream.toByteArray();

                Glide.with((Context) activity)
                        .load(bytes)
                        .into(view);

            }catch (Exception e){
                e.printStackTrace();
            }
        }else {

            if(url.endsWith(".gif")) {

                ChildImageLoader.getInstance().loadGif(view.getContext(), view, url);

                return;
            }

            // A file already in the component's cache is read without a Glide disk cache. A
            // network load is disk-cached in full but kept out of the memory cache.
            File cacheFile = ImageViewComponent.getCacheFile(url);
            if (cacheFile.exists()) {
                Glide.with((Context) activity)
                        .load(cacheFile)
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(view);

            }else {
                Glide.with((Context) activity)
                        .load(url)
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .into(view);
            }
        }
    }

    private Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * isDestroyed exists only from API 17, so on older devices any non-null Activity passes. Other
     * contexts are only checked for null.
     */
    private boolean isContextNull(Context context){
        if(context == null)
            return true;

        if(context instanceof Activity){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity)context).isDestroyed())
                return true;
        }

        return false;
    }
}
