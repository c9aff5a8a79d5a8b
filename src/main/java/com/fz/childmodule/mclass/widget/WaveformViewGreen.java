/*
 * Animates a stack of stroked sine curves spanning the view's width and centred vertically, in a
 * colour parsed from a hex string. init prepares two stroke paints and a reusable Path; onDraw
 * rebuilds the Path for each layer, draws layer 0 thick and opaque and later layers thin and
 * faded, then shifts phase and invalidates itself to keep animating.
 */
package com.fz.childmodule.mclass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveformViewGreen extends View {
    public float primaryStrokeWidth = 4F;
    public float secondaryStrokeWidth = 1.5F;
    public float waveScale = 0.0575F;
    /**
     * Field initialisers run before the constructor body, so this colour is already set when init
     * copies it into both paints.
     */
    public int waveColor = Color.parseColor("#3FD47B");
    public int sampleStep = 2;
    public int layerCount = 5;

    public float waveFrequency = 0.1875f;
    public float phaseStep = -0.1875f;
    public float phase = -0.1875f;

    public Paint basePaint;
    public Paint fadePaint;
    public Path wavePath;

    public WaveformViewGreen(Context context) {
        this(context, null);
    }

    public WaveformViewGreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformViewGreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Paint widths and colour are taken from the fields only once here; later changes to those
     * fields do not reach the paints.
     */
    private void init() {
        basePaint = new Paint();
        basePaint.setStrokeWidth(primaryStrokeWidth);
        basePaint.setAntiAlias(true);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setColor(waveColor);

        fadePaint = new Paint();
        fadePaint.setStrokeWidth(secondaryStrokeWidth);
        fadePaint.setAntiAlias(true);
        fadePaint.setStyle(Paint.Style.STROKE);
        fadePaint.setColor(waveColor);

        wavePath=new Path();
    }

    // Draws layered sine waves that flatten towards the edges; the phase shifts every frame.
    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        for (int a = 0; a < layerCount; a++) {
            float y = height / 2f;
            float w2 = width / 2f;

            // For 5 layers, wx = 1.0 gives ws 0.0575 and alpha 1.0, while wx = 0.4 gives ws
            // 0.00575 and alpha 0.6 (153), so deeper layers are smaller and fainter.
            float wx = 1f - a * 1f / layerCount;
            float ws = (1.5f * wx - 0.5f) * waveScale;
            float m = y / 2f - 4f;
            float aa = (float) Math.min(1f, wx / 3f * 2f + 1f / 3f);
            // fadePaint is shared by layers 1 onward, so its alpha is overwritten before each of
            // them is drawn.
            if (a != 0) {
                fadePaint.setAlpha((int) (aa * 255));
            }

            wavePath.reset();
            for (int x = 0; x < sampleStep + width; x += sampleStep) {
                // The parabolic envelope is 1 at w2 and 0 at x = 0 and x = width, tapering each
                // curve to the centre line at the edges.
                float f = (1 - (float) Math.pow((x - w2) * (1 / w2), 2)) * m * ws;
                // x * 180 * waveFrequency / (width * π) scales x so one width always covers about
                // 10.7 rad of the sine.
                float v = y + f * (float) Math.sin(x * 180 * waveFrequency / (width * Math.PI) + phase);
                if (x == 0) {
                    wavePath.moveTo(x, v);
                } else {
                    wavePath.lineTo(x, v);
                }
            }
            if (a == 0) {
                canvas.drawPath(wavePath, basePaint);
            } else {
                canvas.drawPath(wavePath, fadePaint);
            }
        }
        // Decreasing phase each frame and calling invalidate makes onDraw run again with the curve
        // shifted.
        phase += phaseStep;
        invalidate();
    }
}
