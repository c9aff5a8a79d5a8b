/*
 * Course card for the VIP video channel page. Its constructor sets the inherited fromPage label.
 * After the SimpleCourseVH binding, it swaps in a blue shadow background and reloads the cover
 * with 8dp rounded corners on only the last two of the four corner flags.
 */
package com.fz.childmodule.vip.vh;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//针对vip的
public class MoreBlueCourseVH extends SimpleCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MoreBlueCourseVH(){
        fromPage = "会员视频频道页";
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 26908, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // This cast throws ClassCastException if the adapter hands in anything that is not an
        // ISimpleCourse.
        bindCourse((ISimpleCourse) data, position);
    }

    @Override
    public void bindCourse(ISimpleCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 26907, new Class[]{ISimpleCourse.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        // The superclass binds first, so the shadow background and cover request below are the
        // last ones applied to those views.
        super.bindCourse(course, position);

        shadow.setBackgroundResource(R.drawable.module_viparea_bg_blue_course_shadow);

        ChildImageLoader.getInstance().loadRoundImage(mContext, cover, course.getCoverUrl(),
                FZUtils.dpToPx(mContext, 8),
                new boolean[]{false, false, true, true});
    }
}
