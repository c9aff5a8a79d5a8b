/*
 * A five-level slider drawn as a track between a sad and a smile icon, with a dot and label per
 * level and a draggable cursor bitmap. Touches map x to a 0..100 progress along a track inset 55dp
 * on each side; drags report the raw value and a release snaps it to 0, 25, 50, 75 or 100. Each
 * change goes through setProgress, which notifies the listener and redraws; draw positions the
 * cursor from cursorX, which touch handling sets directly, not from progress.
 */
package com.fz.childmodule.mclass.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fz.childmodule.mclass.R;
import com.fz.lib.logger.FZLogger;

public class TouchProgressView extends View {


    public Bitmap sadIcon;
    public Bitmap smileIcon;
    public Bitmap cursorIcon;
    public Rect sadSrcRect;
    public Rect smileSrcRect;
    public RectF sadDstRect;
    public RectF smileDstRect;
    public Rect cursorSrcRect;
    public RectF cursorDstRect;
    public Paint linePaint;
    public int lineWidth;
    public int lineColor;
    public int circleRadius;
    public int circleColor;
    public Paint circlePaint;
    public Paint activePaint;
    public int activeColor = Color.parseColor("#00aa00");
    public float cursorX;
    public OnProgressChangedListener listener;
    public int progress = 50; // 滑动进度，范围 0~100
    public final String[] levelLabels = {"非常严格", "严格", "默认", "宽松", "非常宽松"};
    public Paint labelPaint;
    /**
     * pendingProgress holds the value from setInitialProgress; draw applies it to cursorX once and
     * then clears pendingInit so later draws keep the touched position.
     */
    public boolean pendingInit = true;
    public int pendingProgress = -1;

    public interface OnProgressChangedListener {
        void onProgressChanged(View seekBar, int progress);
    }

    public TouchProgressView(Context context) {
        super(context, null);
    }

    public TouchProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        lineWidth = dpToPx(1);
        lineColor = Color.parseColor("#F3F4F5");
        circleRadius = 10;
        circleColor = Color.parseColor("#DCDCDC");
        labelPaint = new Paint();
        labelPaint.setTextSize(sp2px(14));
        labelPaint.setColor(Color.parseColor("#BEBEBE"));

