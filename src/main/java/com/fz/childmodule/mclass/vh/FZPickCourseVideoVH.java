/*
 * Binds a course entry in a course-picking list on top of the shared course video row, adding
 * selection and difficulty display. Both bindItem and updateView cast their data to FZAlbumCourse
 * and go through bindCourse. bindCourse first runs the base binding and then applies the showStar
 * and canSelect flags given at construction.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPickCourseVideoVH extends FZBaseCourseVideoVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean showStar;
    public boolean canSelect;

    public FZPickCourseVideoVH(OnSelectListener listener, boolean showStar, boolean canSelect) {
        super(listener);
        this.showStar = showStar;
        this.canSelect = canSelect;
    }

    @Override
    public void bindItem(FZICourseVideo video, int position) {
        if (!PatchProxy.proxy(new Object[]{video, Integer.valueOf(position)}, this, changeQuickRedirect, false, 15999, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A data item that is not an FZAlbumCourse fails this cast with ClassCastException.
            bindCourse((FZAlbumCourse) video, position);
        }
    }

    @Override
    public void updateView(Object data, int position) {
        if (!PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 16000, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindCourse((FZAlbumCourse) data, position);
        }
    }

    public void bindCourse(FZAlbumCourse course, int position) {
        if (!PatchProxy.proxy(new Object[]{course, Integer.valueOf(position)}, this, changeQuickRedirect, false, 15998, new Class[]{FZAlbumCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Calls the base bindItem through super; calling this.bindItem would route back into
            // bindCourse and recurse without end.
            super.bindItem((FZICourseVideo) course, position);
            // Writes the holder's canSelect flag onto the course object itself, so the data
            // carries the flag after binding.
            course.isCanSelect = this.canSelect;
            this.checkImage.setVisibility(this.canSelect ? View.VISIBLE : View.GONE);
            // With stars shown, the difficulty row, rating and repeat marker replace the subtitle;
            // otherwise the subtitle shows and the difficulty row is hidden.
            if (this.showStar) {
                this.diffLayout.setVisibility(View.VISIBLE);
                this.ratingBar.setStar(course.getStar());
                this.repeatView.setVisibility(course.mIsRepeat ? View.VISIBLE : View.GONE);
                this.subTitleView.setVisibility(View.GONE);
                return;
            }
            this.subTitleView.setVisibility(View.VISIBLE);
            this.diffLayout.setVisibility(View.GONE);
        }
    }
}
