/*
 * Animates several overlapping horizontal sine waves: the first is thick and opaque, and each
 * later one is thinner, fainter and lower. The three-argument constructor, to which the others
 * delegate, builds two stroke paints and one reusable Path. onDraw rebuilds and draws every wave,
 * shifts the shared phase and invalidates itself, so the view keeps redrawing frame after frame.
 * setAmplitude scales the height of all waves, and a parabolic envelope pins each wave's ends to
 * the centre line.
 */
package com.fz.childmodule.studypark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaveformView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stroke widths in raw pixels, not dp: the first is for wave 0, the second for all later
     * waves.
     */
    public float firstStrokeWidth = 4f;
    public float secondStrokeWidth = 1.5f;

    /**
     * The peak value of the first sinusoid drawn.
     */
    public float amplitude = .0575f;
    public int color = Color.WHITE;
    /**
     * Horizontal pixels between path points; smaller values give smoother curves but more segments
     * per frame.
     */
    public int stepSize = 2;
    /**
     * The number of sinusoids to draw and overlap.
     */
    public int waveCount = 5;

    public float frequency = 3/16f;
    /**
     * Added to phase once per frame, so its sign sets which way the waves travel and its size sets
     * their speed.
     */
    public float phaseStep = -0.1875f;
    public float phase = -0.1875f;

    public Paint firstPaint;
    public Paint secondPaint;//used to draw the other ripples
    public Path path;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the proxy reports the call as supported, the constructor returns before the paints
        // and path are created.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25625, new Class[0], Void.TYPE).isSupported){
            return;
        }

        firstPaint = new Paint();
        firstPaint.setStrokeWidth(firstStrokeWidth);
        firstPaint.setAntiAlias(true);
        firstPaint.setStyle(Paint.Style.STROKE);
        // Colour is copied into both paints here; assigning the color field later does not change
        // them.
        firstPaint.setColor(color);

        secondPaint = new Paint();
        secondPaint.setStrokeWidth(secondStrokeWidth);
        secondPaint.setAntiAlias(true);
        secondPaint.setStyle(Paint.Style.STROKE);
        secondPaint.setColor(color);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25627, new Class[]{Canvas.class}, Void.TYPE).isSupported){
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float progress;
        float amplitudeRate;
        float halfViewHeight;
        float halfViewWidth;
        for (int i = 0; i < waveCount; i++) {
            // Falls from 1 by 1/waveCount per wave; with 5 waves it is 1, 0.8, 0.6, 0.4 and 0.2.
            progress = 1.0f - i * 1.0f / waveCount;
            halfViewHeight = height / 2.0f;
            halfViewWidth = width / 2.0f;

            // Gives 1.0, 0.7, 0.4, 0.1 and -0.2 times amplitude for the five waves, so the last
            // wave is drawn inverted.
            amplitudeRate = (1.5f * progress - 0.5f) * amplitude;
            // Peak in pixels: at height 200 and amplitude 0.0575, wave 0 swings (50 - 4) * 0.0575
            // ≈ 2.6 px around the centre.
            float normedAmplitude = (halfViewHeight / 2.0f - 4.0f) * amplitudeRate;

            // Capped at 1; waves 1 to 4 get alpha 221, 187, 153 and 119, while wave 0 uses
            // firstPaint, whose alpha stays untouched.
            float multiplier = (float) Math.min(1.0, progress / 3.0f * 2.0f + 1.0f / 3.0f);
            if(i != 0) secondPaint.setAlpha((int) (multiplier * 0xff));
            path.reset();
            // x runs up to one step past the width so the final segment reaches the right edge.
            for (int x = 0; x < width + stepSize; x += stepSize) {

                // Maps x to 1 at the left edge, 0 at the centre and -1 at the right edge.
                final float //update the x,y cords
                        scaling = (halfViewWidth - x) * (1 / halfViewWidth);    // x
                // The envelope 1 - scaling² is 0 at both edges; with frequency 3/16 the sine
                // argument reaches 33.75/π ≈ 10.7 radians at x = width, about 1.7 cycles across
                // the view.
                float //then use the current sine weave for the y
                        y = normedAmplitude * (1 - (float) Math.pow(scaling, 2)) *
                        (float) Math.sin(180 * x * frequency / (width * Math.PI) + phase) + halfViewHeight;

                if (x == 0) {
                    path.moveTo(x, y);//move the x,y cords to x,y.
                } else {
                    path.lineTo(x, y);
                }
            }

            if (i == 0)
                canvas.drawPath(path, firstPaint);
            else
                canvas.drawPath(path, secondPaint);
        }
        // Phase moves once per frame, not once per wave, so all waves shift together.
        phase += phaseStep;//increase or decrease the offset
        invalidate();
    }

    /**
     * The wave's height as a fraction (the recorded loudness); drawn from the next frame.
     */
    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }
}
