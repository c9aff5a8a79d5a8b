/*
 * Renders one showcased work as a list row. findView binds the four views through ButterKnife.
 * updateView fills them from a ListBeanXX with a rounded cover image, the course title, the score
 * and the creation date. The Object overload casts and forwards to the typed one.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.StudyReport;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

/**
 * @Desc 少儿口语报告珍品展示列表项
 */

public class ReportShowVH extends BaseViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R2.id.img_cover)
  public ImageView mImgCover;
  @BindView(R2.id.tv_title)
  public TextView mTvTitle;
  @BindView(R2.id.tv_dub_score)
  public TextView mTvDubScore;
  @BindView(R2.id.tvTime)
  public TextView tvTime;

  @Override
  public void findView(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24393, new Class[]{View.class}, void.class).isSupported){return;}

    ButterKnife.bind(this, view);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.module_study_navigation_item_learn_report_show;
  }

  public void updateView(StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX data, int position) {
    if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24394, new Class[]{StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX.class, int.class}, void.class).isSupported){return;}

    // only the last two corners are rounded
    boolean[] roundedCorners = new boolean[4];
    roundedCorners[2] = true;
    roundedCorners[3] = true;
    // The 15 dp radius is converted to pixels for the screen density before data.pic is loaded
    // into the cover.
    ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, data.pic, FZUtils.dpToPx(mContext, 15), roundedCorners);
    mTvTitle.setText(data.course_title);
    // Appending an empty string turns the score into text, so setText does not read a numeric
    // value as a string resource id.
    mTvDubScore.setText(data.score + "");
    SimpleDateFormat format = new SimpleDateFormat("M月d日");
    // create_time is in seconds. Multiplying by the long 1000L gives milliseconds without int
    // overflow; for example, 1,700,000,000 s becomes 1,700,000,000,000 ms, far past the int limit.
    // The pattern prints month and day without leading zeros, such as 3月5日, in the device's
    // default time zone.
    String date = format.format(data.create_time * 1000L);
    tvTime.setText(date);
  }

  @Override
  public void updateView(Object data, int position) {
    if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24395, new Class[]{Object.class, int.class}, void.class).isSupported){return;}

    // The cast throws ClassCastException for any other data type.
    updateView((StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX) data, position);
  }
}
