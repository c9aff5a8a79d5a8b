/*
 * Shows a doodle page as two layers: a background bitmap fitted into the drawing canvas and an
 * overlay bitmap that drawPath and clear write into through a private Canvas. setCanvas must
 * supply the overlay bitmap before drawing. shiftOffsetY scrolls both layers together, and onDraw
 * clamps the offset so the overlay never scrolls past its edges.
 */
package com.fz.childmodule.justalk.jusdoodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class DoodleView extends View
{
    public DoodleView(Context context)
    {
        super( context );
    }

    /**
     * Vertical scroll applied to both layers; kept between the bounds computed in onDraw and 0.
     */
    private float offsetY = 0;

    private Bitmap backgroundBitmap;
    private Bitmap canvasBitmap;
    /**
     * Draws into canvasBitmap once setCanvas binds it; onDraw uses its size as the page size.
     */
    private Canvas canvas = new Canvas();

    public void drawPath( Path path  , Paint paint)
    {
        if ( path == null || paint == null)
        {
            return;
        }
        canvas.drawPath( path  , paint   );
        invalidate();
    }

    public void recycleBackground()
    {
        if ( backgroundBitmap != null && backgroundBitmap.isRecycled() == false )
        {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        System.gc();
    }

    public float getOffsetY() {
        return offsetY;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Paint paint = new Paint();
        // Lowest allowed offset, e.g. view 1000 high and canvas 1280 give -280; a taller view
        // gives 0, allowing no scroll.
        float deltaHeight = Math.min(0, getHeight() - this.canvas.getHeight());
        if (offsetY > 0)
            offsetY = 0;
        else if (offsetY < deltaHeight)
            offsetY = deltaHeight;

        if ( backgroundBitmap != null )
        {
            int bmpWidth = backgroundBitmap.getWidth();
            int bmpHeight = backgroundBitmap.getHeight();

            int cvsWidth = this.canvas.getWidth();
            int cvsHeight = this.canvas.getHeight();
            int currentWidth = this.canvas.getWidth();
            int currentHeight = this.canvas.getWidth() * bmpHeight / bmpWidth;

            float left;
            float top;
            float right;
            float bottom;

            //比较图片宽度，决定填充方式
            if ( this.canvas.getHeight() < currentHeight )
            {
                //高度填充
                currentHeight  = this.canvas.getHeight();
                // E.g. a 500x1000 bitmap on 720x1280: width fit needs 1440 > 1280, so height 1280,
                // width 640, left 40.
                currentWidth = currentHeight * bmpWidth / bmpHeight;
                left = ( cvsWidth - currentWidth)  / 2 ;
                top = 0;
                right = left + currentWidth;
                bottom = currentHeight;
            }
            else
            {
                //宽度填充
                left = 0;
                // E.g. a 1000x500 bitmap on 720x1280: height 360, so top (1280 - 360) / 2 = 460.
                top  = ( cvsHeight - currentHeight ) / 2 ;
                right = currentWidth;
                bottom = top + currentHeight;
            }

            canvas.drawBitmap(backgroundBitmap, new Rect(0, 0, bmpWidth, bmpHeight),
                    new RectF(left, top + offsetY, right, bottom + offsetY), null);
        }
        else
        {
            // With no background, such as after a failed decode, the page shows plain white.
            canvas.drawColor(Color.WHITE);
        }

        if ( canvasBitmap != null )
        {
            // Overlay is drawn after the background so strokes show on top.
            canvas.drawBitmap( canvasBitmap , 0, offsetY  , paint   );
        }
    }

    public void setBackgroundImage(String imagePath)
    {
        if (backgroundBitmap != null)
        {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        try
        {
            // decodeFile returns null for an unreadable file, and an out-of-memory error also
            // leaves the field null.
            backgroundBitmap = BitmapFactory.decodeFile(imagePath);
        }
        catch (OutOfMemoryError er)
        {
            er.printStackTrace();
        }
    }

    /**
     * A null bitmap is ignored, keeping the previous overlay.
     */
    public void setCanvas(Bitmap cvb) {
        if ( cvb == null )
        {
            return ;
        }
        canvasBitmap = cvb ;
        if (canvas != null)
        {
            canvas.setBitmap( canvasBitmap  );
        }
    }

    public void clear()
    {
        Paint paint = new Paint();
        // CLEAR erases the overlay to transparent, so the background shows through again.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        invalidate();
    }

    public void shiftOffsetY(float deltaY)
    {
        offsetY += deltaY;
        invalidate();
    }
}
