/*
 * ScrollView that reports every change of its scroll offset to one optional listener registered
 * through setScrollViewListener.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FZObservableScrollView extends ScrollView {

    /**
     * Holds at most one listener; a later call replaces it, and null turns notifications off.
     */
    private ScrollListener scrollViewListener;

    public interface ScrollListener{
        void onScrolled(FZObservableScrollView scrollView,int x,int y,int oldx,int oldy);
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {    //设置监听事件
        this.scrollViewListener = scrollViewListener;
    }

    public FZObservableScrollView(Context context) {
        super(context);
    }

    public FZObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener gets the new position x, y and the previous oldx, oldy, and is skipped when
        // none is set.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null){
            scrollViewListener.onScrolled(this,x,y,oldx,oldy);
        }
    }
}
