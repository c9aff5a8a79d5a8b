/*
 * Binds one picture-book activity item into a list row, in either of two list modes. updateView
 * fills the cover, title and optional duration, and shows a score only for completed items when
 * score display is on. It also resizes the row and cover to the configured height and, in mode 1,
 * styles the action button by completion state. It keeps the bound item in a field so that
 * onClick, which depends on updateView having run first, can route row and button taps to the
 * picture-book provider.
 */
package com.fz.childmodule.mclass.vh;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.PicbookDetailItemData;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

public class PicbookDetailItemVH extends FZBaseViewHolder<PicbookDetailItemData> implements View.OnClickListener {
    public int itemHeight;
    public int listMode;  // 1：任务界面  2：绘本活动作品列表
    public boolean showScore;
    public String sourceTag;
    public String bookCode;

    public ImageView coverImage;
    public TextView titleView, doWorkView, durationView, scoreView;
    public PicbookDetailItemData data;

    public PicbookDetailItemVH(int itemHeight, int listMode, boolean showScore, String sourceTag, String bookCode) {
        this.itemHeight = itemHeight;
        this.listMode = listMode;
        this.showScore = showScore;
        this.sourceTag = sourceTag;
        this.bookCode = bookCode;

        // Passing showScore as false is overridden when bookCode is non-empty by
        // FZUtils.isEmptyString, so showScore=false with bookCode "x" ends up true, while an empty
        // bookCode leaves it false.
        if (!showScore) {
            this.showScore = !FZUtils.isEmptyString(bookCode);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_picbook_detail_item;
    }

    @Override
    public void findView(View itemView) {
        coverImage = (ImageView) itemView.findViewById(R.id.mImgCover);
        titleView = (TextView) itemView.findViewById(R.id.mTvTitle);
        doWorkView = (TextView) itemView.findViewById(R.id.mTvDoWrok);
        durationView = (TextView) itemView.findViewById(R.id.mTvDuration);
        scoreView = (TextView) itemView.findViewById(R.id.mTvScore);
    }

    @Override
    public void updateView(PicbookDetailItemData data, int position) {
        // Kept so onClick can read the item that was last bound to this row.
        this.data = data;
        mItemView.setOnClickListener(this);
        doWorkView.setOnClickListener(this);
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, data.getPicUrl(), FZUtils.dpToPx(mContext, 10));
        titleView.setText(data.getTitle());
        // A null duration hides the view, but an empty string still shows it.
        if (data.getDuration() != null) {
            durationView.setText(data.getDuration());
            durationView.setVisibility(View.VISIBLE);
        } else {
            durationView.setVisibility(View.GONE);
        }
        if (data.isCompleted()) {
            // A score only appears when the item is completed, showScore holds, and the score text
            // is non-empty; it is shown with the "分" suffix.
            if (showScore && !TextUtils.isEmpty(data.getScore())) {
                scoreView.setText(data.getScore() + "分");
                scoreView.setVisibility(View.VISIBLE);
            } else {
                scoreView.setVisibility(View.GONE);
            }
        } else {
            scoreView.setVisibility(View.GONE);
        }

        //布局调整
        ViewGroup.LayoutParams params = mItemView.getLayoutParams();
        // Sizes are only rewritten when the row height differs, so rows already at itemHeight skip
        // the layout updates, including the cover resize below.
        if (params.height != itemHeight) {
            params.height = itemHeight;
            mItemView.setLayoutParams(params);

            params = coverImage.getLayoutParams();
            // The cover is 24dp shorter than the row and keeps a 106:137 width-to-height ratio.
            // For example, itemHeight 300px at density 2 gives height 252 and width
            // (int)(252*106/137) = 194.
            params.height = itemHeight - FZUtils.dpToPx(mContext, 24);
            params.width = (int) (params.height * 106f / 137f);
            coverImage.setLayoutParams(params);
        }

        // Completed is checked before timed out, so a completed item always gets the resubmit
        // style. Other modes leave the button as the layout defines it.
        if (listMode == 1) {  //学生端任务列表显示
            if (data.isCompleted()) {
                doWorkView.setText("重新提交");
                doWorkView.setBackgroundResource(R.drawable.fz_bg_oval_c11);
            } else if (data.isTimeOut()) {
                doWorkView.setText("补交活动");
                doWorkView.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
                doWorkView.setBackgroundResource(R.drawable.child_class_bg_stroke_gray_2dp);
            } else {
                doWorkView.setText("去配音");
                doWorkView.setBackgroundResource(R.drawable.fz_bg_oval_c1);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // In mode 1, tapping the row opens the finished show by showId when the item is completed
        // and otherwise starts dubbing. The button always starts dubbing, whether the action is a
        // first attempt, a late submission or a resubmission.
        if (listMode == 1) {  //学生端任务列表进入绘本
            if (view == mItemView) {
                if (data.isCompleted()) {
                    ClassProviderManager.getInstance().mPicBookProvider.startWeexEntryByShowId(mContext, data.getShowId(), sourceTag, "学生绘本活动详情");
                } else {
                    ClassProviderManager.getInstance().mPicBookProvider.startDub(mContext, data.getPicbookId(), sourceTag, bookCode, "学生绘本活动详情");
                }
            } else if (view == doWorkView) {
                ClassProviderManager.getInstance().mPicBookProvider.startDub(mContext, data.getPicbookId(), sourceTag, bookCode, "学生绘本活动详情");
            }
        } else if (listMode == 2) { //已完成作品列表界面点击（家长端点击，学生端点击）
            if (view == mItemView || view == doWorkView) {
                if (data.isCompleted()) {
                    ClassProviderManager.getInstance().mPicBookProvider.startWeexEntry(mContext, data.getShowId(), "学生绘本活动详情");
                } else {
                    FZToast.showShortToast(mContext, "该活动尚未完成");
                }
            }
        }
    }
}
