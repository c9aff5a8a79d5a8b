/*
 * Runs the level-cleared celebration screen: a meteor and a cup-base Lottie animation, then a
 * trophy animation, optional stars revealed one at a time, prop items animated in sequence, and
 * finally either a delayed automatic finish or two result buttons. Control moves through chained
 * callbacks: the cup-base start schedules the sounds, the background rotation and the trophy; the
 * trophy's end or the last star leads into the prop chain; the prop chain's end leads to
 * finishWithDelay or showResultActions. starIndex and propIndex hold the position in each chain,
 * and only showNextStar and playNextProp advance them. Most methods first ask Robust's PatchProxy
 * whether a hot patch handles the call, and return early (or return the patched value) when it
 * does.
 */
package com.fz.lib.childbase.anima;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.utils.FrameAnimationUtils;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用的通关动画结果
 */

public class CommonPassActivity extends FZBaseActivity {

    /**
     * Patch hook passed to each PatchProxy.proxy call on this class; when the returned result
     * reports isSupported, the original method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView bgImage;
    public RelativeLayout starLayout;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    /**
     * Filled in onCreate in star1..star5 order, so list index equals display position;
     * showNextStar addresses stars by starIndex, which gives indices 0 to 4.
     */
    public List<ImageView> stars = new ArrayList<>();
    public LottieAnimationView meteorAnim;
    public LottieAnimationView cupBottomAnim;
    public LottieAnimationView cupAnim;
    public ImageView responseImage;
    public LinearLayout propLayout;
    public LinearLayout actionLayout;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * Appended by addPropViews and consumed strictly in list order by playNextProp through
     * propIndex.
     */
    public ArrayList<PropItemVH> propItems = new ArrayList<>();
    /**
     * -1 means no prop has been animated yet; playNextProp increments before reading, so its first
     * call uses index 0.
     */
    public int propIndex = -1;
    /**
     * -1 means no star has been revealed; showNextStar increments before showing, and it only
     * marks a previous star when the index is already 0 or more.
     */
    public int starIndex = -1;

    public PropWrap propWrap;
    /**
     * Created in playCommonSound and released in onDestroy; it stays null if onCreate finishes
     * early because the prop_wrap extra is missing.
     */
    public SoundPool soundPool;
    public int lalalaSoundId;
    public int paishouSoundId;
    public int stoneSoundId;
    /**
     * Holds three IDs in load order; showNextStar plays them only for the first three stars.
     */
    public ArrayList<Integer> starSoundIds = new ArrayList<>();

    /**
     * Defaults match the defaults used when onCreate reads the extras, so a missing extra and an
     * untouched field behave the same.
     */
    public boolean showBottomAction = false;
    public boolean showImgResponse = true;

