/*
 * Shows a full-image ad in a dialog with a close button, and reports a tap on the image to an
 * ImageAdListener before dismissing. onCreate wires both views and then picks the image source
 * from the ImageAd. A positive local resource id is loaded at once; otherwise the image URL goes
 * through ImageLoader once the dialog is shown. Both paths size the image view with resizeImage,
 * and a missing or failed image dismisses the dialog rather than showing an empty one.
 */
package com.fz.childmodule.dubbing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;

import java.io.Serializable;

public class ImageAdDialog extends Dialog implements View.OnClickListener {
    /**
     * Serializable so it can travel as an Intent extra, as ImageAdDialogActivity does. localImage
     * stays 0 unless setLocalImage is called, and 0 means the network image is used.
     */
    public static class ImageAd implements Serializable {
        private String imgUrl;
        private int localImage;
        private String url;

        public ImageAd(String imgUrl, String url) {
            this.imgUrl = imgUrl;
            this.url = url;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getLocalImage() {
            return localImage;
        }

        public String getUrl() {
            return url;
        }

        public void setLocalImage(int localImage) {
            this.localImage = localImage;
        }
    }

    public interface ImageAdListener {
        void onAdClick(ImageAd imageAd);
    }

    private ImageAd imageAd;
    private ImageAdListener adListener;
    private ImageView adImage, closeImage;

    public ImageAdDialog(@NonNull Context context, @NonNull ImageAd imageAd, @NonNull ImageAdListener listener) {
        super(context, R.style.m_dub_AdDialog);
        this.imageAd = imageAd;
        adListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The ad tap calls the listener before dismiss, so any dismiss listener the caller set
        // runs after its ad handling.
        if (adImage == v) {
            adListener.onAdClick(imageAd);
            dismiss();
        } else if (closeImage == v) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dub_dialog_image_ad);

        adImage = findViewById(R.id.img_ad);
        closeImage = findViewById(R.id.img_close);
        adImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        // Resource ids are positive, so any value above 0 is taken as a local drawable; the
        // default 0 falls through to the URL.
        if (imageAd.getLocalImage() > 0) {//本地图片
            loadLocalImage(imageAd.getLocalImage());
        } else {//网络图片
            loadUrlImage(imageAd.getImgUrl());
        }
    }

    private void loadLocalImage(int res) {
        // Loaded synchronously here, so the view's size and drawable are set before the dialog
        // first appears.
        Drawable adDrawable = getContext().getResources().getDrawable(res);
        if (adDrawable != null) {
            resizeImage(adDrawable);
            adImage.setImageDrawable(adDrawable);
        } else {
            dismiss();
        }
    }

    private void loadUrlImage(String url) {
        // Loading waits until the dialog is shown, and the dialog hides itself at once so the
        // empty frame is not seen. It is shown again only when the drawable is ready, and
        // dismissed if the drawable is null or loading fails.
        setOnShowListener(dialog -> {
            hide();
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.url = url;
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.FIT_CENTER, LoaderOptions.Transformation.ROUND};
            // Fits the image to the view and rounds its corners with a 2dp radius.
            options.cornerRadius = FZUtils.dpToPx(getContext(), 2);
            options.requestListener = new DrawableRequestListener(){

                @Override
                public boolean onResourceReady(Drawable adDrawable) {
                    if (adDrawable != null) {
                        resizeImage(adDrawable);
                        show();
                    } else {
                        dismiss();
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(Exception e) {
                    dismiss();
                    return false;
                }
            };
            imageLoader.load(adImage, options);
        });
    }

    /**
     * Width is fixed at 90% of the screen, and height follows the drawable's aspect ratio, capped
     * at 80% of screen height. Example: a 1080x1920 screen gives width 972 and cap 1536; a 600x400
     * image gives 400*972/600 = 648, which is under the cap. Only the height is clamped, so a very
     * tall image keeps width 972 and gets height 1536.
     */
    private void resizeImage(@NonNull Drawable adDrawable) {
        //调整图片大小
        int screenWidth = (int) (FZUtils.getScreenWidth(getContext()) * 0.9);
        int imageHeight = adDrawable.getIntrinsicHeight() * screenWidth / adDrawable.getIntrinsicWidth();

        //限制大小，屏幕高度*0.8
        int maxHeight = (int) (FZUtils.getScreenHeight(getContext()) * 0.8);
        if (imageHeight > maxHeight) {
            imageHeight = maxHeight;
        }

        ViewGroup.LayoutParams lp = adImage.getLayoutParams();
        lp.width = screenWidth;
        lp.height = imageHeight;
        adImage.setLayoutParams(lp);
    }
}
