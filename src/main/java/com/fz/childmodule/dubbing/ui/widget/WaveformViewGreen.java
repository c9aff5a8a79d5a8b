/*
 * Draws an animated set of waveCount sine lines across the view, centred vertically and pinched to
 * zero height at both edges. Each frame builds every line in the shared wavePath. The first line
 * is drawn with the thick opaque primaryPaint and the rest with secondaryPaint at falling alpha.
 * The phase then moves and invalidate() is called, so drawing repeats for as long as the view is
 * drawn. waveScale sets the overall height.
 */
package com.fz.childmodule.dubbing.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 水波纹动画
 */
public class WaveformViewGreen extends View{
    public static ChangeQuickRedirect changeQuickRedirect;
    public float primaryStrokeWidth = 4;
    public float secondaryStrokeWidth = 1.5f;
    public float waveScale = 0.0575f;

    public Paint primaryPaint;
    public Paint secondaryPaint;
    public Path wavePath;

    //绘制的曲线的颜色
    public int waveColor = Color.parseColor("#3FD47B");
    //每隔几个像素绘制一个点
    public int pointStep = 2;
    //波数量
    public int waveCount = 5;
    //频率
    public float frequency = 0.1875f;
    //相位步进
    public float phaseStep = -0.1875f;
    //初相
    public float phase = -0.1875f;

    public WaveformViewGreen(Context context) {
        this(context, null);
    }

    public WaveformViewGreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformViewGreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        primaryPaint = new Paint();
        primaryPaint.setStrokeWidth(primaryStrokeWidth);
        primaryPaint.setAntiAlias(true);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setColor(waveColor);

        secondaryPaint = new Paint();
        secondaryPaint.setStrokeWidth(secondaryStrokeWidth);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setColor(waveColor);

        wavePath = new Path();
    }

    /**
     * The wave's height as a fraction (the recorded loudness, 0 to 1); drawn from the next frame.
     */
    public void setAmplitude(float amplitude) {
        waveScale = amplitude;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7066, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        for (int i = 0; i < waveCount; i++) {
            float centerY = height / 2f;
            float centerX = width / 2f;

            // With 5 waves, progress is 1, 0.8, 0.6, 0.4 and 0.2, so the height factor is 1, 0.7,
            // 0.4, 0.1 and -0.2 times waveScale; the last line is drawn inverted.
            float progress = 1.0f - i * 1.0f / waveCount;
            //最亮的线条从一半开始 * 1.5
            float mMultiplier = (1.5f * progress - 0.5f) * waveScale;

            float halfHeight = height / 2f;
            // Peak height is a quarter of the view minus 4 px, e.g. 46 px for a 200 px tall view.
            float amplitude = centerY / 2f - 4.0f;

            // Alpha falls with progress: 255, 221, 187, 153 and 119 for the five lines. The first
            // line ignores it because primaryPaint stays opaque.
            float primary = (float) Math.min(1f, progress / 3f * 2f + 1f / 3f);

            //除第一根外的线条要处理透明度
            int alpha = (int) ((primary) * 255);
            if (i != 0) {
                secondaryPaint.setAlpha(alpha);
            }

            wavePath.reset();
            //循环绘制画波的X坐标
            for (int x = 0; x < width + pointStep; x += pointStep) {
                // cent_offset goes from -1 at the left edge to 1 at the right, so 1 - offset² is 0
                // at the edges and 1 in the middle.
                float cent_offset = (x - centerX) * (1.0f / centerX);
                float y = (1.0f - (float) Math.pow(cent_offset, 2)) * amplitude * mMultiplier;
                // Across the full width the angle grows by 180·0.1875/π ≈ 10.7 radians, about 1.7
                // cycles.
                y = y * (float) Math.sin(x * 180 * frequency / (width * Math.PI) + phase);
                y += halfHeight;

                if (x == 0) {
                    wavePath.moveTo(x, y);
                } else {
                    wavePath.lineTo(x, y);
                }
            }

            if (i == 0) {
                canvas.drawPath(wavePath, primaryPaint);
            } else {
                canvas.drawPath(wavePath, secondaryPaint);
            }
        }

        // Each frame shifts the phase by -0.1875 radians, which moves the wave sideways.
        phase += phaseStep;

        invalidate();
    }

}
