/*
 * Draws a vertical letter index and turns touches on it into letter selections. onDraw paints the
 * letters array top to bottom in equal-height slots, and dispatchTouchEvent maps the finger's y to
 * one of those slots. Each time the finger enters a new slot, that letter goes to the
 * OnTouchingLetterChangedListener, appears in the optional textView and is highlighted. Lifting
 * the finger clears the highlight and hides the textView. selectedIndex is the state shared by
 * touch handling and drawing, and -1 means no letter is selected.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 通讯录导航栏的控件
 */
public class FZSideBar extends View {
    //导航栏从上到下的文字字母
    public String[] letters = {"☆","A","B","C","D","E","F","G","H","I",
            "J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
    //用户选中的位置
    public int selectedIndex = -1;
    //侧边栏真正绘制部分的Paint
    public Paint paint = new Paint();
    //选中时显示当前字母的TextView
    public TextView textView;
    //监听回调
    public OnTouchingLetterChangedListener listener;

    /**
     * 重写dispatchTouchEvent实现侧边栏的垂直导航
     */
    @SuppressLint("NewApi")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When changeQuickRedirect holds a patch for this method, its value is returned and the
        // touch handling below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18181, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int action = event.getAction();
        final float y = event.getY();
        final int oldSelected = selectedIndex;//老的选中位置
        final OnTouchingLetterChangedListener listener = FZSideBar.this.listener;//监听回调
        // The slot index is y as a fraction of the view height times the letter count, truncated.
        // With 28 letters and a height of 560, y = 45 gives (int)(45/560*28) = 2, which is "B".
        // Touches far enough outside the view give an index outside 0..27, and the range check
        // below ignores them.
        int selectedItemIndex = (int)(y/getHeight()*letters.length);//本次触摸位置

        // Every action other than ACTION_UP goes to the default branch, including the first
        // ACTION_DOWN, so a single tap already selects a letter.
        switch (action){
            case MotionEvent.ACTION_UP:

                setBackgroundResource(R.drawable.module_mine_bg_corner7dp_30_black);
                // No loop index equals -1 in onDraw, so the redraw shows every letter
                // unhighlighted.
                selectedIndex = -1;
                invalidate();
                if(textView != null){
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                setBackgroundResource(R.drawable.module_mine_bg_corner7dp_50_black);
                setAlpha(0.7f);
                // The listener is called only when the slot changes, so sliding within one
                // letter's slot reports that letter once.
                if(oldSelected != selectedItemIndex){
                    //滑动停止的位置在字母之间
                    if(selectedItemIndex >= 0 && selectedItemIndex < letters.length){
                        //回调
                        if(listener != null){
                            listener.onTouchingLetterChanged(letters[selectedItemIndex]);
                        }

                        /** 显示选中的字母 */
                        if(textView != null){
                            textView.setText(letters[selectedItemIndex]);
                            textView.setVisibility(VISIBLE);
                        }

                        selectedIndex = selectedItemIndex;//更改选中位置
                        invalidate();//触发重绘方法
                    }
                }
                break;
        }
        // Returning true for every action consumes the event, so the rest of the gesture keeps
        // arriving at this view.
        return true;
    }

    /**
     * 重写onDraw方法绘制字母列表
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 18180, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        prepare();

        int height = getHeight();//获取对应高度

        int width = getWidth();//获取对应宽度

        // This uses integer division: a height of 560 with 28 letters gives 20 px slots. Any
        // remainder stays blank at the bottom.
        int singleLetterHeight = height / letters.length;//获取单个字母的高度
        for(int i = 0;i < letters.length;i++){
            // Colour, typeface and size are set again on every pass because paint.reset() at the
            // end of the loop clears them. The reset also stops the selected letter's yellow
            // colour and fake bold from carrying over to later letters.
            paint.setColor(getResources().getColor(R.color.white));
            paint.setTypeface(Typeface.DEFAULT_BOLD);//更改为加粗字体
            paint.setAntiAlias(true);
            paint.setTextSize(getContext().getResources().getDimensionPixelOffset(R.dimen.f6));

            //选中的字母
            if(i == selectedIndex){
                paint.setColor(getResources().getColor(R.color.module_mine_yellow));
                paint.setFakeBoldText(true);

            }
            //x坐标等于中间-字符串宽度的一半.
            float xPos = width/2 - paint.measureText(letters[i])/2;
            // The text baseline sits at the bottom of slot i. For example, slot 2 with 20 px slots
            // draws at y = 60.
            float yPos = singleLetterHeight * i + singleLetterHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();//重置画笔
        }
    }
    /**
     * 绘制前调用，默认不做任何处理
     */
    public void prepare(){

    }

    /**
     * 设置显示选中字母的TextView
     * 
     * @param textView
     */
    public void setTextView(TextView textView){
        // The caller keeps this TextView. The bar only changes its text and its visibility while
        // it is touched.
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
        this.listener = listener;
    }

    /**
     * Receives the letter string of each newly entered slot, not its index.
     */
    public interface OnTouchingLetterChangedListener{
        void onTouchingLetterChanged(String letter);
    }


    public FZSideBar(Context context) {
        super(context);
    }

    public FZSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
