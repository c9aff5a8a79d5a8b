/*
 * Loads Weex image URLs into ImageViews. setImage takes one of three paths: http URLs ending in
 * .gif go to ChildImageLoader; other http URLs go through Glide with a default placeholder;
 * anything else is treated as a base64 data URI and decoded to bytes before Glide loads it. The
 * platform provider, set by ARouter during construction, supplies the Activity that each Glide
 * request is bound to.
 */
package com.fz.lib.childbase.weex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import java.io.ByteArrayOutputStream;

/**
 * @desc 自定义图片下载，自定义图片加载策略来展现
 **/

public class WeexImageAdapter implements IWXImgLoaderAdapter, IKeep {
    final static String TAG = "WeexImageAdapter";

    /**
     * setImage reads this for the current Activity; the constructor's inject call fills it in.
     */
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;

    public WeexImageAdapter() {
        ARouter.getInstance().inject(this);
    }


    /**
     * BitmapFactory returns null when the bytes are not a decodable image, so the compress call in
     * setImage then throws and ends up in its catch block.
     */
    private Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {

        // Null or empty URLs are ignored, and the view keeps whatever it already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Activity.isDestroyed exists only from API 17, hence the version check; a view whose
        // Activity is already destroyed gets no load.
        if (view.getContext() != null && view.getContext() instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) view.getContext()).isDestroyed()) {
                return;
            }
        }
        Activity activity = mPlatformProvider.getCurActivity();

        // Any URL starting with http, https included, takes the network path; for example, a path
        // ending in a.gif goes to loadGif and one ending in a.png goes to Glide.
        if (url.startsWith("http")) {
            // The check is case-sensitive and looks at the very end of the string, so a.GIF or
            // a.gif?x=1 falls through to Glide.
            if (url.endsWith(".gif")) {
                ChildImageLoader.getInstance().loadGif(view.getContext(), view, url);
                return;
            }
            DrawableRequestBuilder drawableRequestBuilder = Glide.with((Context) activity).load(url);
            drawableRequestBuilder.placeholder(R.drawable.lib_childbase_img_default_pic);
            drawableRequestBuilder.error(R.drawable.lib_childbase_img_default_pic);
            // The disk cache keeps both source and transformed results while the memory cache is
            // skipped, so repeat loads come from disk.
            drawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            drawableRequestBuilder.skipMemoryCache(true);
            drawableRequestBuilder.centerCrop();
            drawableRequestBuilder.dontAnimate();
            drawableRequestBuilder.into(view);
        }else{
            try {
                if (url.startsWith("data:image/gif;base64,")) {
                    FZLogger.debug(TAG,"gif base64 == "+url);
                    // replace removes every occurrence of the prefix, not only the leading one,
                    // which leaves the bare base64 text.
                    String base64Data = url.replace("data:image/gif;base64,", "");
                    byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                    // asGif makes Glide treat the decoded bytes as an animation instead of a
                    // single still frame.
                    Glide.with((Context) activity).load(bytes).asGif().into(view);
                }else  {
                    // Only these four prefixes are stripped; any other non-http string reaches the
                    // decoder unchanged.
                    if (url.startsWith("data:image/png;base64,")) {
                        url = url.replace("data:image/png;base64,", "");
                    } else if(url.startsWith("data:image/jpg;base64,")){
                        url = url.replace("data:image/jpg;base64,", "");

                    } else if(url.startsWith("data:image/jepg;base64,")){
                        url = url.replace("data:image/jepg;base64,", "");

                    } else if(url.startsWith("data:image/jpeg;base64,")){
                        url = url.replace("data:image/jpeg;base64,", "");

                    }
                    FZLogger.debug(TAG,"base64 == "+url);
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // The bitmap is re-encoded as PNG so Glide gets bytes it can load; PNG is
                    // lossless, so the quality value 100 has no effect.
                    base64ToBitmap(url).compress(Bitmap.CompressFormat.PNG, 100, output);
                    byte[] imageByte = output.toByteArray();
                    Glide.with((Context) activity).load(imageByte).into(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