        // The bitmaps and sizes used by draw are set only in this two-argument constructor, so the
        // view is expected to be created this way, as XML inflation does.
        sadIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.child_class_jigou_icon_unsmile);
        sadSrcRect = new Rect(0, 0, sadIcon.getWidth(), sadIcon.getHeight());
        // The sad icon sits in a fixed 24dp square, 12dp from the left and 6dp down; the smile
        // rect mirrors it on the right but needs the measured width, so draw builds it on first
        // use.
        sadDstRect = new RectF(dpToPx(12), dpToPx(6), dpToPx(36), dpToPx(6) + dpToPx(24));
        smileIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.child_class_jigou_icon_smile);
        smileSrcRect = new Rect(0, 0, smileIcon.getWidth(), smileIcon.getHeight());
        cursorIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.child_class_jigou_icon_cursor);
    }

    /**
     * fixedProgress is reported and stored as progress right away; realtimeProgress is later
     * passed to getLevelX, so it is read as a level index 0 to 4, not a 0..100 value.
     */
    public void setInitialProgress(int fixedProgress, int realtimeProgress) {
        this.pendingProgress = realtimeProgress;
        setProgress(fixedProgress);
    }

    private int getLineWidth() {
        return getMeasuredWidth() - dpToPx(55) * 2;
    }

    /**
     * Splits the track into four equal gaps starting at the 55dp inset. Example: width 1000px and
     * 55dp = 110px give a 780px track, so level 2 is 780/4*2 + 110 = 500.
     */
    public final float getLevelX(int progress) {
        return (getMeasuredWidth() - dpToPx(55) * 2) / 4f * progress + dpToPx(55);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 57dp whatever the parent asks; width follows the spec through
        // getDefaultSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), dpToPx(57));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 绘制图标
        canvas.drawBitmap(sadIcon, sadSrcRect, sadDstRect, null);
        if (smileDstRect == null) {
            smileDstRect = new RectF(getMeasuredWidth() - dpToPx(36), dpToPx(6), getMeasuredWidth() - dpToPx(12), dpToPx(6) + dpToPx(24));
        }
        canvas.drawBitmap(smileIcon, smileSrcRect, smileDstRect, null);

        // 绘制背景线段
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setStrokeWidth(lineWidth);
            linePaint.setColor(lineColor);
        }
        canvas.drawLine(dpToPx(55), dpToPx(18), getMeasuredWidth() - dpToPx(55), dpToPx(18), linePaint);

        // 绘制圆点
        if (circlePaint == null) {
            circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(circleColor);
        }
        canvas.drawCircle(getLevelX(0), dpToPx(18), circleRadius, circlePaint);
        canvas.drawCircle(getLevelX(1), dpToPx(18), circleRadius, circlePaint);
        canvas.drawCircle(getLevelX(2), dpToPx(18), circleRadius, circlePaint);
        canvas.drawCircle(getLevelX(3), dpToPx(18), circleRadius, circlePaint);
        canvas.drawCircle(getLevelX(4), dpToPx(18), circleRadius, circlePaint);

        if (activePaint == null) {
            activePaint = new Paint();
            activePaint.setAntiAlias(true);
            activePaint.setStyle(Paint.Style.FILL);
            activePaint.setColor(activeColor);
        }

        // Zero means unset, so the cursor starts on the middle level; touches never produce zero
        // because they clamp cursorX to at least the 55dp inset.
        if (cursorX == 0) {
            cursorX = getLevelX(2);
        }

        // 第一次加载的时候，刷新实时数据
        if (pendingProgress >= 0 && pendingInit) {
            pendingInit = false;
            cursorX = getLevelX(pendingProgress);
        }

        // 绘制光标
        int cursorWidth = cursorIcon.getWidth();
        int cursorHeight = cursorIcon.getHeight();
        cursorSrcRect = new Rect(0, 0, cursorWidth, cursorHeight);
        cursorDstRect = new RectF(cursorX - dpToPx(18), 0, cursorX + dpToPx(18), dpToPx(36));
        canvas.drawBitmap(cursorIcon, cursorSrcRect, cursorDstRect, null);

        // 绘制文本标注
        for (int i = 0; i < levelLabels.length; i++) {
            String label = levelLabels[i];
            float labelWidth = getLabelWidth(i, label);
            // labelPaint keeps the default left alignment, so half the measured text width is
            // subtracted to center each label under its dot; the baseline sits 5dp above the
            // bottom.
            float labelX = getLevelX(i) - labelWidth / 2;
            float labelY = getMeasuredHeight() - dpToPx(5);
            canvas.drawText(label, labelX, labelY, labelPaint);
        }
    }

    private float getLabelWidth(int progress, String label) {
        Rect labelRect = new Rect();
        labelPaint.getTextBounds(label, 0, label.length(), labelRect);
        return labelRect.width();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches in the 55dp side bands, other than a release, go to super and do not move the
        // cursor.
        if ((event.getX() < dpToPx(55) || event.getX() > getMeasuredWidth() - dpToPx(55))
                && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return super.onTouchEvent(event);
        } else {
            // Also reached for a release inside a side band, where the clamp turns it into 0 or
            // 100. Example with a 780px track starting at 110px: x 500 gives 390/780*100 = 50, and
            // cursorX comes back to 500.
            float progress = (event.getX() - dpToPx(55)) / (getMeasuredWidth() - dpToPx(55) * 2) * 100;
            progress = Math.max(0f, Math.min(100f, progress));
            cursorX = dpToPx(55) + (getLineWidth() * progress) / 100;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    setProgress((int) progress);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Recomputing cursorX from the snapped value moves the cursor onto that
                    // level's dot.
                    int downpointer = getFixProgress((int) progress);
                    cursorX = dpToPx(55) + (getLineWidth() * downpointer) / 100f;
                    setProgress(downpointer);
                    FZLogger.debug("TouchProgressView", "downpointer == " + downpointer + ", moveX == " + cursorX);
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 根据progress计算一个合理range
     */
    public int getFixProgress() {
        return getFixProgress(progress);
    }

    /**
     * 根据progress计算一个合理range
     */
    private int getFixProgress(int realtimeProgress) {
        // Returns the interval entry nearest to the value, an exact match at once. Example: 37 is
        // 12 from 25 and 13 from 50, so 25; 38 gives 50. Values outside 0..100 snap to the nearer
        // end.
        int[] interval = {0, 25, 50, 75, 100};
        int oo = 100;
        int tes = 0;
        for (int i = 0; i < interval.length; i++) {
            if (realtimeProgress == interval[i]) {
                return realtimeProgress;
            }
            if (Math.abs(interval[i] - realtimeProgress) < oo) {
                oo = Math.abs(interval[i] - realtimeProgress);
                tes = i;
            }
        }
        return interval[tes];
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs before progress is stored, so calling getFixProgress() inside the callback
     * still sees the old value.
     */
    public void setProgress(int progress) {
        if (listener != null) {
            listener.onProgressChanged(TouchProgressView.this, progress);
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * dip转为PX
     */
    public final int dpToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: at density 1.5, 55dp is 82.5 + 0.5 =
        // 83px.
        return (int) (dip * density + 0.5f);
    }

    /**
     * sp转为PX
     */
    private int sp2px(int sp) {
        float density = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5f);
    }
}
