/*
 * Draws overlays on a zoomable page image: outlines for every track, test outlines with score
 * faces, a filled selection, and an animated highlight or GIF for the current click-read track.
 * Track edges are fractions of the bitmap size given to setBmpSize. onDraw draws in bitmap pixels
 * after concatenating the image matrix, so overlays follow zoom and pan. drawClickRead picks a
 * mode from extend_type: plain tracks slide a rect from the previous highlight, "original" GIFs
 * grow out of their track, and other GIFs and mp4 go to the VideoCallback with a screen rectangle.
 * cleanClickRead ends the mode and shrinks a GIF back first.
 */
package com.velvalix.booksdk.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.R;
import com.velvalix.booksdk.bean.Book;
import com.velvalix.booksdk.tool.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

import uk.co.senab.photoview.PhotoView;

public class ClickReadView extends PhotoView {

    /**
     * Length in milliseconds of every highlight, GIF grow and GIF shrink animation.
     */
    private static final long DURATION = 300L;
    private static final Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Values of drawClickType. Only READ and GIF draw anything here; GIF_LARGE and MP4 are shown
     * by the callback and recorded only so cleanClickRead can reset them.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_CLICK_READ = 1;
    private static final int TYPE_CLICK_GIF = 2;
    private static final int TYPE_CLICK_GIF_LARGE = 3;
    private static final int TYPE_CLICK_MP4 = 4;
    /**
     * Resource colors: mColor for the click-read highlight and GIF border, mColor2 for all-track
     * outlines, mColor3 for the selection fill, mColor4 for test outlines.
     */
    private int mColor;
    private int mColor2;
    private int mColor3;
    private int mColor4;
    private ObjectAnimator animator;
    /**
     * mAnimRect is the drawn rect, interpolated from fromRect to toRect in bitmap pixels. It keeps
     * its last value, so the next plain highlight starts from where the previous one ended.
     */
    private RectF mAnimRect = new RectF();
    private RectF fromRect = new RectF();
    private RectF toRect = new RectF();
    private RectF mRect2 = new RectF();
    private Rect rect = new Rect();
    private float radius;
    /**
     * Set by setRectPosition from 100 at f=0 to 255 at f=1 and used only when drawing the GIF and
     * its border.
     */
    private int alpha;
    private Book.TrackInfo mTrackInfo;
    private GifDrawable gifDrawable;
    /**
     * Pixel size of the page bitmap; while either is zero, drawClickRead and onDraw do nothing.
     */
    private int bmpW;
    private int bmpH;
    private Paint rectPaint;
    private ArrayList<Book.TrackInfo> allTracks;
    private boolean drawAllRect;
    private boolean drawAllTestRect;
    private boolean drawSelectRect;
    private Book.TrackInfo selectTrack;
    /**
     * Faces chosen by score band in onDraw; rectF is the reused FACE_SIZE square they are drawn
     * into.
     */
    private Bitmap[] smileBmp=new Bitmap[4];
    RectF rectF=new RectF(0,0,40,40);
    private static final int FACE_SIZE=40;
    /**
     * ObjectAnimator calls this through the property name "rectPosition", so renaming it stops
     * every animation. Example at f=0.5: left going from 100 to 300 gives 200, and alpha
     * (int)(100+77.5) gives 177.
     */
    public void setRectPosition(float f) {
        mAnimRect.left = fromRect.left + (toRect.left - fromRect.left) * f;
        mAnimRect.top = fromRect.top + (toRect.top - fromRect.top) * f;
        mAnimRect.right = fromRect.right + (toRect.right - fromRect.right) * f;
        mAnimRect.bottom = fromRect.bottom + (toRect.bottom - fromRect.bottom) * f;
        alpha = (int) (100 + f * 155);
        invalidate();
    }
    private int drawClickType = TYPE_NONE;  //0:不做任何绘制 1:drawClickRect 2:drawClickGif
    public ClickReadView(Context context) {
        this(context, null);
    }public ClickReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The four faces are decoded once per view. Radius 6 and stroke width 4 are in bitmap pixels
     * because onDraw draws after concatenating the image matrix.
     */
    public ClickReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColor = ContextCompat.getColor(context, R.color.click_read_color);
        mColor2 = ContextCompat.getColor(context, R.color.click_read_color2);
        mColor3 = ContextCompat.getColor(context, R.color.click_read_color3);
        mColor4 = ContextCompat.getColor(context, R.color.click_read_color4);
        smileBmp[0]=BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_smile_face1);
        smileBmp[1]=BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_smile_face2);
        smileBmp[2]=BitmapFactory. decodeResource(context.getResources(),R.drawable.ic_smile_face3);
        smileBmp[3]=BitmapFactory. decodeResource(context.getResources(),R.drawable.ic_smile_face4);
        radius = 6;
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStrokeWidth(4);
    }
    /**
     * Receives extend_url, the track rect mapped to root-view coordinates, and extend_ratio; the
     * view itself draws nothing for these modes.
     */
    public interface VideoCallback{
        void showGif(String path, RectF rectF, float ratio);
        void showVideo(String path, RectF rectF, float ratio);
    }

    private VideoCallback callback;

    /**
     * The track is stored before the size check, so setBmpSize can replay it once the bitmap size
     * is known.
     */
    public void drawClickRead(Book.TrackInfo bean) {

        this.mTrackInfo = bean;
        if (bmpW == 0 || bmpH == 0 || bean == null) {
            return;
        }

        // An empty extend_type is a plain click-read track, shown as the sliding highlight.
        if(TextUtils.isEmpty(bean.extend_type)){
            if (gifDrawable != null) {
                gifDrawable.b(animationListener);
            }
            drawClickType = TYPE_CLICK_READ;
            animNormalRect(bean);
        }else{
                // Only mode "original" animates inside this view; any other mode value is handed
                // to the callback as a large GIF.
                if (bean.extend_type.equals("gif")) {
                    if(bean.extend_gif_mode.equals("original")){
                        drawClickType = TYPE_CLICK_GIF;
                        animGifRect(bean);
                    }else{
                        drawClickType = TYPE_CLICK_GIF_LARGE;
                        if(callback!=null){
                            RectF rectF=new RectF();
                            // Fractions times bitmap size give bitmap pixels, the image matrix
                            // maps them to view coordinates, and the view's global top shifts y
                            // into root-view coordinates. Example: track_top 0.5, bmpH 1000 gives
                            // 500; a matrix scale of 0.8 gives 400; a view top of 120 gives 520.
                            // Only y is offset.
                            rectF.set(bean.track_left*bmpW,bean.track_top*bmpH,bean.track_right*bmpW,bean.track_bottom*bmpH);
                            getImageMatrix().mapRect(rectF);
                            Rect rect=new Rect();
                            this.getGlobalVisibleRect(rect);
                            rectF.offset(0,rect.top);
                            callback.showGif(bean.extend_url,rectF,bean.extend_ratio);
                        }
                    }
                }
            else if(bean.extend_type.equals("mp4")){
                drawClickType = TYPE_CLICK_MP4;
                if(callback!=null){
                    RectF rectF=new RectF();
                    rectF.set(bean.track_left*bmpW,bean.track_top*bmpH,bean.track_right*bmpW,bean.track_bottom*bmpH);
                    getImageMatrix().mapRect(rectF);
                    Rect rect=new Rect();
                    this.getGlobalVisibleRect(rect);
                    rectF.offset(0,rect.top);
                    callback.showVideo(bean.extend_url,rectF,bean.extend_ratio);
                }
            }
        }
        Logger.d("drawClickRead: "+drawClickType);
    }

    /**
     * Listeners are removed before cancel so a pending GIF shrink end handler cannot reset the
     * mode or drop the GIF. The slide starts from mAnimRect; on the first call that is all zeros,
     * so the highlight grows out of the bitmap origin. Equal rects skip the animation and just
     * redraw.
     */
    private void animNormalRect(Book.TrackInfo bean) {
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }
        fromRect.set(mAnimRect);
        toRect.set(bean.track_left * bmpW,
                bean.track_top * bmpH,
                bean.track_right * bmpW,
                bean.track_bottom * bmpH);
        if (fromRect.equals(toRect)) {
            invalidate();
            return;
        }
        animator = ObjectAnimator.ofFloat(this, "rectPosition", 0, 1);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        animator.start();
    }

    /**
     * extend_gif_mode 为original
     */
    private void animGifRect(Book.TrackInfo bean) {
        // Same cancel rule as the plain highlight, for the same reason.
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }

        // The GIF is read from the cached file for extend_url. On IOException the mode stays GIF
        // with gifDrawable null, so onDraw draws nothing for it.
        File file = BookSdkManager.getInstance().getCacheFile(bean.extend_url);
        if (gifDrawable != null) {
            gifDrawable.b(animationListener);
            gifDrawable.stop();
            gifDrawable = null;
        }

        try {
            gifDrawable = new GifDrawable(file);
            gifDrawable.a(1);
            gifDrawable.a(animationListener);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The view is the drawable's Drawable.Callback, so the drawable can ask the view to
        // redraw.
        gifDrawable.setCallback(this);
        gifDrawable.start();
        // fromRect is the track itself, so the GIF grows out of its track.
        fromRect.set(bean.track_left * bmpW,
                bean.track_top * bmpH,
                bean.track_right * bmpW,
                bean.track_bottom * bmpH);

        int gifW = gifDrawable.getIntrinsicWidth();
        int gifH = gifDrawable.getIntrinsicHeight();
        toRect.set(fromRect);

        //缩放gif，查看全部内容
        float gifMaxWidth = fromRect.width() * bean.extend_ratio;
        float gifMaxHeight = fromRect.height() * bean.extend_ratio;

        // Dividing by the smaller ratio makes the GIF at least cover the track box scaled by
        // extend_ratio. Example: a 200x100 GIF, a 100x100 track and ratio 2 give ratios 1 and 0.5,
        // so 400x200. With a 300x1000 bitmap the larger ratio, 1.333, then shrinks it to 300x150.
        float radio = Math.min(gifW / gifMaxWidth, gifH / gifMaxHeight);
        float gifShowW = gifW / radio;
        float gifShowH = gifH / radio;
        if(gifShowW>bmpW||gifShowH>bmpH){
            radio=Math.max(gifShowW/bmpW,gifShowH/bmpH);
            gifShowW=gifShowW/radio;
            gifShowH=gifShowH/radio;
        }
        // Insetting by half the size difference centres the GIF on the track. A negative inset
        // grows it: a width 100 track with a 300 GIF insets by -100 on each side.
        float inset_w = (fromRect.width() - gifShowW) / 2;
        float inset_h = (fromRect.height() - gifShowH) / 2;
        toRect.inset(inset_w, inset_h);
        // The size is already no larger than the bitmap, so one shift per axis brings the rect
        // back inside it.
        if(toRect.left<0){
            toRect.offset(-toRect.left,0);
        } else if(toRect.right>bmpW){
            toRect.offset(bmpW-toRect.right,0);
        }
        if(toRect.top<0){
            toRect.offset(0,-toRect.top);
        } else if(toRect.bottom>bmpH){
            toRect.offset(0,bmpH-toRect.bottom);
        }

        animator = ObjectAnimator.ofFloat(this, "rectPosition", 0, 1);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        animator.start();
    }

    /**
     * When the GIF reports its animation completed, the highlight is cleared through the usual
     * reverse path.
     */
    private AnimationListener animationListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            cleanClickRead();
        }
    };

    /**
     * READ only stops drawing and keeps mAnimRect for the next slide. GIF with an animator plays
     * from 1 back to 0, shrinking toRect to the track and fading alpha toward 100, and drops the
     * mode and GIF only at the end. Without an animator they are dropped at once.
     */
    public void cleanClickRead() {
        Logger.d("cleanClickRead: "+drawClickType);
        if (drawClickType == TYPE_CLICK_READ) {
            drawClickType = TYPE_NONE;
        } else if (drawClickType == TYPE_CLICK_GIF) {
            if (animator != null) {
                if (animator.isStarted()) {
                    // cancel would fire onAnimationEnd of any attached listener, so they are
                    // removed first.
                    animator.removeAllListeners();
                    animator.cancel();
                }
                if (gifDrawable != null) {
                    gifDrawable.b(animationListener);
                }
                animator = ObjectAnimator.ofFloat(this, "rectPosition", 1, 0);
                animator.setInterpolator(interpolator);
                animator.setDuration(DURATION);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Nulling animator here sends a second cleanClickRead to the immediate
                        // branch instead of starting another shrink.
                        drawClickType = TYPE_NONE;
                        if (gifDrawable != null) {
                            gifDrawable.stop();
                            gifDrawable = null;
                        }
                        animator=null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                Logger.i("reverse");
                animator.start();
            }else{
                drawClickType = TYPE_NONE;
                if (gifDrawable != null) {
                    gifDrawable.stop();
                    gifDrawable = null;
                }
            }
        } else if(drawClickType==TYPE_CLICK_MP4||drawClickType==TYPE_CLICK_GIF_LARGE){
            drawClickType=TYPE_NONE;
        }

        invalidate();
    }

    /**
     * Read by onDraw for the all-track and test outlines; only the reference is kept.
     */
    public void setTrackInfo(ArrayList<Book.TrackInfo> allTracks) {
        this.allTracks = allTracks;
    }

    /**
     * These toggles are independent, so all outlines, test outlines and the selection can show
     * together.
     */
    public void drawAllClickRead() {
        drawAllRect = true;
        invalidate();
    }

    public void cleanAllClickRead() {
        drawAllRect = false;
        invalidate();
    }
    public void drawAllTest(){
        drawAllTestRect = true;
        invalidate();
    }
    public void cleanAllTest(){
        drawAllTestRect = false;
        invalidate();
    }

    public void drawSelect(Book.TrackInfo bean){
        drawSelectRect=true;
        selectTrack=bean;
        invalidate();
    }
    public void cleanSelect(){
        drawSelectRect=false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Replays the last track, so a click that came before the size was known is shown now.
     */
    public void setBmpSize(int w, int h) {
        this.bmpW = w;
        this.bmpH = h;
        drawClickRead(mTrackInfo);
    }

    /**
     * Layer order is all outlines, test outlines and faces, selection fill, then the click-read
     * highlight or GIF on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bmpW == 0 || bmpH == 0) {
            return;
        }
        canvas.save();
        canvas.concat(getImageMatrix());
        if (drawAllRect && allTracks != null) {
            for (Book.TrackInfo bean : allTracks) {
                rectPaint.setColor(mColor2);
                rectPaint.setStyle(Paint.Style.STROKE);
                rectPaint.setAlpha(100);
                mRect2.left = bean.track_left * bmpW;
                mRect2.top = bean.track_top * bmpH;
                mRect2.right = bean.track_right * bmpW;
                mRect2.bottom = bean.track_bottom * bmpH;
                canvas.drawRoundRect(mRect2, radius, radius, rectPaint);
            }
        }
        if(drawAllTestRect && allTracks != null){
            for (Book.TrackInfo bean : allTracks) {
                if(!TextUtils.isEmpty(bean.track_txt)){
                    rectPaint.setColor(mColor4);
                    rectPaint.setStyle(Paint.Style.STROKE);
                    rectPaint.setAlpha(100);
                    mRect2.left = bean.track_left * bmpW;
                    mRect2.top = bean.track_top * bmpH;
                    mRect2.right = bean.track_right * bmpW;
                    mRect2.bottom = bean.track_bottom * bmpH;
                    canvas.drawRoundRect(mRect2, radius, radius, rectPaint);
                    if(!TextUtils.isEmpty(bean.score)){
                        // Bands after truncation: under 30, 30 to 59, 60 to 74, and 75 or more.
                        // Example: "59.9" becomes 59 and picks the second face.
                        float score=Float.valueOf(bean.score);
                        score=(int)score;
                        Bitmap tempBitmap;
                        if(score<30){
                            tempBitmap=smileBmp[0];
                        }else if(score<60){
                            tempBitmap=smileBmp[1];
                        }else if(score<75){
                            tempBitmap=smileBmp[2];
                        }else{
                            tempBitmap=smileBmp[3];
                        }
                        // The face is centred on the track's top-right corner, 40 bitmap pixels
                        // square.
                        rectF.offsetTo(mRect2.right-FACE_SIZE*0.5f,mRect2.top-FACE_SIZE*0.5f);
                        canvas.drawBitmap(tempBitmap,null,rectF,null);
                    }
                }
            }
        }
        // selectTrack comes from drawSelect; cleanSelect clears only the flag.
        if(drawSelectRect){
            mRect2.left = selectTrack.track_left * bmpW;
            mRect2.top = selectTrack.track_top * bmpH;
            mRect2.right = selectTrack.track_right * bmpW;
            mRect2.bottom = selectTrack.track_bottom * bmpH;
            rectPaint.setColor(mColor3);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setAlpha(128);
            canvas.drawRoundRect(mRect2, radius, radius, rectPaint);
        }

        // Same color twice: a faint fill at alpha 40, then an opaque border.
        if (drawClickType==TYPE_CLICK_READ) { //点读
            rectPaint.setColor(mColor);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setAlpha(40);
            canvas.drawRoundRect(mAnimRect, radius, radius, rectPaint);
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setAlpha(255);
            canvas.drawRoundRect(mAnimRect, radius, radius, rectPaint);
        } else if(drawClickType==TYPE_CLICK_GIF) {
            if (gifDrawable != null) {
                // Bounds and alpha follow the animation; the rect is rounded to whole pixels for
                // the drawable.
                gifDrawable.setAlpha(alpha);
                mAnimRect.round(rect);
                gifDrawable.setBounds(rect);
                gifDrawable.draw(canvas);

                rectPaint.setStyle(Paint.Style.STROKE);
                rectPaint.setColor(mColor);
                rectPaint.setAlpha(alpha);
                canvas.drawRect(mAnimRect, rectPaint);

            }
            // Requesting another draw from onDraw keeps the view redrawing every frame for as long
            // as GIF mode lasts.
            invalidate();
        }
        canvas.restore();
    }

    /**
     * Without a callback, large GIF and mp4 tracks only set the mode.
     */
    public void setVideoCallback(VideoCallback callback) {
        this.callback = callback;
    }
}
