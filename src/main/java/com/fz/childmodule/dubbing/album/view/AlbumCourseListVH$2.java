package com.fz.childmodule.dubbing.album.view;

import android.view.View;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.course.CourseDetailContract$IPresenter;
import com.fz.childmodule.dubbing.course.CourseDetailFragment;
import com.fz.childmodule.dubbing.course.CourseDetailFragment$21;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/**
 * Handles a tap on a course row: the panel closes first, then the tapped course is loaded.
 */
public class AlbumCourseListVH$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumCourseListVH vh;

    public AlbumCourseListVH$2(AlbumCourseListVH vh) {
        this.vh = vh;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 1992, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.vh.hide();
        AlbumCourseListVH.AlbumCourseListListener listener = this.vh.listener;
        CourseDetail item = this.vh.adapter.getItem(i);
        // The listener is cast to one concrete type, so any other listener implementation fails
        // here with a ClassCastException.
        CourseDetailFragment$21 fragmentListener = (CourseDetailFragment$21) listener;
        // The load and tracking below are skipped when a patch handles this call.
        if (!PatchProxy.proxy(new Object[]{item, new Integer(i)}, fragmentListener, CourseDetailFragment$21.changeQuickRedirect, false, 2295, new Class[]{CourseDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ((CourseDetailContract$IPresenter) CourseDetailFragment.getPresenter(fragmentListener.this$0))
                    .setShowLocation("\u89c6\u9891\u8be6\u60c5\u9875-\u4e13\u8f91");
            ((CourseDetailContract$IPresenter) fragmentListener.this$0.mPresenter).loadCourse(item.getId());
            // Tracking runs after the course load has started, so a failure here cannot stop the
            // load; any exception is swallowed.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("nterbehavior", "\u70b9\u51fb");
                map.put("module_name", "\u4e13\u8f91");
                map.put("show_location", "\u89c6\u9891\u8be6\u60c5\u9875-\u4e13\u8f91");
                map.put("course_id", item.id);
                map.put("course_title", item.title);
                map.put("course_play_rate", fragmentListener.this$0.player.getPlayRate());
                DubProviderManager.getInstance().mITrackProvider.track("course_page_course", map);
            } catch (Exception e) {
                // tracking failures are ignored
            }
        }
    }
}
