/*
 * Binds one picture-book task row in a student task detail list: cover, title, score, completion
 * text and a remind button. findView must run first so the view fields exist; updateView then
 * casts each item to FZStudentTaskDetail.TaskDetail and sets every view again on each bind,
 * because holders are reused. Input goes three ways: the remind button calls the
 * OnWarnStudentListener given to the constructor, a tap on a completed row opens the activity
 * detail by show_id, and a long press opens the picture book by illustration_id.
 */
package com.fz.childmodule.mclass.ui.error_word.vh;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PicBookTaskItemVH extends FZBaseViewHolder {
    /**
     * Static slot read by every PatchProxy check in this class and its listeners; when a patch
     * reports a call as supported, that call returns early with the patch's result instead of
     * running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverImage;
    public TextView nameView;
    public TextView doView;
    public TextView completedView;
    public TextView scoreView;
    public View lineView;
    public TextView tagView;

    /**
     * Receives remind taps; it is set once in the constructor and serves every item this holder
     * binds.
     */
    public OnWarnStudentListener warnListener;

    public PicBookTaskItemVH(String error, String errorTip, OnWarnStudentListener listener) {
        warnListener = listener;
    }

    @Override
    public void findView(View view) {
        coverImage = view.findViewById(R.id.img_cover);
        nameView = view.findViewById(R.id.tv_name);
        completedView = view.findViewById(R.id.tv_completed);
        scoreView = view.findViewById(R.id.tv_score);
        lineView = view.findViewById(R.id.view_line);
        doView = view.findViewById(R.id.tv_do);
        tagView = view.findViewById(R.id.tv_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_picbook_task_detail;
    }

    @Override
    public void updateView(Object object, int position) {
        // The item must be a TaskDetail; a null item returns before any view is touched, so the
        // views keep whatever the previous bind showed.
        FZStudentTaskDetail.TaskDetail detail = (FZStudentTaskDetail.TaskDetail) object;
        if(detail == null){
            return;
        }
        tagView.setVisibility(detail.isVip() ? View.VISIBLE : View.GONE);
        // The divider is hidden only at position 0, so the list starts without a leading line.
        if (position == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, detail.img, FZUtils.dpToPx(mContext, 10));
        nameView.setText(detail.illustration_title);
        int score = detail.score;
        // A negative score hides the score view; zero and above are drawn by showScore.
        if(score>=0){
            showScore(score,scoreView);
        }else {
            scoreView.setVisibility(View.GONE);
        }

        // 完成情况
        String completeTime = detail.getCompleteTime();
        // The completion text doubles as the state: only the exact string "未完成" (not completed)
        // shows the remind button, and any other text hides it. Both branches set visibility and
        // colour because a reused holder would otherwise keep the last row's state.
        if(TextUtils.equals(completeTime,"未完成")){
            completedView.setText(completeTime);
            completedView.setTextColor(Color.parseColor("#D95555"));
            doView.setVisibility(View.VISIBLE);
            doView.setText("提醒");
            doView.setTextColor(Color.parseColor("#3FD47B"));
        }else {
            completedView.setText(completeTime);
            completedView.setTextColor(Color.parseColor("#828282"));
            doView.setVisibility(View.GONE);
        }


        // 点击提醒
        doView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11137, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                warnListener.onWarnStudent();
            }
        });

        // 已完成则打开详情，未完成则提示长按
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11138, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The listeners capture this bind's detail and are replaced on every bind, so a
                // recycled holder acts on its current item. Completed rows open the activity
                // detail page; incomplete rows only show a toast pointing to the long press.
                if(detail.isCompleted()){
                    ClassProviderManager.getInstance().mPicBookProvider.startWeexEntry(mContext, String.valueOf(detail.show_id),"学生活动详情");
                }else {
                    // 未完成长按进入绘本
                    FZToast.showShortToast(mContext,"长按查看绘本详情");
                }
            }
        });

        // 长按跳绘本
        mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11139, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                // A long press opens the picture book whatever the completion state; returning
                // true consumes the gesture so the tap handler does not also fire.
                ClassProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mContext, detail.illustration_id,"学生活动详情");
                return true;
            }
        });
    }

    /**
     * 提示学生完成
     */
    public interface OnWarnStudentListener{
        void onWarnStudent();
    }

    /**
     * 显示分数
     */
    private void showScore(int score, TextView scoreView) {
        if(PatchProxy.proxy(new Object[]{score,scoreView}, this, changeQuickRedirect, false, 11135, new Class[]{int.class,TextView.class}, Void.TYPE).isSupported){
            return;
        }
        scoreView.setVisibility(View.VISIBLE);
        if(score<0){
            scoreView.setText(mContext.getString(R.string.child_class_string_score, "— —"), TextView.BufferType.SPANNABLE);
            Spannable spanText = (Spannable) scoreView.getText();
            spanText.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // Font size is split at the last character: for a formatted text of length 3, indices
            // 0–1 get dimension f1 and index 2 gets f4.
            scoreView.setText(mContext.getString(R.string.child_class_score, score), TextView.BufferType.SPANNABLE);
            Spannable spanText = (Spannable) scoreView.getText();
            spanText.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f1)), 0, spanText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4)), spanText.length() - 1, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
