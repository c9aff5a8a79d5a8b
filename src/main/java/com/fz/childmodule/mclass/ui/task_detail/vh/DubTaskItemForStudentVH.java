/*
 * Binds one row of a student's dubbing tasks from a FZStudentTaskDetail.TaskDetail. findView
 * caches the children of the layout named by getLayoutResId, and updateView then fills them for
 * each position. The status label and action button depend on task_status combined with whether a
 * show exists (show_id non-zero). Both the button and the whole row report taps to the Callback
 * given to the constructor, carrying the bound position. Every method first offers itself to a
 * Robust patch through PatchProxy and returns early when one is supported.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.graphics.Color;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubTaskItemForStudentVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by both listener classes when a tap happens, so it must be non-null by then.
     */
    public Callback callback;

    public ImageView imageCover;
    public TextView nameView;
    public TextView completedView;
    public TextView scoreView;
    public View lineView;
    public TextView doView;
    public TextView tagView;

    public DubTaskItemForStudentVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12915, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // updateView uses these fields without null checks, so findView has to run first.
        imageCover = view.findViewById(R.id.img_cover);
        nameView = view.findViewById(R.id.tv_name);
        completedView = view.findViewById(R.id.tv_completed);
        scoreView = view.findViewById(R.id.tv_score);
        lineView = view.findViewById(R.id.view_line);
        doView = view.findViewById(R.id.tv_do);
        tagView = view.findViewById(R.id.tv_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_task_detail;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 12918, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZStudentTaskDetail.TaskDetail taskDetail = (FZStudentTaskDetail.TaskDetail) object;
        // The cast happens before this second patch check. Any object that is not a TaskDetail
        // throws here, while null passes the cast and stops at the check below.
        if (PatchProxy.proxy(new Object[]{taskDetail, new Integer(position)}, this, changeQuickRedirect, false, 12916, new Class[]{FZStudentTaskDetail.TaskDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (taskDetail == null) {
            return;
        }

        // Views are recycled, so each visibility is set both ways instead of only being shown.
        tagView.setVisibility(taskDetail.isVip() ? View.VISIBLE : View.GONE);
        // The divider is hidden on the first row and shown on every later one.
        if (position == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        // The cover is loaded with corners rounded by 5 dp, converted to pixels for this context.
        ChildImageLoader.getInstance().loadRoundImage(mContext, imageCover, taskDetail.img, FZUtils.dpToPx(mContext, 5));
        nameView.setText(taskDetail.course_name);
        int difficulty = taskDetail.score;
        // A negative score hides the score view. Zero and above are rendered, so a score of 0 is
        // still shown.
        if (difficulty >= 0) {
            updateScoreAndDifficulty(difficulty, scoreView);
        } else {
            scoreView.setVisibility(View.GONE);
        }

        // For status "1", a missing show gives a red label and a gray-stroked button. An existing
        // show gives the completion time in gray and hides the button.
        if (taskDetail.task_status.equals("1")) {
            if (taskDetail.show_id == 0) {//没有作品
                completedView.setText("未完成");
                completedView.setTextColor(Color.parseColor("#D95555"));
                doView.setVisibility(View.VISIBLE);
                doView.setText("补交活动");
                doView.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
                doView.setBackgroundResource(R.drawable.child_class_bg_stroke_gray_2dp);
            } else {//有作品
                completedView.setText(taskDetail.getCompleteTime());
                completedView.setTextColor(Color.parseColor("#828282"));
                doView.setVisibility(View.GONE);
            }
        } else if (taskDetail.task_status.equals("0") || taskDetail.task_status.equals("3")) {
            if (taskDetail.show_id == 0) {//没有作品
                completedView.setText("未完成");
                completedView.setTextColor(Color.parseColor("#D95555"));
                doView.setVisibility(View.VISIBLE);
                doView.setText("去配音");
                doView.setTextColor(Color.parseColor("#09BA88"));
                doView.setBackgroundResource(R.drawable.child_class_bg_stroke_green_2dp);
            } else {//有作品
                completedView.setText(taskDetail.getCompleteTime());
                completedView.setTextColor(Color.parseColor("#828282"));
                doView.setVisibility(View.VISIBLE);
                doView.setText("重新提交");
                doView.setTextColor(Color.parseColor("#09BA88"));
                doView.setBackgroundResource(R.drawable.child_class_bg_stroke_green_2dp);
            }
        }
        // Listeners are rebuilt on each bind so they carry the current position. The button calls
        // onScoreDifficultyClick, and the whole row calls onItemClick.
        doView.setOnClickListener(new DubTaskItemForStudentVH$1(this, position));


        mItemView.setOnClickListener(new DubTaskItemForStudentVH$2(this, position));
    }

    private void updateScoreAndDifficulty(int score, TextView scoreView) {
        if (PatchProxy.proxy(new Object[]{new Integer(score), scoreView}, this, changeQuickRedirect, false, 12917, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is shown again here because an earlier bind of this recycled row may have
        // hidden it.
        scoreView.setVisibility(View.VISIBLE);

        if (score < 0) {//没有评分
            // With no score, the template is filled with an empty string and the whole text gets
            // size f4.
            scoreView.setText(mContext.getString(R.string.child_class_string_score, ""), TextView.BufferType.SPANNABLE);
            Spannable span = (Spannable) scoreView.getText();
            span.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {//有评分
            // The SPANNABLE buffer type makes getText return a Spannable, so the cast below holds
            // and spans are applied in place.
            scoreView.setText(mContext.getString(R.string.child_class_score, score), TextView.BufferType.SPANNABLE);
            Spannable span = (Spannable) scoreView.getText();
            // All characters but the last get size f1, and the last gets f4. For example, with 3
            // characters, range 0 to 2 gets f1 and range 2 to 3 gets f4. The formatted text must
            // be at least one character long.
            span.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f1)), 0, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4)), span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public interface Callback {
        /** The "do" button: opens the course to dub it. */
        void onScoreDifficultyClick(int position);

        /** The row: opens the dubbed show, or the course when nothing is dubbed yet. */
        void onItemClick(int position);
    }
}
