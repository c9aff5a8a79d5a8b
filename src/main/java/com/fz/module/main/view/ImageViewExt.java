/*
 * An ImageView that, in MATRIX scale type, scales its drawable to fill the content box. When the
 * image is wider than the box, it is placed left, right or centered according to scaleTypeMatrix,
 * which is read from XML or set in code. The matrix is recomputed on every size change and every
 * layout request, so a new mode, drawable or padding takes effect through requestLayout. When the
 * scale type is not MATRIX, the mode is -1 or there is no drawable, the view behaves as a plain
 * ImageView.
 */
package com.fz.module.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MATRIX 缩放类型下按比例缩放图片，并按指定方式水平对齐
 */
@SuppressLint("AppCompatCustomView")
public class ImageViewExt extends ImageView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * -1 means no alignment mode; 1 is left, 2 is right and 3 is center, per the switch in
     * updateImageMatrix.
     */
    public int scaleTypeMatrix;

    public ImageViewExt(Context context) {
        this(context, null);
    }

    public ImageViewExt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewExt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The patch check runs after super, so the styled attribute is read only when no patch
        // handles construction.
        if (PatchProxy.proxy(new Object[]{context, attrs},
                this, changeQuickRedirect, false, 34421,
                new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null AttributeSet, as from the one-argument constructor, the lookup yields the
        // default -1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewExt);
        scaleTypeMatrix = typedArray.getInt(R.styleable.ImageViewExt_ive_scale_type_matrix_ext, -1);
        // The value is read before recycling, because a recycled TypedArray must not be used
        // again.
        typedArray.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)},
                this, changeQuickRedirect, false, 34422,
                new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    @Override
    public void requestLayout() {
        if (PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 34423,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super runs first; the matrix is then rebuilt from the current getWidth and getHeight.
        super.requestLayout();
        updateImageMatrix();
    }

    public final void updateImageMatrix() {
        if (PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 34424,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getScaleType() == ImageView.ScaleType.MATRIX && scaleTypeMatrix != -1 && getDrawable() != null) {
            final int dWidth = getDrawable().getIntrinsicWidth();
            final int dHeight = getDrawable().getIntrinsicHeight();
            // Content size excludes padding on both axes.
            final int vWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int vHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            float scale;
            float dx = 0;
            float dy = 0;

            // Cross-multiplying compares aspect ratios without division. Example: drawable 400x200
            // and content 300x300 give 400*300=120000 > 300*200=60000, so the image is wide; scale
            // = 300/200 = 1.5 and the scaled width is 600. Centered: dx = (300-600)*0.5 = -150;
            // right-aligned: dx = 300-600 = -300.
            if (dWidth * vHeight > vWidth * dHeight) { //宽图，按高度缩放
                scale = vHeight / ((float) dHeight);
                switch (scaleTypeMatrix) {
                    case 1: //左对齐
                        dx = 0;
                        break;
                    case 2: //右对齐
                        dx = vWidth - (dWidth * scale);
                        break;
                    case 3: //居中
                        dx = (vWidth - (dWidth * scale)) * 0.5f;
                        break;
                    default:
                        break;
                }
            } else { //长图，按宽度缩放
                // Tall or equal-ratio images scale to the content width and stay at the top-left,
                // since dx and dy remain 0.
                scale = vWidth / ((float) dWidth);
            }

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // The translation is rounded to whole pixels and applied after scaling, so dx is
            // measured in view pixels.
            matrix.postTranslate(Math.round(dx), Math.round(dy));
            setImageMatrix(matrix);
        }
    }

    public void setScaleTypeMatrixExt(@ScaleTypeMatrixExt int scaleTypeMatrix) {
        if (PatchProxy.proxy(new Object[]{new Integer(scaleTypeMatrix)},
                this, changeQuickRedirect, false, 34425,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.scaleTypeMatrix = scaleTypeMatrix;
        // requestLayout goes through the override above, which rebuilds the matrix at once.
        requestLayout();
    }

    /**
     * Runtime-retained marker for the mode argument; it declares no constants, so it does not
     * itself restrict the values passed.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ScaleTypeMatrixExt {

    }
}
