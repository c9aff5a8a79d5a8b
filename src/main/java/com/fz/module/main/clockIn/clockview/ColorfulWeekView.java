/*
 * Draws each cell of a one-row week calendar for daily sign-in, with the same bitmaps, paints and
 * status-driven layout as the month view. Its callbacks receive only the cell's left x, because
 * the row top is 0, so every vertical position starts from mTextBaseLine or mItemHeight alone.
 * onDrawScheme rings the current day, and onDrawText chooses the content from the status of the
 * FZSignInDay attached to the first scheme, or shows the day number and lunar text when there is
 * none. Each method returns early when PatchProxy reports isSupported.
 */
package com.fz.module.main.clockIn.clockview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.signIn.FZSignInDay;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Paints and bitmaps are built once and shared by every cell, so settings changed during one draw
 * call stay in place for the next.
 */
public class ColorfulWeekView extends WeekView {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a per-method number and
     * the argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Paint fillPaint;

    public Paint textPaint;
    public Paint signPaint;
    public Paint strokePaint;
    public Paint bitmapPaint;

    public Bitmap crystalBitmap;
    public Bitmap boxBitmap;
    public Bitmap doneBitmap;

    public ColorfulWeekView(Context context) {
        super(context);
        // Decoded once; each bitmap is scaled into a computed Rect when drawn, so its pixel size
        // does not decide the drawn size.
        crystalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_main_crystal_icon);
        boxBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.study_icon_box);
        doneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.module_home_icon_clockin_done);

        // Used only for the label drawn over the filled disc in status 3.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff666666);
        textPaint.setTextSize(dipToPx(context, 11));

        // Clears fake bold on the inherited mCurMonthTextPaint paint that draws day numbers.
        mCurMonthTextPaint.setFakeBoldText(false);

        // Fills the status-3 disc behind its label.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xffffe235);

        // Draws the status-0 label under the day number.
        signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        signPaint.setTextAlign(Paint.Align.CENTER);
        signPaint.setColor(0xfffff17a);
        signPaint.setTextSize(dipToPx(context, 11));

        // Colour and width are set in onDrawScheme before each ring.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Filtering smooths the bitmaps when they are scaled into their Rects.
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (PatchProxy.proxy(new Object[]{canvas, calendar, new Integer(x)}, this, changeQuickRedirect, false, 32310, new Class[]{Canvas.class, Calendar.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Horizontal centre of the cell; mItemWidth is cell width and mItemHeight cell height.
        final int cx = x + (mItemWidth / 2);
        final int cy = (mItemHeight / 2);
        // Only the current day gets a ring; colour, style and width are reset each time because
        // strokePaint is shared.
        if (calendar.isCurrentDay()) {
            strokePaint.setColor(0xfffff17a);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(FZUtils.dpToPx(getContext(), 2));

            // Integer division first: with min(mItemWidth, mItemHeight) = 90 the radius is 24.
            canvas.drawCircle(cx, cy, Math.min(mItemWidth, mItemHeight) / 7 * 2, strokePaint);
        }
    }

    @Override
    public void onPreviewHook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int d = Math.min(mItemWidth, mItemHeight) / 5;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{canvas, calendar, new Integer(x), new Byte(hasScheme ? (byte) 1 : 0), new Byte(isSelect ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 32311, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final int cx = x + (mItemWidth / 2);
        int cy = -(mItemHeight / 8);

        // The row top is 0, so the baseline is mTextBaseLine minus 1dp; the month view adds the cell y here.
        float baseLine = mTextBaseLine + 0 - dipToPx(getContext(), 1);
        // Second text row sits 5dp below the day-number baseline; the icons and labels below hang
        // from it.
        float lunarLine = baseLine + FZUtils.dpToPx(getContext(), 5);

        if (hasScheme) {
            // A scheme cell whose first scheme or its object is null draws nothing, not even the
            // day number.
            if (calendar.getSchemes().get(0) == null || calendar.getSchemes().get(0).getObj() == null) {
                return;
            }
            // The scheme object must be an FZSignInDay or the cast throws; a status outside 0 to 4
            // matches no case and leaves the cell blank.
            FZSignInDay signInDay = (FZSignInDay) calendar.getSchemes().get(0).getObj();
            switch (signInDay.getStatus()) {
                case 0:
                    String texts = String.valueOf(calendar.getDay());
                    canvas.drawText(texts, cx, baseLine, mCurMonthTextPaint);
                    // Label baseline is lunarLine + mItemHeight / 10 + 20px; with mItemHeight 120
                    // that is lunarLine + 32.
                    canvas.drawText("未签", cx, lunarLine + (mItemHeight / 10) + 20, signPaint);
                    break;
                case 1:
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);

                    // Crystal icon occupies x + mItemWidth/4 to x + mItemWidth/2; its count is drawn 20px right of
                    // centre.
                    int left = (x + mItemWidth / 4);
                    int right = (x + mItemWidth / 2);
                    // Always 40px tall but mItemWidth / 4 wide, so with mItemWidth 100 the crystal
                    // is stretched to 25 by 40.
                    int top = (int) (lunarLine + ((mItemHeight / 8)) - 10);
                    int bottom = (int) (lunarLine + ((mItemHeight / 8)) + 30);

                    Rect dst = new Rect(left, top, right, bottom);
                    canvas.drawBitmap(crystalBitmap, null, dst, bitmapPaint);
                    canvas.drawText(signInDay.getCrystal() + "", (x + mItemWidth / 2 + 20), (int) (lunarLine + ((mItemHeight / 8)) + 20), mSchemeTextPaint);
                    break;
                case 2:
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);

                    // Centred icon one third of the cell wide: with mItemWidth 100 it spans x + 34
                    // to x + 66, with a fixed 35px height.
                    left = (x + mItemWidth / 2 - mItemWidth / 6);
                    right = (x + mItemWidth / 2 + mItemWidth / 6);
                    top = (int) (lunarLine + ((mItemHeight / 8)) - 10);
                    bottom = (int) (lunarLine + ((mItemHeight / 8)) + 25);

                    dst = new Rect(left, top, right, bottom);
                    canvas.drawBitmap(doneBitmap, null, dst, bitmapPaint);
                    break;
                case 3: // 可补签
                    // Circle centre uses mItemHeight / 2 directly because the week row has no y offset.
                    canvas.drawCircle(x + (mItemWidth / 2), 0 + (mItemHeight / 2), Math.min(mItemWidth, mItemHeight) / 7 * 2, fillPaint);
                    canvas.drawText("补签", cx, baseLine, textPaint);
                    break;
                case 4:
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);

                    // Box width is two fifths of mItemWidth.
                    left = (x + mItemWidth / 2 - mItemWidth / 5);
                    right = (x + mItemWidth / 2 + mItemWidth / 5);
                    top = (int) (lunarLine + ((mItemHeight / 10)) - 10);
                    // Height is a fixed 50px, so the box is square only when 2 * mItemWidth / 5 =
                    // 50, for example with mItemWidth 125.
                    bottom = (int) (lunarLine + ((mItemHeight / 10)) + 40);

                    dst = new Rect(left, top, right, bottom);
                    canvas.drawBitmap(boxBitmap, null, dst, bitmapPaint);
                    break;
            }
        } else {
            // A cell without a scheme shows the day number and the lunar text on the second row.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, lunarLine + (mItemHeight / 10) + 20, mCurMonthLunarTextPaint);
        }
    }

    /**
     * Rounds to the nearest pixel; with density 3, 11dp gives 33.5, truncated to 33.
     */
    public int dipToPx(Context context, float dip) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(dip)}, this, changeQuickRedirect, false, 32312, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Draws nothing for the selected cell and returns true.
        return true;
    }
}
