/*
 * Backs a Weex component whose host view is a RoundImageView, styled and filled from template
 * props. initComponentHostView reads the "radius" attribute and creates the view. Each prop setter
 * then casts getHostView(), so it needs that view to exist already. A null or literal "nan" prop
 * value leaves the view unchanged. setImageUrl picks a source by URL prefix: "video:" extracts a
 * frame on an IO thread and shows it on the main thread, "http" goes through Glide or the GIF
 * loader, and any other value becomes a drawable name resolved by getBundleImage through
 * reflection.
 */
package com.fz.childdubbing.weex.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fz.childmodule.stage.weex.component.ImageViewComponent;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.base.view.RoundImageView;
import com.prilavex.child.peiyin.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class FZRadiusImageViewComponent extends WXComponent<RoundImageView> {
    /**
     * Holds the raw integer from the creation attributes, with no dp conversion; the "radius" prop
     * setter converts its own value and does not read this field.
     */
    public int radius = 0;
    public static final String TAG = "FZRadiusImageViewComponent";
    /**
     * Each constructor only forwards to the matching WXComponent constructor; no state is set
     * until the host view is created.
     */
    public FZRadiusImageViewComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public FZRadiusImageViewComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, lazy, basicComponentData);
    }

    public FZRadiusImageViewComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, lazy, basicComponentData);
    }

    public FZRadiusImageViewComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    // Looks up a drawable resource id by its field name; 0 if not found
    public static int getBundleImage(String imgRes){
        try {
            // Reflects over the static int fields of R.drawable, so the argument must match a
            // resource name exactly. A null or unknown name throws inside the try and yields 0.
            Field filed = R.drawable.class.getField(imgRes);
            // For a static field the object passed to getInt is ignored, so passing the name
            // string reads the same value any argument would.
            int id = filed.getInt(filed.getName());
            return id;
        }catch (Exception exception){
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public RoundImageView initComponentHostView(@NonNull Context context) {
        Map<String, Object> attrs = getBasicComponentData().getAttrs();
        // A missing or "nan" radius leaves the field at 0. A non-numeric value makes
        // parseInt throw here, before the view is created.
        String radiusText = (String) attrs.get("radius");
        if (radiusText != null && !radiusText.equals("nan")) {
            radius = Integer.parseInt(radiusText);
        }
        // This view is what getHostView() returns in every prop setter below.
        return new RoundImageView(context);
    }

    @WXComponentProp(name = "imgBorderColor")
    public void setImgBorderColor(String color){
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named color; anything
        // else throws IllegalArgumentException, which is not caught here.
        if (color == null || color.equals("nan")){

        }else{
            ((RoundImageView)getHostView()).setStrokeColor(Color.parseColor(color));
        }
    };


    @WXComponentProp(name = "imgBorderWidth")
    public void setImgBorderWidth(String width){
        if (width == null || width.equals("nan")){

        }else {
            RoundImageView imageView = (RoundImageView) getHostView();
            // The width must be an integer string: "2" is parsed and passed through
            // FZUtils.dpToPx, while "2.5" makes parseInt throw NumberFormatException.
            imageView.setStrokeWidth(FZUtils.dpToPx(imageView.getContext(), Integer.parseInt(width)));
        }
    };


    @WXComponentProp(name = "radius")
    public void setRadius(String radius){
        if (radius == null || radius.equals("nan")){

        }else {
            RoundImageView imageView = (RoundImageView) getHostView();
            // Same parsing as the border width; this sets the corners on the view directly rather
            // than through the radius field.
            imageView.setRadius(FZUtils.dpToPx(imageView.getContext(), Integer.parseInt(radius)));
        }
    };


    @WXComponentProp(name = "scaleType")
    public void setScaleType(String scaleType){
        if(scaleType == null || scaleType.equals("nan")){

        }else {
            RoundImageView imageView = (RoundImageView) getHostView();
            // Only "fitXY" and "contain" are matched; any other value, such as "cover" or an empty
            // string, falls to CENTER_CROP.
            if ("fitXY".equals(scaleType)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (scaleType.equals("contain")) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    };

    @WXComponentProp(name = "imageUrl")
    public void setImageUrl(final String url) {
        final RoundImageView imageView =  (RoundImageView)getHostView();
        // An empty or null URL keeps whatever image is already shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (imageView.getContext() != null) {
            // Glide.with rejects a destroyed Activity, so loading stops before any Glide call.
            if (imageView.getContext() instanceof Activity) {
                Activity activity = (Activity) imageView.getContext();
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }

        if(url.startsWith("video:")){
            FZLogger.debug(TAG,"video 开头的，识别视频缩略url并显示 - 异步");
            // The default drawable is shown at once, so the previous image does not stay visible
            // while the frame is extracted.
            Glide.with(imageView.getContext())
                    .load(com.fz.childmodule.stage.service.R.drawable.lib_childbase_img_default)
                    .dontAnimate().into(imageView);

            // Extract the first video frame off the main thread, then show it
            Observable.just(url).map(new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String s) throws Exception {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(s.replaceFirst("video:", ""), new HashMap<String, String>());
                    Bitmap bitmap = media.getFrameAtTime();
                    return bitmap;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (imageView == null || bitmap == null || bitmap.isRecycled() ){
                        return;
                    }
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 50 is ignored; the encoded bytes are
                    // handed to Glide, which shows the default drawable if it cannot decode them.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50,bos);
                    byte[] bytes = bos.toByteArray();
                    Glide.with(imageView.getContext()).load(bytes)
                            .error(com.fz.childmodule.stage.service.R.drawable.lib_childbase_img_default)
                            .dontAnimate().into(imageView);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure the placeholder set earlier stays in place; the error is only
                    // logged.
                    FZLogger.debug(TAG, "video frame load failed: " + throwable);
                }
            });

            // Stops video URLs from reaching the prefix checks below.
            return ;
        }

            // This also matches "https". A URL with a query after ".gif" fails endsWith and goes
            // down the Glide path.
            if(url.startsWith("http")){
            if(url.endsWith(".gif")){
                ChildImageLoader.getInstance().loadGif(imageView.getContext(),imageView,url);
            }else {
                File imgCacheFile = ImageViewComponent.getCacheFile(url);
                // A file already cached locally is loaded with no disk caching, since it is on
                // disk already. A remote URL uses DiskCacheStrategy.ALL, which keeps both the
                // source and the transformed image.
                if (imgCacheFile.exists()) {
                    Glide.with(imageView.getContext()).load(imgCacheFile)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .into(imageView);
                } else {
                    Glide.with(imageView.getContext()).load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);
                }
            }
        } else if(url.contains("gif:")){
                // The match can be anywhere in the string, and replace removes every "gif:";
                // "gif:loading" looks up R.drawable.loading, and an unknown name gives resource 0.
                int resource = getBundleImage(url.replace("gif:", ""));
                ChildImageLoader.getInstance().loadGifResource(imageView.getContext(),imageView,resource);
            } else {
                // Every slash is removed before the lookup, so "/icon_star" resolves the drawable
                // named "icon_star".
                imageView.setImageResource(getBundleImage(url.replace("/", "")));
        }
    };
}
