/*
 * Grid view that measures itself at the full height of its rows so it can sit inside a scrolling
 * parent, and that drives a press highlight on its children through a gesture detector. Each
 * constructor installs a detector wrapping the inner GestureListener, and onTouchEvent feeds every
 * event to it after the grid's own handling. The listener marks the child under the finger pressed
 * and selected when a press shows, and clears that state on tap up, on a confirmed tap, or on a
 * move of more than 5 pixels.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

//无滚动条gridView
public class FZNoScrollGridView extends GridView{
    /**
     * Set by every constructor; onTouchEvent calls it on each event, so it must not be null.
     */
    private GestureDetector gestureDetector;
    public FZNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGestureDetector(new GestureDetector(context, new GestureListener()));
    }

    public FZNoScrollGridView(Context context) {
        super(context);
        setGestureDetector(new GestureDetector(context, new GestureListener()));
    }

    public FZNoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGestureDetector(new GestureDetector(context, new GestureListener()));
    }
    /**
     * Replaces the detector built by the constructor; pass a non-null detector.
     */
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The grid's own handling still runs, but its return value is dropped and the detector's
        // result is what the caller sees.
        super.onTouchEvent(e);
        return gestureDetector.onTouchEvent(e);//让gestureDetector管理触摸事件
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit the remaining size bits; AT_MOST with this large bound lets the grid grow to its
        // full content height instead of being clipped.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Child last found under the finger in onShowPress; it stays set after release so the
         * later callbacks clear that same view.
         */
        private View pressedView;
        private boolean pressing = false;

        @Override
        public boolean onDown(MotionEvent arg0) {
            return true;//让手势检测器从down开始检测一系列手势动作
        }

        //在长按之前会临时执行一次，down时执行，用这个来作为点击效果的时机
        public void onShowPress(MotionEvent e) {
            //取手指坐标
            pressing = true;
            // pointToPosition gives -1 when the point hits no item, and getChildAt then returns
            // null, which the check below handles.
            int x = (int) e.getX();
            int y = (int) e.getY();
            int position = pointToPosition(x,y);
            pressedView = getChildAt(position);
            if(pressedView!=null){
                pressedView.setPressed(true);
                pressedView.setSelected(true);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {//松开取消,up时执行
            //当点击时，up直接执行了也会返回true
            if(pressedView!=null){
                pressedView.setPressed(false);
                pressedView.setSelected(false);
            }
            return true;
        }

        //长按时被执行
        public void onLongPress(MotionEvent e) {

        }

        //在onsingletapup之后，双击之前,down就检测
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(pressedView!=null){
                pressedView.setPressed(false);
                pressedView.setSelected(false);
            }
            if(pressing){
                if(pressedView!=null){
                }
            }
            return true;
        }

        //监听手指的移动事件，我这里暂认为是移动超过判定距离便同up
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the movement since the previous scroll callback, so a
            // step of 6 pixels clears the highlight while a step of 3 pixels keeps it.
            boolean blUp = e2.getAction() == MotionEvent.ACTION_MOVE;
            if(blUp && (Math.abs(distanceX)>5 || Math.abs(distanceY)>5)){
                pressing = false;
                if(pressedView!=null){
                    pressedView.setPressed(false);
                    pressedView.setSelected(false);
                }
                return false;
            }
            return true;
        }

        /**
         * Returning false leaves flings unconsumed by the detector.
         */
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
