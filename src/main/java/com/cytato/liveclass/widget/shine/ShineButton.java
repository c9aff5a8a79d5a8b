/*
 * Draws a white circle sized by shineWidth and, when setViewAnim is called, runs the like
 * animation. That call scales the given ImageView from half to full size over 500 ms, then adds a
 * ShineView and a ShineBurstView to the root view and starts the burst. The colours come from XML
 * attributes into shineConfig, and the width comes from shine_width. removeShineView takes a view
 * out of the root and always tells the listener that the animation ended. updateMetrics, run on
 * each draw, measures the distance from the button's top to the bottom of the display, and
 * getBottomHeight returns it.
 */
package com.cytato.liveclass.widget.shine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytato.liveclass.R;

public class ShineButton extends View{
    Activity activity;
    /**
     * Static, so each ShineButton that is built overwrites this width for every instance.
     */
    public static int shineWidth;
    private int bottomHeight;
    private ViewGroup rootContainer;
    private final Context context;
    private Paint paint;
    ShineView shineView;
    ShineBurstView burstView;
    public ShineCallback listener;

    final ShineView.ShineParams shineConfig=new ShineView.ShineParams();
    DisplayMetrics metrics=new DisplayMetrics();

    public ShineButton(Context context){
        this(context,null);
    }
    public ShineButton(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }
    public ShineButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context=context;
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.ShineButton);
        shineConfig.bigShineColor=array.getColor(R.styleable.ShineButton_big_shine_color, shineConfig.bigShineColor);
        shineConfig.smallShineColor=array.getColor(R.styleable.ShineButton_small_shine_color, shineConfig.smallShineColor);
        // Read as a plain int attribute. The default is 50 dp turned into pixels, so on a screen
        // with density 3 it is 150.
        shineWidth=array.getInt(R.styleable.ShineButton_shine_width,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics()));
        bindActivity(context);
    }

    /**
     * activity is set only when the context is an Activity. Without it, updateMetrics does nothing
     * and removeShineView skips the removal.
     */
    private void bindActivity(final Context context) {
        if (context instanceof Activity) {
            activity = (Activity)context;
        }
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateMetrics();
        paint.setColor(Color.WHITE);
        // Centre and radius use integer halves, so the circle fills the shineWidth square from the
        // top-left corner. For example, 101 gives a centre at (50,50) and a radius of 50.
        canvas.drawCircle(shineWidth/2, shineWidth/2, shineWidth/2, paint);
    }

    /**
     * The root view must be a ViewGroup. This must run before removeShineView, which uses
     * rootContainer.
     */
    public void setViewAnim(ImageView view) {
        rootContainer = (ViewGroup)getRootView();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f,1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f,1);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(scaleX,scaleY);
        animatorSet.setTarget(view);
        animatorSet.start();

        // The shine view is added before the burst view, so the burst is drawn on top of it,
        // because later children draw over earlier ones.
        shineView=new ShineView(context,this,shineConfig);
        rootContainer.addView(shineView);
        burstView=new ShineBurstView(context,activity,this,shineWidth);
        rootContainer.addView(burstView);
        burstView.start();
    }

    public int getColor() {
        return Color.RED;
    }

    /**
     * bottomHeight is the display height minus the window y of the button's top. For example, 1920
     * - 1500 gives 420.
     */
    private void updateMetrics() {
        if (activity!=null && metrics!=null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int [] local=new int[2];
            getLocationInWindow(local);
            bottomHeight=metrics.heightPixels-local[1];
        Log.i("ShineButton", metrics.heightPixels+","+local[1]);
        }
    }

    /**
     * The listener is called whether or not the removal happened, so setListener must have been
     * called before this point.
     */
    public void removeShineView(View view) {
        if (activity!=null) {
            rootContainer.removeView(view);
        } else {
            Log.e("ShineButton", "Please i"+"nit.");
        }
        listener.onAnimationEnd();
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    /**
     * Returns this so the call can be chained.
     */
    public ShineButton setListener(ShineCallback listener) {
        this.listener = listener;
        return this;
    }

    public interface ShineCallback {
        void onAnimationEnd();
    }
}
