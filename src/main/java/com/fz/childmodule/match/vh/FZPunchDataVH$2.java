/*
 * Item-click listener for the participant list of a punch-data card. It looks up the tapped
 * participant in the holder's joinInfoList. It then asks the class provider from
 * MatchProviderManager to open that student's punch work, passing the card's punch and course ids,
 * the holder's classId, and the participant's uid, nickname and show_id.
 */
package com.fz.childmodule.match.vh;

import android.view.View;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPunchDataVH$2 implements com.pelbelor.commonadapter.CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPunchDataBean.DataBean data;
    public final FZPunchDataVH viewHolder;

    public FZPunchDataVH$2(FZPunchDataVH viewHolder, FZPunchDataBean.DataBean data) {
        this.viewHolder = viewHolder;
        this.data = data;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 9354, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // the adapter shows the filtered list, so the position refers to it
        FZPunchDataBean.DataBean.JoinInfosBean bean = this.viewHolder.joinInfoList.get(position);
        // The position must be inside joinInfoList, otherwise get throws. The final argument is
        // always an empty string.
        MatchProviderManager.getInstance().mClassProvider.startStudentPunchWorkActivity(this.viewHolder.mContext, this.data.punch_id, bean.uid, bean.nickname, this.data.course_id, this.viewHolder.classId, bean.show_id, "");
    }
}
