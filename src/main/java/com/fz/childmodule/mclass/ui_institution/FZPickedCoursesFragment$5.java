/*
 * Click handler for the picked-courses grid. It looks up the tapped item in the fragment's adapter
 * and, when there is one, opens startCourseSrtPreviewActivity with that course's id through the
 * dub provider.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZPickedCoursesFragment$5 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickedCoursesFragment fragment;

    public FZPickedCoursesFragment$5(FZPickedCoursesFragment fzPickedCoursesFragment) {
        this.fragment = fzPickedCoursesFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14390, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZICourseVideo courseVideo = this.fragment.adapter.getItem(position);
        // When getItem gives null, nothing is started and the click has no effect.
        if (courseVideo != null) {
            ClassProviderManager.getInstance().mDubProvider.startCourseSrtPreviewActivity(courseVideo.getId(), null);
        }
    }
}
