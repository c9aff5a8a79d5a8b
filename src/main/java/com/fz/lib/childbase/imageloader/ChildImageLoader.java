package com.fz.lib.childbase.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.fz.lib.childbase.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.glide.GlideV3ImageLoader;

/**
 * Image loader of the child modules: the app's usual ways to show a picture (plain, rounded,
 * circle avatar, frame, gif) as LoaderOptions handed to the image library of
 * com.fz.lib.imageloader, which loads through Glide when nothing else is installed.
 */
public class ChildImageLoader extends ImageLoader implements IImageLoader {
    public static volatile ChildImageLoader childInstance;

    public static ChildImageLoader getInstance() {
        if (childInstance == null) {
            synchronized (ChildImageLoader.class) {
                if (childInstance == null) {
                    if (ImageLoader.delegate == null) {
                        ImageLoader.delegate = new GlideV3ImageLoader();
                    }
                    childInstance = new ChildImageLoader();
                }
            }
        }
        return childInstance;
    }

    public LoaderOptions options(String url, int defaultRes) {
        LoaderOptions options = new LoaderOptions();
        options.url = url;
        options.placeholderRes = defaultRes;
        options.errorRes = defaultRes;
        return options;
    }

    /**
     * Centre-cropped picture with the default picture while loading and on failure.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        LoaderOptions options = options(url, R.drawable.lib_childbase_img_default);
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP};
        load(imageView, options);
    }

    /**
     * Loads the url with the given options (placeholder, shape, listener).
     */
    public void loadImage(Context context, ImageView imageView, String url, LoaderOptions options) {
        if (options == null) {
            loadImage(context, imageView, url);
            return;
        }
        options.url = url;
        load(imageView, options);
    }

    public void loadStaticImage(Context context, ImageView imageView, String url) {
        LoaderOptions options = options(url, R.drawable.lib_childbase_img_default);
        options.animationMode = 1;
        load(imageView, options);
    }

    /**
     * Picture shown as it is, without placeholder, e.g. in the picture viewer.
     */
    public void preloadImage(Context context, ImageView imageView, String url) {
        LoaderOptions options = new LoaderOptions();
        options.url = url;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.FIT_CENTER};
        load(imageView, options);
    }

    public void loadRoundImage(Context context, ImageView imageView, String url, int radius) {
        loadRoundImage(context, imageView, url, radius, LoaderOptions.CornerType.ALL);
    }

    /**
     * Rounds the corners flagged in corners: top-left, top-right, bottom-left, bottom-right.
     */
    public void loadRoundImage(Context context, ImageView imageView, String url, int radius, boolean[] corners) {
        loadRoundImage(context, imageView, url, radius, cornerType(corners));
    }

    public void loadRoundImage(Context context, ImageView imageView, String url, int radius, LoaderOptions.CornerType cornerType) {
        LoaderOptions options = options(url, R.drawable.lib_childbase_img_default);
        if (radius > 0) {
            options.cornerRadius = radius;
            options.cornerType = cornerType;
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND};
        } else {
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP};
        }
        load(imageView, options);
    }

    /**
     * Circle-cropped avatar with the default avatar while loading and on failure.
     */
    public void loadAvatar(Context context, ImageView imageView, String url) {
        LoaderOptions options = options(url, R.drawable.lib_childbase_img_default_avatar);
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
        load(imageView, options);
    }

    /**
     * Avatar frame or other overlay picture: nothing is shown until it has loaded.
     */
    public void loadFrame(Context context, ImageView imageView, String url) {
        LoaderOptions options = new LoaderOptions();
        options.url = url;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.FIT_CENTER};
        if (url == null || url.length() == 0) {
            imageView.setImageDrawable(null);
            return;
        }
        load(imageView, options);
    }

    /**
     * Animated picture; Glide plays gifs by itself when no transformation is set.
     */
    public void loadGif(Context context, ImageView imageView, String url) {
        LoaderOptions options = new LoaderOptions();
        options.url = url;
        options.animationMode = 1;
        load(imageView, options);
    }

    public void loadGifResource(Context context, ImageView imageView, int resourceId) {
        LoaderOptions options = new LoaderOptions();
        options.resourceId = resourceId;
        options.animationMode = 1;
        load(imageView, options);
    }

    /**
     * Corner type for the flags top-left, top-right, bottom-left, bottom-right.
     */
    public static LoaderOptions.CornerType cornerType(boolean[] corners) {
        if (corners == null || corners.length < 4) {
            return LoaderOptions.CornerType.ALL;
        }
        boolean tl = corners[0];
        boolean tr = corners[1];
        boolean bl = corners[2];
        boolean br = corners[3];
        int count = (tl ? 1 : 0) + (tr ? 1 : 0) + (bl ? 1 : 0) + (br ? 1 : 0);
        if (count == 4 || count == 0) {
            return LoaderOptions.CornerType.ALL;
        }
        if (count == 3) {
            if (!tl) {
                return LoaderOptions.CornerType.OTHER_TOP_LEFT;
            } else if (!tr) {
                return LoaderOptions.CornerType.OTHER_TOP_RIGHT;
            } else if (!bl) {
                return LoaderOptions.CornerType.OTHER_BOTTOM_LEFT;
            }
            return LoaderOptions.CornerType.OTHER_BOTTOM_RIGHT;
        }
        if (count == 1) {
            return tl ? LoaderOptions.CornerType.TOP_LEFT : tr ? LoaderOptions.CornerType.TOP_RIGHT
                    : bl ? LoaderOptions.CornerType.BOTTOM_LEFT : LoaderOptions.CornerType.BOTTOM_RIGHT;
        }
        if (tl && tr) {
            return LoaderOptions.CornerType.TOP;
        } else if (bl && br) {
            return LoaderOptions.CornerType.BOTTOM;
        } else if (tl && bl) {
            return LoaderOptions.CornerType.LEFT;
        } else if (tr && br) {
            return LoaderOptions.CornerType.RIGHT;
        } else if (tl) {
            return LoaderOptions.CornerType.DIAGONAL_FROM_TOP_LEFT;
        }
        return LoaderOptions.CornerType.DIAGONAL_FROM_TOP_RIGHT;
    }
}
