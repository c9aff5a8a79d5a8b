/*
 * Loads images into an ImageView through the shared ImageLoader by turning each request into a
 * LoaderOptions with a completion listener attached. The public entry points delegate to the
 * longest overload of their family, filling in 0 for placeholder and fallback and null for the
 * listener. The per-instance fields style, width and height shape every plain and rounded request,
 * while circle requests ignore them. Each method first offers the call to the Robust patch proxy
 * and returns early when a patch handles it.
 */
package com.fz.childmodule.dubbing.newFm.thirdPart.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGlideImageLoader implements FZIImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    //0 CENTER_CROP  1fit_Center
    public  int style=0;

    /**
     * Pixel size override, applied only when both width and height are non-zero; for example,
     * width 200 with height 0 leaves the size to the loader.
     */
    public int width;
    public int height;

    @Override
    public void loadImage(Object context, ImageView view, String url) {
        if (PatchProxy.proxy(new Object[]{context, view, url}, this, changeQuickRedirect, false, 4790, new Class[]{Object.class, ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Zero placeholder and fallback are forwarded unchanged as placeholderRes and errorRes.
        loadImageWithSize(context,view,url,0,0);
    }

    @Override
    public void loadImageWithSize(Object context, ImageView view, String url, int placeholder, int fallback) {
        if (PatchProxy.proxy(new Object[]{context, view, url, new Integer(placeholder), new Integer(fallback)}, this, changeQuickRedirect, false, 4792, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With a null listener the request listener is still attached, but its callbacks then do
        // nothing.
        loadImageWithSize(context,view,url,placeholder,fallback,null);
    }

    public void loadImageWithSize(Object context, ImageView view, String url, int placeholder, int fallback, final OnLoadImageFinishListener finishListener) {
        if (PatchProxy.proxy(new Object[]{context, view, url, new Integer(placeholder), new Integer(fallback), finishListener}, this, changeQuickRedirect, false, 4793, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, OnLoadImageFinishListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A replacement registered in FZImageBridge takes the place of url; getMockUrl returns
        // null when none is registered, and TextUtils.isEmpty treats that and an empty replacement
        // alike, so the original url is used.
        String mockUrl = FZImageBridge.getInstance().getMockUrl(url);
        if(TextUtils.isEmpty(mockUrl)){
            mockUrl = url;
        }
        final String finalUrl = mockUrl;
        LoaderOptions options = new LoaderOptions();
        options.url = finalUrl;
        options.placeholderRes = placeholder;
        options.errorRes = fallback;
        // Example: style 1 gives animationMode 2, while style 0 or 5 gives 0.
        if(this.style==1){
            options.animationMode =2;
        }else{
            if(this.style==0){
                options.animationMode =0;
            }else{
                options.animationMode =0;
            }
        }
        if(width!=0&&height!=0){
            options.overrideWidth=width;
            options.overrideHeight=height;
        }

        // The wrapper passes the drawable, or null on failure, to finishListener.
        options.requestListener  =new FZGlideImageLoader$1(this, finishListener);
        ImageLoader.getInstance().load(view,options);
    }
    @Override
    public void loadCircleImage(Object context, ImageView view, String url) {
        if (PatchProxy.proxy(new Object[]{context, view, url}, this, changeQuickRedirect, false, 4794, new Class[]{Object.class, ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadCircleImageWithSize(context,view,url,0,0);
    }

    @Override
    public void loadRoundImage(Object context, ImageView view, String url, int radius) {
        if (PatchProxy.proxy(new Object[]{context, view, url, new Integer(radius)}, this, changeQuickRedirect, false, 4800, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // radius passes through unchanged; placeholder and fallback default to 0.
        loadRoundImage(context,view,url,radius,0,0);
    }

    protected void loadCircleImageWithSize(Object context, ImageView view, String url, int placeholder, int fallback) {
        if (PatchProxy.proxy(new Object[]{context, view, url, new Integer(placeholder), new Integer(fallback)}, this, changeQuickRedirect, false, 4796, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loadCircleImageWithSize(context,view,url,placeholder,fallback,null);
    }

    /**
     * Unlike plain loads, circle loads use url without the bridge lookup and ignore style, width
     * and height; only the CIRCLE transformation is applied.
     */
    protected void loadCircleImageWithSize(Object context, ImageView view, String url, int placeholder, int fallback, final OnLoadImageFinishListener finishListener) {
        if (PatchProxy.proxy(new Object[]{context, view, url, new Integer(placeholder), new Integer(fallback), finishListener}, this, changeQuickRedirect, false, 4797, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, OnLoadImageFinishListener.class}, Void.TYPE).isSupported) {
            return;
        }
        LoaderOptions options = new LoaderOptions();
        options.url = url;
        options.placeholderRes = placeholder;
        options.errorRes = fallback;
        options.requestListener  =new FZGlideImageLoader$2(this, finishListener);
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
        ImageLoader.getInstance().load(view,options);

    }

    protected void loadRoundImage(Object context, ImageView view, String url, int radius, int placeholder, int fallback) {
        if (PatchProxy.proxy(new Object[]{context, view, url, new Integer(radius), new Integer(placeholder), new Integer(fallback)}, this, changeQuickRedirect, false, 4802, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loadRoundImage(context,view,url,radius,placeholder,fallback,null);
    }

    /**
     * Rounded loads pair a scale transform chosen from style with ROUND, using radius as
     * cornerRadius; url is used without the bridge lookup.
     */
    protected void loadRoundImage(Object context, ImageView view, String url, int radius, int placeholder, int fallback, final OnLoadImageFinishListener finishListener) {

        if (PatchProxy.proxy(new Object[]{context, view, url, new Integer(radius), new Integer(placeholder), new Integer(fallback), finishListener}, this, changeQuickRedirect, false, 4803, new Class[]{Object.class, ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, OnLoadImageFinishListener.class}, Void.TYPE).isSupported) {
            return;
        }
        LoaderOptions options = new LoaderOptions();
        options.url = url;
        options.placeholderRes = placeholder;
        options.errorRes = fallback;
        boolean scale_center_crop=false;
        LoaderOptions.Transformation transform;

        if(this.style==1){
            transform =LoaderOptions.Transformation.FIT_CENTER;
        }else{
            if(this.style==0){
                transform =LoaderOptions.Transformation.CENTER_CROP;
            }else{
                transform =LoaderOptions.Transformation.CENTER_CROP;
            }
        }
        // The flag only records whether both size fields are set, and it gates the override
        // whichever scale transform was picked.
        if(width!=0&&height!=0){
            scale_center_crop =true;
        }
        if(scale_center_crop){
            options.overrideWidth=width;
            options.overrideHeight=height;
        }

        options.requestListener  =new FZGlideImageLoader$3(this, finishListener);
        options.cornerRadius = radius;
        // The scale transform comes first in the array and ROUND follows it.
        options.transformations = new LoaderOptions.Transformation[]{transform, LoaderOptions.Transformation.ROUND};
        ImageLoader.getInstance().load(view,options);
    }

}
