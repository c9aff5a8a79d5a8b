/*
 * Draws a vertical column of index letters and turns touches on it into list jumps. onDraw spaces
 * the letters evenly and records sectionHeight. Touch handling divides the touch y by that height
 * to pick a letter, shows it in the optional header TextView, and scrolls the attached ListView to
 * the matching section from its adapter's SectionIndexer. Touch mapping depends on sectionHeight,
 * which only onDraw sets.
 */
package com.fz.childmodule.mclass.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.util.SizeUtils;

/**
 * 右侧当前位置字母
 */
public class Sidebar extends View {
    public String sections[];
    public TextView header;
    public ListView listView;
    public Paint paint;
    public float sectionHeight;

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);

        sections = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#205ba9"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(SizeUtils.dp2px(context, 10.0F));
    }

    public void setHeader(TextView header) {
        this.header = header;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setSections(String[] sections) {
        this.sections = sections;
    }


    /**
     * Unwraps a HeaderViewListAdapter, which ListView uses when it has header or footer views, so
     * the check sees the caller's adapter. Returns null when that adapter is not a SectionIndexer
     * or is empty; callers check listView and its adapter for null first.
     */
    @Nullable
    private SectionIndexer getSectionIndexer() {
        ListAdapter adapter;
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        } else {
            adapter = listView.getAdapter();
        }
        if (!(adapter instanceof SectionIndexer) || adapter.getCount() == 0) {
            return null;
        }
        return (SectionIndexer) adapter;
    }

    private void setHeaderTextAndscroll(MotionEvent event) {
        // Maps touch y to a letter index clamped to the array. Example: sectionHeight 20 and y 45
        // give 2.25, truncated to 2, so "C"; a drag above the view clamps to 0.
        int section = (int) (event.getY() / sectionHeight);
        if (section < 0) {
            section = 0;
        }
        if (section > sections.length - 1) {
            section = sections.length - 1;
        }
        String text = sections[section];
        if (header != null) {
            header.setText(text);
        }
        if (listView == null || listView.getAdapter() == null) {
            return;
        }
        SectionIndexer sectionIndexer = getSectionIndexer();
        if (sectionIndexer == null) {
            return;
        }
        if (sectionIndexer.getSections() == null || !(sectionIndexer.getSections() instanceof String[])) {
            return;
        }
        String[] sectionsArr = (String[]) sectionIndexer.getSections();
        // Searches from the end, so a letter listed twice resolves to the later section. The
        // header view count is added because setSelection counts headers as positions while the
        // wrapped adapter's indexer does not.
        for (int i = sectionsArr.length - 1; i > -1; i--) {
            if (sectionsArr[i].equals(text)) {
                listView.setSelection(sectionIndexer.getPositionForSection(i) + listView.getHeaderViewsCount());
                break;
            }
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfWidth = getWidth() / 2;
        // Integer division before widening: height 560 with 27 letters gives 560/28 = 20, and
        // letter i gets its baseline at 20 * (i + 1), so touches at y 0 to 20 map to index 0.
        sectionHeight = getHeight() / (sections.length + 1);
        for (int i = sections.length - 1; i > -1; i--) {
            canvas.drawText(sections[i], halfWidth, sectionHeight * (i + 1), paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN keeps MOVE and UP coming to this view. The pressed
        // background appears only when a header is set, while UP and CANCEL restore the
        // translucent gray background regardless.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setHeaderTextAndscroll(event);
                if (header != null) {
                    header.setVisibility(View.VISIBLE);
                    setBackgroundResource(R.drawable.child_class_sidebar_background_pressed);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndscroll(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (header != null) {
                    header.setVisibility(View.INVISIBLE);
                }
                setBackgroundColor(0x66f0f0f0);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
