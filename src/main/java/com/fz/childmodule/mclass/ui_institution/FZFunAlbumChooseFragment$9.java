/*
 * Supplies the grid adapter for the album-choose list. Every row holder it creates gets a
 * select/deselect callback. That callback keeps the shared FZFunAlbumHelper selection, the
 * adapter's redraw and the fragment's count view in step. On select or deselect it first redraws
 * the list, then updates the helper, then refreshes the number shown on elementsNumView.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.ui_institution.helper.FZFunAlbumHelper;
import com.fz.childmodule.mclass.vh.VideoFilterResultVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZFunAlbumChooseFragment$9 extends CommonRecyclerAdapter<VideoFilterResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FZFunAlbumChooseFragment fragment;

        /**
         * The list comes from the presenter's getDataList. The presenter fills it, and the
         * item-click listener reads items from it by position.
         */
        public FZFunAlbumChooseFragment$9(FZFunAlbumChooseFragment fragment, List list) {
            super(list);
            this.fragment = fragment;
        }

        @Override
        public BaseViewHolder createViewHolder(int viewType) {
            // A patch that handles the call supplies the holder itself.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14172, new Class[]{Integer.TYPE}, BaseViewHolder.class);
            if (proxyResult.isSupported) {
                return (BaseViewHolder) proxyResult.result;
            }

            // Each holder gets its own callback instance. That callback reaches the fragment
            // through the outer adapter's field.
            return new VideoFilterResultVH(true, new VideoFilterResultVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSelect(VideoFilterResult result) {
                        if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14173, new Class[]{VideoFilterResult.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Redraws every row so the selection marks match the new state, then
                        // records the item in the helper singleton.
                        FZFunAlbumChooseFragment$9.this.fragment.adapter.notifyDataSetChanged();
                        FZFunAlbumHelper.getInstance().addElements(result);
                        FZFunAlbumChooseFragment$9.this.fragment.elementsNumView.refreshNumber();
                    }

                    @Override
                    public void onDeselect(VideoFilterResult result) {
                        if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14174, new Class[]{VideoFilterResult.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Deselect mirrors onSelect: redraw, remove the item from the helper, then
                        // update the count.
                        FZFunAlbumChooseFragment$9.this.fragment.adapter.notifyDataSetChanged();
                        FZFunAlbumHelper.getInstance().removeElements(result);
                        FZFunAlbumChooseFragment$9.this.fragment.elementsNumView.refreshNumber();
                    }
                });
        }
    }
