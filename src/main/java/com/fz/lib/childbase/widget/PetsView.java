/*
 * Builds a pet banner: a parrot GIF sized from the screen width, a speech bubble that is either
 * text or an animated GIF holding a picture, and task and sign-in icons with a tag. Only the
 * (Context, AttributeSet) constructor inflates the layout and looks up the child views; with the
 * other two, every view field stays null. Callers drive the view through the show, hide and set
 * methods and register a Callback to hear bubble taps and GIF start and end. Many methods first
 * ask PatchProxy; when it reports the call as supported, they return its result and skip their own
 * body.
 */
package com.fz.lib.childbase.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.HomeFragment;
import com.fz.module.main.MainModuleSDK;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.signIn.FZSignInActivity;
import com.fz.module.main.ui.MissionActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PetsView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated layout root and this view's only child. A tap on it hides the text bubble before it
     * tries to open the pet page.
     */
    public View rootView;
    public TextView pointText;
    public GifImageView parrotGif;
    /**
     * Text bubble holding popText and goIcon. showPopText, showPop and hidePop show or hide it as
     * a whole.
     */
    public LinearLayout popLayout;
    public TextView popText;
    public ImageView goIcon;
    public ImageView taskIcon;
    public TextView signTagText;
    public ImageView signIcon;
    /**
     * GIF bubble parts: popGif plays the bubble animation inside gifLayout, and popImage shows the
     * picture once that animation ends.
     */
    public GifImageView popGif;
    public ImageView popImage;
    public ViewGroup gifLayout;
    /**
     * Single listener for bubble taps and GIF play events. While it is null, a bubble tap only
     * changes visibility.
     */
    public Callback callback;
    public String helpText = "Help! Help! Help to Click Me!";
    /**
     * Hears the typing progress sent through PetsView$1. It has no setter here, so it is assigned
     * directly.
     */
    public ByteCallback byteCallback;

    public PetsView(@NonNull Context context) {
        super(context);
    }

    public PetsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy handles this constructor, no layout is inflated and every view field
        // stays null.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29005, new Class[]{Context.class}, Void.TYPE).isSupported) {

            // Inflating with this as parent but not attaching gives rootView FrameLayout layout
            // params, which the cast below relies on. removeAllViews then leaves rootView as the
            // only child.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_childbase_petsview, this, false);
            rootView.setOnClickListener(this);
            removeAllViews();
            addView(rootView);
            // The day background is used when Utils.isInTimeRange(6, 0, 18, 0) reports true, the
            // night one otherwise. The choice is made once here and does not change later.
            if (Utils.isInTimeRange(6, 0, 18, 0)) {
                rootView.setBackgroundResource(R.drawable.lib_childbase_ic_pet_bg);
            } else {
                rootView.setBackgroundResource(R.drawable.lib_childbase_ic_pet_bg_night);
            }

            LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height keeps a 230:375 ratio to the screen width; a 1080-pixel screen gives 1080 *
            // 230 / 375 = 662 pixels.
            layoutParams.height = FZUtils.getScreenWidth(getContext()) * 230 / 375;
            rootView.setLayoutParams(layoutParams);

            pointText = (TextView) findViewById(R.id.mTvPoint);
            popLayout = (LinearLayout) findViewById(R.id.mLayoutPop);
            parrotGif = (GifImageView) findViewById(R.id.mGifParrot);
            parrotGif.setOnClickListener(this);
            popText = (TextView) findViewById(R.id.mTvPop);
            popText.setOnClickListener(this);
            goIcon = (ImageView) findViewById(R.id.mImageGo);
            goIcon.setOnClickListener(this);
            taskIcon = (ImageView) findViewById(R.id.mImageTask);
            taskIcon.setOnClickListener(this);
            signTagText = (TextView) findViewById(R.id.mTvSignTag);
            signIcon = (ImageView) findViewById(R.id.mImageSign);
            signIcon.setOnClickListener(this);
            gifLayout = findViewById(R.id.mLayoutGif);
            gifLayout.setOnClickListener(this);
            popGif = (GifImageView) findViewById(R.id.mGifPop);
            popImage = findViewById(R.id.mImagePop);

            // On large and xlarge screens, both icons become squares one eighth of the screen
            // width, which is 135 pixels on a 1080-pixel screen.
            if (isTab(context)) {
                ViewGroup.LayoutParams taskIconLayoutParams = taskIcon.getLayoutParams();
                taskIconLayoutParams.width = FZUtils.getScreenWidth(getContext()) / 8;
                taskIconLayoutParams.height = taskIconLayoutParams.width;
                taskIcon.setLayoutParams(taskIconLayoutParams);

                ViewGroup.LayoutParams signIconLayoutParams = signIcon.getLayoutParams();
                signIconLayoutParams.width = FZUtils.getScreenWidth(getContext()) / 8;
                signIconLayoutParams.height = signIconLayoutParams.width;
                signIcon.setLayoutParams(signIconLayoutParams);
            }
            LinearLayout.LayoutParams parrotIconLayoutParams = (LinearLayout.LayoutParams) parrotGif.getLayoutParams();
            // Worked for a 1080-pixel screen: width (int)(1080 / 2.1) = 514 and height 514 * 400 /
            // 350 = 587. The left margin is -42 and the bottom margin is -(int)(587 / 3.5) = -167,
            // so the parrot overlaps the edges of its row.
            parrotIconLayoutParams.width = (int) (FZUtils.getScreenWidth(getContext()) / 2.1);
            parrotIconLayoutParams.height = parrotIconLayoutParams.width * 400 / 350;
            parrotIconLayoutParams.leftMargin = -(parrotIconLayoutParams.width / 12);
            parrotIconLayoutParams.bottomMargin = -(int) (parrotIconLayoutParams.height / 3.5);
            LinearLayout.LayoutParams popLayoutLayoutParams = (LinearLayout.LayoutParams) popLayout.getLayoutParams();
            // The bubble sits a third of the way down the parrot's visible height, (587 - 167) / 3
            // = 140 in the example. It is pulled left by a quarter of the parrot width, -128, so
            // it overlaps the parrot.
            popLayoutLayoutParams.topMargin = (parrotIconLayoutParams.height - (int) (parrotIconLayoutParams.height / 3.5)) / 3;
            popLayoutLayoutParams.leftMargin = -(parrotIconLayoutParams.width / 4);
            popLayout.setLayoutParams(popLayoutLayoutParams);
            parrotGif.setLayoutParams(parrotIconLayoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) gifLayout.getLayoutParams();
            // The GIF bubble starts three fifths across the parrot, (int)(514 * 3 / 5) = 308, and
            // halfway down the root, 662 / 2 = 331, in the example.
            layoutParams1.leftMargin = (int)(parrotIconLayoutParams.width * 3d / 5d);
            layoutParams1.topMargin = layoutParams.height / 2;
            gifLayout.setLayoutParams(layoutParams1);

            // Weak handler wiring for the typing text callback
            PetsView$1 handlerCallback = new PetsView$1(this);
            ReentrantLock lock = new ReentrantLock();
            new WeakHandler.ChainedRef(lock, null);
            new WeakHandler.ExecHandler(new WeakReference<Handler.Callback>(handlerCallback));
        }
    }

    public PetsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Treats large and xlarge screens as tablets by masking the size bits of screenLayout and
     * comparing them with SCREENLAYOUT_SIZE_LARGE.
     */
    private boolean isTab(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29006, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sets the whole text at once, with no typing effect, and shows the text bubble. The GIF
     * bubble's visibility is left as it was.
     */
    public void showPopText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 29010, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        popText.setText(text);
        popLayout.setVisibility(VISIBLE);
    }

    /**
     * Null or empty text hides the tag and frees its space; any other text shows it.
     */
    public void setSignTagText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 29009, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            signTagText.setVisibility(GONE);
        } else {
            signTagText.setVisibility(VISIBLE);
            signTagText.setText(text);
        }
    }

    /**
     * Swaps the parrot animation for one of five GIF resources and sets how many times it loops. A
     * mode outside 1 to 5 matches no case in either switch, so the current image stays.
     */
    public void setPetGif(@IntRange(from = 1, to = 5) int mode, int loop) {
        if (PatchProxy.proxy(new Object[]{mode, loop}, this, changeQuickRedirect, false, 29014, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        GifDrawable gifDrawable = null;
        try {
            switch (mode){
                case 1:
                    gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.pet_gif_1);
                    break;
                case 2:
                    gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.pet_gif_2);
                    break;
                case 3:
                    gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.pet_gif_3);
                    break;
                case 4:
                    gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.pet_gif_4);
                    break;
                case 5:
                    gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.pet_gif_5);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the resource cannot be read as a GIF, it goes to setImageResource instead, and the
        // loop count is not applied.
        if(gifDrawable == null){
            switch (mode){
                case 1:
                    parrotGif.setImageResource(R.drawable.pet_gif_1);
                    break;
                case 2:
                    parrotGif.setImageResource(R.drawable.pet_gif_2);
                    break;
                case 3:
                    parrotGif.setImageResource(R.drawable.pet_gif_3);
                    break;
                case 4:
                    parrotGif.setImageResource(R.drawable.pet_gif_4);
                    break;
                case 5:
                    parrotGif.setImageResource(R.drawable.pet_gif_5);
                    break;
            }
        }else {
            parrotGif.setImageDrawable(gifDrawable);
            // In this GIF library, a loop count of 0 means the animation loops forever.
            gifDrawable.setLoopCount(loop);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when PatchProxy takes the click, the click is still reported to
        // SensorsDataAutoTrackHelper before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29004, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Taps on the bubble (text, go icon or GIF bubble) go to the callback; the icons and the
        // pet itself open their pages here.
        if (v == popText || v == goIcon || v == gifLayout) {
            // Only the GIF bubble hides itself on tap; a tap on the text or the arrow leaves the
            // text bubble showing.
            if (v == gifLayout) {
                gifLayout.setVisibility(GONE);
            }
            if (callback != null) {
                callback.onClickPop();
            }
        } else if (v == taskIcon) {
            // When isGeusterUser(true) reports a guest, no task page opens.
            if (!ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                MissionActivity.createJump(getContext()).start();
            }
        } else if (v == signIcon) {
            if (!ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                getContext().startActivity(FZSignInActivity.getStartIntent(getContext()));
                // The tag is cleared right after the sign-in page starts. It stays hidden until
                // setSignTagText gets text again.
                setSignTagText(null);
            }
        } else if (v == parrotGif || v == rootView) {
            if (v == rootView) {
                // A tap on the background hides the text bubble even if the pet page then does not
                // open. A tap on the parrot keeps the bubble.
                hidePop();
            }
            // When the pet space is disabled or the user is a guest the tap opens nothing.
            if (!MainModuleSDK.petSpaceDisabled && GlobalRouter.getInstance().mIGlobalProvider.canShowPetSpace()
                    && !ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                // The flag is raised before the web page starts. getH5PetZone receives true
                // outside debug builds, since it is passed !MainModuleSDK.isDebug.
                HomeFragment.needRefresh = true;
                GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5PetZone(!MainModuleSDK.isDebug));
            }
        }
        // This is reached for every click not handled by a patch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Brings back the text bubble with whatever text it last held and hides the GIF bubble, so the
     * two bubbles do not show together after this call.
     */
    public void showPop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        popLayout.setVisibility(VISIBLE);
        gifLayout.setVisibility(GONE);
    }

    /**
     * Shows the GIF bubble in place of the text bubble: the bubble GIF plays once, then the
     * picture at picUrl shows inside it. The callback hears when the GIF starts and ends.
     */
    public void showGifPopMsg(String picUrl) {
        // Hiding popImage first keeps a picture from an earlier call out of sight until the new
        // animation ends.
        popLayout.setVisibility(GONE);
        popImage.setVisibility(GONE);
        gifLayout.setVisibility(VISIBLE);
        GifDrawable gifDrawable = null;
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.petsview_1);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // onGifPlayStart is sent before either path below, so a listener hears start and then end
        // even when no animation plays.
        if (callback != null) {
            callback.onGifPlayStart();
        }
        if (gifDrawable == null) {
            // No bubble animation to play: the picture shows at once.
            popImage.setVisibility(VISIBLE);
            ChildImageLoader.getInstance().loadImage(getContext(), popImage, picUrl);
            if (callback != null) {
                callback.onGifPlayEnd();
            }
            return;
        }
        // A single loop means onAnimationCompleted fires once, so the picture loads only one time.
        gifDrawable.setLoopCount(1);
        // PetsView$2 swaps in the picture, and the second listener tells the callback that the
        // play has ended.
        gifDrawable.addAnimationListener(new PetsView$2(this, picUrl));
        gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                if (callback != null) {
                    callback.onGifPlayEnd();
                }
            }
        });
        popGif.setImageDrawable(gifDrawable);
    }

    /**
     * Shows the arrow in the text bubble that tells the user a tap opens a page.
     */
    public void showGoIcon() {
        goIcon.setVisibility(VISIBLE);
    }

    /**
     * Hides the arrow, and it takes no space while hidden.
     */
    public void hideGoIcon() {
        goIcon.setVisibility(GONE);
    }

    /**
     * Hides only the text bubble; the GIF bubble keeps its visibility.
     */
    public void hidePop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        popLayout.setVisibility(GONE);
    }

    /**
     * True starts the task icon's wobble once. False does nothing, so it does not stop a wobble
     * already running.
     */
    public void setHasNewTask(boolean newTask) {
        if (PatchProxy.proxy(new Object[]{new Byte(newTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29007, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (newTask) {
            animTask();
        }
    }

    /**
     * Builds a fresh two-second animator on taskIcon each call and starts it at once.
     */
    private void animTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animation(taskIcon).start();
    }

    /**
     * Uses the strength 1f for the task icon's wobble.
     */
    private ObjectAnimator animation(View target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 29024, new Class[]{View.class}, ObjectAnimator.class);
        if (result.isSupported) {
            return (ObjectAnimator) result.result;
        }
        return animation(target, 1f);
    }


    /**
     * Scale keyframes for X: the size dips to 0.9 in the first fifth, holds 1.1 from 30% to 90%,
     * and returns to 1. Over the 2000 ms duration, each 0.1 step lasts 200 ms.
     */
    private PropertyValuesHolder propertyScaleX(float max) {
        PropertyValuesHolder animate = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 1f),
                Keyframe.ofFloat(0.1F, 0.9F),
                Keyframe.ofFloat(0.2F, 0.9F),
                Keyframe.ofFloat(0.3F, 1.1F),
                Keyframe.ofFloat(0.4F, 1.1F),
                Keyframe.ofFloat(0.5F, 1.1F),
                Keyframe.ofFloat(0.6F, 1.1F),
                Keyframe.ofFloat(0.7F, 1.1F),
                Keyframe.ofFloat(0.8F, 1.1F),
                Keyframe.ofFloat(0.9F, 1.1F),
                Keyframe.ofFloat(1f, 1f));

        return animate;
    }

    /**
     * Uses the same keyframes as propertyScaleX on the Y axis, so the icon scales evenly in both
     * directions.
     */
    private PropertyValuesHolder propertyScaleY(float max) {
        PropertyValuesHolder animate = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 1f),
                Keyframe.ofFloat(0.1F, 0.9F),
                Keyframe.ofFloat(0.2F, 0.9F),
                Keyframe.ofFloat(0.3F, 1.1F),
                Keyframe.ofFloat(0.4F, 1.1F),
                Keyframe.ofFloat(0.5F, 1.1F),
                Keyframe.ofFloat(0.6F, 1.1F),
                Keyframe.ofFloat(0.7F, 1.1F),
                Keyframe.ofFloat(0.8F, 1.1F),
                Keyframe.ofFloat(0.9F, 1.1F),
                Keyframe.ofFloat(1f, 1f));
        return animate;
    }

    /**
     * Rotation wobble: -3 degrees at 10% and 20%, then alternating between +3 and -3 every 200 ms
     * until 90%, and back to 0 at the end.
     */
    private PropertyValuesHolder propertyRot(float max) {
        PropertyValuesHolder animate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0, 0f),
                Keyframe.ofFloat(0.1F, -3f),
                Keyframe.ofFloat(0.2F, -3f),
                Keyframe.ofFloat(0.3F, 3f),
                Keyframe.ofFloat(0.4F, -3f),
                Keyframe.ofFloat(0.5F, 3f),
                Keyframe.ofFloat(0.6F, -3f),
                Keyframe.ofFloat(0.7F, 3f),
                Keyframe.ofFloat(0.8F, -3f),
                Keyframe.ofFloat(0.9F, 3f),
                Keyframe.ofFloat(1f, 0f));
        return animate;
    }

    /**
     * Combines the three holders into one animator on target, so scale and rotation share one 2000
     * ms timeline.
     */
    private ObjectAnimator animation(View target, float max) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target, new Float(max)}, this, changeQuickRedirect, false, 29025, new Class[]{View.class, Float.TYPE}, ObjectAnimator.class);
        if (result.isSupported) {
            return (ObjectAnimator) result.result;
        }
        ObjectAnimator animate = ObjectAnimator.ofPropertyValuesHolder(target, propertyScaleX(max), propertyScaleY(max), propertyRot(max)
        );
        animate.setDuration(2000);
        return animate;
    }

    /**
     * Told when the GIF bubble starts and ends playing and when the user taps the bubble.
     */
    public interface Callback {
        void onGifPlayStart();

        void onGifPlayEnd();

        void onClickPop();
    }

    /**
     * Listener for the typing text driven by PetsView$1. onProgress gets the full text length as
     * max and the number of characters shown as progress, and onComplete follows once the two are
     * equal.
     */
    public interface ByteCallback {
        void onProgress(int max, int progress);
        void onComplete(String text);
    }

    /**
     * Holds one listener: each call replaces the previous one, and null removes it.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
