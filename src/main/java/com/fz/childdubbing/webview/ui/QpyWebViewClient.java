/*
 * Customises how the web view handles navigation and resource requests. shouldOverrideUrlLoading
 * passes web and app-internal links to the parent client, and hands URLs in the allowed external
 * schemes to another app through a browsable VIEW intent. interceptRequest serves known CDN
 * scripts from bundled assets and serves image URLs through Glide. For images it blocks on a latch
 * until Glide's listener fills a one-element holder. The scheme list and asset map are filled in
 * the constructor and only read afterwards by the shown code.
 */
package com.fz.childdubbing.webview.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class QpyWebViewClient extends SimpleWebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 支持的scheme列表
     */
    public List<String> mAllowSchemeList;

    /**
     * 内置本地资源列表
     */
    public Map<String, String> mLocalResourceMap;


    public QpyWebViewClient() {
        mAllowSchemeList = new ArrayList<>();
        mAllowSchemeList.add("alipays");
        mAllowSchemeList.add("weixin");
        mAllowSchemeList.add("enlighten");

        mLocalResourceMap = new HashMap<>();
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/vue.min.js", "vue.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/echarts.min.js", "echarts.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/vue-router.min.js", "vue-router.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/axios.min.js", "axios.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/swiper.min.js", "swiper.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/vant.min.js", "vant.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/html2canvas.min.js", "html2canvas.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/vue-awesome-swiper.min.js", "vue-awesome-swiper.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/iview.min.js", "iview.min.js");
        mLocalResourceMap.put("https://wapcdn.voiceapp-cn.example/js/vue-echarts.min.js", "vue-echarts.min.js");
    }

    /**
     * function: 检测URL scheme是否该被hook
     *
     * @param url 待检测URL
     * @return true 命中需要hook的scheme false 非命中需要hook的scheme
     */
    private boolean checkSchemeAllow(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 734, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 734, new Class[]{String.class}, Boolean.TYPE);
        }
        boolean allow = false;
        for (String x : mAllowSchemeList) {
            if (url.startsWith(x + ":")) {
                allow = true;
                break;
            }
        }
        return allow;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 733, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 733, new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Web addresses and links starting with "englishtalk" skip the scheme list and go straight
        // to the parent. The check is a plain prefix, so "https" is covered by "http".
        if(url.startsWith("http") || url.startsWith("www.") || url.startsWith("englishtalk")){
            return super.shouldOverrideUrlLoading(view, url);
        }

        if (checkSchemeAllow(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                FZLogger.warn(e.getMessage());
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * function: 拦截请求
     *
     * @param url 请求url
     * @return 如果需要拦截，返回非空的
     */
    private WebResourceResponse interceptRequest(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, false, 735, new Class[]{Context.class, String.class}, WebResourceResponse.class)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, false, 735, new Class[]{Context.class, String.class}, WebResourceResponse.class);
        }
        FZLogger.debug(FZLogger.loganTag("QpyWebViewClient"), url);
        // Stays null when the URL is neither an image nor a mapped script, or when loading fails;
        // a null result means nothing was intercepted.
        WebResourceResponse response = null;
        if (isImageRequest(url)) {
            response = interceptImageRequest(context, url);
        } else {
            String f = mLocalResourceMap.get(url);
            if (f != null) {
                try {
                    // The open asset stream becomes the response body and is served as JavaScript
                    // in UTF-8. A missing asset file raises IOException, which leaves the result
                    // null.
                    response = new WebResourceResponse("text/javascript", "UTF-8", context.getAssets().open("js/" + f));
                } catch (IOException e) {
                    FZLogger.error(FZLogger.loganTag("QpyWebViewClient"), e.getMessage());
                }
            }
        }

        return response;
    }

    private boolean isImageRequest(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 736, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 736, new Class[]{String.class}, Boolean.TYPE);
        }
        if (FZUtils.isEmptyString(url)) {
            return false;
        }
        // A plain substring test anywhere in the URL, so a query such as "?img=a.png" also counts,
        // while ".gif" or ".webp" URLs do not. An empty string is rejected first.
        return url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png");
    }

    private WebResourceResponse interceptImageRequest(Context context, final String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, false, 737, new Class[]{Context.class, String.class}, WebResourceResponse.class)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, false, 737, new Class[]{Context.class, String.class}, WebResourceResponse.class);
        }
        //获取http图片缓存并回传
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final WebResourceResponse[] response = {null};
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (PatchProxy.isSupport(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 740, new Class[]{Exception.class, String.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 740, new Class[]{Exception.class, String.class, Target.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                }
                countDownLatch.countDown();
                // Returning false leaves Glide's default failure handling in place. The holder
                // stays null, so the method returns null.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (PatchProxy.isSupport(new Object[]{resource, model, target, new Byte(isFromMemoryCache ? (byte) 1 : (byte) 0), new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 741, new Class[]{GlideDrawable.class, String.class, Target.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{resource, model, target, new Byte(isFromMemoryCache ? (byte) 1 : (byte) 0), new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 741, new Class[]{GlideDrawable.class, String.class, Target.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                }
                //得到bitmap
                Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                resource.draw(canvas);

                //输出字节流
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Re-encodes at quality 100: PNG when the URL contains ".png", otherwise JPEG, so
                // ".jpg" and ".jpeg" URLs both yield JPEG bytes.
                if (url.contains(".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }

                response[0] = new WebResourceResponse(getImageMimeType(url), "UTF-8", new ByteArrayInputStream(os.toByteArray()));
                // The bytes are already copied into the byte array stream, so the bitmap can be
                // recycled before the latch is released.
                bitmap.recycle();

                countDownLatch.countDown();
                return false;
            }
        }).into(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            // Blocks the calling thread until a callback fires. An interrupted wait returns
            // whatever the holder has at that moment, which may be null.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return response[0];
    }

    private String getImageMimeType(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 738, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 738, new Class[]{String.class}, String.class);
        }
        // ".jpg" and ".jpeg" are checked before ".png", and a URL matching none of them gets an
        // empty string.
        if (url.contains(".jpg") || url.contains(".jpeg")) {
            return "image/jpeg";
        } else if (url.contains(".png")) {
            return "image/png";
        } else {
            return "";
        }
    }
}
