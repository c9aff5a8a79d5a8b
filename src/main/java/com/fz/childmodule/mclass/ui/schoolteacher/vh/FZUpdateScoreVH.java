/*
 * Shows a slider overlay for picking a difficulty level from 1 to 5, mapped to slider positions 0,
 * 25, 50, 75 and 100. show() inflates and attaches the view into the given parent on first use and
 * only makes it visible again afterwards. It then resets the slider to the passed level, while
 * hide() just sets the view to gone. The update button converts the slider position back to a
 * level and reports it through OnClickListener only when it differs from the level last set.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.widget.TouchProgressView;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;

/**
 * 手动修改难度
 */
public class FZUpdateScoreVH extends FZBaseViewHolder implements View.OnClickListener {
    public OnClickListener listener;
    /**
     * Holds the level most recently passed to setDifficulty; onClick compares the chosen level
     * against it.
     */
    public int difficulty;
    public TouchProgressView progressView;

    public FZUpdateScoreVH(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onLevelSelected(int level);
    }

    public void show(ViewGroup parent, int level) {
        // The first call inflates the layout through bindView, which also runs findView, then
        // attaches it to the parent. Later calls reuse the same view.
        if (mItemView == null) {
            if (getLayoutResId() != 0) {
                bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
            }
            attachTo(parent);
        } else {
            mItemView.setVisibility(View.VISIBLE);
        }
        // Resets the slider on every show, so a drag that was not submitted last time is
        // discarded.
        setDifficulty(level, 0);
    }

    public void hide() {
        if (null != mItemView) {
            mItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void findView(View mItemView) {
        // Tapping the overlay background hides it.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        progressView = mItemView.findViewById(R.id.mTouchProgress);
        mItemView.findViewById(R.id.mBtnClose).setOnClickListener(this);
        mItemView.findViewById(R.id.mBtnUpdate).setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_update_score_vh;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mBtnClose) {
            hide();
        } else if (v.getId() == R.id.mBtnUpdate && listener != null) {
            int level;
            // Inverse of the mapping in setDifficulty; any position other than the five stops is
            // treated as level 3.
            switch (progressView.getFixProgress()) {
                case 0:
                    level = 1;
                    break;
                case 25:
                    level = 2;
                    break;
                case 50:
                    level = 3;
                    break;
                case 75:
                    level = 4;
                    break;
                case 100:
                    level = 5;
                    break;
                default:
                    level = 3;
            }
            // An unchanged level only shows a toast. In neither branch does this method hide the
            // overlay.
            if (difficulty == level) {
                FZToast.showShortToast(mContext, "难度没有变化哦~");
            } else {
                listener.onLevelSelected(level);
            }
        }
    }

    @Override
    public void updateView(Object data, int position) {
        // data must be an Integer; a null value throws NullPointerException when it is unboxed
        // into difficulty.
        setDifficulty((Integer) data, position);
    }

    public void setDifficulty(Integer level, int position) {
        int progress = 0;

        this.difficulty = level;
        switch (difficulty) {
            case 1:
                progress = 0;
                break;
            case 2:
                progress = 25;
                break;
            case 3:
                progress = 50;
                break;
            case 4:
                progress = 75;
                break;
            case 5:
                progress = 100;
                break;
            default:
                progress = 50;
        }

        // progressView must already be bound through show or bindView. The second argument uses
        // the raw level, for example 4 gives progress 75 and 3, while 7 gives 50 and 6.
        progressView.setInitialProgress(progress, difficulty - 1);
    }
}
