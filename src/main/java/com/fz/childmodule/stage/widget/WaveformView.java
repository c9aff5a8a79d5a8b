/*
 * Animated voice waveform: a stack of sine curves in one colour whose height follows an amplitude
 * value. The amplitude comes either from setVolume or from the handler loop started by start(),
 * which picks a random value every 100 ms. setAmplitude clamps both sources to a minimum of
 * 0.0575. onDraw shifts the phase each frame and calls invalidate(), so the view keeps redrawing
 * and the waves drift sideways for as long as it is drawn. stop() ends only the random loop, not
 * the redraws.
 */
package com.fz.childmodule.stage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.childbase.common.WeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Random;

public class WaveformView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float primaryStrokeWidth = 4.0f;
    public float secondaryStrokeWidth = 1.5f;
    /**
     * Current height factor. It starts at the same 0.0575 floor that setAmplitude enforces, so an
     * idle view shows a low wave.
     */
    public float amplitude = 0.0575f;
    public int color = Color.parseColor("#3FD47B");
    /**
     * Pixel distance between the points of each curve. A smaller step gives smoother curves but
     * more lineTo calls per frame.
     */
    public int step = 2;
    public int waveCount = 5;
    /**
     * Scales x into the sine angle. With 0.1875, a curve spans about 1.7 periods across the width
     * (traced in onDraw).
     */
    public float frequency = 0.1875f;
    /**
     * Added to phase after every frame; the negative value keeps the crests moving in one fixed
     * direction.
     */
    public float phaseStep = -0.1875f;
    public float phase = -0.1875f;
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public Path path;
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message message) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 24010, new Class[]{Message.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            // nextFloat gives a value in [0, 1), and setAmplitude floors it at 0.0575. The random
            // wave therefore ranges from rest height to nearly full height.
            WaveformView.this.setAmplitude((new Random()).nextFloat());
            // Posting message 1 again from inside the callback keeps the loop alive at about ten
            // updates per second, until stop() or start() removes pending messages.
            WaveformView.this.handler.sendEmptyMessageDelayed(1, 100L);
            return false;
        }
    });

    public WaveformView(Context context) {
        this(context, (AttributeSet) null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paints and path are created once here and reused by every onDraw, so drawing
        // allocates none of them. Both paints share the colour and differ only in stroke width.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24005, new Class[0], Void.TYPE).isSupported) {
            this.primaryPaint = new Paint();
            this.primaryPaint.setStrokeWidth(this.primaryStrokeWidth);
            this.primaryPaint.setAntiAlias(true);
            this.primaryPaint.setStyle(Paint.Style.STROKE);
            this.primaryPaint.setColor(this.color);
            this.secondaryPaint = new Paint();
            this.secondaryPaint.setStrokeWidth(this.secondaryStrokeWidth);
            this.secondaryPaint.setAntiAlias(true);
            this.secondaryPaint.setStyle(Paint.Style.STROKE);
            this.secondaryPaint.setColor(this.color);
            this.path = new Path();
        }
    }

    /** Starts the random-amplitude loop; a loop already running is restarted, not doubled. */
    public void start() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessage(1);
    }

    public void stop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24008, new Class[0], Void.TYPE).isSupported) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void setAmplitude(float amplitude2) {
        if (!PatchProxy.proxy(new Object[]{new Float(amplitude2)}, this, changeQuickRedirect, false, 24006, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // Values below 0.0575, including negatives, become 0.0575, so the waves never flatten
            // completely.
            this.amplitude = Math.max(amplitude2, 0.0575f);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 24009, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            int width = getWidth();
            int height = getHeight();
            // Draws waveCount sine curves, each flattened towards the edges; the first uses the thicker paint
            for (int i = 0; i < this.waveCount; i++) {
                float centerY = ((float) height) / 2.0f;
                float f = ((float) width) / 2.0f;
                // progress falls from 1 in steps of 1/waveCount; with 5 curves it is 1, 0.8, 0.6,
                // 0.4 and 0.2.
                float progress = 1.0f - ((((float) i) * 1.0f) / ((float) this.waveCount));
                // Per-curve height factor: 1.0, 0.7, 0.4, 0.1 and -0.2 times amplitude for those
                // five curves. Later curves are lower, and the last one is drawn upside down.
                float f2 = ((progress * 1.5f) - 0.5f) * this.amplitude;
                // Largest swing in pixels is a quarter of the height minus 4; for example, 46 for
                // a 200-pixel-tall view.
                float f3 = (centerY / 2.0f) - 4.0f;
                // Opacity for the secondary curves is progress*2/3 + 1/3, capped at 1. This gives
                // alpha 221, 187, 153 and 119 for curves 1 to 4.
                float min = (float) Math.min(1.0d, (double) ((progress / 3.0f) * 2.0f + 0.33333334f));
                if (i != 0) {
                    this.secondaryPaint.setAlpha((int) (min * 255.0f));
                }
                this.path.reset();
                // x runs past width by up to one step so the last point reaches the right edge.
                // For width 100 and step 2, it visits 0, 2 and so on up to 100.
                for (int x = 0; x < this.step + width; x += this.step) {
                    float f4 = (float) x;
                    // Parabolic envelope that is 1 at the centre and 0 at x = 0 and x = width, so
                    // every curve pinches onto the centre line at both edges.
                    float pow = (1.0f - ((float) Math.pow((f4 - f) * (1.0f / f), 2.0d))) * f3 * f2;
                    double d = (double) (x * 180 * this.frequency);
                    // The angle grows by 180*frequency/pi radians over the full width, about 10.7
                    // radians or 1.7 periods with the defaults, and is then shifted by phase.
                    double sin = Math.sin(d / (((double) width) * 3.141592653589793d) + ((double) this.phase));
                    float f5 = pow * ((float) sin) + centerY;
                    if (x == 0) {
                        this.path.moveTo(f4, f5);
                    } else {
                        this.path.lineTo(f4, f5);
                    }
                }
                // Only the first, tallest curve is drawn with the thicker primary stroke.
                if (i == 0) {
                    canvas.drawPath(this.path, this.primaryPaint);
                } else {
                    canvas.drawPath(this.path, this.secondaryPaint);
                }
            }
            // Phase advances once per frame, not once per curve, so all curves move together.
            this.phase += this.phaseStep;
            // Requesting the next frame from within drawing keeps the animation running without a
            // timer.
            invalidate();
        }
    }

    /**
     * The recorded loudness as a fraction; the wave is drawn that high (never below its rest
     * height).
     */
    public void setVolume(double volume) {
        // The volume is narrowed to float and clamped by setAmplitude. A loop started by start()
        // keeps running, and its next random value overwrites this one.
        setAmplitude((float) volume);
    }
}
