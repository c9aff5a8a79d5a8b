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
    public void bindItem(FZICourseVideo video, int i) {
        if (!PatchProxy.proxy(new Object[]{video, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15999, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindCourse((FZAlbumCourse) video, i);
        }
    }

    @Override
    public void updateView(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16000, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindCourse((FZAlbumCourse) obj, i);
        }
    }

    public void bindCourse(FZAlbumCourse course, int i) {
        if (!PatchProxy.proxy(new Object[]{course, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15998, new Class[]{FZAlbumCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.bindItem((FZICourseVideo) course, i);
            course.isCanSelect = this.canSelect;
            this.checkImage.setVisibility(this.canSelect ? 0 : 8);
            if (this.showStar) {
                this.diffLayout.setVisibility(View.VISIBLE);
                this.ratingBar.setStar(course.getStar());
                this.repeatView.setVisibility(course.mIsRepeat ? 0 : 8);
                this.subTitleView.setVisibility(View.GONE);
                return;
            }
            this.subTitleView.setVisibility(View.VISIBLE);
            this.diffLayout.setVisibility(View.GONE);
        }
    }
}
