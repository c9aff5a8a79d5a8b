/*
 * Draws a filled circle in color c10 with three white dots across its horizontal middle, as the
 * background of a round "more" button. All geometry comes from dp sizes computed in draw() and is
 * anchored at the canvas origin, not at the drawable's bounds.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.DensityUtil;

/**
 * 更多按钮背景
 */

public class FZMorePointDrawable extends Drawable {
    private Paint bgPaint;
    private Paint dotPaint;
    private Context context;

    public FZMorePointDrawable(Context context) {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        this.context = context;
        bgPaint.setColor(ContextCompat.getColor(this.context, R.color.c10));
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float bgRadius = DensityUtil.dp2px(context, 15) / 2;
        float dotWidth = DensityUtil.dp2px(context, 2) / 2;
        canvas.drawCircle(bgRadius, bgRadius, bgRadius, bgPaint);
        canvas.drawCircle(bgRadius, bgRadius, dotWidth, dotPaint);
        // Each side dot sits halfway between the edge and the centre dot. For example, if 15dp is
        // 30px and 2dp is 4px, then bgRadius is 15 and dotWidth is 2. The left dot is at x = 2 +
        // (15 - 3) / 2 = 8 and the right at 30 - 6 - 2 = 22, symmetric about 15.
        canvas.drawCircle((float) (dotWidth + (bgRadius - dotWidth * 1.5) / 2), bgRadius, dotWidth, dotPaint);
        canvas.drawCircle((float) (bgRadius * 2 - (bgRadius - dotWidth * 1.5) / 2 - dotWidth), bgRadius, dotWidth, dotPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
