/*
 * Binds one sign-in day cell. updateData stores the SignItem, fills the reward count, reward
 * image, date badge and side images, then chooses between a jump GIF, a hidden state or a bobbing
 * reward icon. onClick later reads the stored item, so a cell must be bound before its reward area
 * is tapped. Tapping the reward area of a future day shows a small popup above it with the days
 * left, and box rewards also get one row per box item. A posted runnable closes the popup after a
 * delay.
 */
package com.fz.childmodule.dubbing.sign.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.BoxInfoItem;
import com.fz.childmodule.dubbing.data.bean.SignItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.SpannableStringUtils;
import com.fz.lib.utils.FZUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Function:宝箱计数view
 */
public class SignItemVH extends FZBaseViewHolder implements View.OnClickListener {

    public GifImageView gifImage;
    public ViewGroup rewardLayout;
    public ImageView rewardImage;
    public TextView rewardText;
    public ImageView imageLeft;
    public ImageView imageRight;
    public TextView dateText;
    /**
     * Set by updateData and read by onClick; it stays null until the first bind.
     */
    public SignItem signItem;
    /**
     * Holds the latest popup so the delayed dismiss runnable can close it if it is still showing.
     */
    public PopupWindow popupWindow;

    @Override
    public void findView(View contentView) {
        gifImage = contentView.findViewById(R.id.mGifImage);
        rewardLayout = contentView.findViewById(R.id.mLayoutReward);
        // Only taps on rewardLayout are acted on in onClick.
        rewardLayout.setOnClickListener(this);
        rewardImage = contentView.findViewById(R.id.mImageReward);
        rewardText = contentView.findViewById(R.id.mTvReward);
        imageLeft = contentView.findViewById(R.id.mImageLeft);
        imageRight = contentView.findViewById(R.id.mImageRight);
        dateText = contentView.findViewById(R.id.mTvDate);
        dateText.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_sign_item;
    }

