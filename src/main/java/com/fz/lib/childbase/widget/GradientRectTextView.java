/*
 * Paints its text through a LinearGradient shader whose horizontal scale is progress divided by
 * totalCount, so the line fills from the left as progress grows. Progress arrives through
 * setProgress and updateProgress, with setLyricProgress setting totalCount to a span's length, or
 * from a handler tick that adds 16 every 16 ms. The gradient is built lazily from the measured
 * width and rebuilt when the width changes.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.common.WeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GradientRectTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first updateProgress builds it in adjustGradient; onSizeChanged sets it back
     * to null so it is rebuilt at the new width.
     */
    public LinearGradient gradient;
    public long progress;
    public long totalCount;
    /**
     * lastProgress and pendingProgress stay at -1 until setLyricProgress stores a span's start and
     * end in them.
     */
    public long lastProgress = -1;
    public long pendingProgress = -1;
    @ColorRes public int startColor = R.color.white;
    @ColorRes public int endColor = R.color.c1;


    public GradientRectTextView(@NonNull Context context) {
        super(context);
    }

    public GradientRectTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the handler; views made with the other two constructors
        // keep it null, which stopAnimation checks before use.
        handler = new WeakHandler(new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean handleMessage(Message msg) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 28903, new Class[]{Message.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                switch (msg.what){
                    case 1:
                        // Each tick adds 1000 / 60, which integer division makes 16, and posts the
                        // next tick 16 ms later. With totalCount 100, the seventh tick reaches
                        // 112, is capped at 100 and stops the ticks.
                        progress += 1000 / 60;
                        if(progress >= totalCount){
                            progress = totalCount;
                            stopAnimation();
                        }else {
                            handler.sendEmptyMessageDelayed(1, 1000 / 60);
                            updateProgress(progress);
                        }
                        break;
                }
                return false;
            }
        });
    }

    public GradientRectTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotalCount(long totalCount){
        this.totalCount = totalCount;
    }

    public WeakHandler handler;

    public void updateProgress(long progress) {
        if (PatchProxy.proxy(new Object[]{new Long(progress)}, this, changeQuickRedirect, false, 28901, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs first so that a gradient exists before its matrix is set; once the gradient is
        // built, the call returns at once.
        adjustGradient();
        this.progress = Math.min(totalCount, progress);
        // Progress is capped at totalCount; a capped value of 0 leaves the current scale as it
        // was.
        if(this.progress != 0) {
            // The fraction becomes the gradient's x scale: with totalCount 1000 and progress 250
            // the scale is 0.25, which squeezes the gradient into the left quarter while CLAMP
            // carries its edge colour across the rest.
            float currentProgress = this.progress * 1f / totalCount  * 1.0f;
            Matrix matrix = getMatrix();
            matrix.setScale(currentProgress, 1f);
            gradient.setLocalMatrix(matrix);
        }
        postInvalidate();
    }

    /**
     * The span of the lyric this line covers: from start to end, in the lyric's progress units.
     */
    public void setLyricProgress(int start, int end) {
        lastProgress = start;
        pendingProgress = end;
        // For start 200 and end 1400, totalCount becomes 1200; an end before the start gives 0
        // rather than a negative length.
        totalCount = Math.max(0, end - start);
    }

    public int getLastProgress() {
        return (int) lastProgress;
    }

    public int getPendingProgress() {
        return (int) pendingProgress;
    }

    /**
     * Fills the line up to progress, counted from the start of its span; below 0 it is empty.
     */
    public void setProgress(int progress) {
        // A progress of 0 also goes here, because updateProgress would keep the previous fill for
        // a 0.
        if (progress <= 0) {
            reset();
            return;
        }
        updateProgress(progress);
    }

    /**
     * Shows the line unfilled again.
     */
    public void reset() {
        progress = 0;
        // Scaling x to 0 collapses the fill; when no gradient has been built yet there is nothing
        // to scale, and the redraw still happens.
        if (gradient != null) {
            Matrix matrix = new Matrix();
            matrix.setScale(0, 1f);
            gradient.setLocalMatrix(matrix);
        }
        postInvalidate();
    }

    public void stopAnimation(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            // A null token clears every pending message, which ends the tick loop run by the
            // handler callback.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 调整渐变色
     */
    private void adjustGradient() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The gradient is built once and built again by onSizeChanged when the width changes.
        if (gradient != null) {
            return;
        }
        // Building the gradient needs the view to be measured; before layout the width is 0 and
        // the gradient stays empty until the size is known.
        gradient = new LinearGradient(
                0, getTop(),
                getMeasuredWidth(), getTop(),
                new int[]{
                        getResources().getColor(endColor),
                        getResources().getColor(startColor),
                },
                new float[]{1f, 0f},
                Shader.TileMode.CLAMP
        );
        // With the shader on the text paint, every glyph draws through the gradient instead of the
        // plain text colour.
        getPaint().setShader(gradient);
        Matrix matrix = getMatrix();
        matrix.setScale(0, 1f); // 想要的效果
        gradient.setLocalMatrix(matrix);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 28894, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // This acts only after a gradient exists and only when the width changes; the current
        // progress is then reapplied so the fill keeps its fraction at the new width.
        if (gradient != null && w != oldw) {
            gradient = null;
            updateProgress(progress);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 28895, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drawing is left to TextView; the fill comes entirely from the shader set on its paint.
        super.onDraw(canvas);
    }
}
