/*
 * Shows one course slot when publishing a task, either a filled course card or an empty "add"
 * tile. The constructor works out a shared image height. findView binds the views and applies that
 * height. updateView casts the item and hands it to updateCourseView, which picks the layout and
 * remembers the course. Taps go through onClick to an FZReleaseTaskCourseVHListener, and the
 * remembered course is passed back to the listener.
 */
package com.fz.childmodule.mclass.ui.publishwork.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZReleaseTaskCourseVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public FZReleaseTaskCourseVHListener listener;

    @BindView(R2.id.imgCourseBg)
    public ImageView imgCourseBg;
    @BindView(R2.id.layoutCourseAdd)
    public LinearLayout layoutCourseAdd;
    @BindView(R2.id.textCourseName)
    public TextView textCourseName;
    @BindView(R2.id.textVip)
    public TextView textVip;
    @BindView(R2.id.layoutClose)
    public LinearLayout layoutClose;
    @BindView(R2.id.layoutCourse)
    public LinearLayout layoutCourse;
    @BindView(R2.id.mTvNum)
    public TextView mTvNum;




    /**
     * The height in pixels given to both the cover image and the add tile, so a filled slot and an
     * empty slot line up in the grid.
     */
    public int itemHeight =0;

    public FZICourseVideo courseVideo;

    public FZReleaseTaskCourseVH(FZReleaseTaskCourseVHListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        // The helper's width result is scaled by 0.53125. For example, a width of 320 px gives a
        // height of 170 px. The int cast truncates any fraction.
        itemHeight=(int)(CommonHelper.dividedSpace(context,40,FZUtils.getScreenWidth(context),2)*0.53125f);
    }

    @Override
    public void findView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12071, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding must come first, because the two layout-param edits below read the bound views.
        // The casts assume the cover sits in a RelativeLayout and the add tile in a LinearLayout,
        // or they throw ClassCastException.
        ButterKnife.bind(this, v);
        RelativeLayout.LayoutParams ivCourseLayoutParams= (RelativeLayout.LayoutParams) imgCourseBg.getLayoutParams();
        ivCourseLayoutParams.height=itemHeight;
        imgCourseBg.setLayoutParams(ivCourseLayoutParams);

        LinearLayout.LayoutParams layoutCourseAddParams= (LinearLayout.LayoutParams) layoutCourseAdd.getLayoutParams();
        layoutCourseAddParams.height=itemHeight;
        layoutCourseAdd.setLayoutParams(layoutCourseAddParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_release_task_course_item;
    }
    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 12074, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes an item that is not an
        // FZICourseVideo.
        FZICourseVideo courseVideo = (FZICourseVideo) o;
        updateCourseView(courseVideo,position);
    }


    /**
     * 更新课程信息
     */
    private void updateCourseView(FZICourseVideo data,int position){
        // A null item returns early and leaves the previous course and view state in place. This
        // matters because holders are reused.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 12072, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported || data == null) {
            return;
        }
        // Stored before the branch so that onClick can report the course that is currently shown,
        // including a placeholder without an id.
        this.courseVideo=data;
        // A null id marks the empty placeholder slot. Any non-null id is shown as a real course
        // with cover, title, close button and count.
        if(data.getId()!=null){
            imgCourseBg.setVisibility(View.VISIBLE);
            textCourseName.setVisibility(View.VISIBLE);
            layoutCourseAdd.setVisibility(View.GONE);
            layoutClose.setVisibility(View.VISIBLE);
            // need-buy is checked before VIP, so an item that is both gets the c12 background with
            // empty text rather than the VIP label.
            if(data.isNeedBuy()){
                textVip.setVisibility(View.VISIBLE);
                textVip.setText("");
                textVip.setBackgroundColor(context.getResources().getColor(R.color.c12));
            }else if(data.isVip()){
                textVip.setVisibility(View.VISIBLE);
                textVip.setText("VIP");
                textVip.setBackgroundColor(context.getResources().getColor(R.color.c11));
            }else{
                textVip.setVisibility(View.GONE);
            }
            ChildImageLoader.getInstance().loadImage(mContext,imgCourseBg,data.getCover());
            textCourseName.setText(data.getTitle());
            mTvNum.setVisibility(View.VISIBLE);

            // Only these four bean types carry a classCount. For any other FZICourseVideo the
            // count view is made visible, but its text is not rewritten here.
            if (data instanceof SrtSearchResult) {
                CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), ((SrtSearchResult) data).classCount, mTvNum);

            }else if(data instanceof  FZTaskCourseListBean){
                CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), ((FZTaskCourseListBean) data).classCount, mTvNum);
            }else if(data instanceof  FZAlbumCourse){
                CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), ((FZAlbumCourse) data).classCount, mTvNum);
            }else if (data instanceof FZDubbingCourseBean){
                CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), ((FZDubbingCourseBean) data).classCount, mTvNum);
            }

        }else{
            // Placeholder state: every course detail is hidden and only the add tile shows, so a
            // recycled holder keeps no earlier course's badge, count or close button.
            textVip.setVisibility(View.GONE);
            mTvNum.setVisibility(View.GONE);
            layoutClose.setVisibility(View.GONE);
            imgCourseBg.setVisibility(View.GONE);
            textCourseName.setVisibility(View.GONE);
            layoutCourseAdd.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    @OnClick({R2.id.layoutCourse, R2.id.layoutCourseAdd, R2.id.layoutClose,R2.id.mTvNum})
    public void onClick(View v) {
        // Even when a hot patch handles the click, the Sensors Data click tracking still runs
        // before the return.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12073, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The view id decides which listener callback fires. Each branch skips silently when no
        // listener was supplied.
        if (v.getId() == R.id.layoutClose) {
            if (this.listener != null) {
                // courseVideo is null if updateView has not yet delivered a non-null item.
                this.listener.onCloseClick(courseVideo);
            }
        } else if (v.getId() == R.id.layoutCourse) {
            if (this.listener != null) {
                this.listener.onCourseClick(this.courseVideo);
            }
        }else if (v.getId() == R.id.layoutCourseAdd) {
            if (this.listener != null) {
                this.listener.onAddClick();
            }
        }else if(v.getId() == R.id.mTvNum){
            if (this.listener != null) {
                this.listener.onNumClick(this.courseVideo);
            }
        }
        // The click is reported to Sensors Data analytics after the listener call, whichever
        // branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Callbacks for the four tappable parts of the slot. onAddClick takes no course because it
     * comes from the empty placeholder.
     */
    public interface FZReleaseTaskCourseVHListener{
        /**
         * 点击删除
         */
        void onCloseClick(FZICourseVideo courseVideo);
        /**
         * 点击课程
         */
        void onCourseClick(FZICourseVideo courseVideo);
        /**
         *添加课程
         */
        void onAddClick();

        /**
         *课程数量点击
         */
        void onNumClick(FZICourseVideo courseVideo);
    }
}
