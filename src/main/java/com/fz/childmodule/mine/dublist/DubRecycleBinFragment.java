/*
 * Builds the recycle-bin list of dub works and opens a preview when a row is tapped. newInstance
 * stores the count callback and constructs a DubRecycleBinPresenter with the fragment. initAdapter
 * then binds a CommonRecyclerAdapter to the presenter's data list, with one
 * DubShowRecycleBinItemVH per row. A tap either goes to the presenter's restoreItem or opens
 * DubShowPreviewActivity over the whole list.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;

import com.fz.childmodule.mine.data.javabean.DubShowBean;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.contract.RecycleBinContract;
import com.fz.childmodule.mine.dublist.presenter.DubRecycleBinPresenter;
import com.fz.childmodule.mine.dublist.vh.DubShowRecycleBinItemVH;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class DubRecycleBinFragment extends AbsRecycleBinFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static DubRecycleBinFragment newInstance(ShowCountChangedImpl showCountChanged) {
        // Every method begins with PatchProxy.proxy; when it reports isSupported, its result
        // replaces the method body, otherwise the body below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showCountChanged}, null, changeQuickRedirect, true, 17287,
                new Class[]{ShowCountChangedImpl.class}, DubRecycleBinFragment.class);
        if (result.isSupported) {
            return (DubRecycleBinFragment) result.result;
        }
        DubRecycleBinFragment fragment = new DubRecycleBinFragment();
        fragment.showCountChanged = showCountChanged;
        // The presenter is not kept here; only its constructor receives the fragment.
        new DubRecycleBinPresenter(fragment);
        return fragment;
    }

    @Override
    public int getShowType() {
        return 0;
    }

    @Override
    public void initAdapter() {
        // The adapter is built on the presenter's own data list rather than on a copy, so click
        // positions index that same list.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17288, new Class[0], void.class).isSupported) {
            return;
        }
        (adapter = new CommonRecyclerAdapter<FZDubWork>(((RecycleBinContract.Presenter) mPresenter).getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZDubWork> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                        false, 17289, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every view type gets the same holder, so all rows look alike.
                return new DubShowRecycleBinItemVH();
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17290,
                        new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // The presenter's isAllSelected reports edit mode: there a tap selects or unselects
                // the item (restoreItem) instead of opening the preview.
                if (((RecycleBinContract.Presenter) mPresenter).isAllSelected()) {
                    ((RecycleBinContract.Presenter) mPresenter).restoreItem(position);
                } else {
                    // A preview list is built fresh on each tap, with one DubShowBean for each
                    // FZDubWork in the data list; other objects are skipped.
                    ArrayList<DubShowBean> previewList = new ArrayList<>();
                    for (Object object : ((RecycleBinContract.Presenter) mPresenter).getDataList()) {
                        if (object instanceof FZDubWork) {
                            DubShowBean showBean = new DubShowBean();
                            FZDubWork dubWork = (FZDubWork) object;
                            showBean.title = dubWork.course_title;
                            // Dub-face works preview their video field, and all other works
                            // preview video_srt; audio is always taken from audio.
                            showBean.videoUrl = dubWork.isDubFace() ? dubWork.video : dubWork.video_srt;
                            showBean.audioUrl = dubWork.audio;
                            previewList.add(showBean);
                        }
                    }
                    // The tapped position becomes the preview's start index, so tapping the third
                    // row sends 2 and the preview opens showing "3/n".
                    DubShowPreviewActivity.buildJump(mActivity, previewList, position).start();
                }
            }
        });
    }
}
