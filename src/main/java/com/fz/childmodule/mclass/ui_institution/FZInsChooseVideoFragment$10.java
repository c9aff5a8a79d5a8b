/*
 * Opens a tapped grid item. It reads the VideoFilterResult at that position from the presenter's
 * data list, then starts a subtitle preview for a single course or the album course picker for an
 * album.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.ui.pickcourse.FZPickAlbumCourseActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsChooseVideoContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZInsChooseVideoFragment$10 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZInsChooseVideoFragment fragment;

    public FZInsChooseVideoFragment$10(FZInsChooseVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // When a patch registered in changeQuickRedirect handles this call, the body is skipped.
        if(PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 14251, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

            try {
                // The position indexes the presenter's data list, which is the same list the
                // adapter was built from. Any exception while reading the item or starting a
                // screen is caught and dropped, so the tap then does nothing.
                VideoFilterResult videoFilterResult = (VideoFilterResult) ((FZInsChooseVideoContract.Presenter) FZInsChooseVideoFragment.getItemClickPresenter(this.fragment)).getDataList().get(position);
                if (!videoFilterResult.isAlbum()) {
                    this.fragment.mActivity.startActivity(ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(this.fragment.mActivity, videoFilterResult.getId(), null, null));
                } else {
                    // The pick limit passed on is 0 while the presenter reports isLoading, and
                    // ModuleClassGlobalData.maxCount otherwise. The current search key goes along
                    // with it.
                    FZPickAlbumCourseActivity.buildJump(this.fragment.mActivity, videoFilterResult.getId(), this.fragment.mPresenter.getSearchKey(), this.fragment.mPresenter.isLoading() ? 0 : ModuleClassGlobalData.maxCount, true).start();
                }
            } catch (Exception e) {
            }

    }
}