    /**
     * Fixes showImgResponse to true; createIntent with three arguments reaches this same path.
     */
    public static Intent createLaunchIntent(Context context, PropWrap propWrap, boolean showBottomAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, propWrap, new Byte(showBottomAction ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 27394, new Class[]{Context.class, PropWrap.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return createLaunchIntentWithFlags(context, propWrap, showBottomAction, true);
    }

    public static Intent createIntent(Context context, PropWrap propWrap, boolean showBottomAction) {
        return createLaunchIntent(context, propWrap, showBottomAction);
    }

    /**
     * The only public entry that lets the caller turn the response image off.
     */
    public static Intent createIntent(Context context, PropWrap propWrap, boolean showBottomAction, boolean showImgResponse) {
        return createLaunchIntentWithFlags(context, propWrap, showBottomAction, showImgResponse);
    }

    /**
     * The extra keys must match the ones onCreate reads, including "showImgReponse" spelled
     * exactly as it stands. prop_wrap is read back with getSerializableExtra and cast to PropWrap,
     * so it travels as a Serializable.
     */
    public static Intent createLaunchIntentWithFlags(Context context, PropWrap propWrap, boolean showBottomAction, boolean showImgResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, propWrap, new Byte(showBottomAction ? (byte) 1 : (byte) 0), new Byte(showImgResponse ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 27395, new Class[]{Context.class, PropWrap.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, CommonPassActivity.class);
        intent.putExtra("prop_wrap", propWrap);
        intent.putExtra("showBottomAction", showBottomAction);
        intent.putExtra("showImgReponse", showImgResponse);
        return intent;
    }

    @Override
    public int getStatusColor() {
        // Transparent colour resource, so the status bar area shows the animation behind it.
        return R.color.lib_childbase_trans;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters: views are bound and extras read before any sound or animation starts,
        // because the delayed runnables and listeners read these fields later.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 27396, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.lib_childbase_activity_prop_anima);
        // Alpha 0 makes the status bar fully transparent, matching getStatusColor.
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);

        hideToolbar();

        ImageView viewParticle = findViewById(R.id.viewParticle);
        bgImage = findViewById(R.id.imgBg);
        starLayout = findViewById(R.id.layoutStar);
        star1 = findViewById(R.id.imgStarSel1);
        star2 = findViewById(R.id.imgStarSel2);
        star3 = findViewById(R.id.imgStarSel3);
        star4 = findViewById(R.id.imgStarSel4);
        star5 = findViewById(R.id.imgStarSel5);
        stars.add(star1);
        stars.add(star2);
        stars.add(star3);
        stars.add(star4);
        stars.add(star5);
        meteorAnim = findViewById(R.id.imgMeteor);
        cupBottomAnim = findViewById(R.id.imgCupBottomBg);
        cupAnim = findViewById(R.id.imgCupBg);
        responseImage = findViewById(R.id.imgReponse);
        propLayout = findViewById(R.id.layoutProp);
        actionLayout = findViewById(R.id.layoutAction);
        cancelButton = findViewById(R.id.btnCancel);
        confirmButton = findViewById(R.id.btnConfirm);

        this.showBottomAction = getIntent().getBooleanExtra("showBottomAction", false);
        this.showImgResponse = getIntent().getBooleanExtra("showImgReponse", true);

        // With no prop_wrap extra the activity finishes before sounds load or animations start, so
        // later callbacks never see a null propWrap.
        Serializable serializable = getIntent().getSerializableExtra("prop_wrap");
        if (serializable == null) {
            finish();
            return;
        }
        propWrap = (PropWrap) getIntent().getSerializableExtra("prop_wrap");

        // No props means the prop row is hidden from the start; the end of the star chain and the
        // trophy listener then skip addPropViews.
        if (FZUtils.isEmptyList(propWrap.getProps())) {
            propLayout.setVisibility(View.GONE);
        }

        // Sounds are loaded before the cup-base animation, so the sound IDs exist by the time its
        // delayed runnables play them.
        playCommonSound();

        meteorAnim.setImageAssetsFolder("lottieanim_meteor");
        meteorAnim.setAnimation("lottieanim_meteor.json");
        meteorAnim.playAnimation();

        playCupBottomAnima();
    }

    private void playCommonSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Up to 100 simultaneous streams on the music stream; each load returns the ID that
        // playSound later passes to play.
        soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);

        lalalaSoundId = soundPool.load(this, R.raw.lib_childbase_lalala, 1);
        paishouSoundId = soundPool.load(this, R.raw.lib_childbase_paishou, 1);
        starSoundIds.add(soundPool.load(this, R.raw.lib_childbase_star1, 1));
        starSoundIds.add(soundPool.load(this, R.raw.lib_childbase_star2, 1));
        starSoundIds.add(soundPool.load(this, R.raw.lib_childbase_star3, 1));
        stoneSoundId = soundPool.load(this, R.raw.lib_childbase_stone, 1);
    }

