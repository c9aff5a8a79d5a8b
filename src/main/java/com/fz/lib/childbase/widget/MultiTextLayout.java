/*
 * Lays out a list of strings as selectable, pill-styled TextViews that wrap into rows of child
 * LinearLayouts, filling each row until the next word would overflow the view's measured width.
 * setWordList builds the rows, measuring each word with measureWordWidth and creating each view
 * with createWordView, and keeps the created views in wordViews in the same order as words.
 * Tapping a view toggles its selected state and style, reports the word's index to the
 * OnChangedListener, then scans wordViews to report when all or none are selected. setSelectAll
 * and setSelectNone restyle every view at once. Each method first consults PatchProxy and, when it
 * reports the call as supported, skips its own body.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 多个TextView自动换行布局
 */
public class MultiTextLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Drawable and color resource IDs used as defaults; the style fields below hold resource IDs,
     * not resolved colors or drawables.
     */
    public static final int DEFAULT_SELECTED_BACKGROUND = R.drawable.fz_bg_oval_c1;
    public static final int DEFAULT_UNSELECTED_BACKGROUND = R.drawable.lib_childbase_corner360_stroke_c4_1dp;
    public static final int DEFAULT_SELECTED_TEXT_COLOR = R.color.white;
    public static final int DEFAULT_UNSELECTED_TEXT_COLOR = R.color.c4;

    /**
     * Words last passed to setWordList; wordViews holds one view per word at the same index once
     * rows are built.
     */
    public ArrayList<String> words = new ArrayList<>();
    public ArrayList<TextView> wordViews = new ArrayList<>();
    /**
     * Inner padding of each word view in dp; left plus right padding is also added to every
     * measured word width.
     */
    public int paddingLeft = 8;
    public int paddingTop = 5;
    public int paddingRight = 8;
    public int paddingBottom = 5;
    public int itemInterval = 12; // 文字之间间隔
    public int verticalInterval = 12; // 垂直间隔
    public int selectedBackground = DEFAULT_SELECTED_BACKGROUND;
    public int unselectedBackground = DEFAULT_UNSELECTED_BACKGROUND;
    public int selectedTextColor = DEFAULT_SELECTED_TEXT_COLOR;
    public int unselectedTextColor = DEFAULT_UNSELECTED_TEXT_COLOR;
    /**
     * Cached on the first measureWordWidth call so every measurement uses the same 16sp text setup
     * as the real word views.
     */
    public TextPaint paint;
    public OnChangedListener listener;

    public MultiTextLayout(Context context) {
        super(context);
    }

    public MultiTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final TextView createWordView(final int index, final String word) {
        // When PatchProxy reports the call as supported, its result is returned and no view is
        // built here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(index), word}, MultiTextLayout.this, changeQuickRedirect, false, 28996, new Class[]{Integer.TYPE, String.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }

        final TextView textView = new TextView(getContext());
        // Each new view starts unselected, so a rebuilt list drops any earlier selection.
        textView.setSelected(false);
        textView.setTextColor(getResources().getColor(unselectedTextColor));
        textView.setBackgroundResource(unselectedBackground);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(word);
        textView.setPadding(FZUtils.dpToPx(getContext(), paddingLeft), FZUtils.dpToPx(getContext(), paddingTop),
                FZUtils.dpToPx(getContext(), paddingRight), FZUtils.dpToPx(getContext(), paddingBottom));
        // The listener captures index and word from creation time, so callbacks report the
        // position the word had when the rows were built.
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29003, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Selection state is changed before the all-selected or none-selected scan runs,
                // so the scan sees the tapped view's new state.
                if (textView.isSelected()) {
                    textView.setSelected(false);
                    textView.setTextColor(getResources().getColor(unselectedTextColor));
                    textView.setBackgroundResource(unselectedBackground);
                    checkUnselectAllBtn();
                } else {
                    textView.setSelected(true);
                    textView.setTextColor(getResources().getColor(selectedTextColor));
                    textView.setBackgroundResource(selectedBackground);
                    checkSelectAllBtn();
                }
                if (listener != null) {
                    listener.wordTextChecked(index, word, textView.isSelected());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return textView;
    }

    /**
     * 所有文字都被选中时通知全选
     */
    private void checkSelectAllBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Returns at the first unselected view; allWordChecked fires only if every view in
        // wordViews is selected, which includes the case of an empty list.
        for (TextView textView : wordViews) {
            if (!textView.isSelected()) {
                return;
            }
        }
        listener.allWordChecked();
    }

    /**
     * 所有文字都未选中时通知全不选
     */
    private void checkUnselectAllBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Mirrors checkSelectAllBtn: any selected view stops the scan, so allWordUnChecked fires
        // only when none are selected.
        for (TextView textView : wordViews) {
            if (textView.isSelected()) {
                return;
            }
        }
        listener.allWordUnChecked();
    }

    public int getItemInterval() {
        return itemInterval;
    }

    public int getVerticalInterval() {
        return verticalInterval;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the patch check is added; measuring is otherwise the plain LinearLayout behavior
        // whose width setWordList waits for.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, MultiTextLayout.this, changeQuickRedirect, false, 28990, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only affects rows built by a later setWordList call; existing margins are not updated.
     */
    public void setItemInterval(int itemInterval) {
        this.itemInterval = itemInterval;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 全选
     */
    public void setSelectAll(boolean notifyInterface) {
        if (PatchProxy.proxy(new Object[]{new Byte(notifyInterface ? (byte) 1 : (byte) 0)}, MultiTextLayout.this, changeQuickRedirect, false, 28993, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (listener != null && !notifyInterface) {
            listener.allWordChecked();
        }

        // Every view is restyled directly, so no per-word wordTextChecked callback is sent.
        for (TextView textView : wordViews) {
            textView.setSelected(true);
            textView.setBackgroundResource(selectedBackground);
            textView.setTextColor(getResources().getColor(selectedTextColor));
        }
    }

    /**
     * 全不选
     */
    public void setSelectNone(boolean notifyInterface) {
        if (PatchProxy.proxy(new Object[]{new Byte(notifyInterface ? (byte) 1 : (byte) 0)}, MultiTextLayout.this, changeQuickRedirect, false, 28995, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (listener != null && !notifyInterface) {
            listener.allWordUnChecked();
        }

        for (TextView textView : wordViews) {
            textView.setSelected(false);
            textView.setBackgroundResource(unselectedBackground);
            textView.setTextColor(getResources().getColor(unselectedTextColor));
        }
    }

    /**
     * Takes a color resource ID, since it is later passed to getResources().getColor; it applies
     * only to views created or toggled afterwards.
     */
    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        this.unselectedTextColor = color;
    }

    public void setVerticalInterval(int verticalInterval) {
        this.verticalInterval = verticalInterval;
    }

    /**
     * 设置文本
     */
    public void setWordList(final ArrayList<String> wordList) {
        if (PatchProxy.proxy(new Object[]{wordList}, MultiTextLayout.this, changeQuickRedirect, false, 28991, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list is stored by reference, and the delayed retry below rebuilds from this same
        // list.
        this.words = wordList;
        // An empty or null list stores it, clears the previously built rows and wordViews, and
        // returns.
        if (Utils.isListEmpty(wordList)) {
            removeAllViews();
            wordViews.clear();
            return;
        }
        // Wrapping needs the real width; while the layout has not been measured yet, retry
        // the same list every 500 ms until a width exists.
        if (getMeasuredWidth() == 0) {
            postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29002, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }

                                    // Each retry re-enters the full method, so the width check
                                    // repeats until a measured width exists.
                                    setWordList(wordList);
                                }
                            }
                    , 500);
            return;
        }

        // Old rows and views are discarded before rebuilding, so wordViews stays in step with
        // words.
        removeAllViews();
        wordViews.clear();
        // Pixel width used so far in the current row, including one trailing item interval per
        // word.
        int length = 0;
        LinearLayout lineView = null;
        for (int i = 0; i < words.size(); i++) {
            // A new row starts for the first word or when the word would not fit. Example at
            // density 2 with a 300 px width: a word of 40 px text measures 40 + 32 = 72 px, length
            // becomes 72 + 24 = 96, and the next word fits only if 96 plus its width is at most
            // 300.
            if (length + measureWordWidth(words.get(i)) > getMeasuredWidth()
                    || lineView == null) {
                lineView = new LinearLayout(getContext());
                addView(lineView);
                // The first row gets no top margin; later rows are separated by verticalInterval
                // dp.
                if (i != 0) {
                    LayoutParams lp = (LayoutParams) lineView.getLayoutParams();
                    lp.topMargin = FZUtils.dpToPx(getContext(), this.verticalInterval);
                    lineView.setLayoutParams(lp);
                }
                length = 0;
            }
            // The added interval matches the left margin given below to every word except a row's
            // first.
            length = (int) (length + measureWordWidth(words.get(i))) + FZUtils.dpToPx(getContext(), getItemInterval());

            TextView textView = createWordView(i, words.get(i));
            wordViews.add(textView);
            lineView.addView(textView);
            // Only the first view in a row sits flush left; later views get itemInterval dp of
            // left margin.
            if (lineView.getChildAt(0) != textView) {
                LayoutParams lp = (LayoutParams) textView.getLayoutParams();
                lp.leftMargin = FZUtils.dpToPx(getContext(), getItemInterval());
                textView.setLayoutParams(lp);
            }
        }
    }

    public final float measureWordWidth(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, MultiTextLayout.this, changeQuickRedirect, false, 28997, new Class[]{String.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }

        if (paint == null) {
            // A throwaway view is built only to borrow its configured paint; it is never added to
            // the layout.
            TextView view = createWordView(0, "test");
            paint = view.getPaint();
        }
        // Result is in pixels: text width plus the horizontal padding converted from dp, matching
        // the on-screen size of a word view without its margin.
        return paint.measureText(text) + FZUtils.dpToPx(getContext(),
                paddingLeft + paddingRight);
    }

    /**
     * Receives per-word toggles with the new selected state, plus whole-list all-selected and
     * none-selected events.
     */
    public interface OnChangedListener {
        void allWordChecked();

        void allWordUnChecked();

        void wordTextChecked(int index, String word, boolean checked);
    }
}
