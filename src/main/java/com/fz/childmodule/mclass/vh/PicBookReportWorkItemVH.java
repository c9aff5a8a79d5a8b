/*
 * Shows one finished picture-book work in a student's study report and opens the picture-book
 * reader for it when tapped. The constructor keeps the institute id as parentId along with the
 * report id, and the other constructor arguments are not stored. findView caches the cover,
 * duration, name and score views and rounds the cover corners. bindItem fills them from an
 * InsStudyReport.ListBean and attaches the click that passes the illustration id and both stored
 * ids to the picture-book provider.
 */
package com.fz.childmodule.mclass.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookReportWorkItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView coverImage;
    public TextView durationView;
    public TextView nameView;
    public TextView scoreView;
    public TextView scoreUnitView;
    public InsStudyReport.ListBean item;
    public String parentId;
    public String reportId;

    /**
     * Of the five arguments, only insId (kept as parentId) and reportId are stored; they are later
     * passed to the reader on every click.
     */
    public PicBookReportWorkItemVH(String insId, String reportId, boolean isFreeGrade, int typeThres, int correctionNum) {
        this.parentId = insId;
        this.reportId = reportId;
    }

    @Override
    public void findView(View itmView) {
        if (PatchProxy.proxy(new Object[]{itmView}, this, changeQuickRedirect, false, 16102, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{itmView}, this, changeQuickRedirect, false, 16104, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = (RoundImageView)itmView.findViewById(R.id.mImgCover);
        // The corner radius of 8 dp is converted to pixels with the holder's context, so it scales
        // with screen density.
        coverImage.setRadius(FZUtils.dpToPx(mContext,8));
        durationView = (TextView) itmView.findViewById(R.id.mTvDuration);
        nameView = (TextView) itmView.findViewById(R.id.mTvName);
        scoreView = itmView.findViewById(R.id.mTvScore);
        scoreUnitView = itmView.findViewById(R.id.mTvScoreUnit);
        TextView reSubmitView = itmView.findViewById(R.id.mTvReSumbit);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_picbook_report_work_item;
    }

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 16105, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is cast without a check, so the adapter must only route InsStudyReport.ListBean
        // items to this holder.
        bindItem((InsStudyReport.ListBean) itemData, position);
    }

    public void bindItem(InsStudyReport.ListBean item,int position){
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16103, new Class[]{InsStudyReport.ListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.item = item;
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, item.img);
        durationView.setText(item.getFormatUseTime());
        nameView.setText(item.course_name);
        // An empty or null score hides both the number and its unit, and any other score shows
        // both, so the unit never appears alone.
        if(TextUtils.isEmpty(item.getScore())){
            scoreView.setVisibility(View.GONE);
            scoreUnitView.setVisibility(View.GONE);
        }else{
            scoreView.setVisibility(View.VISIBLE);
            scoreUnitView.setVisibility(View.VISIBLE);
            scoreView.setText(item.getScore());
        }
        // The listener is replaced on each bind and captures the item being bound, so a recycled
        // row opens the work it currently shows.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The fixed label "学生绘本活动详情" is passed with the illustration id, report id and
                // parent id to identify where the reader was opened from.
                ClassProviderManager.getInstance().mPicBookProvider.openPicBookReader(mContext,item.illustration_id,
                        reportId,parentId,"学生绘本活动详情");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
