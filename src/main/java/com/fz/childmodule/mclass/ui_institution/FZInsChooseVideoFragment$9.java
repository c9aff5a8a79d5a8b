/*
 * Builds the grid's adapter over the presenter's data list and gives each row a
 * VideoFilterResultVH with a selection callback. Selecting a video adds it to the shared
 * ModuleClassGlobalData picks, and deselecting removes it. Both redraw the grid and refresh the
 * next-step text. While the presenter reports isLoading, an album already in
 * ClassServiceProviderIml.pickedVideos is refused instead of added.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ClassServiceProviderIml;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsChooseVideoContract;
import com.fz.childmodule.mclass.vh.VideoFilterResultVH;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Iterator;
import java.util.List;

public class FZInsChooseVideoFragment$9 extends CommonRecyclerAdapter<VideoFilterResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZInsChooseVideoFragment fragment;

    public FZInsChooseVideoFragment$9(FZInsChooseVideoFragment fragment, List paramList) {
        super(paramList);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 14261, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (BaseViewHolder) patchProxyResult.result;
        }
        // isActive and isLoading are read when each holder is created and passed in as values, so
        // a holder keeps the state from its creation.
        return new VideoFilterResultVH(((FZInsChooseVideoContract.Presenter) FZInsChooseVideoFragment.getAdapterPresenter(this.fragment)).isActive(),
                this.fragment.mPresenter.isLoading(),
                new VideoFilterResultVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSelect(VideoFilterResult videoFilterResult) {
                        if(PatchProxy.proxy(new Object[]{videoFilterResult}, this, changeQuickRedirect, false, 14262, new Class[]{VideoFilterResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The duplicate check runs only while the presenter reports isLoading and
                        // only when pickedVideos is non-null. Otherwise the selection goes
                        // straight to the update steps below.
                        if(((FZInsChooseVideoContract.Presenter) FZInsChooseVideoFragment.getCallbackPresenter(FZInsChooseVideoFragment$9.this.fragment)).isLoading()){
                            List<? extends FZICourseVideo> videos=ClassServiceProviderIml.pickedVideos;
                            if(videos!=null){
                                boolean existed = false;
                                Iterator<? extends FZICourseVideo> fziCourseVideoIterator = videos.iterator();
                                while (true) {
                                    if (!fziCourseVideoIterator.hasNext()) {
                                        break;
                                    } else if (fziCourseVideoIterator.next().getId().equals(videoFilterResult.album_id)) {
                                        existed = true;
                                        break;
                                    }
                                }
                                // A duplicate album is unmarked and a short toast is shown.
                                // Returning here skips the redraw, the global add and the text
                                // refresh.
                                if (existed) {
                                    videoFilterResult.mIsSelected = false;
                                    FZToast.showShortToast(FZInsChooseVideoFragment$9.this.fragment.mActivity, "该专辑已在学习中...");
                                    return;
                                }
                            }
                        }
                        // Order: redraw the grid, record the pick in the global set, then call
                        // refreshText so it runs after the set already holds the new pick.
                        FZInsChooseVideoFragment$9.this.fragment.mAdapter.notifyDataSetChanged();
                        ModuleClassGlobalData.getInstance().add(videoFilterResult);
                        FZInsChooseVideoFragment$9.this.fragment.mNextView.refreshText();
                    }

                    @Override
                    public void onDeselect(VideoFilterResult videoFilterResult) {
                        if (PatchProxy.proxy(new Object[]{videoFilterResult}, this, changeQuickRedirect, false, 14263, new Class[]{VideoFilterResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Mirrors onSelect without the duplicate check: redraw, remove from the
                        // global set, then refresh the next-step text.
                        FZInsChooseVideoFragment$9.this.fragment.mAdapter.notifyDataSetChanged();
                        ModuleClassGlobalData.getInstance().remove(videoFilterResult);
                        FZInsChooseVideoFragment$9.this.fragment.mNextView.refreshText();
                    }
                });
    }
}
