/*
 * Runnable posted by the course list panel once it is shown: it finds the first selected course in
 * the presenter's list and scrolls the recycler view to it, swallowing any exception.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.course.CourseDetailContract;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class AlbumCourseListVH$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseDetailContract.IPresenter presenter;
    public final AlbumCourseListVH vh;

    public AlbumCourseListVH$3(AlbumCourseListVH vh, CourseDetailContract.IPresenter presenter) {
        this.vh = vh;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Iterator<CourseDetail> it = this.presenter.getAlbumCourseList().iterator();
            // i counts the courses before the first selected one; for selections [false, false,
            // true] the loop stops with i = 2.
            int i = 0;
            while (true) {
                if (it.hasNext()) {
                    if (it.next().isSelected()) {
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // With no selected course, i ends equal to the list size, so no scroll happens; an
            // empty list gives 0 and also skips the scroll.
            if (i < this.presenter.getAlbumCourseList().size()) {
                this.vh.swipe_refresh_view.getRecyclerView().scrollToPosition(i);
            }
        } catch (Exception e) {
            // scrolling is best effort
        }
    }
}
