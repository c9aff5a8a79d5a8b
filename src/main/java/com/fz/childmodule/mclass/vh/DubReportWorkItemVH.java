/*
 * Fills one report row for a dubbing course with its cover, formatted time used, course name and
 * optional score, and turns a tap on the row into opening that course. The host builds it with the
 * class context: ins id, class task id, free-grade flag, typeThres, correctionNum and a callback.
 * findView must run before bind, because bind writes into the views it looks up. updateView casts
 * the adapter's object to InsStudyReport.ListBean and hands it to bind, which stores it in item
 * and sets a fresh click listener. On a tap the callback is told first, then a course extra built
 * from item and the stored context goes to the dub provider.
 */
package com.fz.childmodule.mclass.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.dubbing.service.InstituteCourseExtra;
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

public class DubReportWorkItemVH extends FZBaseViewHolder{
    /**
     * Robust patch hook that each PatchProxy.proxy call in this class consults before running the
     * original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView durationView;
    public TextView nameView;
    public TextView scoreView;
    public TextView scoreUnitView;
    public RoundImageView coverImage;
    /**
     * The row most recently bound. The click listener reads this field at tap time, so a reused
     * holder opens the course of its current row.
     */
    public InsStudyReport.ListBean item;
    public String insId;
    public String classTaskId;
    public boolean isFreeGrade;
    public Callback callback;
    /**
     * typeThres and correctionNum are copied unchanged into the course extra on each tap;
     * correctionNum becomes mCorrectionNum.
     */
    public int typeThres;
    public int correctionNum;

    public DubReportWorkItemVH(String insId, String classTaskId, boolean isFreeGrade, int typeThres, int correctionNum, Callback callback) {
        this.insId = insId;
        this.classTaskId = classTaskId;
        this.isFreeGrade = isFreeGrade;
        this.callback = callback;
        this.typeThres = typeThres;
        this.correctionNum = correctionNum;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_studyreport_work_item;
    }

    @Override
    public void findView(View itemView) {
        // Robust hot-fix redirect: a loaded patch replaces this method body
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15806, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The view lookups run only when this second proxy check is also not supported.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15808, new Class[]{View.class},
                void.class).isSupported) {
            coverImage = (RoundImageView) itemView.findViewById(R.id.mImgCover);
            // The 8 dp corner radius is converted to pixels for the screen density before it is
            // applied.
            coverImage.setRadius(FZUtils.dpToPx(mContext, 8));
            durationView = (TextView) itemView.findViewById(R.id.mTvDuration);
            nameView = (TextView) itemView.findViewById(R.id.mTvName);
            scoreView = (TextView) itemView.findViewById(R.id.mTvScore);
            scoreUnitView = (TextView) itemView.findViewById(R.id.mTvScoreUnit);
            TextView resubmitView = (TextView) itemView.findViewById(R.id.mTvReSumbit);
        }
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15809,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // A cast failure here means an object that is not a ListBean was bound to this holder
        // type.
        bind((InsStudyReport.ListBean) o, position);
    }

    public void bind(InsStudyReport.ListBean listBean, int poisition) {
        if (PatchProxy.proxy(new Object[]{listBean, new Integer(poisition)}, this, changeQuickRedirect, false, 15807,
                new Class[]{InsStudyReport.ListBean.class, int.class}, void.class).isSupported) {
            return;
        }
        this.item = listBean;
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, listBean.img);
        durationView.setText(listBean.getFormatUseTime());
        nameView.setText(item.course_name);

        // TextUtils.isEmpty treats null and zero-length text alike. Such a score hides both the
        // score and its unit, while a score of 85 shows both with the text 85.
        if (TextUtils.isEmpty(item.getScore())) {
            scoreView.setVisibility(View.GONE);
            scoreUnitView.setVisibility(View.GONE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            scoreUnitView.setVisibility(View.VISIBLE);
            scoreView.setText(item.getScore());
        }
        // A new listener is set on every bind and replaces the previous one, so one handler acts
        // on the row view at a time.
        mItemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When a patch handles the tap, the click is still reported to Sensors Data before
                // returning, so analytics records every tap.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15810, new Class[]{View.class},
                        void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // callback must be non-null, because onSubmit is called without a check and before
                // the course is opened.
                callback.onSubmit();
                InstituteCourseExtra courseExtra = new InstituteCourseExtra();
                courseExtra.courseId = item.course_id;
                // Only is_freebook equal to 1 counts as a free book; 0 or any other value gives
                // false.
                courseExtra.isFreeBook = item.is_freebook == 1;
                courseExtra.classTaskId = classTaskId;
                courseExtra.courseIndex = item.course_index;
                courseExtra.insId = insId;
                courseExtra.isFreeGrade = isFreeGrade;
                courseExtra.typeThres = typeThres;
                // Always true for taps coming from this row.
                courseExtra.hasCompleteBefore = true;
                courseExtra.mCorrectionNum = correctionNum;
                // The finished extra goes to the dub provider held by ClassProviderManager,
                // together with a fixed label string and the holder's context.
                ClassProviderManager.getInstance().mDubProvider.openCourseInsClass(mContext, courseExtra, "活动报告");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Implemented by the host to learn that a row was tapped. It is called on each tap, just
     * before the course opens.
     */
    public interface Callback {
        void onSubmit();
    }
}
