/*
 * Loads images with Glide 3 for the ImageLoader facade. load checks its inputs, gets a
 * RequestManager from the view's context and picks url or resourceId as the source. doLoad then
 * configures the request from LoaderOptions in a fixed order: disk cache, placeholder, error
 * image, transformations or scale mode, size override, listener, cross-fade. It ends with
 * into(image), which starts the load. clear cancels whatever Glide has pending for a view. Public
 * methods first let a Robust patch handle the call and skip the body when it does.
 */
package com.fz.lib.imageloader.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fz.lib.imageloader.ILoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideV3ImageLoader implements ILoader{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void load(ImageView image, LoaderOptions options) {
        // If a Robust patch handles load, its work replaces the body below.
        if (PatchProxy.proxy(new Object[]{image, options}, this, changeQuickRedirect, false, 29335, new Class[]{ImageView.class, LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing view or options means nothing is loaded and no callback fires.
        if (image == null || options == null) {
            return;
        }
        RequestManager requestManager = null;
        try {
            // Glide.with throws IllegalArgumentException for a destroyed activity; the error is
            // printed and the load is dropped.
            requestManager = Glide.with(image.getContext());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (requestManager == null) {
            return;
        }

        // 加载图片路径
        DrawableTypeRequest request = null;
        // A non-null url wins over resourceId. resourceId 0 means unset, so with no url and
        // resourceId 0 nothing loads and the view keeps its current image.
        if (options.url != null) {
            request = requestManager.load(options.url);
        } else if (options.resourceId != 0) {
            request = requestManager.load(Integer.valueOf(options.resourceId));
        }
        if (request == null) {
            return;
        }
        doLoad(image, options, request);
    }

    /**
     * Configures the request and starts it; all setup must come before into(image) at the end,
     * which starts the load.
     */
    private void doLoad(ImageView image, LoaderOptions options, DrawableTypeRequest request) {
        // 缓存
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        // 占位图
        if (options.placeholder != null) {
            // The first set source of eight wins, drawables before resource ids and placeholder
            // fields before error fields. Error images double as placeholder, so with only
            // errorRes = 5 set, resource 5 is both placeholder and error image.
            request.placeholder(options.placeholder);
        } else if (options.placeholderRes != 0) {
            request.placeholder(options.placeholderRes);
        } else if (options.errorDrawable != null) {
            request.placeholder(options.errorDrawable);
        } else if (options.errorRes != 0) {
            request.placeholder(options.errorRes);
        } else if (options.placeholderResId != 0) {
            request.placeholder(options.placeholderResId);
        } else if (options.errorResId != 0) {
            request.placeholder(options.errorResId);
        } else if (options.mPlaceholderResId != 0) {
            request.placeholder(options.mPlaceholderResId);
        } else if (options.mErrorResId != 0) {
            request.placeholder(options.mErrorResId);
        }
        // 错误图
        if (options.errorDrawable != null) {
            // Error sources are tried in the order errorDrawable, errorRes, errorResId,
            // mErrorResId; options with only placeholder fields leave Glide with no error image.
            request.error(options.errorDrawable);
        } else if (options.errorRes != 0) {
            request.error(options.errorRes);
        } else if (options.errorResId != 0) {
            request.error(options.errorResId);
        } else if (options.mErrorResId != 0) {
            request.error(options.mErrorResId);
        }

        // 图片变换
        LoaderOptions.Transformation[] chosen = options.transformations != null ? options.transformations : options.mTransformations;
        // A non-null transformations array is used even when empty. In that case mTransformations
        // is ignored and the scale-mode branch runs instead.
        if (chosen != null && chosen.length > 0) {
            ArrayList transformations = new ArrayList<>();
            for (int i = 0; i < chosen.length; i++) {
                // CUSTOM and CENTER_INSIDE hit default and add nothing. If every entry is like
                // that, neither a transformation nor centerCrop or fitCenter is applied.
                switch (chosen[i]) {
                    case CENTER_CROP:
                        transformations.add(new CenterCrop(image.getContext()));
                        break;
                    case FIT_CENTER:
                        transformations.add(new FitCenter(image.getContext()));
                        break;
                    case CIRCLE:
                        transformations.add(new CropCircleTransformation(image.getContext()));
                        break;
                    case ROUND:
                        // The radius comes from roundRadius if 0 or more, else mCornersRadius if 0
                        // or more, else cornerRadius. With roundRadius -1, mCornersRadius 8 and
                        // cornerRadius 4, the radius is 8. The margin is 0.
                        transformations.add(new RoundedCornersTransformation(image.getContext(), options.roundRadius >= 0 ? options.roundRadius
                                : options.mCornersRadius >= 0 ? options.mCornersRadius : options.cornerRadius, 0, cornerType(options.cornerType)));
                        break;
                    case BLUR:
                        // Blur uses blurRadius 25 and blurSampling 1 unless the options change
                        // them.
                        transformations.add(new BlurTransformation(image.getContext(), options.blurRadius, options.blurSampling));
                        break;
                    default:
                }
            }
            if (!transformations.isEmpty()) {
                // MultiTransformation runs the list in array order, so {CENTER_CROP, ROUND} crops
                // before rounding corners.
                request.bitmapTransform(new MultiTransformation(transformations));
            }
        } else {
            // animationMode defaults to 0, so a plain options object gets centerCrop; 1 adds no
            // scale call.
            switch (options.animationMode) {
                case 1:
                    break;
                case 2:
                    request.fitCenter();
                    break;
                default:
                    request.centerCrop();
                    break;
            }
        }

        // 图片大小
        if (options.overrideWidth > 0 && options.overrideHeight > 0) {
            request.override(options.overrideWidth, options.overrideHeight);
        }

        // 图片加载监听器
        if (options.requestListener != null) {
            // Adapts Glide's listener to DrawableRequestListener. The user's boolean goes back to
            // Glide, where true means the event was handled and Glide does not update the target
            // itself.
            request.listener(new RequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29342, new Class[]{Exception.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    } else {
                        // Only the exception reaches the listener; model, target and
                        // isFirstResource are dropped.
                        return options.requestListener.onLoadFailed(e);
                    }
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, new Byte(isFromMemoryCache ? (byte) 1 : (byte) 0), new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29343, new Class[]{Object.class, Object.class, Target.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    } else {
                        // A non-Drawable resource returns false without calling the listener, so
                        // Glide sets it on the view as usual.
                        return resource instanceof Drawable && options.requestListener.onResourceReady((Drawable) resource);
                    }
                }
            });
        }
        // 加载
        if (options.crossFade) {
            // crossFade() must be called before into(image), which starts the load.
            request.crossFade();
            request.into(image);
        } else {
            request.into(image);
        }
    }

    /**
     * Maps the library corner enum to the transformation's enum by matching name. ALL and any
     * value without a case give ALL, which is the LoaderOptions default.
     */
    private RoundedCornersTransformation.CornerType cornerType(LoaderOptions.CornerType cornerType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cornerType}, this, changeQuickRedirect, false, 29341, new Class[]{LoaderOptions.CornerType.class}, RoundedCornersTransformation.CornerType.class);
        if (result.isSupported) {
            return (RoundedCornersTransformation.CornerType) result.result;
        } else {
            switch (cornerType) {
                case TOP_LEFT:
                    return RoundedCornersTransformation.CornerType.TOP_LEFT;
                case TOP_RIGHT:
                    return RoundedCornersTransformation.CornerType.TOP_RIGHT;
                case BOTTOM_LEFT:
                    return RoundedCornersTransformation.CornerType.BOTTOM_LEFT;
                case BOTTOM_RIGHT:
                    return RoundedCornersTransformation.CornerType.BOTTOM_RIGHT;
                case TOP:
                    return RoundedCornersTransformation.CornerType.TOP;
                case BOTTOM:
                    return RoundedCornersTransformation.CornerType.BOTTOM;
                case LEFT:
                    return RoundedCornersTransformation.CornerType.LEFT;
                case RIGHT:
                    return RoundedCornersTransformation.CornerType.RIGHT;
                case OTHER_TOP_LEFT:
                    return RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT;
                case OTHER_TOP_RIGHT:
                    return RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT;
                case OTHER_BOTTOM_LEFT:
                    return RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT;
                case OTHER_BOTTOM_RIGHT:
                    return RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT;
                case DIAGONAL_FROM_TOP_LEFT:
                    return RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT;
                case DIAGONAL_FROM_TOP_RIGHT:
                    return RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_RIGHT;
            }
            return RoundedCornersTransformation.CornerType.ALL;
        }
    }

    @Override
    public void clear(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29337, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Glide.clear cancels the view's pending request and frees its resources; a later load
        // into the view starts fresh.
        Glide.clear(view);
    }
}
