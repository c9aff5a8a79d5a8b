/*
 * Binds a FZStudentTaskDetail.ClickReadItem to a task detail row with a cover, a lesson name and
 * an optional score. The constructor stores the source id, source type and book info that the
 * row's click listener later passes to the preview screen. updateViewInner stores the bound item
 * in clickReadItem for that same listener. findView has to run before updateView, since binding
 * writes into the views it caches, and setScore sizes the score text with spans.
 */
package com.fz.childmodule.mclass.vh;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsClickReadDetailItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View lineView;
    public ImageView coverImage;
    public TextView tagView;
    public TextView nameView;
    public TextView scoreView;
    public TextView doView;

    /**
     * sourceId, sourceType, clickReadItem and bookInfo are read by InsClickReadDetailItemVH$1 when
     * the row is tapped.
     */
    public String sourceId;
    public String sourceType;
    public FZStudentTaskDetail.ClickReadItem clickReadItem;
    public FZClickReadBookInfo bookInfo;

    public InsClickReadDetailItemVH(String sourceId, String sourceType, boolean selectImgEnabled, int type, FZClickReadBookInfo bookInfo) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.bookInfo = bookInfo;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_taskdetail_item;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16080, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lookups run only when neither Robust hook intercepts.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16083, new Class[]{View.class}, Void.TYPE).isSupported) {
            lineView = itemView.findViewById(R.id.view_line);
            coverImage = (ImageView) itemView.findViewById(R.id.img_cover);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            TextView completedView = (TextView) itemView.findViewById(R.id.tv_completed);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
            doView = (TextView) itemView.findViewById(R.id.tv_do);
        }
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16084, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateViewInner((FZStudentTaskDetail.ClickReadItem) data, position);
    }

    private void updateViewInner(final FZStudentTaskDetail.ClickReadItem item, final int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16081, new Class[]{FZStudentTaskDetail.ClickReadItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is stored before the views are filled, so the click listener, which reads this
        // field, sees the item of the latest bind.
        clickReadItem = item;
        tagView.setVisibility(View.GONE);
        // Only the first row, position 0, hides its line view, and every other row shows it.
        if (position == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, item.mPic, FZUtils.dpToPx(mContext, 4));
        coverImage.setVisibility(View.VISIBLE);
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(item.mLessonName);

        // A negative score hides the score view, so setScore is reached here only with zero or
        // more. For example, a score of 0 still shows.
        if (item.getScore() >= 0) {
            setScore(item.getScore(), scoreView);
        } else {
            scoreView.setVisibility(View.GONE);
        }
        doView.setVisibility(View.GONE);
        // A new listener is attached on each bind, replacing the previous one on the row's root
        // view.
        mItemView.setOnClickListener(new InsClickReadDetailItemVH$1(this));
    }

    /**
     * Shows the score text and sizes it with AbsoluteSizeSpan. A negative score shows the
     * placeholder string with two em dashes, all at the f4 size.
     */
    private void setScore(int score, TextView scoreView) {
        if (PatchProxy.proxy(new Object[]{new Integer(score), scoreView}, this, changeQuickRedirect, false, 16082, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        scoreView.setVisibility(View.VISIBLE);
        if (score < 0) {
            String content = mContext.getString(R.string.child_class_string_score, "\u2014 \u2014");
            // BufferType.SPANNABLE makes getText return a Spannable, and the cast on the next line
            // relies on that.
            scoreView.setText(content, TextView.BufferType.SPANNABLE);
            Spannable sp = (Spannable) scoreView.getText();
            sp.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String content = mContext.getString(R.string.child_class_score, score);
            scoreView.setText(content, TextView.BufferType.SPANNABLE);
            Spannable sp = (Spannable) scoreView.getText();
            // Every character except the last gets the f1 size, and the last gets f4. For a
            // formatted text of length 4, indices 0 to 2 use f1 and index 3 uses f4, so whatever
            // single character ends the string is drawn smaller or larger than the number.
            sp.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f1)), 0, sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4)),
                    sp.length() - 1, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