    @Override
    public void onClick(View view) {

        if (view == rewardLayout) {
            if (signItem.isStoneReword()) {
                // Days left is the item's day of year minus today's, e.g. 40 - 37 = 3; today or an
                // earlier day gets no popup.
                int days = signItem.mDayOfYear - Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                if (days <= 0) {
                    return;
                }
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.m_dub_view_stone_toast, null, false);
                String dayNum = days + "";
                TextView contentText = contentView.findViewById(R.id.mTvContent);
                // Only the day count is recoloured with c1, so the number stands out inside the
                // sentence.
                contentText.setText(SpannableStringUtils.highlightText("" + dayNum + "即可\n获得哦！", dayNum, mContext.getResources().getColor(R.color.c1)));
                // Focusable true lets the popup take touches; with a transparent background and
                // outside touches enabled, a tap outside closes it.
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);

                //获取需要在其上方显示的控件的位置信息
                contentView.measure(0, 0);
                // measure(0, 0) measures with UNSPECIFIED specs, which gives the wrap-content size
                // before the popup is shown; the placement below needs this size.
                int popupTrueHeight = contentView.getMeasuredHeight();
                int popupTrueWidth = contentView.getMeasuredWidth();
                // The x value centres the popup over the view: left 100, width 80 and popup width
                // 120 give 100 + 40 - 60 = 80. The y value puts the popup's bottom 20 px above the
                // view's top.
                int[] location = new int[2];
                //获取在整个屏幕内的绝对坐标
                rewardLayout.getLocationOnScreen(location);
                //在控件上方显示
                popupWindow.showAtLocation(rewardLayout, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupTrueWidth / 2, (location[1] - popupTrueHeight - 20));
                // Stone popups close on their own after 2 seconds; the null and isShowing checks
                // cover a popup already closed by an outside tap.
                rewardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }, 2 * 1000);
            } else {
                // Box rewards use the same day count and text as stone rewards, then add a list of
                // box contents.
                int days = signItem.mDayOfYear - Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                if (days <= 0) {
                    return;
                }
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.m_dub_view_box_toast, null, false);
                String dayNum = days + "";
                TextView contentText = contentView.findViewById(R.id.mTvContent);
                contentText.setText(SpannableStringUtils.highlightText("" + dayNum + "即可\n获得哦！", dayNum, mContext.getResources().getColor(R.color.c1)));

                ViewGroup linearLayout = contentView.findViewById(R.id.mLayoutContent);
                List<BoxInfoItem> boxInfoItemList = signItem.mBoxList;
                // A null box list leaves the popup with the text only; otherwise each item adds
                // one row to mLayoutContent.
                if (boxInfoItemList != null) {
                    for (BoxInfoItem boxInfoItem : boxInfoItemList) {
                        // The row is inflated against linearLayout with attachToRoot false, so it
                        // gets that parent's layout params, and is then added explicitly below.
                        View innerView = LayoutInflater.from(mContext).inflate(R.layout.m_dub_view_box_toast_item, linearLayout, false);
                        ImageView iconImage = innerView.findViewById(R.id.mImageIcon);
                        TextView addText = innerView.findViewById(R.id.mTvAdd);
                        ChildImageLoader.getInstance().loadImage(mContext, iconImage, boxInfoItem.pic);
                        String addNum = "+" + boxInfoItem.nums;
                        // Title and count are joined, e.g. nums 5 gives the title followed by
                        // "+5", and only "+5" is coloured with c11.
                        addText.setText(SpannableStringUtils.highlightText(boxInfoItem.title + addNum, addNum, mContext.getResources().getColor(R.color.c11)));

                        linearLayout.addView(innerView);
                    }
                }

                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);

                //获取需要在其上方显示的控件的位置信息
                contentView.measure(0, 0);
                int popupTrueHeight = contentView.getMeasuredHeight();
                int popupTrueWidth = contentView.getMeasuredWidth();
                int[] location = new int[2];
                //获取在整个屏幕内的绝对坐标
                rewardLayout.getLocationOnScreen(location);
                //在控件上方显示
                popupWindow.showAtLocation(rewardLayout, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupTrueWidth / 2, (location[1] - popupTrueHeight - 20));

                // Box popups stay up for 3 seconds, one second longer than stone popups.
                rewardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }, 3 * 1000);
            }
        }
    }

    @Override
    public void updateView(Object entry, int position) {
        // Entries must be SignItem instances; any other type throws ClassCastException here.
        SignItem signItem = (SignItem) entry;
        updateData(signItem, position);
    }

    public void updateData(SignItem signItem, int position) {
        this.signItem = signItem;
        // A count of zero or less shows an empty label instead of a number.
        if (signItem.mRewordNum <= 0) {
            rewardText.setText("");
        } else {
            rewardText.setText("" + signItem.mRewordNum);
        }
        rewardImage.setBackgroundResource(signItem.mRewordResId);

        // The first cell hides its left image but keeps its space (INVISIBLE), so only later cells
        // show a left image.
        if (position == 0) {
            imageLeft.setVisibility(View.INVISIBLE);
            imageRight.setVisibility(View.VISIBLE);
        } else {
            imageLeft.setVisibility(View.VISIBLE);
            imageRight.setVisibility(View.VISIBLE);
        }
        // The date badge background marks whether this day has been signed.
        dateText.setBackgroundResource(signItem.mHasSign ? R.drawable.dub_img_daybarrier_active : R.drawable.dub_img_daybarrier_disable);
        dateText.setText(signItem.mDate);

        try {
            // Flag 1 plays jump_b once, and its completion listener then swaps in jump_c; any
            // other flag goes straight to jump_c. A loop count of 0 makes jump_c repeat without
            // end.
            if (signItem.mAnimFlag == 1) {
                GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.m_dub_gif_jump_b);
                gifDrawable.setLoopCount(1);
                // 播放结束后切换为循环播放的动画
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        try {
                            // If jump_c cannot be read, the IOException is dropped and the
                            // finished jump_b stays set on the view.
                            GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.m_dub_gif_jump_c);
                            gifDrawable.setLoopCount(0);
                            gifImage.setImageDrawable(gifDrawable);
                        } catch (IOException e) {
                        }
                    }
                });
                gifImage.setImageDrawable(gifDrawable);

            } else {
                GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.m_dub_gif_jump_c);
                gifDrawable.setLoopCount(0);
                gifImage.setImageDrawable(gifDrawable);
            }
        } catch (IOException e) {
        }

        // Flags 1 and 2 show the GIF and remove the reward area. A yesterday cell shows neither
        // but keeps the GIF's space. Every other cell shows the reward area and starts its bobbing
        // animation.
        if (this.signItem.mAnimFlag == 1 || this.signItem.mAnimFlag == 2) {
            rewardLayout.setVisibility(View.GONE);
            gifImage.setVisibility(View.VISIBLE);
        } else if (this.signItem.mIsYestoday) {
            rewardLayout.setVisibility(View.GONE);
            gifImage.setVisibility(View.INVISIBLE);
        } else {
            rewardLayout.setVisibility(View.VISIBLE);
            gifImage.setVisibility(View.INVISIBLE);
            startRewardImageAnimation();
        }
    }

    private void startRewardImageAnimation() {
        // Clearing first stops any animation left from an earlier bind before the new one starts.
        rewardImage.clearAnimation();
        // Moves the image down by 8 dp and back, 1500 ms each way; REVERSE mode makes the bob,
        // 10000 repeats keep it going, and fillAfter holds the last position when it ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, FZUtils.dpToPx(mContext, 8));
        translateAnimation.setRepeatCount(10000);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(1500);
        rewardImage.startAnimation(translateAnimation);
    }
}
