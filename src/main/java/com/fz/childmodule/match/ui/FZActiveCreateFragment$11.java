/*
 * Handles clicks inside a grouping page. Delete goes through the fragment's confirmation dialog,
 * and the video button opens the institute course chooser for the group on the current page. The
 * chosen courses are written back into fragment.info.mGroupingList at the index captured when the
 * button was tapped. That page is then rebound and the end date recomputed. Prize and certificate
 * clicks do nothing.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.vh.FZContestAddGroupingVH;
import com.fz.childmodule.mclass.service.IChooseVideoCallback;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZActiveCreateFragment$11 implements FZContestAddGroupingVH.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$11(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrizeClick(View v) {
    }

    @Override
    public void onDeleteClick(View v) {
        // The pager's child count is taken as the group count, and delete is refused at two or
        // fewer.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8463, new Class[]{View.class}, Void.TYPE).isSupported && this.fragment.viewPager.getChildCount() > 2) {
            this.fragment.confirmDeleteGroup();
        }
    }

    @Override
    public void onVideoClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8462, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Read before the chooser opens, so the callback updates the group that was tapped
            // even if another page is showing when it returns.
            final int position = this.fragment.viewPager.getCurrentItem();
            // The group's current selectedCourses are passed so the chooser starts from them, and
            // 60 is handed over as the limit argument.
            MatchProviderManager.getInstance().mClassProvider.startChooseVideoForInstitute(this.fragment.mActivity, this.fragment.mPresenter.getInstitutionId(), 60, this.fragment.info.mGroupingList.get(position).selectedCourses, new IChooseVideoCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onVideosChosen(List<? extends FZICourseVideo> selectedCourses, String ids) {
                    if (!PatchProxy.proxy(new Object[]{selectedCourses, ids}, this, changeQuickRedirect, false, 8464, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                        FZActiveCreateFragment$11.this.fragment.info.mGroupingList.get(position).setSelectedCourseIds(ids);
                        FZActiveCreateFragment$11.this.fragment.info.mGroupingList.get(position).selectedCourses = selectedCourses;
                        // The page is rebound after the new courses are stored so it shows them.
                        // refreshEndTime comes last because in group mode the end date depends on
                        // the groups' course counts.
                        FZActiveCreateFragment$11.this.fragment.refreshGroupingTab(position, FZActiveCreateFragment$11.this.fragment.info.mGroupingList.get(position));
                        FZActiveCreateFragment.refreshEndTime(FZActiveCreateFragment$11.this.fragment);
                    }
                }
            });
        }
    }

    @Override
    public void onCertificateClick(View v) {
    }
}
