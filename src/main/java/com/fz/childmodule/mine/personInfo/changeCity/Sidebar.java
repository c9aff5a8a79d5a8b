package com.fz.childmodule.mine.personInfo.changeCity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The A-Z index on the right of the city list: touching a letter scrolls the list to the first
 * city of that letter.
 */
public class Sidebar extends View {
    public String[] sections = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public ListView listView;
    public Paint paint;
    public float sectionHeight;

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#205ba9"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public SectionIndexer getSectionIndexer() {
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof SectionIndexer) || adapter.getCount() == 0) {
            return null;
        }
        return (SectionIndexer) adapter;
    }

    public void scrollToTouchedSection(MotionEvent event) {
        if (sectionHeight <= 0 || listView == null || listView.getAdapter() == null) {
            return;
        }
        int section = Math.max(0, Math.min(sections.length - 1, (int) (event.getY() / sectionHeight)));
        SectionIndexer indexer = getSectionIndexer();
        if (indexer == null || !(indexer.getSections() instanceof String[])) {
            return;
        }
        String[] adapterSections = (String[]) indexer.getSections();
        for (int i = adapterSections.length - 1; i >= 0; i--) {
            if (sections[section].equals(adapterSections[i])) {
                listView.setSelection(indexer.getPositionForSection(i) + listView.getHeaderViewsCount());
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sectionHeight = getHeight() / (float) (sections.length + 1);
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i], getWidth() / 2f, sectionHeight * (i + 1), paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                scrollToTouchedSection(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }
}
