/*
 * Draws an animated sine wave as several stacked stroked layers and keeps it moving by requesting
 * a new frame at the end of each onDraw. init reads the color attribute and builds the two paints
 * once. onDraw reuses one Path for every layer, strokes layer 0 with primaryPaint and the rest
 * with secondaryPaint, then advances phase.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.ui.R;

/**
 * 波形显示
 */
public class WaveformView extends View {

    public static final int defaultColor = Color.parseColor("#2bc329");

    public int color;

    public Paint primaryPaint;

    public Paint secondaryPaint;

    public Path path; // 波形路径

    /**
     * Read only in init, so later changes to either stroke width, or to color, do not reach the
     * paints.
     */
    public float strokeWidth = 4; // 主波形线宽

    public float secondaryStrokeWidth = 1.5f; // 次波形线宽

    public float amplitude = 0.0575f; // 振幅

    public int step = 2; // 步长

    public int layerCount = 5; // 层数

    public float frequency = 0.1875f; // 频率

    public float phaseSpeed = -0.1875f; // 相位速度

    public float phase = -0.1875f; // 相位

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.lib_ui_WaveformView);
            color = typedArray.getColor(R.styleable.lib_ui_WaveformView_lib_ui_color, defaultColor);
            typedArray.recycle();
        } else {
            color = defaultColor;
        }

        primaryPaint = new Paint();
        primaryPaint.setStrokeWidth(strokeWidth);
        primaryPaint.setAntiAlias(true);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setColor(color);

        secondaryPaint = new Paint();
        secondaryPaint.setStrokeWidth(secondaryStrokeWidth);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setColor(color);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        for (int i = 0; i < layerCount; i++) {

            float centerY = height / 2f;
            float centerX = width / 2f;
            float progress = 1.0f - i * 1.0f / layerCount;

            // Layers with progress below 1/3 get a negative factor and so draw flipped; with 5
            // layers, layer 4 has progress 0.2 and gets (0.3 - 0.5) * 0.0575 = -0.0115.
            float normedAmplitude = (1.5f * progress - 0.5f) * amplitude;
            // Alpha factor for the later layers: progress 0.2 gives 0.2 * 2/3 + 1/3 = 0.467, so
            // alpha 119, while layer 0 gives 1.
            float multiplier = Math.min(1.0f, (progress / 3.0f * 2.0f) + (1.0f / 3.0f));

            // With height 400 this is 96, so the default front wave peaks about 96 * 0.0575 = 5.5
            // px off center.
            float maxAmplitude = centerY / 2f - 4.0f;

            float h;

            if (i != 0) {
                secondaryPaint.setAlpha((int) (multiplier * 255));
            }

            path.reset();

            for (int x = 0; x < width + step; x += step) {

                // This is 0 at both edges and 1 at the center, so every layer meets centerY at the
                // left and right sides.
                float scaling = 1 - (float) Math.pow(1 / centerX * (x - centerX), 2); // 缩放比率
                // Across the full width the sine covers 180 * frequency / PI radians, about 10.7
                // with the default frequency; phase shifts the whole curve.
                h = scaling * maxAmplitude * normedAmplitude
                        * (float) Math.sin(x * 180 * frequency / (width * Math.PI) + phase) + centerY;

                if (x == 0) {
                    path.moveTo(x, h);
                } else {
                    path.lineTo(x, h);
                }
            }

            if (i == 0) {
                canvas.drawPath(path, primaryPaint);
            } else {
                canvas.drawPath(path, secondaryPaint);
            }
        }

        phase += phaseSpeed;

        // Requesting a redraw from onDraw itself keeps the animation running for as long as the
        // view is drawn.
        invalidate();
    }

    /** The wave's height, as a fraction (the default is 0.0575); shown from the next frame. */
    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }

    /** Same as setAmplitude, for a volume already scaled to a fraction. */
    public void setVolume(double volume) {
        setAmplitude((float) volume);
    }

    /** Starts drawing; the wave then keeps moving for as long as the view is drawn. */
    public void start() {
        setVisibility(VISIBLE);
        invalidate();
    }
}
