/*
 * Draws each cell of a month calendar grid for daily sign-in. The constructor decodes three icon
 * bitmaps and builds the paints once. The overridden drawing callbacks then receive each cell's
 * top-left x and y. onDrawScheme rings the current day, and onDrawText picks the cell content from
 * the status of the FZSignInDay attached to the first scheme, or shows the day number and lunar
 * text when the cell has no scheme. Sizes come from mItemWidth and mItemHeight plus some fixed
 * pixel offsets, and each method returns early when PatchProxy reports isSupported.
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
import com.haibin.calendarview.MonthView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Paints are shared by every cell, so a setting changed inside one draw call, such as
 * strokePaint's colour and width, stays in place for later cells.
 */
public class ColorfulMonthView extends MonthView {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a per-method number and
     * the argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Bitmap crystalBitmap;
    public Bitmap boxBitmap;
    public Bitmap doneBitmap;

    public Paint bitmapPaint;

    public Paint textPaint;
    public Paint fillPaint;
    public Paint signPaint;
    public Paint strokePaint;

    public ColorfulMonthView(Context context) {
        super(context);
        // Each bitmap is decoded once and later scaled into a computed Rect, so its pixel size
        // does not decide the drawn size.
        crystalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_main_crystal_icon);
        boxBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.study_icon_box);
        doneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.module_home_icon_clockin_done);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        // Used only for the label drawn over the filled disc in status 3.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff666666);
        textPaint.setTextSize(dipToPx(context, 11));

        // Clears fake bold on the inherited mCurMonthTextPaint paint, which draws the day number in every branch
        // below.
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

        // Colour and width are left unset here; onDrawScheme sets them before each ring.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Rounds to the nearest pixel; with density 2.75, 11dp gives 30.25 + 0.5 = 30.75, truncated to
     * 30.
     */
    public int dipToPx(Context context, float dip) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(dip)}, this, changeQuickRedirect, false, 32305, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int d = Math.min(mItemWidth, mItemHeight) / 5;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (PatchProxy.proxy(new Object[]{canvas, calendar, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 32307, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Centre of the cell: mItemWidth is used as the horizontal extent and mItemHeight as the vertical one.
        final int cx = x + (mItemWidth / 2);
        int cy = y + (mItemHeight / 2);

        // Only the current day gets a ring, and colour, style and width are reset each time
        // because strokePaint is shared.
        if (calendar.isCurrentDay()) {
            strokePaint.setColor(0xfffff17a);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(FZUtils.dpToPx(getContext(), 2));

            // Integer division comes first; with min(mItemWidth, mItemHeight) = 100 the radius is
            // 100 / 7 * 2 = 28.
            canvas.drawCircle(
                    cx,
                    cy,
                    Math.min(mItemWidth, mItemHeight) / 7 * 2,
                    strokePaint
            );
        }
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{canvas, calendar, new Integer(x), new Integer(y), new Byte(hasScheme ? (byte) 1 : 0), new Byte(isSelect ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 32308, new Class[]{Canvas.class, Calendar.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int cx = x + (mItemWidth / 2);
        int cy = mItemHeight / 8;

        // The baseline is lifted 1dp above mTextBaseLine + y so the label sits slightly higher in the cell.
        float baseLine = mTextBaseLine + y - dipToPx(getContext(), 1);
        // Second text row sits 5dp below the day-number baseline; the icons and labels below are
        // placed from it.
        float lunarLine = baseLine + FZUtils.dpToPx(getContext(), 5);

        // A scheme cell whose first scheme or its object is null draws nothing at all, not even
        // the day number.
        if (hasScheme) {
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

                    // The crystal icon takes the second quarter of the cell width, leaving the
                    // right half for the count drawn at x + mItemWidth / 2 + 20.
                    int left = (x + mItemWidth / 4);
                    int right = (x + mItemWidth / 2);
                    // The icon is always 40px tall but mItemWidth / 4 wide, so with mItemWidth 100
                    // it is stretched to 25 by 40.
                    int top = (int) (lunarLine + ((mItemHeight / 8)) - 10);
                    int bottom = (int) (lunarLine + ((mItemHeight / 8)) + 30);

                    Rect dst = new Rect(left, top, right, bottom);
                    canvas.drawBitmap(crystalBitmap, null, dst, bitmapPaint);
                    canvas.drawText(signInDay.getCrystal() + "", (x + mItemWidth / 2 + 20), (int) (lunarLine + ((mItemHeight / 8)) + 20), mSchemeTextPaint);
                    break;
                case 2:
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);

                    // Centred icon one third of the cell wide: with mItemWidth 100 it spans x + 34
                    // to x + 66, and it is a fixed 35px tall.
                    left = (x + mItemWidth / 2 - mItemWidth / 6);
                    right = (x + mItemWidth / 2 + mItemWidth / 6);
                    top = (int) (lunarLine + ((mItemHeight / 8)) - 10);
                    bottom = (int) (lunarLine + ((mItemHeight / 8)) + 25);

                    dst = new Rect(left, top, right, bottom);
                    canvas.drawBitmap(doneBitmap, null, dst, bitmapPaint);
                    break;
                case 3: // 可补签
                    // Same radius as the current-day ring, so the disc and ring line up; the label
                    // replaces the day number in this case.
                    canvas.drawCircle(
                            x + (mItemWidth / 2),
                            y + (mItemHeight / 2),
                            Math.min(mItemWidth, mItemHeight) / 7 * 2,
                            fillPaint
                    );
                    canvas.drawText("补签", cx, baseLine, textPaint);
                    break;
                case 4:
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);

                    // Box spans two fifths of the width; with mItemWidth 100 that is x + 30 to x +
                    // 70.
                    left = (x + mItemWidth / 2 - mItemWidth / 5);
                    right = (x + mItemWidth / 2 + mItemWidth / 5);
                    top = (int) (lunarLine + ((mItemHeight / 10)) - 10);
                    // Height equals width (2 * mItemWidth / 5) so the box bitmap keeps a square aspect.
                    bottom = (int) (lunarLine + ((mItemHeight / 10)) - 10 + (right - left));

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

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing for the selected cell and returns true.
        return true;
    }
}