    /**
     * Static forwarder that the anonymous runnables and listeners call with the outer activity,
     * instead of invoking the instance method directly.
     */
    public static void playSound(CommonPassActivity activity, int soundID) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(soundID)}, null, changeQuickRedirect, true, 27412, new Class[]{CommonPassActivity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.playSound(soundID);
    }

    public final void playSound(int soundID) {
        if (PatchProxy.proxy(new Object[]{new Integer(soundID)}, this, changeQuickRedirect, false, 27398, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Plays at full left and right volume with priority 1, no loop (0) and normal rate (1).
        soundPool.play(soundID, 1, 1, 1, 0, 1);
    }

    /**
     * The cup-base animation drives the whole opening sequence: its start callback schedules every
     * later step on fixed delays.
     */
    private void playCupBottomAnima() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cupBottomAnim.setImageAssetsFolder("lottieanim_cup_bottom");
        cupBottomAnim.setAnimation("lottieanim_cup_bottom.json");
        // Only onAnimationStart does work; the end, cancel and repeat callbacks are empty, so
        // nothing later waits for the cup base to finish.
        cupBottomAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27421, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Timeline measured from the cup-base start: lalala sound at 100 ms, paishou sound
                // at 300 ms, background rotation at 900 ms, trophy and stars at 1200 ms. All
                // runnables go to the main thread's queue, whichever view posts them.
                bgImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27422, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        playSound(CommonPassActivity.this, lalalaSoundId);
                    }
                }, 100);

                cupBottomAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27423, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The trophy always plays; stars start at the same moment only when
                        // propWrap.showStar() is true. Otherwise the trophy's end listener takes
                        // over the follow-up.
                        playTrophyAnimation(CommonPassActivity.this);
                        if (propWrap.showStar()) {
                            showStars(CommonPassActivity.this);
                        }
                    }
                }, 1200);

                bgImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27424, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        startBgRotation(CommonPassActivity.this);
                    }
                }, 900);
                bgImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27425, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        playSound(CommonPassActivity.this, paishouSoundId);
                    }
                }, 300);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        cupBottomAnim.playAnimation();
        // Plays lalala right away as well, in addition to the 100 ms delayed play above.
        playSound(lalalaSoundId);
    }

    public static void playTrophyAnimation(CommonPassActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 27413, new Class[]{CommonPassActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.playTrophyAnimation();
    }

    private void playTrophyAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trophy type 1, 2 and 3 select the gold, silver and copper Lottie assets. Any other value
        // sets no new animation, but the listener is still added and playAnimation still called.
        if (propWrap.getTropyType() == 1) {
            cupAnim.setImageAssetsFolder("lottieanim_gold");
            cupAnim.setAnimation("lottieanim_gold.json");
        } else if (propWrap.getTropyType() == 2) {
            cupAnim.setImageAssetsFolder("lottieanim_silver");
            cupAnim.setAnimation("lottieanim_silver.json");
        } else if (propWrap.getTropyType() == 3) {
            cupAnim.setImageAssetsFolder("lottieanim_copper");
            cupAnim.setAnimation("lottieanim_copper.json");
        }
        // ImgCupBgAnimatorListener decides what follows the trophy: the prop chain or the ending
        // when stars are off, and the response image in every case.
        cupAnim.addAnimatorListener(new ImgCupBgAnimatorListener());
        cupAnim.playAnimation();
    }

    public static void startBgRotation(CommonPassActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 27415, new Class[]{CommonPassActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.startBgRotation();
    }

    private void startBgRotation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Any exception here is swallowed, so a failure only leaves the background without
            // rotation and does not stop the other scheduled steps.
            bgImage.setVisibility(View.VISIBLE);
            // One full 360-degree turn every 10000 ms around the view's centre. The linear
            // interpolator with infinite repeat keeps the speed constant across turns.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(10000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
            bgImage.setAnimation(rotateAnimation);
        } catch (Exception e) {

        }
    }

    private static void showStars(CommonPassActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 27414, new Class[]{CommonPassActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.showStars();
    }

    private void showStars() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            starLayout.setVisibility(View.VISIBLE);
            // Slides the star row up from 64 dp below its place to 0 over 300 ms. The per-star
            // chain starts only in onAnimationEnd, so stars appear after the row has arrived.
            ObjectAnimator animator = ObjectAnimator.ofFloat(starLayout, "translationY", FZUtils.dpToPx(mActivity, 64), FZUtils.dpToPx(mActivity, 0));
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27427, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    showNextStar(CommonPassActivity.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        } catch (Exception e) {

        }
    }

    public static void showNextStar(CommonPassActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 27417, new Class[]{CommonPassActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.showNextStar();
    }

    private boolean isHighMemoryDevice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27411, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // frame animations are only played when the VM heap limit is at least 512 MB
        return Runtime.getRuntime().maxMemory() / 1048576 >= 512L;
    }

    /**
     * Called once per star plus once more. Example with starNum 3: calls with starIndex -1, 0, 1
     * and 2 reveal stars 0, 1 and 2. The fourth call marks star 2 finished, raises the index to 3
     * and takes the ending branch. With starNum 0, the first call goes straight to the ending.
     */
    private void showNextStar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Repaints the star revealed by the previous call with star18, which marks it finished
            // before the next star appears.
            if (starIndex >= 0 && starIndex < propWrap.getStarNum()) {
                try {
                    //mark previous star as finished
                    stars.get(starIndex).setBackgroundResource(R.drawable.star18);
                } catch (Exception e) {

                }
            }
            starIndex = starIndex + 1;
            if (propWrap.getStarNum() > starIndex) {
                //show next star
                stars.get(starIndex).setVisibility(View.VISIBLE);
                // Low-memory devices skip the frame animation and wait 240 ms before the next
                // star. Others play the star frame animation first (360 is passed to
                // FrameAnimationUtils) and only wait 240 ms after its completion runnable.
                if (!isHighMemoryDevice()) {
                    starLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27430, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            showNextStar(CommonPassActivity.this);
                        }
                    }, 240);
                } else {
                    FrameAnimationUtils.loadFrameAnimation(R.drawable.lib_childbase_star_anima_bg, stars.get(starIndex), new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27428, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            starLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27429, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    showNextStar(CommonPassActivity.this);
                                }
                            }, 240);
                        }
                    }, null, 360);
                }

                // Only the first three stars get a sound. Because starIndex is below 3 here and
                // three IDs were loaded, starIndex % 3 equals starIndex: star 0 plays star1, star
                // 1 plays star2, star 2 plays star3, and stars 4 and 5 are silent.
                if (starIndex < 3) {
                    playSound(starSoundIds.get(starIndex % starSoundIds.size()));
                }
            } else {
                // Ending after the last star: no props and no bottom action finishes after a
                // delay; no props with a bottom action shows the buttons; otherwise the prop chain
                // starts, and its own end repeats this choice.
                if (FZUtils.isEmptyList(propWrap.getProps()) && (!showBottomAction)) {
                    finishWithDelay();
                } else if (FZUtils.isEmptyList(propWrap.getProps()) && showBottomAction) {
                    showResultActions();
                } else {
                    addPropViews(propWrap.getProps());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Finishing is delayed 2000 ms so the last animation stays visible, then returns RESULT_OK to
     * the caller.
     */
    public final void finishWithDelay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            bgImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27431, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }, 2000);
        } catch (Exception e) {

        }
    }

    public final void showResultActions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing unless bottom actions were requested through the launch extra.
        if (!showBottomAction || cancelButton == null) {
            return;
        }
        actionLayout.setVisibility(View.VISIBLE);
        // Fewer than three stars selects the failing layout ("返回" / "重新挑战"); three or more selects
        // the passing layout ("重新挑战" / "继续学习").
        if (propWrap.getStarNum() < 3) {
            cancelButton.setText("返回");
            confirmButton.setText("重新挑战");
        } else {
            cancelButton.setText("重新挑战");
            confirmButton.setText("继续学习");
        }

        // The result code follows the label, not the button: "返回" returns 1, "重新挑战" returns 2 in
        // both layouts, and "继续学习" returns 3.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27432, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even when a patch handles the click, the click is still reported to
                    // SensorsData before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (propWrap.getStarNum() < 3) {
                    setResult(1);
                    finish();
                } else {
                    setResult(2);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27433, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (propWrap.getStarNum() < 3) {
                    setResult(2);
                    finish();
                } else {
                    setResult(3);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 添加道具
     */
    public final void addPropViews(List<Prop> props) {
        // Builds one PropItemVH per prop into propLayout, then starts playNextProp. An empty or
        // missing list returns before playNextProp, so the caller must handle the ending itself,
        // as the trophy listener does.
        if (PatchProxy.proxy(new Object[]{props}, this, changeQuickRedirect, false, 27401, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (FZUtils.isEmptyList(props)) {
                return;
            }
            for (Prop prop : props) {
                PropItemVH vh = new PropItemVH();
                vh.attacTo(propLayout);
                // Each item is set up with 0 as the second argument to setProp; playShowAnimation
                // later brings it in.
                vh.setProp(prop, 0);
                propItems.add(vh);
            }

            playNextProp();
        } catch (Exception e) {

        }
    }

    public static void continuePropAnimation(CommonPassActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 27416, new Class[]{CommonPassActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Static forwarder used by the prop animation's end callback to advance the chain.
        activity.playNextProp();
    }

    public final void playNextProp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Example with two props: calls with propIndex 0 and 1 animate them, each from the
            // previous animation's end. The third call raises the index to 2, equal to the size,
            // and takes the ending branch.
            propIndex = propIndex + 1;
            if (propItems.size() > propIndex) {
                // The stone sound plays once per prop, at the start of that prop's show animation.
                playSound(stoneSoundId);
                propItems.get(propIndex).playShowAnimation(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27426, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        continuePropAnimation(CommonPassActivity.this);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Same ending choice as after the stars: a delayed finish without bottom actions,
                // otherwise the result buttons.
                if (!showBottomAction) {
                    finishWithDelay();
                } else {
                    showResultActions();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onDestroy runs first. The try/catch covers the case where onCreate finished early
        // and soundPool was never created.
        super.onDestroy();
        try {
            soundPool.release();
        } catch (Exception e) {

        }
    }


    /**
     * Runs when the trophy animation ends. It starts the follow-up only for the no-star path,
     * because with stars enabled showNextStar already owns that step.
     */
    public class ImgCupBgAnimatorListener implements Animator.AnimatorListener {
        /**
         * This listener has its own patch hook for its own callback. Its static-id checks below
         * pass CommonPassActivity.changeQuickRedirect explicitly.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        ImgCupBgAnimatorListener() {
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27434, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                return;
            }
            // Without stars, props start right after the trophy. The call only runs when no patch
            // for that step reports isSupported.
            if (!propWrap.showStar()) {
                List<Prop> props = propWrap.getProps();
                if (!PatchProxy.proxy(new Object[]{CommonPassActivity.this, props}, null, CommonPassActivity.changeQuickRedirect, true, 27418, new Class[]{CommonPassActivity.class, List.class}, Void.TYPE).isSupported) {
                    addPropViews(props);
                }
            }
            // Reached with effect only when there are no stars and no props, because addPropViews
            // above returns early on an empty list and leaves the ending to these branches.
            if ((!propWrap.showStar()) && FZUtils.isEmptyList(propWrap.getProps()) && (!showBottomAction)) {
                if (!PatchProxy.proxy(new Object[]{CommonPassActivity.this}, null, CommonPassActivity.changeQuickRedirect, true, 27419, new Class[]{CommonPassActivity.class}, Void.TYPE).isSupported) {
                    finishWithDelay();
                }
            } else if ((!propWrap.showStar()) && FZUtils.isEmptyList(propWrap.getProps()) && showBottomAction) {
                if (!PatchProxy.proxy(new Object[]{CommonPassActivity.this}, null, CommonPassActivity.changeQuickRedirect, true, 27420, new Class[]{CommonPassActivity.class}, Void.TYPE).isSupported) {
                    showResultActions();
                }
            }

            // Shown whether or not stars were used; fewer than three stars picks the failure
            // image, and three or more picks the success image.
            if (showImgResponse) {
                responseImage.setVisibility(View.VISIBLE);
                if (propWrap.getStarNum() < 3) {
                    responseImage.setImageResource(R.drawable.lib_childbase_study_img_failure);
                } else {
                    responseImage.setImageResource(R.drawable.lib_childbase_study_img_successful);
                }

            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
