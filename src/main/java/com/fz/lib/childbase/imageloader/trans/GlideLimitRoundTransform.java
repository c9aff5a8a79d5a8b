/*
 * Centre-crops the source bitmap to the output's aspect ratio and paints it, through a bitmap
 * shader, as a rounded rectangle into a bitmap taken from Glide's pool or newly allocated. The
 * corner flags square off chosen corners by painting over them with the same shader. The radius is
 * given in output pixels and rescaled to crop pixels for each call. Each method first asks
 * PatchProxy; when it reports the call as supported, its result is returned and the body is
 * skipped.
 */
package com.fz.lib.childbase.imageloader.trans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 截取图片，截取后圆角
 */

public class GlideLimitRoundTransform implements Transformation<Bitmap> {


    /**
     * Given in output pixels. Each transform rescales a local copy of it to crop pixels: a
     * 150-pixel-high crop for a 100-pixel-high output turns 10 into 15.
     */
    public float radius;
    /**
     * Shared Glide pool: it supplies the output bitmap when one of the right size is free, and the
     * finished bitmap is wrapped with it.
     */
    public BitmapPool bitmapPool;

    public GlideLimitRoundTransform(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * All four flags default to false, so every corner is rounded until a caller sets one; a true
     * flag makes that corner square.
     */
    public boolean cornerTopLeft;//左上
    public boolean cornerTopRight;//右上
    public boolean cornerBottomLeft;//左下
    public boolean cornerBottomRight;//右下



    /**
     * The crop size is chosen first, then the radius is rescaled, then the crop is painted. The
     * crop is never larger than the source in either dimension.
     */
    @Override
    public Resource<Bitmap> transform( Resource<Bitmap> resource, int outWidth, int outHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource,new Integer(outWidth),new Integer(outHeight)},this,changeQuickRedirect,false,27625,new Class[]{Resource.class,int.class,int.class},Resource.class);
        if(proxyResult.isSupported) {
            return (Resource) proxyResult.result;
        }   Bitmap source = resource.get();

        int width;
        int height;
        // 规则的
        if (outWidth > outHeight) {
            float i = (float) outHeight / (float) outWidth;
            width = source.getWidth();
            height = ((int) (width * i));
            if (height > source.getHeight()) {
                height = source.getHeight();
                i = (float) outWidth / (float) outHeight;
                width = ((int) (height * i));
            }

        } else if (outWidth < outHeight) {
            float i = (float) outWidth / (float) outHeight;
            height = source.getHeight();
            width = ((int) (height * i));
            if (width > source.getWidth()) {
                width = source.getWidth();
                i = (float) outHeight / (float) outWidth;
                height = ((int) (width * i));
            }
        } else {
            // A square output takes the shorter source side for both sides.
            height = Math.min(source.getWidth(), source.getHeight());
            width = height;
        }

        // 计算新的圆角半角
        float radius = (float) height / (float) outHeight * this.radius;

        // When the pool has no free bitmap of this size and config, a new one is created instead.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels, but the shapes drawn below stay inside the crop, so only real
        // source pixels show.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // Half the leftover on each axis centres the crop: a 300x150 crop of a 300x400 source
        // gives dx = 0 and dy = 125, so the shader is shifted up 125 pixels and the middle band
        // shows.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 左上角直角
        if (cornerTopLeft) {
            // A radius-by-radius square painted with the same shader covers the rounded arc,
            // leaving a square corner; the other three corners work the same way.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        // 右上角
        if (cornerTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        // 左下角
        if (cornerBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }

        // 右下角
        if (cornerBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide return the bitmap to it once the resource is released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    /**
     * Every instance reports the same id, the class name.
     */
    @Override
    public String getId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27626, new Class[0], String.class);
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return GlideLimitRoundTransform.class.getName();
    }
    /**
     * Static hook that PatchProxy consults at the start of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
