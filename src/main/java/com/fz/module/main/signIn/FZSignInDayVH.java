/*
 * Draws one FZSignInDay into a calendar cell of the sign-in list. updateView casts the bound
 * object, hides cells whose day is 0 or below, outlines the current day, and switches on the
 * status to pick the status text, its color and whether the crystal icon shows. The box status
 * replaces the icon's background and drawables. Because the holder is reused for other days, the
 * first bind caches the layout's original icon look, and restoreCrystalIcon puts it back for
 * remedy and sign-in days.
 */
package com.fz.module.main.signIn;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.view.MainModuleBaseViewHolder;

/**
 * desc 签到日
 */

public class FZSignInDayVH extends MainModuleBaseViewHolder {

    @BindView(R2.id.tv_day)
    public TextView mTvDay;
    @BindView(R2.id.layout_content)
    public View     mLayoutContent;
    @BindView(R2.id.tv_status)
    public TextView mTvStatus;
    @BindView(R2.id.tv_crystal_icon)
    public TextView mTvCrystalIcon;

    // The crystal icon's drawables as inflated from the layout, kept so later binds can restore them.
    private Drawable[] mCrystalDrawables;
    private Drawable   mCrystalBackground;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_sign_in_day;
    }

    @Override
    public void updateView(Object readIcon, int difficultyText){
        // Only the first argument is read, and it must be an FZSignInDay or the cast throws
        // ClassCastException.
        final FZSignInDay day = (FZSignInDay) readIcon;
        // The cache is filled on the first bind, before any status has changed the icon, so it
        // holds the look from the layout and not the box background.
        if (mCrystalDrawables == null) {
            mCrystalDrawables = mTvCrystalIcon.getCompoundDrawables();
            mCrystalBackground = mTvCrystalIcon.getBackground();
        }
        // Days of 0 or below are drawn as empty cells; INVISIBLE rather than GONE keeps their
        // space in the grid.
        if (day.getDay() > 0) {
            mItemView.setVisibility(View.VISIBLE);
            mTvDay.setText(String.valueOf(day.getDay()));

            if (day.isCurrentDay()) {
                mLayoutContent.setBackgroundResource(R.drawable.m_main_bg_c1_hollow);
            } else {
                // Resource 0 removes the outline that an earlier bind of this reused holder may
                // have set.
                mLayoutContent.setBackgroundResource(0);
            }
            // Shown again on every bind because the box and default cases hide it.
            mTvStatus.setVisibility(View.VISIBLE);

            switch (day.getStatus()) {
                case FZSignInDay.STATUS_BOX://宝箱
                    mTvCrystalIcon.setVisibility(View.VISIBLE);
                    mTvCrystalIcon.setBackground(mContext.getResources().getDrawable(R.drawable.study_icon_box));
                    // Clearing the compound drawables leaves only the box image, which is why the
                    // remedy and sign-in cases must call restoreCrystalIcon.
                    mTvCrystalIcon.setCompoundDrawables(null, null, null, null);
                    mTvCrystalIcon.setText("");
                    mTvStatus.setText(R.string.m_main_box);
                    // The box label is set but kept invisible, so a box cell shows only its icon.
                    mTvStatus.setVisibility(View.INVISIBLE);
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c10));
                    break;
                case FZSignInDay.STATUS_NO_SIGN_IN://未签到
                    mTvCrystalIcon.setVisibility(View.INVISIBLE);
                    mTvStatus.setText(R.string.m_main_no_sign_in);
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c11));
                    break;
                case FZSignInDay.STATUS_REMEDY://补签
                    mTvStatus.setText(R.string.m_main_remedy_sign_in);
                    mTvCrystalIcon.setVisibility(View.VISIBLE);
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c12));
                    restoreCrystalIcon();
                    mTvCrystalIcon.setText(day.getCrystal() + "");
                    break;
                case FZSignInDay.STATUS_SIGN_IN://签到
                    mTvCrystalIcon.setVisibility(View.VISIBLE);
                    mTvStatus.setText("");
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c6));
                    restoreCrystalIcon();
                    mTvCrystalIcon.setText(day.getCrystal() + "");
                    break;
                case FZSignInDay.STATUS_SIGN_IN_DONE://已签到
                    mTvStatus.setText(R.string.m_main_sign_in_done);
                    mTvCrystalIcon.setVisibility(View.INVISIBLE);
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c3));
                    break;
                // An unknown status hides the status text and leaves the crystal icon as the
                // previous bind set it.
                default:
                    mTvStatus.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            mItemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Depends on updateView having filled the cache first; the array holds the left, top, right
     * and bottom drawables in that order, and any of them may be null.
     */
    private void restoreCrystalIcon() {
        mTvCrystalIcon.setBackground(mCrystalBackground);
        mTvCrystalIcon.setCompoundDrawables(mCrystalDrawables[0], mCrystalDrawables[1],
                mCrystalDrawables[2], mCrystalDrawables[3]);
    }

}
