package refactor.thirdParty.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.child.peiyin.R;

import refactor.AppContext;

/**
 * The refactor line's image loader: pictures (centre-cropped), rounded pictures and circle
 * avatars, each with a placeholder shown while loading and on failure. Loading goes through the
 * program's {@link ChildImageLoader}.
 */
public class ImageLoader2 {

    private static volatile ImageLoader2 sInstance;
    private int mMode;

    public static ImageLoader2 getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoader2.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader2();
                }
            }
        }
        return sInstance;
    }

    /**
     * Loading mode of the next requests: 0 centre-crops, 1 fits the picture inside the view.
     */
    public ImageLoader2 setMode(int mode) {
        mMode = mode;
        return this;
    }

    public ImageLoader2 setImageType(int type) {
        return setMode(type);
    }

    private LoaderOptions options(String url, int placeholder, int error, LoaderOptions.Transformation shape) {
        LoaderOptions options = new LoaderOptions();
        options.url = url;
        options.placeholderRes = placeholder;
        options.errorRes = error;
        LoaderOptions.Transformation fit = mMode == 1
                ? LoaderOptions.Transformation.FIT_CENTER : LoaderOptions.Transformation.CENTER_CROP;
        options.transformations = shape == null
                ? new LoaderOptions.Transformation[]{fit}
                : new LoaderOptions.Transformation[]{fit, shape};
        return options;
    }

    private void show(ImageView imageView, LoaderOptions options) {
        if (imageView == null) {
            return;
        }
        ChildImageLoader.getInstance().load(imageView, options);
    }

    // pictures

    public void loadImage(Object context, ImageView imageView, String url) {
        loadImage(context, imageView, url, R.drawable.img_default_pic, R.drawable.img_default_pic);
    }

    public void loadImage(Object context, ImageView imageView, String url, int placeholder, int error) {
        show(imageView, options(url, placeholder, error, null));
    }

    public void loadImage(Object context, ImageView imageView, String url, int radius) {
        loadRoundImage(context, imageView, url, radius);
    }

    public void load(Object context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void load(Object context, ImageView imageView, String url, int placeholder, int error) {
        loadImage(context, imageView, url, placeholder, error);
    }

    public void load(ImageView imageView, String url, int placeholder, int error) {
        loadImage(imageView == null ? null : imageView.getContext(), imageView, url, placeholder, error);
    }

    /**
     * A picture with rounded corners of the given radius in pixels.
     */
    public void load(Object context, ImageView imageView, String url, int radius) {
        loadRoundImage(context, imageView, url, radius);
    }

    public void display(Object context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void display(Object context, ImageView imageView, String url, int placeholder, int error) {
        loadImage(context, imageView, url, placeholder, error);
    }

    public void display(ImageView imageView, String url, int placeholder, int error) {
        load(imageView, url, placeholder, error);
    }

    public void displayImage(Object context, ImageView imageView, String url, int placeholder, int error) {
        loadImage(context, imageView, url, placeholder, error);
    }

    public void displayImage(ImageView imageView, String url, int placeholder, int error) {
        load(imageView, url, placeholder, error);
    }

    public void loadWithPlaceholder(Object context, ImageView imageView, String url, int placeholder, int error) {
        loadImage(context, imageView, url, placeholder, error);
    }

    public void loadRoundImage(Object context, ImageView imageView, String url, int radius) {
        loadRoundImage(context, imageView, url, radius, R.drawable.img_default_pic, R.drawable.img_default_pic);
    }

    public void loadRoundImage(Object context, ImageView imageView, String url, int radius, int placeholder, int error) {
        LoaderOptions options = options(url, placeholder, error, LoaderOptions.Transformation.ROUND);
        options.cornerRadius = radius;
        show(imageView, options);
    }

    // circle avatars

    public void loadAvatar(Object context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
    }

    public void loadAvatar(Object context, ImageView imageView, String url, int placeholder, int error) {
        show(imageView, options(url, placeholder, error, LoaderOptions.Transformation.CIRCLE));
    }

    public void loadCircleImage(Object context, ImageView imageView, String url, int placeholder, int error) {
        loadAvatar(context, imageView, url, placeholder, error);
    }

    public void loadHeadImage(Object context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public void loadHead(Object context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public void displayAvatar(Object context, ImageView imageView, String url, int placeholder, int error) {
        loadAvatar(context, imageView, url, placeholder, error);
    }

    public void displayCircle(Object context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    // bitmaps

    /**
     * Loads the picture as a bitmap and hands it (or null on failure) to the callback.
     */
    public void loadBitmap(Object context, String url, final ImageLoadListener.ImageLoadCallback callback) {
        Context appContext = context instanceof Context ? (Context) context : AppContext.getContext();
        Glide.with(appContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (callback != null) {
                    callback.deliver(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (callback != null) {
                    callback.deliver(null);
                }
            }
        });
    }

    public void getImage(Object context, String url, ImageLoadListener.ImageLoadCallback callback) {
        loadBitmap(context, url, callback);
    }

    public void clear(View view) {
        if (view != null) {
            ChildImageLoader.getInstance().clear(view);
        }
    }
}
