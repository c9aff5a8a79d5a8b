/*
 * Shows the list of showcased works in a report. attachTo inflates this holder's layout and adds
 * it to a parent, and updateView fills its RecyclerView from an ExcellentShowBean. The first
 * non-empty update creates the adapter, which builds a ReportShowVH for every row, and installs it
 * with a vertical LinearLayoutManager. Later updates only hand the new list to that adapter. An
 * empty list hides the whole item view instead.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.StudyReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * @Desc 少儿口语珍品展示，珍品展示的列表
 */

public class ReportShowListVH extends BaseViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(R2.id.mShowList)
  public RecyclerView mShowList;

  /**
   * Created lazily on the first non-empty update and reused afterwards; null until then.
   */
  public CommonRecyclerAdapter<StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX> mAdapter;

  public void attachTo(ViewGroup parent) {
    if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 24388, new Class[]{ViewGroup.class}, void.class).isSupported){return;}

    // Inflating with attachToRoot false gives the view the parent's layout params without adding
    // it, so the addView below is the only insertion.
    View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
    bindView(view);
    // The view added is the one the base holder returns, so this relies on bindView having stored
    // the inflated view.
    parent.addView(getItemView());
  }

  @Override
  public void findView(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24387, new Class[]{View.class}, void.class).isSupported){return;}

    ButterKnife.bind(this, view);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.module_study_navigation_report_show_list_vh;
  }

  @Override
  public void updateView(Object data, int position) {
    if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24390, new Class[]{Object.class, int.class}, void.class).isSupported){return;}

    // The cast throws ClassCastException for any other data type.
    updateView((StudyReport.LastWeekAchievementBean.ExcellentShowBean) data, position);
  }

  public void updateView(StudyReport.LastWeekAchievementBean.ExcellentShowBean data, int position) {
    if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24389, new Class[]{StudyReport.LastWeekAchievementBean.ExcellentShowBean.class, int.class}, void.class).isSupported){return;}

    // Precondition: data and data.list are non-null.
    if (data.list.size() > 0) {
      if (mAdapter == null) {
        mAdapter = new CommonRecyclerAdapter<StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public BaseViewHolder<StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX> createViewHolder(int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 24391, new Class[]{int.class}, BaseViewHolder.class);
            if (proxyResult.isSupported) {
              return (BaseViewHolder) proxyResult.result;
            }

            return new ReportShowVH();
          }
        };
        mShowList.setAdapter(mAdapter);
        mShowList.setLayoutManager(new LinearLayoutManager(mContext));
      }
      // Runs on every non-empty update, including the first, once the adapter exists.
      mAdapter.setDatas(data.list);
    } else {
      // GONE removes the item from layout, not just from sight, so it takes no space in the
      // parent.
      mItemView.setVisibility(View.GONE);
    }
  }
}
