/*
 * Runs a repeating swap between two image views. The back view waits, spins and fades out. The
 * front view then takes its place, wobbles, and cross-fades back to the back view, after which the
 * cycle starts again. Each stage is started from the end callback of the stage before it, so the
 * order comes only from those listeners. Every stage works on the same two captured views. Each
 * method and step first asks the Robust PatchProxy whether an installed patch handles it.
 */
package com.fz.module.main.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeAnimator {
    /**
     * Robust patch redirect for the static steps; while it is null no patch runs and the code
     * below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //换面动画.先动背面再动正面
    public static void playSwapAnimation(final ImageView backButton, final ImageView frontView) {
        // When the proxy reports the call as supported, the patch has done the work and the rest
        // of the method is skipped.
        if (PatchProxy.proxy(new Object[]{backButton, frontView}, null, changeQuickRedirect, true, 34324, new Class[]{ImageView.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // true makes every animation added to this set share its linear interpolator.
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearInterpolator());
        // Turns the back view from 0 to -165 degrees about its own centre, measured as 0.5 of its
        // width and height.
        RotateAnimation rotateAnimation = new RotateAnimation(0, -165,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(666);
        // The spin waits 4000 ms and then lasts 666 ms, so the back view stays still for four
        // seconds each cycle.
        rotateAnimation.setStartOffset(4000);
        animationSet.addAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34329, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A fade from opaque to clear, with the same 4000 ms offset and 666 ms length, is
                // added to the running set when the spin starts.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(666);
                alphaAnimation.setStartOffset(4000);
                animationSet.addAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34330, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Swaps which face is shown before the wobble, so the wobble acts on the now
                // visible front view.
                backButton.setVisibility(View.GONE);
                frontView.setVisibility(View.VISIBLE);
                // These two checks use HomeAnimator's own redirect with separate ids for the
                // wobble step. If either one is supported, the wobble and everything chained after
                // it are skipped, and the views stay swapped.
                if (!PatchProxy.proxy(new Object[]{backButton, frontView}, null, HomeAnimator.changeQuickRedirect, true, 34327, new Class[]{ImageView.class, ImageView.class}, Void.TYPE).isSupported) {
                    if (!PatchProxy.proxy(new Object[]{backButton, frontView}, null, HomeAnimator.changeQuickRedirect, true, 34325, new Class[]{ImageView.class, ImageView.class}, Void.TYPE).isSupported) {
                        // Only frontView is checked here; a null backButton would already have
                        // failed in the lines above.
                        if (frontView == null) {
                            return;
                        }
                        // Eight keyframes give seven even segments over 2000 ms, about 286 ms
                        // each. The swing shrinks from 15 to 8 to 4 degrees and then settles at 0.
                        ObjectAnimator mAnimator2 = ObjectAnimator.ofPropertyValuesHolder(
                                frontView,
                                PropertyValuesHolder.ofFloat(View.ROTATION,
                                        0F, 15F, -15F, 8F, -8F, 4F, -4F, 0F));
                        mAnimator2.setDuration(2000);
                        mAnimator2.start();
                        // Adding the listener after start() still works, because onAnimationEnd
                        // fires later on the UI thread.
                        mAnimator2.addListener(new Animator.AnimatorListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34331, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                if (!PatchProxy.proxy(new Object[]{backButton, frontView}, null, HomeAnimator.changeQuickRedirect, true, 34328, new Class[]{ImageView.class, ImageView.class}, Void.TYPE).isSupported) {
                                    if (!PatchProxy.proxy(new Object[]{backButton, frontView}, null, HomeAnimator.changeQuickRedirect, true, 34326, new Class[]{ImageView.class, ImageView.class}, Void.TYPE).isSupported) {
                                        // Both fades wait 2000 ms and then run for 666 ms
                                        // together, so the front fades out while the back fades
                                        // in.
                                        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                                        alphaAnimation.setDuration(666);
                                        alphaAnimation.setStartOffset(2000);
                                        frontView.startAnimation(alphaAnimation);
                                        AlphaAnimation alphaAnimationback = new AlphaAnimation(0, 1);
                                        alphaAnimationback.setDuration(666);
                                        alphaAnimationback.setStartOffset(2000);
                                        backButton.startAnimation(alphaAnimationback);
                                        alphaAnimationback.setAnimationListener(new Animation.AnimationListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34332, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                // The back view is made visible as soon as its
                                                // fade-in starts, because it was set to GONE at the
                                                // end of the spin.
                                                backButton.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34333, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                backButton.setVisibility(View.VISIBLE);
                                                frontView.setVisibility(View.GONE);
                                                // Starting the next cycle from this callback only
                                                // schedules new animations and returns, so the call
                                                // stack does not grow. One full cycle is about
                                                // 4000+666+2000+2000+666 = 9332 ms.
                                                playSwapAnimation(backButton, frontView);
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {
                                            }
                                        });
                                    }

                                }
                                // Runs right after the fades are started, so the front view stays
                                // visible while it fades. It also runs when a patch takes over the
                                // cross-fade step.
                                frontView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                    }

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starting the set drives the spin, and the spin's listener above drives every later
        // stage.
        backButton.startAnimation(animationSet);
    }
}
