/*
 * Binds one catalogue entry of a teacher task into a list row, showing a cover, a title, a
 * sentence count and a check image that toggles selection. The row's background and padding depend
 * on where the position falls relative to itemCount. That makes consecutive rows read as one card,
 * with the first and last rows given their own backgrounds. The detail views are shown or hidden
 * once in findView from showDetails, not per item. Selection changes travel through a handler
 * created on each bind to the OnSelectListener supplied at construction.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

public class InstituteTeacherTaskCourseVideoVH<T extends FZTeacherTaskDetail.CatalogueInfos> extends FZBaseViewHolder<T> {

    /**
     * Called after a toggle with the row position and the entry's new isSelected value.
     */
    public interface OnSelectListener {
        void onSelect(int position, boolean isCheck);
    }

    public ImageView coverImage;
    public TextView title;
    public TextView subTitle;
    public ImageView checkImage;
    public OnSelectListener listener;
    public LinearLayout cellLayout;
    public View divLine;

    public TextView statusTitle;
    public TextView classButton;
    public TextView studyTime;
    public TextView studyTimeTitle;
    public LinearLayout studyTimeLayout;

    /**
     * Fixed at construction and used only to detect the last row. If it differs from the real row
     * count, the last row gets the middle-row background and padding.
     */
    public int itemCount;
    /**
     * Read only in findView, so changing it after the views are found does not alter rows already
     * set up.
     */
    public boolean showDetails;

    public InstituteTeacherTaskCourseVideoVH(@NonNull OnSelectListener listener,int itemCount,boolean showDetails) {
        this.listener = listener;
        this.itemCount = itemCount;
        this.showDetails = showDetails;
    }

    @Override
    public void findView(View itemView) {
        coverImage = itemView.findViewById(R.id.img_cover);
        subTitle = itemView.findViewById(R.id.tv_sub_title);
        checkImage = itemView.findViewById(R.id.img_check);
        FrameLayout coverLayout = itemView.findViewById(R.id.layout_cover);
        title = itemView.findViewById(R.id.tv_title);
        cellLayout = itemView.findViewById(R.id.layout_cell);
        divLine = itemView.findViewById(R.id.tv_div_line);

        statusTitle = itemView.findViewById(R.id.tv_status_title);
        classButton = itemView.findViewById(R.id.child_classButton);
        studyTime = itemView.findViewById(R.id.tv_study_time);
        studyTimeTitle = itemView.findViewById(R.id.tv_study_time_title);
        studyTimeLayout = itemView.findViewById(R.id.tv_study_time_layout);

        // INVISIBLE rather than GONE keeps the hidden detail views' space, so the row height is
        // the same in both modes.
        if (showDetails){
            statusTitle.setVisibility(View.VISIBLE);
            classButton.setVisibility(View.VISIBLE);
            studyTime.setVisibility(View.VISIBLE);
            studyTimeTitle.setVisibility(View.VISIBLE);
            studyTimeLayout.setVisibility(View.VISIBLE);
        }else {
            statusTitle.setVisibility(View.INVISIBLE);
            classButton.setVisibility(View.INVISIBLE);
            studyTime.setVisibility(View.INVISIBLE);
            studyTimeTitle.setVisibility(View.INVISIBLE);
            studyTimeLayout.setVisibility(View.INVISIBLE);
        }

        int cell = FZUtils.dpToPx(mContext, 3);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_task_course_video;
    }

    @Override
    public void updateView(T catalogueInfos, int pos) {
        // A null item keeps the row's space but hides it, and setSingle runs only for non-null
        // items.
        if (catalogueInfos != null) {
            mItemView.setVisibility(View.VISIBLE);
            setSingle(catalogueInfos, pos);
        } else {
            mItemView.setVisibility(View.INVISIBLE);
        }
    }

    private void setSingle(final T infos, final int pos) {
        // There are four cases by position. For example, with itemCount 3, row 0 gets the
        // top-radius background and 19dp top padding, and row 1 gets the null-radius background
        // with no vertical padding. Row 2 gets the bottom-radius background, 19dp bottom padding
        // and a hidden divider. With itemCount 1, row 0 takes the first inner branch, which uses
        // the all-radius background, top padding only and a visible divider.
        if (pos == 0){
            if (pos == itemCount - 1){
                cellLayout.setBackgroundResource(R.drawable.child_class_radius_16_white);
                mItemView.setPadding(FZUtils.dpToPx(mContext, 12), FZUtils.dpToPx(mContext, 19), FZUtils.dpToPx(mContext, 12), 0);
                divLine.setVisibility(View.VISIBLE);
            }else{
                cellLayout.setBackgroundResource(R.drawable.child_class_radius_top_16_white);
                mItemView.setPadding(FZUtils.dpToPx(mContext, 12), FZUtils.dpToPx(mContext, 19), FZUtils.dpToPx(mContext, 12), 0);
                divLine.setVisibility(View.VISIBLE);
            }

        }else {
            if (pos == itemCount - 1){
                cellLayout.setBackgroundResource(R.drawable.child_class_radius_bottom_16_white);
                mItemView.setPadding(FZUtils.dpToPx(mContext, 12), 0, FZUtils.dpToPx(mContext, 12), FZUtils.dpToPx(mContext, 19));
                divLine.setVisibility(View.INVISIBLE);
            } else {
                cellLayout.setBackgroundResource(R.drawable.child_class_radius_null_white);
                mItemView.setPadding(FZUtils.dpToPx(mContext, 12), 0, FZUtils.dpToPx(mContext, 12), 0);
                divLine.setVisibility(View.VISIBLE);
            }
        }

        // The cover corner radius is 6dp, converted to pixels for the current screen density.
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, infos.pic, FZUtils.dpToPx(mContext, 6));
        title.setText(infos.title);
        // For entries handled by the activity's book-data callback, sentenceNumber holds the
        // summed track count of their pages.
        CommonHelper.setTextBuilderInt(CommonHelper.newBuilderOf(""), infos.sentenceNumber, "", subTitle);

        // isCanSelect controls only visibility. The selected state and the click handler are still
        // applied below in both cases.
        if (infos.isCanSelect) {
            checkImage.setVisibility(View.VISIBLE);
        } else {
            checkImage.setVisibility(View.INVISIBLE);
        }
        checkImage.setSelected(infos.isSelected);
        // A new handler is created on every bind, so it captures this row's current entry and
        // position. A handler kept from an earlier bind would toggle the previous item after the
        // holder is recycled.
        checkImage.setOnClickListener(new InstituteTeacherTaskCourseVideoVH$1(this, infos, pos));
    }


}
