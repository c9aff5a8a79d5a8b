/*
 * Draws a vertical index bar of 28 symbols (a star, A to Z, and #) and maps the finger position to
 * a selected symbol. A touch computes an index from its y position, highlights that symbol and
 * updates an optional hint TextView. The listener is told only when the index changes. Lifting the
 * finger clears the selection. onDraw and dispatchTouchEvent share selectedIndex, where -1 means
 * nothing is selected.
 */
package refactor.common.baseUi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.galvetor.fltv.R;

/**
 * 统一的右侧字母栏
 */

public class FZSideBar extends View {
    private OnTouchingLetterChangedListener listener;
    //   字母表
    protected String letters[] = {"☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView hintView;

    public FZSideBar(Context context) {
        super(context);
    }

    public FZSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

    /**
     * Empty hook called at the start of every onDraw, before letters is read, so a subclass can
     * adjust letters first.
     */
    protected void prepareDraw() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        prepareDraw();
        // 获取高度宽度
        int height = getHeight();
        int width = getWidth();
        // 需要显示的高度
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.white));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(getContext().getResources().getDimensionPixelOffset(com.prilavex.child.peiyin.R.dimen.f6));
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(com.prilavex.child.peiyin.R.color.yellow));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline of row i is its bottom edge, at (i + 1) * singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // The paint is reset after each letter so the selected row's yellow color and fake
            // bold do not carry over to the next letter.
            paint.reset();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        final int previousIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = FZSideBar.this.listener;
        // Uses the same scale as onDraw but with the float height. For example, y 250 on a 560px
        // bar gives 12.5, truncated to 12, which is L. Truncation toward zero also maps y values
        // less than one row above the top onto index 0.
        final int index = (int) ((y / getHeight()) * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundResource(com.prilavex.child.peiyin.R.drawable.bg_corner7dp_30_black);
                selectedIndex = -1;
                invalidate();
                if (hintView != null)
                    hintView.setVisibility(INVISIBLE);
                break;

            default:
                setBackgroundResource(com.prilavex.child.peiyin.R.drawable.bg_corner7dp_50_black);
                setAlpha(0.7f);
                // The hint and listener update only when the index changes, and indexes outside 0
                // to 27 are ignored, so dragging past the bottom keeps the last symbol.
                if (previousIndex != index) {
                    if (index >= 0 && index < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[index]);
                        }
                        if (hintView != null) {
                            hintView.setText(letters[index]);
                            hintView.setVisibility(VISIBLE);
                        }
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Always returns true, so this view keeps receiving the whole gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
