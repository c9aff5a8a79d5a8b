/*
 * Shows a three-level bar: a ProgressBar whose values 0, 50 and 100 mark levels 1 to 3, with a
 * text label and a star image for each level. setStar and updateStar set a star's still image, and
 * in their animated form also move the bar and highlight that level's label. playStarAnim plays
 * one of four one-shot frame animations on a star. animateProgress slides the bar between star
 * positions and reports the end to a ProgressChangedListener, and the aliases at the end forward
 * to these methods.
 */
package com.fz.lib.childbase.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelProgress extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProgressBar progressBar;
    public ImageView star1;
    public TextView level1Text;
    public ImageView star2;
    public TextView level2Text;
    public ImageView star3;
    public TextView level3Text;
    public AnimationDrawable zeroAnim;
    public AnimationDrawable oneAnim;
    public AnimationDrawable twoAnim;
    public AnimationDrawable halfAnim;

    /**
     * 表示当前在第几级（从1至3）
     */
    public int currentLevel;
    /**
     * 表示是否要对进度条的进度值进行动画过渡
     */
    public boolean progressAnim;

    public LevelProgress(@NonNull Context context) {
        this(context, null);
    }

    public LevelProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A Robust patch that claims the constructor skips all of the inflation below, leaving
        // every view and animation field null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with attachToRoot false and attached by addView at the end, after the child
        // views and drawables have been looked up.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_childbase_view_levelprogress, this, false);
        progressBar = view.findViewById(R.id.mProLevel);
        star1 = view.findViewById(R.id.mImageStar1);
        level1Text = view.findViewById(R.id.mTvLevel1);
        star2 = view.findViewById(R.id.mImageStar2);
        level2Text = view.findViewById(R.id.mTvLevel2);
        star3 = view.findViewById(R.id.mImageStar3);
        level3Text = view.findViewById(R.id.mTvLevel3);

        zeroAnim = (AnimationDrawable) this.getResources().getDrawable(R.drawable.lib_childbase_anim_star_zero);
        // One-shot animations play once and stay on their last frame instead of looping.
        zeroAnim.setOneShot(true);
        oneAnim = (AnimationDrawable) this.getResources().getDrawable(R.drawable.lib_childbase_anim_star_one);
        oneAnim.setOneShot(true);
        twoAnim = (AnimationDrawable) this.getResources().getDrawable(R.drawable.lib_childbase_anim_star_two);
        twoAnim.setOneShot(true);
        halfAnim = (AnimationDrawable) this.getResources().getDrawable(R.drawable.lib_childbase_anim_star_half);
        halfAnim.setOneShot(true);

        addView(view);
    }

    /**
     * 设置评星状态
     * @param level 第几颗星，范围为1到3
     * @param flag 表示评星状态，0代表0星，1代表半星，2代表1星
     */
    public void setStar(@IntRange(from = 1, to = 3) int level, @IntRange(from = 0, to = 2) int flag) {
        if (PatchProxy.proxy(new Object[]{new Integer(level), new Integer(flag)}, this, changeQuickRedirect, false, 28941, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the star's still image without moving the bar or changing the level labels.
        updateStar(level, flag, false);
    }

    public void playStarAnim(@IntRange(from = 1, to = 3) int level, @IntRange(from = 0, to = 2) int flag) {
        if (PatchProxy.proxy(new Object[]{new Integer(level), new Integer(flag)}, this, changeQuickRedirect, false, 28940, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageView star;
        // Any level other than 1 or 2 selects the third star.
        if (level == 1) {
            star = star1;
        } else if (level == 2) {
            star = star2;
        } else {
            star = star3;
        }

        // All four animations are stopped first, because each is a single drawable reused for
        // whichever star plays it.
        zeroAnim.stop();
        oneAnim.stop();
        twoAnim.stop();
        halfAnim.stop();
        switch (flag) {
            case 0:
                // Flag 0 plays the zero animation, flag 1 plays the one animation on the first
                // star and the half animation on the others, and flag 2 plays the two animation.
                // Any other flag leaves the star as it was after all four have been stopped.
                star.setBackground(null);
                star.setBackground(zeroAnim);
                zeroAnim.start();
                break;
            case 1:
                if (level == 1) {
                    star.setBackground(null);
                    star.setBackground(oneAnim);
                    oneAnim.start();
                } else {
                    star.setBackground(null);
                    star.setBackground(halfAnim);
                    halfAnim.start();
                }
                break;
            case 2:
                star.setBackground(null);
                star.setBackground(twoAnim);
                twoAnim.start();
                break;
            default:
                break;
        }
    }

    public void setProgressAnim(boolean enable) {
        progressAnim = enable;
    }

    public void updateStar(@IntRange(from = 1, to = 3) final int level, @IntRange(from = 0, to = 2) int flag, boolean anim) {
        if (PatchProxy.proxy(new Object[]{new Integer(level), new Integer(flag), new Byte(anim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28942, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (anim) {
            // Over 1000 ms the bar moves from (currentLevel - 1) * 50 to (level - 1) * 50. Going
            // from level 1 to 3, halfway through it reads (3 - 1) * 50 * 0.5 + 0 = 50.
            if (progressAnim) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28946, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        float percent = (float) animation.getAnimatedValue();
                        progressBar.setProgress(Math.round((level - currentLevel) * 50 * percent + (currentLevel - 1) * 50));
                        // currentLevel catches up only on the final frame, so the start point
                        // stays fixed for the whole run.
                        if (percent == 1) {
                            currentLevel = level;
                        }
                    }
                });
                valueAnimator.start();
            } else {
                // Without progressAnim the bar jumps straight to 0 for level 1, 50 for level 2 or
                // 100 for level 3.
                progressBar.setProgress((level - 1) * 50);
            }
        }

        if (anim) {
            // Only the animated path moves the highlight: the chosen level's label gets the oval
            // background and the other two lose theirs, while a level outside 1 to 3 changes none
            // of them.
            switch (level) {
                case 1:
                    level1Text.setBackgroundResource(R.drawable.lib_childbase_shape_oval_1dd9ff);
                    level2Text.setBackground(null);
                    level3Text.setBackground(null);
                    break;
                case 2:
                    level2Text.setBackgroundResource(R.drawable.lib_childbase_shape_oval_1dd9ff);
                    level1Text.setBackground(null);
                    level3Text.setBackground(null);
                    break;
                case 3:
                    level3Text.setBackgroundResource(R.drawable.lib_childbase_shape_oval_1dd9ff);
                    level1Text.setBackground(null);
                    level2Text.setBackground(null);
                    break;
                default:
                    break;
            }
        }

        ImageView star;
        if (level == 1) {
            star = star1;
        } else if (level == 2) {
            star = star2;
        } else {
            star = star3;
        }
        // The still image depends on the flag and on whether this is the first star, and anim
        // picks the resource ending in _sel from each pair. A flag outside 0 to 2 leaves the star
        // unchanged.
        switch (flag) {
            case 0:
                if (level == 1) {
                    star.setBackgroundResource(anim ? R.drawable.one_a_sel : R.drawable.one_a);
                } else {
                    star.setBackgroundResource(anim ? R.drawable.two_a_sel : R.drawable.two_a);
                }
                break;
            case 1:
                if (level == 1) {
                    star.setBackgroundResource(anim ? R.drawable.one_y_sel : R.drawable.one_y);
                } else {
                    star.setBackgroundResource(anim ? R.drawable.three_y_sel : R.drawable.three_y);
                }
                break;
            case 2:
                star.setBackgroundResource(anim ? R.drawable.two_z_j_sel : R.drawable.two_z_j);
            default:
                break;
        }
    }

    /**
     * 开始进度条进度过渡动画。适用于<code>level</code>从<code>from</code>过渡到<code>to</code>的情况
     *
     * @param from 表示起始星级，范围为0到2。动画开始时，进度条所对应的位置为<code>from</code>对应星级的位置
     * @param to 表示目标星级，范围同上
     * @param listener 结束回调
     */
    public void animateProgress(@IntRange(from = 0, to = 2) final int from, @IntRange(from = 0, to = 2) final int to, final ProgressChangedListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(from), new Integer(to), listener}, this, changeQuickRedirect, false, 28943, new Class[]{Integer.TYPE, Integer.TYPE, ProgressChangedListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only forward moves run: from 1 to 1, 2 to 0, or any call starting at 2 returns at once,
        // and the listener is not called.
        if (from >= to || from == 2) {
            return;
        }

        // The bar is set to the start position before the animator begins, so the first frame does
        // not jump from wherever the bar was.
        progressBar.setProgress(from * 50);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28947, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float percent = (float) animation.getAnimatedValue();
                // From 0 to 2 the bar runs from 0 to 100 over 1000 ms; at 30 percent it reads
                // round(2 * 50 * 0.3 + 0) = 30.
                progressBar.setProgress(Math.round((to - from) * 50 * percent + from * 50));
                if (percent == 1) {
                    // 当动画走到最后一步时，触发结束回调
                    if (listener != null) {
                        listener.onProgressFinished();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Told when the progress animation has finished; a listener overrides either name.
     */
    public interface ProgressChangedListener {
        /**
         * Overriding onProgressFinished replaces this forward, so onProgressChanged is then not
         * called unless the override calls it.
         */
        default void onProgressFinished() {
            onProgressChanged();
        }

        /**
         * Empty by default, so a listener that overrides neither method does nothing when the
         * animation ends.
         */
        default void onProgressChanged() {
        }
    }

    /*
     * The same under the names the magic screens call them by.
     */

    public void setLevel(@IntRange(from = 1, to = 3) int level, @IntRange(from = 0, to = 2) int flag) {
        // Same as setStar: it changes only the star image, not the bar or the labels.
        setStar(level, flag);
    }

    public void updateLevel(@IntRange(from = 1, to = 3) int level, @IntRange(from = 0, to = 2) int flag, boolean anim) {
        updateStar(level, flag, anim);
    }

    public void updateLevel(@IntRange(from = 1, to = 3) int level, @IntRange(from = 0, to = 2) int flag) {
        // Same as setLevel; only the three-argument form can animate.
        updateStar(level, flag, false);
    }

    public void startProgress(@IntRange(from = 0, to = 2) int from, @IntRange(from = 0, to = 2) int to, ProgressChangedListener listener) {
        // Forwards to animateProgress, with the same rule that only a from below both to and 2
        // does anything.
        animateProgress(from, to, listener);
    }
}
