/*
 * Glide bitmap transformation that cuts the largest centered region of the source with the
 * output's aspect ratio, then paints it into a new bitmap of that cut size with rounded corners.
 * The corner radius is scaled from output units into source pixels. Any corner flagged through
 * setSquareCorners is repainted as a plain square. transform reads the flags and radius when it
 * runs, so setSquareCorners has to be called before the image is loaded.
 */
package com.fz.childmodule.vip.utils.image.trans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Center-crops the bitmap to the target aspect ratio and rounds its corners;
 * selected corners can be kept square.
 */
public class GlideRoundTransform implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    private float radius;//圆角大小

    private boolean squareTopLeft;
    private boolean squareTopRight;
    private boolean squareBottomLeft;
    private boolean squareBottomRight;

    /**
     * The flags start false, so all four corners are rounded until this is called.
     */
    public void setSquareCorners(boolean squareTopLeft, boolean squareTopRight, boolean squareBottomLeft, boolean squareBottomRight) {
        this.squareTopLeft = squareTopLeft;
        this.squareTopRight = squareTopRight;
        this.squareBottomLeft = squareBottomLeft;
        this.squareBottomRight = squareBottomRight;
    }

    public GlideRoundTransform(Context context, float radius) {
        // The pool comes from the app-wide Glide instance. It supplies the output bitmap and also
        // receives the returned resource.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        int cutWidth;
        int cutHeight;

        // Landscape output keeps the full source width and derives the height from it. For output
        // 200x100 and source 400x300 the rate is 0.5, giving a 400x200 cut.
        if (outWidth > outHeight) {
            float widthHeightRate = outHeight / (float) outWidth;

            cutWidth = bitmap.getWidth();
            cutHeight = (int) (bitmap.getWidth() * widthHeightRate);

            // When the source is too short, height bounds the cut instead: a 400x100 source for
            // output 200x100 gives a 200x100 cut.
            if (cutHeight > bitmap.getHeight()){
                cutHeight = bitmap.getHeight();
                cutWidth = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            // Portrait output mirrors the landscape case with the roles swapped: output 100x200 on
            // a 300x400 source keeps height 400 and cuts width 200.
            float widthHeightRate = outWidth / (float) outHeight;
            cutHeight = bitmap.getHeight();
            cutWidth = (int) (bitmap.getHeight() * widthHeightRate);

            if (cutWidth > bitmap.getWidth()) {
                cutWidth = bitmap.getWidth();
                cutHeight = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            }

        } else {
            // A square output takes the shorter source side as the side length.
            cutWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
            cutHeight = cutWidth;
        }

        // The result is cut-sized, not output-sized, so the radius is converted to source pixels.
        // Radius 10 with cut height 200 and output height 100 gives 20, which shrinks back to 10
        // when the bitmap is shown at output size.
        float radius = this.radius * ( (float) cutHeight / outHeight);

        Bitmap result = bitmapPool.get(cutWidth, cutHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cutWidth, cutHeight,
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // These offsets center the cut in the source, and integer division drops an odd pixel. For
        // a 400x300 source cut to 400x200, dx is 0 and dy is 50.
        int dx = (bitmap.getWidth() - cutWidth) / 2;
        int dy = (bitmap.getHeight() - cutHeight) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            // Shifting the shader by minus the offsets maps the centered source region onto the
            // result's origin.
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each square corner repaints a radius-by-radius square with the same shader, covering the
        // area the rounded rectangle left uncovered.
        if (squareTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }

        if (squareTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }

        if (squareBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }

        if (squareBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // The new bitmap is wrapped so it can go back to the pool. The input resource is not
        // released here.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        // Returns the fully qualified class name as this transformation's id.
        return getClass().getName();
    }

}
